/*
 * Part of the backend stand-in (see StubServer): the older generation's service screens (home
 * tiles, rent payment, renter verification, smart locks, cleaning and repairs). Answers in
 * CommonArea's envelope; seeded from old_service.json. Requests that carry uid and token answer
 * that user only (else 1004); the few that carry neither name what they act on (an id, the house).
 *
 * Tables: "old_banners" and "old_layouts" (the old home page's banners and tiles), "old_contracts"
 * (a user's contracts: house, rent flags, minMoney: the largest bill paid in one step,
 * minPayMoney: the least part payment), "old_rent_trades" (their bills, amounts in yuan, times in
 * ms), "old_rent_orders" (orders made to pay bills: UNPAID or PAID), "old_rent_payments" (paid
 * orders as the history lists them), "old_rent1_contracts" / "old_rent1_records" (the first
 * generation's contracts and payments), "old_cleanings" (cleaning orders, rated or not),
 * "old_clean_bookings" (booked cleanings: status 0 submitted, 1 booked, 2 refused, 3 cancelled;
 * only a submitted one can be cancelled, only a closed one deleted),
 * "old_repairs1" (the first generation's repairs) and "old_repairs2" (repair orders: status 0
 * waiting, 2 in service, 3 cancelled, 4 to rate, 5 done). Dates that the app reads as Date are
 * written as ISO 8601 text, those it reads as numbers as ms.
 *
 * Payment: an order is paid only when the payment stand-in reported it paid (Alipay's PayTask
 * answered 9000 for its out_trade_no, or WeChat's answer to its prepay id had errCode 0) and the
 * app then asks for the order (1404, api/rent/query_pay_2): only then are its bills settled.
 *
 * Paths the program's areas answer are reused: 0801, 0802 and 0803 (locks; the old screens ask the
 * same, their answers' whole numbers written whole and 0802's houses given the older screens'
 * contract fields); 0201, 0318, 0804 and 0805 pass the program's own requests on to the earlier handler. The rent paths
 * api/rent/* are the ones the program's UrlConstants names for the older rent screens.
 */
