/*
 * Part of the backend stand-in (see StubServer): the endpoints shared by every part (SMS codes, the
 * new-user pack, banners such as the start-page ad, analytics), and the answer form all parts use.
 *
 * Every answer is the envelope the app's BaseBean reads:
 *   {"code": 200, "msg": "...", "currentTime": <ms>, "obj": <payload, absent when none>}
 * code 200 is success (BasePresenter hands the bean to onSuccess); any other code is a refusal
 * whose msg the screen shows (onFaild). Use ok(...) and refuse(...) below. Codes the screens single
 * out: 400430 (quick-login code asked for a number with no account), 1004 (token unknown: signed
 * out elsewhere). Requests carry the common fields of RequestHelper: uid and token (empty when
 * signed out), version, channel, machineType=ANDROID; signedIn(...) finds their "users" row
 * (fields uid, token, phone).
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CommonArea {

    /** The code every SMS request gets (the stand-in sends no SMS). */
    static final String SMS_CODE = "1234";

    private CommonArea() {
    }

    static Map<String, Object> ok(Object obj) {
        Map<String, Object> answer = envelope(200, "成功");
        if (obj != null) {
            answer.put("obj", obj);
        }
        return answer;
    }

    static Map<String, Object> refuse(int code, String msg) {
        return envelope(code, msg);
    }

    private static Map<String, Object> envelope(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("currentTime", System.currentTimeMillis());
        return answer;
    }

    /** The "users" row whose uid and token the request carries, or null (signed out, wrong token). */
    static Map<String, Object> signedIn(StubServer.Request request) {
        String uid = request.param("uid");
        String token = request.param("token");
        if (uid.isEmpty() || token.isEmpty()) {
            return null;
        }
        for (Map<String, Object> user : StubServer.table("users")) {
            if (uid.equals(String.valueOf(user.get("uid"))) && token.equals(String.valueOf(user.get("token")))) {
                return user;
            }
        }
        return null;
    }

    static void register() {
        StubServer.route("/api/common/0102", CommonArea::smsCode);
        StubServer.route("/api/common/0116", request -> {
            if (!hasAccount(request.param("phone"))) {
                return refuse(400430, "该手机号尚未注册");
            }
            return smsCode(request);
        });
        StubServer.route("/app_api_cheap/api/coupon_8", CommonArea::novicePacks);
        StubServer.route("/app_api_operate/api/banner_1", CommonArea::banners);
        StubServer.route("/app_api_ga/api/action", request -> keep("ga_actions", request));
        StubServer.route("/app_api_ga/api/page", request -> keep("ga_pages", request));
    }

    /**
     * The new-user gift's packs. The first call of a user whose new-package flag is set gives the
     * user their coupons, unused (MineArea's "coupons"), and clears the flag.
     */
    private static Object novicePacks(StubServer.Request request) {
        Map<String, Object> user = signedIn(request);
        if (user == null) {
            return refuse(1004, "请先登录");
        }
        Object flag = user.put("isHaveNewPackage", 0);
        if (flag instanceof Number && ((Number) flag).intValue() == 1) {
            for (Map<String, Object> pack : StubServer.table("novice_packs")) {
                Map<String, Object> coupon = MineArea.give(user, new LinkedHashMap<>(pack), "新人礼包");
                coupon.put("coupon_code", String.format("XR%08d", (Integer) coupon.get("coupon_id")));
            }
        }
        return ok(StubServer.table("novice_packs"));
    }

    /** Keeps the code asked for a phone number (type: what it is for, e.g. login, check). */
    private static Object smsCode(StubServer.Request request) {
        String phone = request.param("phone");
        if (!phone.matches("1\\d{10}")) {
            return refuse(400, "手机号有误");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("phone", phone);
        row.put("type", request.param("type"));
        row.put("code", SMS_CODE);
        StubServer.table("sms_codes").add(row);
        return ok(null);
    }

    private static boolean hasAccount(String phone) {
        for (Map<String, Object> user : StubServer.table("users")) {
            if (phone.equals(String.valueOf(user.get("phone")))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The banners of one place (subcategoryId, e.g. START_PAGE) for a city (cityName; a banner
     * without a city is everywhere). A picture path without a host is served by this server.
     */
    private static Object banners(StubServer.Request request) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> banner : StubServer.table("banners")) {
            Object city = banner.get("cityName");
            if (request.param("subcategoryId").equals(banner.get("subcategoryId"))
                    && (city == null || city.equals(request.param("cityName")))) {
                Map<String, Object> copy = new LinkedHashMap<>(banner);
                Object img = copy.get("img");
                if (img != null && !String.valueOf(img).contains("://")) {
                    copy.put("img", StubServer.url() + img);
                }
                found.add(copy);
            }
        }
        return ok(found);
    }

    /** Keeps an analytics record with its fields. */
    private static Object keep(String table, StubServer.Request request) {
        StubServer.table(table).add(new LinkedHashMap<String, Object>(request.params));
        return ok(null);
    }
}
