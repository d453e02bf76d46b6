/*
 * Part of the backend stand-in (see StubServer): log in, register, bind phone, reset password,
 * appeal, push registration, share records, update check (com.android.businesslibrary). Answers in
 * CommonArea's envelope; seeded from account.json.
 *
 * Tables: "users" (uid, token, phone, password, nickname, avatar, sex, isCer, isRenter,
 * isHaveNewPackage, degreeInfo, wxOpenid/qqOpenid/weiboOpenid for third-party sign-ins, the
 * profile fields the profile screens set, updateTime in ms: when the identity was last verified,
 * else when the user was first answered), "appeals", "push_clients", "push_receipts", "shares",
 * "versions" (published app versions, newest first). SMS codes are the ones CommonArea keeps in
 * "sms_codes". A login answers the user as LoginBean reads it.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccountArea {
    private AccountArea() {
    }

    static void register() {
        StubServer.route("/api/common/0108", AccountArea::loginWithPassword);
        StubServer.route("/api/common/0103", AccountArea::loginWithCode);
        StubServer.route("/api/common/0107", AccountArea::registerAccount);
        StubServer.route("/api/common/0109", AccountArea::resetPassword);
        StubServer.route("/api/common/0110", AccountArea::loginWithOther);
        StubServer.route("/api/common/0112", AccountArea::bindPhone);
        StubServer.route("/api/common/0117", AccountArea::bindPhoneForOther);
        StubServer.route("/api/common/0302", request -> updateProfile(request, "avatar"));
        StubServer.route("/api/common/0305", request -> updateProfile(request,
                "avatar", "nickname", "sex", "occupation", "occupation_tag_id", "interest_tag_id"));
        StubServer.route("/api/common/1610", AccountArea::appeal);
        StubServer.route("/api/common/1302", AccountArea::versions);
        StubServer.route("/api/push/register_getui", AccountArea::registerPushClient);
        StubServer.route("/api/push/getui_receipt", request -> keep("push_receipts", request));
        StubServer.route("/api/share/house", request -> keep("shares", request));
        StubServer.route("/api/share/article", request -> keep("shares", request));
        StubServer.route("/api/share/activity", request -> keep("shares", request));
    }

    private static Object loginWithPassword(StubServer.Request request) {
        Map<String, Object> user = byField("phone", request.param("phone"));
        if (user == null) {
            return CommonArea.refuse(400430, "该手机号尚未注册");
        }
        if (!request.param("password").equals(String.valueOf(user.get("password")))) {
            return CommonArea.refuse(400, "密码错误");
        }
        return CommonArea.ok(loginObj(user));
    }

    private static Object loginWithCode(StubServer.Request request) {
        String phone = request.param("phone");
        if (!codeMatches(phone, request.param("captcha"))) {
            return CommonArea.refuse(400, "验证码错误");
        }
        Map<String, Object> user = byField("phone", phone);
        return user == null ? CommonArea.refuse(400430, "该手机号尚未注册") : CommonArea.ok(loginObj(user));
    }

    private static Object registerAccount(StubServer.Request request) {
        String phone = request.param("phone");
        String password = request.param("password");
        if (byField("phone", phone) != null) {
            return CommonArea.refuse(400, "该手机号已注册");
        }
        if (!codeMatches(phone, request.param("captcha"))) {
            return CommonArea.refuse(400, "验证码错误");
        }
        if (password.length() < 6 || password.length() > 24) {
            return CommonArea.refuse(400, "密码长度在6~24位");
        }
        Map<String, Object> user = newUser(phone);
        user.put("password", password);
        return CommonArea.ok(loginObj(user));
    }

    private static Object resetPassword(StubServer.Request request) {
        Map<String, Object> user = byField("phone", request.param("phone"));
        if (user == null) {
            return CommonArea.refuse(400, "该手机号尚未注册");
        }
        if (!codeMatches(request.param("phone"), request.param("captcha"))) {
            return CommonArea.refuse(400, "验证码错误");
        }
        user.put("password", request.param("password"));
        return CommonArea.ok(null);
    }

    /** A third-party sign-in is known when a user holds its openid; else the app asks for a phone (400431). */
    private static Object loginWithOther(StubServer.Request request) {
        String openid = request.param("openid");
        Map<String, Object> user = openid.isEmpty() ? null : byField(openidField(request.param("thirdparty")), openid);
        if (user == null) {
            return CommonArea.refuse(400431, "请绑定手机号");
        }
        return CommonArea.ok(loginObj(user));
    }

    /** Binds a phone to the signed-in user. */
    private static Object bindPhone(StubServer.Request request) {
        Map<String, Object> user = CommonArea.signedIn(request);
        if (user == null) {
            return CommonArea.refuse(1004, "请先登录");
        }
        String phone = request.param("phone");
        if (!codeMatches(phone, request.param("captcha"))) {
            return CommonArea.refuse(400, "验证码错误");
        }
        Map<String, Object> owner = byField("phone", phone);
        if (owner != null && owner != user) {
            return CommonArea.refuse(400, "该手机号已绑定其他账号");
        }
        user.put("phone", phone);
        return CommonArea.ok(null);
    }

    /** Joins a third-party sign-in to the account of the phone, made for it when there is none. */
    private static Object bindPhoneForOther(StubServer.Request request) {
        String phone = request.param("phone");
        if (!codeMatches(phone, request.param("captcha"))) {
            return CommonArea.refuse(400, "验证码错误");
        }
        String field = openidField(request.param("thirdparty"));
        if (field == null || request.param("openid").isEmpty()) {
            return CommonArea.refuse(400, "第三方账号有误");
        }
        Map<String, Object> user = byField("phone", phone);
        if (user == null) {
            user = newUser(phone);
            user.put("nickname", request.param("nickname"));
            user.put("avatar", request.param("avatar"));
        }
        user.put(field, request.param("openid"));
        return CommonArea.ok(loginObj(user));
    }

    private static Object updateProfile(StubServer.Request request, String... fields) {
        Map<String, Object> user = CommonArea.signedIn(request);
        if (user == null) {
            return CommonArea.refuse(1004, "请先登录");
        }
        for (String field : fields) {
            if (request.params.containsKey(field)) {
                user.put(field, request.param(field));
            }
        }
        return CommonArea.ok(null);
    }

    private static Object appeal(StubServer.Request request) {
        for (String field : new String[]{"app_account", "content", "register_time", "user_phone", "old_mobile_brand"}) {
            if (request.param(field).trim().isEmpty()) {
                return CommonArea.refuse(400, "请填写完整的申诉信息");
            }
        }
        keep("appeals", request);
        Map<String, Object> answer = CommonArea.ok(null);
        answer.put("msg", "申诉已提交");
        return answer;
    }

    /** The published versions; a package path without a host is served by this server. */
    private static Object versions(StubServer.Request request) {
        List<Map<String, Object>> versions = new ArrayList<>();
        for (Map<String, Object> version : StubServer.table("versions")) {
            Map<String, Object> copy = new LinkedHashMap<>(version);
            if (!text(copy, "url").contains("://")) {
                copy.put("url", StubServer.url() + text(copy, "url").replaceFirst("^/", ""));
            }
            versions.add(copy);
        }
        return CommonArea.ok(map("versionList", versions));
    }

    /** Keeps the push client id of the device; a uid with an unknown token answers 1004 (signed out elsewhere). */
    private static Object registerPushClient(StubServer.Request request) {
        if (!request.param("uid").isEmpty() && CommonArea.signedIn(request) == null) {
            return CommonArea.refuse(1004, "登录已过期");
        }
        if (request.param("clientId").isEmpty()) {
            return CommonArea.refuse(400, "clientId 为空");
        }
        return keep("push_clients", request);
    }

    private static Object keep(String table, StubServer.Request request) {
        StubServer.table(table).add(new LinkedHashMap<String, Object>(request.params));
        return CommonArea.ok(null);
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

    private static Map<String, Object> byField(String field, String value) {
        if (field == null) {
            return null;
        }
        for (Map<String, Object> user : StubServer.table("users")) {
            if (value.equals(String.valueOf(user.get(field)))) {
                return user;
            }
        }
        return null;
    }

    private static Map<String, Object> newUser(String phone) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", String.valueOf(StubServer.table("users").size() + 1));
        user.put("token", UUID.randomUUID().toString().replace("-", ""));
        user.put("phone", phone);
        user.put("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        user.put("isHaveNewPackage", 1);
        StubServer.table("users").add(user);
        return user;
    }

    /** The user as LoginBean.obj reads it. */
    private static Map<String, Object> loginObj(Map<String, Object> user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("nickname", text(user, "nickname"));
        info.put("avatar", text(user, "avatar"));
        info.put("sex", number(user, "sex"));
        info.put("mobilePhone", text(user, "phone"));
        info.put("realName", text(user, "realName"));
        info.put("idcardNum", text(user, "idcardNum"));
        info.put("updateTime", user.computeIfAbsent("updateTime", field -> System.currentTimeMillis()));
        info.put("phoneIsBind", text(user, "phone").isEmpty() ? "N" : "Y");
        info.put("wxIsBind", user.get("wxOpenid") == null ? "N" : "Y");
        info.put("qqIsBind", user.get("qqOpenid") == null ? "N" : "Y");
        info.put("wbIsBind", user.get("weiboOpenid") == null ? "N" : "Y");
        info.put("isHavePassword", user.get("password") == null ? "N" : "Y");
        info.put("occupation_tag_id", text(user, "occupation_tag_id"));
        info.put("occupation_tag_name", text(user, "occupation"));
        info.put("interest_tag_ids", text(user, "interest_tag_id"));
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("uid", user.get("uid"));
        obj.put("token", user.get("token"));
        obj.put("isCer", number(user, "isCer"));
        obj.put("isRenter", number(user, "isRenter"));
        obj.put("isHaveNewPackage", number(user, "isHaveNewPackage"));
        obj.put("degreeInfo", MineArea.degreeInfo(user));
        obj.put("huanxin", map("huanxinName", user.get("uid")));
        obj.put("userInfo", info);
        return obj;
    }

    private static String text(Map<String, Object> user, String field) {
        Object value = user.get(field);
        return value == null ? "" : String.valueOf(value);
    }

    private static int number(Map<String, Object> user, String field) {
        Object value = user.get(field);
        return value instanceof Number ? ((Number) value).intValue() : value == null ? 0 : Integer.parseInt(String.valueOf(value));
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }
}