package server;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.StandInWXAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class OldServiceArea {
    private static final int PAGE_SIZE = 10;
    private static int serial = 1;

    private OldServiceArea() {
    }

    interface UserHandler {
        Object handle(StubServer.Request request, Map<String, Object> user) throws Exception;
    }

    private static void signed(String path, UserHandler handler) {
        StubServer.route(path, request -> {
            Map<String, Object> user = CommonArea.signedIn(request);
            return user == null ? CommonArea.refuse(1004, "请先登录") : handler.handle(request, user);
        });
    }

    static void register() {
        // the old home page: banners (recommendPosition 003, asked with no city: the home tab asks
        // with its city) and tiles (layoutPosition 005, 006)
        StubServer.share("/api/common/0201", request -> "003".equals(request.param("recommendPosition"))
                && request.param("cityName").isEmpty(), request ->
                CommonArea.ok(hosted(rows("old_banners", "recommendPosition", request.param("recommendPosition")))));
        StubServer.route("/api/common/0202", request ->
                CommonArea.ok(hosted(rows("old_layouts", "layoutPosition", request.param("layoutPosition")))));

        // renter verification: the phone names the user, the document must be theirs and they must rent
        StubServer.share("/api/common/0318", request -> !"ANDROID".equals(request.param("machineType")), OldServiceArea::verify);
        signed("/api/common/0319", (r, u) -> CommonArea.ok(obj("addressList", mine("old_contracts", u))));

        // smart locks (0801 is the program's; 0802 and 0803 its answers, the locks' numbers written
        // whole, as the older screens parse them, and the houses given the older screens' fields)
        StubServer.Handler houses = StubServer.handler("/api/common/0802");
        if (houses != null) {
            StubServer.route("/api/common/0802", request -> whole(withContracts(houses.handle(request))));
        }
        StubServer.Handler locks = StubServer.handler("/api/common/0803");
        if (locks != null) {
            StubServer.route("/api/common/0803", request -> whole(locks.handle(request)));
        }
        StubServer.share("/api/common/0805", request -> request.param("id").isEmpty(),
                request -> withUser(request, OldServiceArea::temporaryPassword));
        StubServer.share("/api/common/0804", request -> request.param("password").isEmpty(),
                request -> withUser(request, OldServiceArea::resetPassword));
        signed("/api/common/0806", (r, u) -> r.param("cellPhone").equals(text(u, "phone"))
                && r.param("idcardNum").equalsIgnoreCase(text(u, "idcardNum"))
                ? CommonArea.ok(null) : CommonArea.refuse(400, "身份信息与账户不符"));

        // rent payment: the rent screens (1402-1405) and their copy (api/rent/*)
        signed("/api/common/1402", OldServiceArea::rentList);
        signed("/api/rent/list_3", OldServiceArea::rentList);
        signed("/api/rent/note_3", OldServiceArea::lastPayment);
        signed("/api/common/1403", OldServiceArea::payOrder);
        signed("/api/rent/pay_order_3", OldServiceArea::payOrder);
        signed("/api/common/1404", OldServiceArea::queryOrder);
        signed("/api/rent/query_pay_2", OldServiceArea::queryOrder);
        signed("/api/common/1405", (r, u) -> history(u, true));
        signed("/api/rent/pay_history_3", (r, u) -> history(u, false));
        signed("/api/common/1110", (r, u) -> CommonArea.ok(mine("old_rent1_contracts", u)));
        signed("/api/common/1111", (r, u) -> CommonArea.ok(rows(mine("old_rent1_records", u), "contractId", r.param("contractId"))));

        // cleaning: orders (1101-1103), bookings (1104-1108)
        signed("/api/common/1101", (r, u) -> CommonArea.ok(obj("houseCleanList", page(mine("old_cleanings", u), r))));
        StubServer.route("/api/common/1102", r -> found(find("old_cleanings", "id", r.param("houseCleanId"))));
        signed("/api/common/1103", OldServiceArea::rateCleaning);
        signed("/api/common/1104", (r, u) -> CommonArea.ok(obj("houseCleanList", page(mine("old_clean_bookings", u), r))));
        StubServer.route("/api/common/1105", OldServiceArea::bookCleaning);
        StubServer.route("/api/common/1106", r -> deleteBooking(find("old_clean_bookings", "id", r.param("id"))));
        StubServer.route("/api/common/1107", r -> cancelBooking(find("old_clean_bookings", "id", r.param("id"))));
        StubServer.route("/api/common/1108", r -> found(find("old_clean_bookings", "id", r.param("id"))));

        // repairs, first generation (1121-1123) and repair orders (1124-1129)
        signed("/api/common/1121", (r, u) -> CommonArea.ok(obj("repairsList", page(mine("old_repairs1", u), r))));
        signed("/api/common/1122", OldServiceArea::repairDetail);
        signed("/api/common/1123", OldServiceArea::rateRepair);
        StubServer.route("/api/common/1124", OldServiceArea::askRepair);
        signed("/api/common/1125", (r, u) -> CommonArea.ok(obj("repairsList", page(mine("old_repairs2", u), r))));
        StubServer.route("/api/common/1126", r -> found(find("old_repairs2", "id", r.param("id"))));
        StubServer.route("/api/common/1127", OldServiceArea::rateOrder);
        StubServer.route("/api/common/1128", r -> {
            Map<String, Object> order = find("old_repairs2", "id", r.param("targetId"));
            return order == null || order.get("score") == null ? CommonArea.refuse(400, "尚未评价") : CommonArea.ok(order.get("score"));
        });
        signed("/api/common/1129", OldServiceArea::cancelOrder);
    }

    // ------------------------------------------------------------------ verification, locks

    private static Object verify(StubServer.Request request) {
        Map<String, Object> user = null;
        for (Map<String, Object> row : StubServer.table("users")) {
            if (request.param("phone").equals(text(row, "phone"))) {
                user = row;
            }
        }
        if (user == null) {
            return CommonArea.refuse(400, "该手机号未注册");
        }
        String known = text(user, "idcardNum");
        if (request.param("idcardNum").isEmpty() || !known.isEmpty() && !known.equalsIgnoreCase(request.param("idcardNum"))) {
            return CommonArea.refuse(400, "证件信息有误");
        }
        if (mine("old_contracts", user).isEmpty()) {
            return CommonArea.refuse(400, "未查询到您的租约信息");
        }
        user.put("idcardNum", request.param("idcardNum"));
        user.put("isCer", 1);
        user.put("isRenter", 1);
        user.put("updateTime", System.currentTimeMillis());
        return CommonArea.ok(null);
    }

    /** The program's lock houses, each with the older screens' fields of its contract (address, flags). */
    @SuppressWarnings("unchecked")
    private static Object withContracts(Object answer) {
        Object obj = answer instanceof Map ? ((Map<String, Object>) answer).get("obj") : null;
        if (obj instanceof Map && ((Map<String, Object>) obj).get("objHouse") instanceof List) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> house : (List<Map<String, Object>>) ((Map<String, Object>) obj).get("objHouse")) {
                Map<String, Object> copy = new LinkedHashMap<>(house);
                Map<String, Object> contract = find("old_contracts", "contractNum", text(house, "contractNum"));
                if (contract != null) {
                    for (Map.Entry<String, Object> field : contract.entrySet()) {
                        copy.putIfAbsent(field.getKey(), field.getValue());
                    }
                }
                list.add(copy);
            }
            ((Map<String, Object>) obj).put("objHouse", list);
        }
        return answer;
    }

    /** The answer with every whole number written as one (80, not 80.0); new maps and lists. */
    @SuppressWarnings("unchecked")
    private static Object whole(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return ((Double) value).longValue();
        }
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Object> field : ((Map<String, Object>) value).entrySet()) {
                copy.put(field.getKey(), whole(field.getValue()));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                copy.add(whole(item));
            }
            return copy;
        }
        return value;
    }

    private static Object withUser(StubServer.Request request, UserHandler handler) throws Exception {
        Map<String, Object> user = CommonArea.signedIn(request);
        return user == null ? CommonArea.refuse(1004, "请先登录") : handler.handle(request, user);
    }

    /** A lock of the user's houses with this chip, or null. */
    private static Map<String, Object> lock(Map<String, Object> user, String chipId) {
        for (Map<String, Object> lock : StubServer.table("locks")) {
            if (chipId.equals(lock.get("chipId")) && !rows(mine("lock_houses", user), "contractNum", text(lock, "contractNum")).isEmpty()) {
                return lock;
            }
        }
        return null;
    }

    private static Object temporaryPassword(StubServer.Request request, Map<String, Object> user) {
        Map<String, Object> lock = lock(user, request.param("chipId"));
        if (lock == null) {
            return CommonArea.refuse(400, "门锁不存在");
        }
        String password = String.valueOf(100000 + (serial++ * 7919 + text(lock, "chipId").hashCode() & 0x7fffffff) % 900000);
        lockAction(text(lock, "contractNum"), "temp_password", password);
        return CommonArea.ok(password);
    }

    /** The old reset asks for a new password to be sent to the tenant, for a house of theirs. */
    private static Object resetPassword(StubServer.Request request, Map<String, Object> user) {
        if (rows(mine("lock_houses", user), "contractNum", request.param("contractNum")).isEmpty()) {
            return CommonArea.refuse(400, "房源不存在");
        }
        lockAction(request.param("contractNum"), "reset_password", "");
        return CommonArea.ok(null);
    }

    private static void lockAction(String contractNum, String action, String password) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("contractNum", contractNum);
        row.put("action", action);
        row.put("password", password);
        StubServer.table("lock_actions").add(row);
    }

    // ------------------------------------------------------------------ rent

    /** The user's contracts, each with its bills, and the server time. */
    private static Object rentList(StubServer.Request request, Map<String, Object> user) {
        List<Map<String, Object>> contracts = new ArrayList<>();
        for (Map<String, Object> contract : mine("old_contracts", user)) {
            Map<String, Object> copy = new LinkedHashMap<>(contract);
            copy.put("tradeList", rows("old_rent_trades", "contractNum", text(contract, "contractNum")));
            contracts.add(copy);
        }
        Map<String, Object> obj = obj("contractList", contracts);
        obj.put("currentTime", System.currentTimeMillis());
        return CommonArea.ok(obj);
    }

    private static Object lastPayment(StubServer.Request request, Map<String, Object> user) {
        List<Map<String, Object>> paid = mine("old_rent_payments", user);
        if (paid.isEmpty()) {
            return CommonArea.ok(new LinkedHashMap<>());
        }
        Map<String, Object> last = paid.get(paid.size() - 1);
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("businessType", last.get("businessType"));
        trade.put("businessTypeDesc", last.get("businessTypeDesc"));
        trade.put("payCompleteTime", last.get("payTime"));
        return CommonArea.ok(obj("tradeList", trade));
    }

    /**
     * An order for the bills in payInfo ({"payInfoList": [{tradeId, amount in fen}]}) of one of the
     * user's contracts. Each part must be owed; a part less than the whole bill needs the
     * contract's least part payment. The order is for the parts' sum (the rent screens' own amount
     * field is not in one unit across them).
     */
    private static Object payOrder(StubServer.Request request, Map<String, Object> user) {
        Map<String, Object> contract = null;
        for (Map<String, Object> row : mine("old_contracts", user)) {
            if (request.param("contractNum").equals(text(row, "contractNum"))) {
                contract = row;
            }
        }
        if (contract == null) {
            return CommonArea.refuse(400, "合同不存在");
        }
        if (!"APPALIPAY".equals(request.param("payWay")) && !"APPWECHAR".equals(request.param("payWay"))) {
            return CommonArea.refuse(400, "请选择支付方式");
        }
        JsonArray parts;
        try {
            parts = new JsonParser().parse(request.param("payInfo")).getAsJsonObject().getAsJsonArray("payInfoList");
        } catch (RuntimeException e) {
            return CommonArea.refuse(400, "支付信息有误");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonElement element : parts) {
            JsonObject part = element.getAsJsonObject();
            Map<String, Object> trade = null;
            for (Map<String, Object> row : rows("old_rent_trades", "contractNum", text(contract, "contractNum"))) {
                if (part.has("tradeId") && part.get("tradeId").getAsString().equals(text(row, "tradeId"))) {
                    trade = row;
                }
            }
            long fen = part.has("amount") ? Math.round(part.get("amount").getAsDouble()) : 0;
            long owing = Math.round(number(trade, "owingAmount") * 100);
            if (trade == null || fen <= 0 || fen > owing) {
                return CommonArea.refuse(400, "账单金额有误");
            }
            if (fen < owing && fen < Math.round(number(contract, "minPayMoney") * 100)) {
                return CommonArea.refuse(400, "支付金额不能小于" + number(contract, "minPayMoney") + "元");
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("tradeId", trade.get("tradeId"));
            item.put("fen", fen);
            items.add(item);
        }
        if (items.isEmpty()) {
            return CommonArea.refuse(400, "支付金额有误");
        }
        String orderNo = "RO" + (System.currentTimeMillis() / 1000) + (serial++);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo", orderNo);
        order.put("uid", user.get("uid"));
        order.put("contractNum", contract.get("contractNum"));
        order.put("payWay", request.param("payWay"));
        order.put("prepayId", "wx-prepay-" + orderNo);
        order.put("items", items);
        order.put("status", "UNPAID");
        StubServer.table("old_rent_orders").add(order);
        Map<String, Object> obj = obj("orderNo", orderNo);
        obj.put("prepayId", order.get("prepayId"));
        Map<String, Object> alipay = new LinkedHashMap<>();
        alipay.put("merchantId", "2088000000000000");
        alipay.put("account", "rent@pay.example");
        alipay.put("privateKey", "");
        alipay.put("publicKey", "");
        alipay.put("notifyurl", StubServer.url() + "api/rent/notify");
        obj.put("alipay", alipay);
        Map<String, Object> wx = new LinkedHashMap<>();
        wx.put("appid", "wx-rent-app");
        wx.put("merchantId", "1900000000");
        wx.put("privateKey", "rent-key");
        wx.put("notifyurl", StubServer.url() + "api/rent/notify");
        obj.put("wx", wx);
        return CommonArea.ok(obj);
    }

    /** result "1" once the order is paid (settling its bills the first time), else "0". */
    private static Object queryOrder(StubServer.Request request, Map<String, Object> user) {
        Map<String, Object> order = null;
        for (Map<String, Object> row : mine("old_rent_orders", user)) {
            if (request.param("orderNo").equals(row.get("orderNo"))) {
                order = row;
            }
        }
        if (order == null) {
            return CommonArea.refuse(400, "订单不存在");
        }
        if ("UNPAID".equals(order.get("status")) && reportedPaid(order)) {
            settle(order, user);
        }
        return CommonArea.ok(obj("result", "PAID".equals(order.get("status")) ? "1" : "0"));
    }

    private static boolean reportedPaid(Map<String, Object> order) {
        if ("APPALIPAY".equals(order.get("payWay"))) {
            String info = PayTask.getLastOrderInfo();
            String result = PayTask.getLastResult();
            return info != null && result != null && info.contains("out_trade_no=\"" + order.get("orderNo") + "\"")
                    && result.contains("resultStatus={9000}");
        }
        BaseResp resp = StandInWXAPI.lastResp;
        return StandInWXAPI.lastReq instanceof PayReq && resp != null && resp.getType() == 5
                && resp.errCode == BaseResp.ErrCode.ERR_OK && order.get("prepayId").equals(((PayReq) StandInWXAPI.lastReq).prepayId);
    }

    @SuppressWarnings("unchecked")
    private static void settle(Map<String, Object> order, Map<String, Object> user) {
        long now = System.currentTimeMillis();
        order.put("status", "PAID");
        Map<String, Object> contract = rows(mine("old_contracts", user), "contractNum", text(order, "contractNum")).get(0);
        for (Map<String, Object> item : (List<Map<String, Object>>) order.get("items")) {
            Map<String, Object> trade = rows("old_rent_trades", "tradeId", text(item, "tradeId")).get(0);
            double yuan = number(item, "fen") / 100;
            trade.put("owingAmount", Math.round((number(trade, "owingAmount") - yuan) * 100) / 100.0);
            trade.put("paidAmount", Math.round((number(trade, "paidAmount") + yuan) * 100) / 100.0);
            Map<String, Object> payment = new LinkedHashMap<>();
            for (String field : new String[]{"contractNum", "contractId", "premName", "buildingName", "unitName", "houseNo", "roomNum"}) {
                payment.put(field, contract.get(field));
            }
            payment.put("uid", user.get("uid"));
            payment.put("orderNo", order.get("orderNo"));
            payment.put("tradeId", trade.get("tradeId"));
            payment.put("amount", yuan);
            payment.put("businessType", trade.get("businessType"));
            payment.put("businessTypeDesc", trade.get("businessTypeDesc"));
            payment.put("payWay", order.get("payWay"));
            payment.put("payWayDesc", "APPALIPAY".equals(order.get("payWay")) ? "支付宝" : "微信");
            payment.put("payTime", now);
            payment.put("rentStartDate", trade.get("startTime"));
            payment.put("rentEndDate", trade.get("endTime"));
            StubServer.table("old_rent_payments").add(payment);
        }
    }

    /** Paid bills, newest first; the rent screens read the rent period as dates, their copy as ms. */
    private static Object history(Map<String, Object> user, boolean asDates) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : mine("old_rent_payments", user)) {
            Map<String, Object> copy = new LinkedHashMap<>(row);
            if (asDates) {
                copy.put("rentStartDate", iso(number(row, "rentStartDate")));
                copy.put("rentEndDate", iso(number(row, "rentEndDate")));
            }
            list.add(copy);
        }
        Collections.reverse(list);
        return CommonArea.ok(obj("tradeList", list));
    }

    // ------------------------------------------------------------------ cleaning

    private static Object rateCleaning(StubServer.Request request, Map<String, Object> user) {
        Map<String, Object> order = null;
        for (Map<String, Object> row : mine("old_cleanings", user)) {
            if (request.param("houseCleanId").equals(text(row, "id"))) {
                order = row;
            }
        }
        if (order == null) {
            return CommonArea.refuse(400, "订单不存在");
        }
        if (number(order, "evaluateState") == 1) {
            return CommonArea.refuse(400, "该订单已评价");
        }
        int level;
        try {
            level = Integer.parseInt(request.param("evaluateLevel"));
        } catch (NumberFormatException e) {
            level = 0;
        }
        if (level < 1 || level > 5) {
            return CommonArea.refuse(400, "请选择评分");
        }
        order.put("evaluateState", 1);
        order.put("evaluateLevel", level);
        order.put("evaluateResult", request.param("evaluateResult"));
        order.put("evaluateDesc", request.param("evaluateDesc"));
        order.put("evaluateTime", iso(System.currentTimeMillis()));
        return CommonArea.ok(null);
    }

    /** The house is named by its address (the app sends no user): the booking is its tenant's. */
    private static Object bookCleaning(StubServer.Request request) {
        Map<String, Object> house = house(request.param("address"));
        if (house == null) {
            return CommonArea.refuse(400, "请选择保洁地址");
        }
        if (request.param("content").trim().isEmpty() || request.param("houseCleanTime").isEmpty()) {
            return CommonArea.refuse(400, "请填写保洁时间和需求");
        }
        Map<String, Object> booking = new LinkedHashMap<>();
        booking.put("id", 5000 + serial++);
        booking.put("uid", house.get("uid"));
        booking.put("orderNo", "BJ" + (System.currentTimeMillis() / 1000));
        booking.put("status", 0);
        booking.put("address", request.param("address"));
        booking.put("createdAt", System.currentTimeMillis());
        booking.put("houseCleanTime", request.param("houseCleanTime"));
        booking.put("content", request.param("content"));
        booking.put("imgs", images(request.param("imgs")));
        StubServer.table("old_clean_bookings").add(booking);
        return CommonArea.ok(obj("id", booking.get("id")));
    }

    private static Object cancelBooking(Map<String, Object> booking) {
        if (booking == null) {
            return CommonArea.refuse(400, "预约不存在");
        }
        if (number(booking, "status") != 0) {
            return CommonArea.refuse(400, "该预约不能取消");
        }
        booking.put("status", 3);
        return CommonArea.ok(null);
    }

    private static Object deleteBooking(Map<String, Object> booking) {
        if (booking == null) {
            return CommonArea.refuse(400, "预约不存在");
        }
        if (number(booking, "status") == 0) {
            return CommonArea.refuse(400, "请先取消预约");
        }
        StubServer.table("old_clean_bookings").remove(booking);
        return CommonArea.ok(null);
    }

    // ------------------------------------------------------------------ repairs

    private static Object repairDetail(StubServer.Request request, Map<String, Object> user) {
        for (Map<String, Object> repair : mine("old_repairs1", user)) {
            if (request.param("rid").equals(text(repair, "id"))) {
                Map<String, Object> obj = new LinkedHashMap<>();
                obj.put("repairs", repair);
                obj.put("repairsFollow", repair.get("follow"));
                obj.put("statusList", repair.get("statusList"));
                return CommonArea.ok(obj);
            }
        }
        return CommonArea.refuse(400, "报修不存在");
    }

    /**
     * The first generation scores a done repair (three steps) once: 1 to 5 stars, the three fixed
     * points ("1,0,1": not fixed, slow, rude) and a comment; the score is its fourth step.
     */
    @SuppressWarnings("unchecked")
    private static Object rateRepair(StubServer.Request request, Map<String, Object> user) {
        for (Map<String, Object> repair : mine("old_repairs1", user)) {
            if (request.param("rid").equals(text(repair, "id"))) {
                if (repair.get("score") != null || ((List<Object>) repair.get("statusList")).size() != 3) {
                    return CommonArea.refuse(400, "该报修暂不能评价");
                }
                int score = request.param("score").matches("[1-5](\\.0)?") ? (int) Double.parseDouble(request.param("score")) : 0;
                if (score == 0) {
                    return CommonArea.refuse(400, "请选择评分");
                }
                repair.put("score", score);
                repair.put("fixedComment", request.param("fixedComment"));
                repair.put("comment", request.param("comment"));
                repair.put("scoreTime", System.currentTimeMillis());
                Map<String, Object> scored = obj("states", 4);
                scored.put("createTime", System.currentTimeMillis());
                ((List<Object>) repair.get("statusList")).add(scored);
                repair.put("statesDesc", "已评价");
                return CommonArea.ok(null);
            }
        }
        return CommonArea.refuse(400, "报修不存在");
    }

    /** A repair order for one of a tenant's contracts (the app sends the contract, not the user). */
    private static Object askRepair(StubServer.Request request) {
        Map<String, Object> contract = find("old_contracts", "contractId", request.param("contractId"));
        if (contract == null) {
            return CommonArea.refuse(400, "请选择报修地址");
        }
        if (request.param("type").isEmpty()) {
            return CommonArea.refuse(400, "请选择报修类型");
        }
        if (request.param("content").trim().isEmpty()) {
            return CommonArea.refuse(400, "请描述报修问题");
        }
        Map<String, Object> user = find("users", "uid", text(contract, "uid"));
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", String.valueOf(MineArea.nextId("old_repairs2", "id")));
        order.put("uid", contract.get("uid"));
        order.put("orderNo", "BX" + (System.currentTimeMillis() / 1000));
        order.put("content", "[" + request.param("typeName") + "]" + request.param("content"));
        order.put("type", request.param("type"));
        order.put("status", 0);
        order.put("imgs", images(request.param("imgs")));
        order.put("realname", user == null ? "" : user.get("realName"));
        order.put("phone", user == null ? "" : user.get("phone"));
        order.put("address", request.param("address"));
        order.put("employeeName", "");
        order.put("employeePhone", contract.get("employeePhone"));
        List<Map<String, Object>> follow = new ArrayList<>();
        follow.add(step("报修已提交，等待管家接单", null));
        order.put("followList", follow);
        StubServer.table("old_repairs2").add(0, order);
        return CommonArea.ok(order.get("id"));
    }

    /** The tenant rates a repair waiting for it (status 4): a score per point, then it is done. */
    private static Object rateOrder(StubServer.Request request) {
        Map<String, Object> order = find("old_repairs2", "id", request.param("targetId"));
        if (order == null) {
            return CommonArea.refuse(400, "报修不存在");
        }
        if (number(order, "status") != 4) {
            return CommonArea.refuse(400, "该报修暂不能评价");
        }
        double sum = 0;
        int n = 0;
        try {
            for (JsonElement item : new JsonParser().parse(request.param("scoreList")).getAsJsonArray()) {
                int score = item.getAsJsonObject().get("score").getAsInt();
                if (score < 1 || score > 5) {
                    return CommonArea.refuse(400, "请完整评分");
                }
                sum += score;
                n++;
            }
        } catch (RuntimeException e) {
            return CommonArea.refuse(400, "评分有误");
        }
        if (n == 0) {
            return CommonArea.refuse(400, "请完整评分");
        }
        Map<String, Object> score = new LinkedHashMap<>();
        score.put("remark", request.param("remark"));
        score.put("createdAt", iso(System.currentTimeMillis()));
        score.put("averageScore", String.valueOf(Math.round(sum / n * 10) / 10.0));
        order.put("score", score);
        order.put("status", 5);
        return CommonArea.ok(null);
    }

    @SuppressWarnings("unchecked")
    private static Object cancelOrder(StubServer.Request request, Map<String, Object> user) {
        for (Map<String, Object> order : mine("old_repairs2", user)) {
            if (request.param("id").equals(text(order, "id"))) {
                if (number(order, "status") != 0) {
                    return CommonArea.refuse(400, "管家已接单，无法取消");
                }
                order.put("status", 3);
                ((List<Object>) order.get("followList")).add(step("报修已取消", null));
                return CommonArea.ok(null);
            }
        }
        return CommonArea.refuse(400, "报修不存在");
    }

    private static Map<String, Object> step(String remark, String phone) {
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("remark", remark);
        step.put("createdAt", iso(System.currentTimeMillis()));
        step.put("servicePersonePhone", phone);
        step.put("flag", "1");
        return step;
    }

    // ------------------------------------------------------------------ helpers

    /** A contract whose house the address names ("prem-building-unit-houseNo[-room]"), or null. */
    private static Map<String, Object> house(String address) {
        for (Map<String, Object> row : StubServer.table("old_contracts")) {
            String prefix = text(row, "premName") + "-" + text(row, "buildingName") + "-" + text(row, "unitName") + "-" + text(row, "houseNo");
            if (!address.isEmpty() && address.startsWith(prefix)) {
                return row;
            }
        }
        return null;
    }

    /** The uploaded pictures a comma list of upload ids names, as their URLs. */
    private static List<String> images(String ids) {
        List<String> urls = new ArrayList<>();
        for (String id : ids.split(",")) {
            Map<String, Object> upload = find("uploads", "id", id.trim());
            if (upload != null) {
                urls.add(text(upload, "url"));
            }
        }
        return urls;
    }

    /** Copies of the rows whose picture and page paths are served by this server. */
    private static List<Map<String, Object>> hosted(List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> copy = new LinkedHashMap<>(row);
            for (String field : new String[]{"img", "url"}) {
                if (text(copy, field).startsWith("/")) {
                    copy.put(field, StubServer.url() + text(copy, field).substring(1));
                }
            }
            list.add(copy);
        }
        return list;
    }

    private static Object found(Map<String, Object> row) {
        return row == null ? CommonArea.refuse(400, "记录不存在") : CommonArea.ok(row);
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, StubServer.Request request) {
        int page = request.param("page").matches("\\d+") ? Math.max(1, Integer.parseInt(request.param("page"))) : 1;
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    private static List<Map<String, Object>> mine(String table, Map<String, Object> user) {
        return rows(table, "uid", text(user, "uid"));
    }

    private static List<Map<String, Object>> rows(String table, String field, String value) {
        return rows(StubServer.table(table), field, value);
    }

    private static List<Map<String, Object>> rows(List<Map<String, Object>> from, String field, String value) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : from) {
            if (value.equals(text(row, field))) {
                list.add(row);
            }
        }
        return list;
    }

    private static Map<String, Object> find(String table, String field, String value) {
        List<Map<String, Object>> found = rows(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private static Map<String, Object> obj(String field, Object value) {
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put(field, value);
        return obj;
    }

    private static String text(Map<String, Object> row, String field) {
        Object value = row == null ? null : row.get(field);
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? "" : String.valueOf(value);
    }

    private static double number(Map<String, Object> row, String field) {
        Object value = row == null ? null : row.get(field);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    private static String iso(double millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
        return format.format(new Date((long) millis));
    }
}
