/*
 * Part of the backend stand-in (see StubServer): the account's screens (mine_module): account
 * security, favourites, coupons, invitations, help and feedback, about, the profile and its
 * dictionaries, renter authentication. Answers in CommonArea's envelope; seeded from mine.json.
 *
 * Tables (mine.json): "favourites" (uid, projectType 1 activity / 2 house, id: the house or the
 * activity; shared with FindHouseArea, which answers the house ones of 1013; 1015 shows a kept
 * activity as DiscoveryArea's "activities" hold it), "coupons" (uid, coupon_id and the coupon fields; times in
 * seconds; coupon_status hasPutHasUse once used, expiry comes from end_time), "redeem_codes" (code,
 * the batch it gives, days valid, used_by), "invite_gifts" (the gift of the current invitation),
 * "invitations" (uid who invited, the friend, package_id), "invitation_packages" (package_id and
 * its coupons), "suggest_labels", "suggestions" (kept), "about", "occupations" and "interests"
 * (two-level dictionaries), "renters" (idcardNum, type, phone kept at signing, realname, cid,
 * boundUid). The users are AccountArea's "users" table; SMS codes are CommonArea's "sms_codes".
 * The profile answer (0302) replaces AccountArea's: it stores every profile field and answers the
 * profile's completeness as the profile screens read it.
 */
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MineArea {
    private MineArea() {
    }

    static void register() {
        signed("/api/common/0114", MineArea::setPassword);
        signed("/api/common/0111", MineArea::bindOther);
        signed("/api/common/0328", MineArea::unbindOther);
        signed("/api/common/1015", MineArea::favourites);
        signed("/api/common/1013", MineArea::setFavourite);
        signed("/app_api_cheap/api/coupon_1", MineArea::coupons);
        signed("/app_api_cheap/api/coupon_3", MineArea::redeem);
        signed("/app_api_cheap/api/coupon_9", MineArea::couponDetails);
        StubServer.route("/app_api_cheap/api/coupon_4", request -> CommonArea.ok(StubServer.table("invite_gifts")));
        signed("/app_api_cheap/api/coupon_5", (request, user) -> CommonArea.ok(rows("invitations", "uid", user.get("uid"))));
        signed("/app_api_cheap/api/coupon_6", (request, user) ->
                CommonArea.ok(rows("invitation_packages", "package_id", request.param("package_id"))));
        StubServer.route("/api/common/1601", request -> CommonArea.ok(StubServer.table("suggest_labels")));
        StubServer.route("/api/common/1602", MineArea::suggest);
        StubServer.route("/api/common/1016", request -> first("about") == null ? CommonArea.refuse(400, "暂无简介") : CommonArea.ok(first("about")));
        signed("/api/common/0302", MineArea::updateProfile);
        StubServer.route("/api/common/0325", request -> CommonArea.ok(StubServer.table("occupations")));
        StubServer.route("/api/common/0326", request -> CommonArea.ok(StubServer.table("interests")));
        signed("/api/common/0318", (request, user) -> authenticate(request, user, false));
        signed("/api/common/0327", (request, user) -> authenticate(request, user, true));
        signed("/api/common/0324", MineArea::isRenter);
    }

    /** Answers a request of a signed-in user; others get 1004. */
    private interface UserHandler {
        Object handle(StubServer.Request request, Map<String, Object> user);
    }

    private static void signed(String path, UserHandler handler) {
        StubServer.route(path, request -> {
            Map<String, Object> user = CommonArea.signedIn(request);
            return user == null ? CommonArea.refuse(1004, "请先登录") : handler.handle(request, user);
        });
    }

    // ------------------------------------------------------------------ account security

    private static Object setPassword(StubServer.Request request, Map<String, Object> user) {
        String password = request.param("newPassword");
        if (user.get("password") != null && !request.param("oldPassword").equals(String.valueOf(user.get("password")))) {
            return CommonArea.refuse(400, "旧密码错误");
        }
        if (password.length() < 6 || password.length() > 16) {
            return CommonArea.refuse(400, "密码长度为6~16位");
        }
        user.put("password", password);
        return CommonArea.ok(null);
    }

    private static Object bindOther(StubServer.Request request, Map<String, Object> user) {
        String field = openidField(request.param("thirdparty"));
        String openid = request.param("openid");
        if (field == null || openid.isEmpty() || "null".equals(openid)) {
            return CommonArea.refuse(400, "第三方账号有误");
        }
        for (Map<String, Object> other : StubServer.table("users")) {
            if (other != user && openid.equals(other.get(field))) {
                return CommonArea.refuse(400, "该账号已绑定其他用户");
            }
        }
        user.put(field, openid);
        return CommonArea.ok(null);
    }

    private static Object unbindOther(StubServer.Request request, Map<String, Object> user) {
        String field = openidField(request.param("thirdparty"));
        if (field == null || user.remove(field) == null) {
            return CommonArea.refuse(400, "尚未绑定该账号");
        }
        Map<String, Object> answer = CommonArea.ok(null);
        answer.put("msg", "解绑成功");
        return answer;
    }

    private static String openidField(String thirdparty) {
        switch (thirdparty) {
            case "WX":
                return "wxOpenid";
            case "QQ":
                return "qqOpenid";
            case "WEIBO":
                return "weiboOpenid";
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ favourites

    /**
     * The user's favourites of one kind, each house with the fields of its "houses" row (FindHouseArea's):
     * activityId is the house, houseDetail its rent type; a house no longer listed is marked downFlag Y.
     */
    private static Object favourites(StubServer.Request request, Map<String, Object> user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> row : rows("favourites", "uid", user.get("uid"))) {
            if (request.param("projectType").equals(text(row, "projectType"))) {
                String id = favouriteId(row);
                Map<String, Object> shown = new LinkedHashMap<>();
                Map<String, Object> house = "1".equals(text(row, "projectType")) ? null : rowOf("houses", "id", id);
                Map<String, Object> activity = "1".equals(text(row, "projectType")) ? DiscoveryArea.kept(id) : null;
                if (activity != null) {
                    shown.putAll(activity);
                }
                if (house != null) {
                    shown.putAll(house);
                    if (!text(house, "indexImg").isEmpty() && !text(house, "indexImg").contains("://")) {
                        shown.put("indexImg", StubServer.url() + text(house, "indexImg").replaceFirst("^/", ""));
                    }
                }
                shown.putAll(row);
                shown.put("activityId", id);
                shown.put("houseDetail", house == null ? text(row, "houseDetail") : text(house, "rentType"));
                shown.put("downFlag", house == null || "Y".equals(text(house, "downFlag")) ? "Y" : "N");
                shown.put("love", "1");
                mine.add(shown);
            }
        }
        return CommonArea.ok(page(mine, request.param("page"), request.param("size")));
    }

    /** What a favourite keeps: the house (houseDetail) or the activity (activityId). */
    private static String favouriteId(Map<String, Object> row) {
        for (String field : Arrays.asList("id", "houseDetail", "activityId")) {
            if (!text(row, field).isEmpty()) {
                return text(row, field);
            }
        }
        return "";
    }

    /** love 1 keeps the house (or activity, projectType 1) among the user's favourites, 0 drops it. */
    private static Object setFavourite(StubServer.Request request, Map<String, Object> user) {
        String type = request.param("projectType");
        String id = "1".equals(type) || request.param("houseDetail").isEmpty() ? request.param("activityId") : request.param("houseDetail");
        if (id.isEmpty()) {
            return CommonArea.refuse(400, "参数有误");
        }
        Map<String, Object> found = null;
        for (Map<String, Object> row : rows("favourites", "uid", user.get("uid"))) {
            if (type.equals(text(row, "projectType")) && id.equals(favouriteId(row))) {
                found = row;
            }
        }
        boolean love = "1".equals(request.param("love"));
        if (!love && found == null) {
            return CommonArea.refuse(400, "该收藏已不存在");
        } else if (!love) {
            StubServer.table("favourites").remove(found);
        } else if (found == null) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", user.get("uid"));
            row.put("projectType", type);
            row.put("id", id);
            StubServer.table("favourites").add(0, row);
        }
        return CommonArea.ok(map("love", love ? "1" : "0"));
    }

    // ------------------------------------------------------------------ coupons

    /** type 1: the coupons still usable; any other type: the used and expired ones. */
    private static Object coupons(StubServer.Request request, Map<String, Object> user) {
        List<Map<String, Object>> usable = new ArrayList<>();
        List<Map<String, Object>> invalid = new ArrayList<>();
        for (Map<String, Object> coupon : rows("coupons", "uid", user.get("uid"))) {
            Map<String, Object> copy = withState(coupon);
            ("hasPutNotUse".equals(copy.get("coupon_status")) ? usable : invalid).add(copy);
        }
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("couponList", page("1".equals(request.param("type")) ? usable : invalid,
                request.param("pageNumber"), request.param("pageSize")));
        obj.put("invalidCouponSize", invalid.size());
        return CommonArea.ok(obj);
    }

    private static Object redeem(StubServer.Request request, Map<String, Object> user) {
        Map<String, Object> code = rowOf("redeem_codes", "code", request.param("redeem_code").toUpperCase());
        if (code == null) {
            return CommonArea.refuse(400, "兑换码无效");
        }
        if (!text(code, "used_by").isEmpty()) {
            return CommonArea.refuse(400, "兑换码已被使用");
        }
        code.put("used_by", user.get("uid"));
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> coupon = new LinkedHashMap<>();
        for (String field : Arrays.asList("batch_id", "batch_name", "batch_type", "batch_type_desc", "price", "use_desc", "other_condition")) {
            coupon.put(field, code.get(field));
        }
        coupon.put("start_time", String.valueOf(now));
        coupon.put("end_time", String.valueOf(now + 86400L * number(code, "days")));
        give(user, coupon, "兑换码").put("coupon_code", code.get("code"));
        return CommonArea.ok(null);
    }

    /** Gives the user this coupon, unused, from this source; returns it with its new coupon_id. */
    static Map<String, Object> give(Map<String, Object> user, Map<String, Object> coupon, String source) {
        coupon.put("uid", user.get("uid"));
        coupon.put("coupon_id", nextId("coupons", "coupon_id"));
        coupon.put("coupon_status", "hasPutNotUse");
        coupon.put("source", source);
        StubServer.table("coupons").add(0, coupon);
        return coupon;
    }

    private static Object couponDetails(StubServer.Request request, Map<String, Object> user) {
        for (Map<String, Object> coupon : rows("coupons", "uid", user.get("uid"))) {
            if (request.param("coupon_id").equals(text(coupon, "coupon_id"))) {
                return CommonArea.ok(withState(coupon));
            }
        }
        return CommonArea.refuse(400, "优惠券不存在");
    }

    /** The coupon with its state as of now: used, expired (past end_time) or usable. */
    private static Map<String, Object> withState(Map<String, Object> coupon) {
        Map<String, Object> copy = new LinkedHashMap<>(coupon);
        copy.remove("uid");
        if (!"hasPutHasUse".equals(copy.get("coupon_status"))) {
            boolean over = Long.parseLong(text(coupon, "end_time")) < System.currentTimeMillis() / 1000;
            copy.put("coupon_status", over ? "hasPutHasOver" : "hasPutNotUse");
        }
        return copy;
    }

    // ------------------------------------------------------------------ help and about

    /** Keeps a feedback: the suggestion form (with its type) or a house listing's feedback. */
    private static Object suggest(StubServer.Request request) {
        if (request.param("content").trim().isEmpty()) {
            return CommonArea.refuse(400, "请填写问题或者意见");
        }
        String label = request.param("label_first_category");
        if (request.params.containsKey("label_first_category") && rowOf("suggest_labels", "label_code", label) == null) {
            return CommonArea.refuse(400, "请选择问题类型");
        }
        StubServer.table("suggestions").add(new LinkedHashMap<String, Object>(request.params));
        return CommonArea.ok(null);
    }

    // ------------------------------------------------------------------ profile

    private static Object updateProfile(StubServer.Request request, Map<String, Object> user) {
        if (request.params.containsKey("nickname")) {
            String nickname = request.param("nickname").trim();
            if (nickname.length() < 2 || nickname.length() > 16) {
                return CommonArea.refuse(400, "昵称长度必须为2~16位");
            }
            user.put("nickname", nickname);
        }
        if (request.params.containsKey("sex")) {
            if (!request.param("sex").matches("[01]")) {
                return CommonArea.refuse(400, "性别有误");
            }
            user.put("sex", Integer.parseInt(request.param("sex")));
        }
        if (request.params.containsKey("occupation_tag_id")) {
            Map<String, Object> occupation = child("occupations", "occupation_tag_id", request.param("occupation_tag_id"));
            if (occupation == null) {
                return CommonArea.refuse(400, "职业不存在");
            }
            user.put("occupation_tag_id", occupation.get("occupation_tag_id"));
            user.put("occupation", occupation.get("tag_name"));
        }
        if (request.params.containsKey("interest_tag_id")) {
            String[] ids = request.param("interest_tag_id").split(",");
            if (ids.length > 5) {
                return CommonArea.refuse(400, "爱好最多只可选择5个");
            }
            for (String id : ids) {
                if (child("interests", "interest_tag_id", id) == null) {
                    return CommonArea.refuse(400, "爱好不存在");
                }
            }
            user.put("interest_tag_id", request.param("interest_tag_id"));
        }
        for (String field : Arrays.asList("avatar", "birthYear")) {
            if (request.params.containsKey(field)) {
                user.put(field, request.param(field));
            }
        }
        return CommonArea.ok(map("degreeInfo", degreeInfo(user)));
    }

    /** How complete the profile is, in percent of its fields filled in (the mine tab parses the number). */
    static String degreeInfo(Map<String, Object> user) {
        List<String> fields = Arrays.asList("avatar", "nickname", "sex", "birthYear", "occupation_tag_id", "interest_tag_id", "realName");
        int filled = 0;
        for (String field : fields) {
            filled += text(user, field).isEmpty() ? 0 : 1;
        }
        String degree = String.valueOf(filled * 100 / fields.size());
        user.put("degreeInfo", degree);
        return degree;
    }

    /** The entry of a two-level dictionary (groups with childrenlist) with this id. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> child(String table, String field, String id) {
        for (Map<String, Object> group : StubServer.table(table)) {
            Object children = group.get("childrenlist");
            if (children instanceof List) {
                for (Map<String, Object> entry : (List<Map<String, Object>>) children) {
                    if (id.equals(text(entry, field))) {
                        return entry;
                    }
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ renter authentication

    /**
     * Finds the renter of this identity (ID number and type) and phone kept at signing, after the
     * SMS code sent to that phone. Bound to another account: answers isBind Y with that account's
     * phone (masked), unless unbind is asked for; else binds it to the user.
     */
    private static Object authenticate(StubServer.Request request, Map<String, Object> user, boolean unbind) {
        String phone = request.param("phone");
        if (!codeMatches(phone, request.param("captcha"))) {
            return CommonArea.refuse(400, "验证码错误");
        }
        Map<String, Object> renter = renter(request);
        if (renter == null) {
            return CommonArea.refuse(400, "未查询到您的租约信息，请核对后重试");
        }
        Object bound = renter.get("boundUid");
        Map<String, Object> other = bound == null || bound.equals(user.get("uid")) ? null : rowOf("users", "uid", bound);
        Map<String, Object> obj = new LinkedHashMap<>();
        if (other != null && !unbind) {
            String otherPhone = text(other, "phone");
            obj.put("isBind", "Y");
            obj.put("phoneList", Arrays.asList(otherPhone.length() == 11
                    ? otherPhone.substring(0, 3) + "****" + otherPhone.substring(7) : otherPhone));
            return CommonArea.ok(obj);
        }
        if (other != null) {
            for (String field : Arrays.asList("realName", "idcardNum", "cid")) {
                other.remove(field);
            }
            other.put("isCer", 0);
            other.put("isRenter", 0);
        }
        renter.put("boundUid", user.get("uid"));
        user.put("isCer", 1);
        user.put("isRenter", 1);
        user.put("realName", renter.get("realname"));
        user.put("idcardNum", renter.get("idcardNum"));
        user.put("cid", renter.get("cid"));
        user.put("updateTime", System.currentTimeMillis());
        obj.put("isBind", "N");
        obj.put("isCer", 1);
        obj.put("isRenter", 1);
        obj.put("realname", renter.get("realname"));
        obj.put("cid", renter.get("cid"));
        obj.put("isHaveContract", number(renter, "isHaveContract"));
        obj.put("signContract", renter.get("signContract"));
        obj.put("degreeInfo", degreeInfo(user));
        return CommonArea.ok(obj);
    }

    /** Whether the identity is a renter's; a renter bound to this user becomes the user's. */
    private static Object isRenter(StubServer.Request request, Map<String, Object> user) {
        Map<String, Object> renter = renter(request);
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("isRenter", renter == null ? 0 : 1);
        if (renter != null) {
            obj.put("cid", renter.get("cid"));
            obj.put("realname", renter.get("realname"));
            user.put("isRenter", 1);
        }
        obj.put("degreeInfo", degreeInfo(user));
        return CommonArea.ok(obj);
    }

    private static Map<String, Object> renter(StubServer.Request request) {
        for (Map<String, Object> renter : StubServer.table("renters")) {
            if (request.param("idcardNum").equalsIgnoreCase(text(renter, "idcardNum"))
                    && request.param("type").equals(text(renter, "type"))
                    && request.param("phone").equals(text(renter, "phone"))) {
                return renter;
            }
        }
        return null;
    }

    /** Whether the last code sent to the phone is the one given. */
    private static boolean codeMatches(String phone, String code) {
        List<Map<String, Object>> codes = StubServer.table("sms_codes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            if (phone.equals(codes.get(i).get("phone"))) {
                return !code.isEmpty() && code.equals(String.valueOf(codes.get(i).get("code")));
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ rows

    private static List<Map<String, Object>> rows(String table, String field, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table(table)) {
            if (String.valueOf(value).equals(text(row, field))) {
                found.add(row);
            }
        }
        return found;
    }

    private static Map<String, Object> rowOf(String table, String field, Object value) {
        List<Map<String, Object>> found = rows(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private static Object first(String table) {
        List<Map<String, Object>> rows = StubServer.table(table);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** One page (numbered from 1) of the rows; a missing size gives all. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, String page, String size) {
        int number = page.matches("\\d+") ? Math.max(1, Integer.parseInt(page)) : 1;
        int perPage = size.matches("\\d+") ? Integer.parseInt(size) : rows.size();
        int from = Math.min(rows.size(), (number - 1) * perPage);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + perPage)));
    }

    static int nextId(String table, String field) {
        int max = 0;
        for (Map<String, Object> row : StubServer.table(table)) {
            max = Math.max(max, number(row, field));
        }
        return max + 1;
    }

    private static String text(Map<String, Object> row, String field) {
        Object value = row.get(field);
        if (value instanceof Double && (Double) value == Math.floor((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? "" : String.valueOf(value);
    }

    private static int number(Map<String, Object> row, String field) {
        String value = text(row, field);
        return value.matches("-?\\d+") ? Integer.parseInt(value) : 0;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }
}
