/*
 * Part of the backend stand-in (see StubServer): contracts, smart locks, rent bills and payment
 * (service_module). Answers in CommonArea's envelope; seeded from contract.json. Every
 * endpoint answers only the signed-in user (CommonArea.signedIn), else refuses with 1004; the page
 * images that its answers name (/static/contract/*.png) are plain pictures (HomeArea.picture).
 *
 * Tables: "contracts" (the list and detail fields of a contract, with its "installment" plan and
 * "payInfo" blocks; dates in ms), "contract_applications" (renew RENEW, move out RENT, sublet
 * RELET, with their status IN_APPLICATION/SUCCESSFUL/FAILURE/CANCLED, create_time in seconds,
 * "agreement" page images, "listed" when the sublet listing is online), "contract_reasons" (use
 * "apply" or "cancel", per application type), "sublet_views" (viewings of a sublet listing),
 * "contract_notices" (notice pages, served as HTML; so are the signing pages of pending
 * contracts, whose confirm link signs them), "contract_pdf_mails", "lock_houses" (a
 * user's houses with smart locks), "locks" (per contract number), "lock_actions" (doors opened,
 * temporary passwords, password resets), "bills" (status payable or unbilled; dates in seconds)
 * and "pay_orders" (status UNPAID, PAID or CANCELLED, with the amount paid on each bill).
 *
 * Payment: an order is made for the bills the app sends; it is paid only when the payment
 * stand-in reported it paid (Alipay's PayTask answered 9000 for its out_trade_no, or WeChat's
 * answer to its prepay id had errCode 0) and the app then asks for the result: only then are its
 * bills settled and leave the payable list.
 *
 * The older tree's contract screens (wj.retroaction.activity.app) ask 0403 and 1406 as the program
 * does: the list rows carry their fields too (building, unit, room, the basic information of
 * OldSocialArea's contract bean); 1406 answers them the fees grouped by state.
 */
package server;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.StandInWXAPI;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class ContractArea {
    private static final TimeZone ZONE = TimeZone.getDefault();
    private static final long DAY = 24L * 3600 * 1000;
    private static final double MIN_PAY_MONEY = 100;
    private static int serial = 1;

    private ContractArea() {
    }

    interface UserHandler {
        Object handle(StubServer.Request request, Map<String, Object> user) throws Exception;
    }

    private static void route(String path, UserHandler handler) {
        StubServer.route(path, request -> {
            Map<String, Object> user = CommonArea.signedIn(request);
            return user == null ? CommonArea.refuse(1004, "请先登录") : handler.handle(request, user);
        });
    }

    static void register() {
        route("/api/common/0403", ContractArea::contractList);
        route("/api/common/0407", (r, u) -> {
            Map<String, Object> contract = contract(u, r.param("contractId"));
            return contract == null ? CommonArea.refuse(400, "合同不存在") : CommonArea.ok(detail(contract));
        });
        route("/api/common/0409", (r, u) -> part(u, r.param("contractId"), "installment"));
        route("/api/common/1406", (r, u) -> part(u, r.param("contractId"), "payInfo"));
        StubServer.share("/api/common/1406", request -> olderTreeInFront(), request -> {
            Map<String, Object> user = CommonArea.signedIn(request);
            Map<String, Object> contract = user == null ? null : contract(user, request.param("contractId"));
            return contract == null ? CommonArea.refuse(400, "合同不存在") : CommonArea.ok(tradesByState(contract));
        });
        route("/api/common/0408", ContractArea::sendPdf);
        route("/api/common/1710", ContractArea::history);
        route("/api/common/1701", (r, u) -> reasons("apply", r.param("type")));
        route("/api/common/1707", (r, u) -> reasons("cancel", r.param("type")));
        route("/api/common/1704", (r, u) -> apply(r, u, "RENEW"));
        route("/api/common/1702", (r, u) -> apply(r, u, "RENT"));
        route("/api/common/1703", (r, u) -> apply(r, u, "RELET"));
        route("/api/common/1705", (r, u) -> {
            Map<String, Object> app = application(u, r.param("order_id"));
            return app == null ? CommonArea.refuse(400, "申请不存在") : CommonArea.ok(applicationObj(app));
        });
        route("/api/common/1706", (r, u) -> {
            Map<String, Object> app = application(u, r.param("order_id"));
            return app != null && cancellable(app) ? CommonArea.ok(null) : CommonArea.refuse(400, "该申请当前不可取消");
        });
        route("/api/common/1708", ContractArea::cancelApplication);
        route("/api/common/1709", ContractArea::viewRecords);
        route("/api/common/1711", ContractArea::reletAgreement);
        route("/api/common/1712", (r, u) -> {
            for (Map<String, Object> app : StubServer.table("contract_applications")) {
                if (r.param("apartment_id").equals(app.get("apartment_id")) && Boolean.TRUE.equals(app.get("listed"))
                        && "IN_APPLICATION".equals(app.get("application_status"))) {
                    return CommonArea.ok(null);
                }
            }
            return CommonArea.refuse(400, "房源正在上架审核中");
        });
        StubServer.route("/contract/notice", ContractArea::notice);
        StubServer.route("/static/contract/", request -> HomeArea.picture(request.path.hashCode()));
        StubServer.route("/contract/sign", ContractArea::signPage);
        StubServer.route("/contract/read", ContractArea::signPage);

        route("/api/common/0802", ContractArea::lockHouses);
        route("/api/common/0803", (r, u) -> CommonArea.ok(locks(u, r.param("contractNum"))));
        route("/api/common/0801", ContractArea::openDoor);
        route("/api/common/0805", ContractArea::tempPassword);
        route("/api/common/0804", ContractArea::resetLockPassword);

        route("/app_api_pay/api/pay_1", ContractArea::payableBills);
        route("/app_api_pay/api/pay_2", ContractArea::unbilledBills);
        route("/app_api_pay/api/pay_3", ContractArea::checkPay);
        route("/app_api_pay/api/pay_4", ContractArea::partPayment);
        route("/app_api_pay/api/pay_5", ContractArea::makeOrder);
        route("/app_api_pay/api/pay_6", (r, u) -> {
            Map<String, Object> order = order(u, r.param("order_id"));
            if (order != null && "UNPAID".equals(order.get("status"))) {
                order.put("status", "CANCELLED");
            }
            return CommonArea.ok(null);
        });
        route("/app_api_pay/api/pay_7", ContractArea::payResult);
        route("/app_api_pay/api/pay_8", ContractArea::payRecords);
        route("/app_api_pay/api/pay_9", ContractArea::payRecord);
    }

    // ------------------------------------------------------------------ contracts

    private static Object contractList(StubServer.Request request, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (request.param("idCard").equals(text(user, "idcardNum"))) {
            for (Map<String, Object> contract : mine("contracts", user)) {
                list.add(pick(contract, "contractId", "contractNum", "premName", "propertyAddress", "signStatus",
                        "signStatusText", "payment_type", "bankUrl", "contractUrl", "contractFootDesc", "isEffective",
                        "startDate", "realDueDate"));
                Map<String, Object> row = list.get(list.size() - 1);
                row.put("bankUrl", local(text(contract, "bankUrl")));
                row.put("contractUrl", local(text(contract, "contractUrl")));
                row.put("isHaveApplicationOrder", openApplication(contract) == null ? "N" : "Y");
                // the older tree's contract screens read their cards and basic information from the list
                row.putAll(pick(contract, "buildingName", "unitName", "houseNo", "roomNum", "rentalTypeDesc", "payType",
                        "payTypeDesc", "firstPayDate"));
                OldSocialArea.contractBean(contract).forEach(row::putIfAbsent);
                List<Object> images = new ArrayList<>();
                for (Object image : (List<?>) contract.get("imgObjList")) {
                    images.add(local(String.valueOf(image)));
                }
                row.put("imgObjList", images);
            }
        }
        return CommonArea.ok(list);
    }

    /**
     * Whether a screen of the older tree (wj.retroaction.activity.app) is in front: its fee tab asks
     * 1406 with the very fields the program's pay information asks it with, but reads the fees
     * grouped by state where the program reads them by fee type, so the request alone can't tell.
     */
    private static boolean olderTreeInFront() {
        try {
            Object manager = Class.forName("com.android.baselibrary.base.ActivityManager").getMethod("getAppManager").invoke(null);
            Object top = manager.getClass().getMethod("currentActivity").invoke(manager);
            return top != null && top.getClass().getName().startsWith("wj.retroaction.activity.app.");
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    /**
     * 1406 for the older tree: the contract's trades partly paid, paid and unpaid, without their
     * payments (the older beans hold a payment's time in an int).
     */
    private static Object tradesByState(Map<String, Object> contract) {
        Map<String, List<Object>> obj = new LinkedHashMap<>();
        for (String group : new String[]{"partgetTradeList", "hasgetTradeList", "notgetTradeList"}) {
            obj.put(group, new ArrayList<>());
        }
        for (Map<String, Object> trade : OldSocialArea.trades(contract)) {
            trade.remove("tradeDetailList");
            String group = number(trade, "paidAmount").doubleValue() > 0 ? "partgetTradeList" : "notgetTradeList";
            obj.get(number(trade, "owingAmount").doubleValue() == 0 ? "hasgetTradeList" : group).add(trade);
        }
        return obj;
    }

    /** The user's contract of this id; without an id, the user's effective contract. */
    private static Map<String, Object> contract(Map<String, Object> user, String id) {
        for (Map<String, Object> contract : mine("contracts", user)) {
            if (id.isEmpty() ? "有效".equals(contract.get("isEffective")) : id.equals(contract.get("contractId"))) {
                return contract;
            }
        }
        return null;
    }

    private static Object detail(Map<String, Object> contract) {
        Map<String, Object> obj = pick(contract, "contractId", "contractNum", "email", "isEffective", "propertyAddress",
                "realDueDate", "serviceName", "servicePhone", "signEmployeeRealname", "signEmployeePhone", "signedDate",
                "startDate", "signBody");
        List<Object> images = new ArrayList<>();
        for (Object image : (List<?>) contract.get("imgObjList")) {
            images.add(local(String.valueOf(image)));
        }
        obj.put("imgObjList", images);
        obj.put("isHaveApplicationOrder", openApplication(contract) == null ? "N" : "Y");
        obj.put("isRedApplicationOrderFollow", "Y".equals(contract.get("redFollow")) ? "Y" : "N");
        long left = number(contract, "realDueDate").longValue() - System.currentTimeMillis();
        obj.put("isNearEnd", left < 30 * DAY ? "Y" : "N");
        return obj;
    }

    private static Object part(Map<String, Object> user, String id, String field) {
        Map<String, Object> contract = contract(user, id);
        return contract == null ? CommonArea.refuse(400, "合同不存在") : CommonArea.ok(contract.get(field));
    }

    private static Object sendPdf(StubServer.Request request, Map<String, Object> user) {
        Map<String, Object> contract = contract(user, request.param("contractId"));
        if (contract == null || text(contract, "email").isEmpty() || !text(contract, "email").equals(request.param("email"))) {
            return CommonArea.refuse(400, "邮箱与合同预留邮箱不一致");
        }
        StubServer.table("contract_pdf_mails").add(pick(contract, "contractId", "email"));
        return CommonArea.ok(null);
    }

    private static Object history(StubServer.Request request, Map<String, Object> user) {
        Map<String, Object> contract = contract(user, request.param("apartment_contract_id"));
        List<Map<String, Object>> list = new ArrayList<>();
        if (contract != null) {
            contract.put("redFollow", "N");
            for (Map<String, Object> app : StubServer.table("contract_applications")) {
                if (app.get("apartment_contract_id").equals(contract.get("contractId"))) {
                    list.add(0, pick(app, "order_id", "application_type_name", "application_status_name", "create_time"));
                }
            }
        }
        return CommonArea.ok(list);
    }

    private static Object reasons(String use, String type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> reason : StubServer.table("contract_reasons")) {
            if (use.equals(reason.get("use")) && type.equals(reason.get("type"))) {
                list.add(pick(reason, "label_code", "label_name"));
            }
        }
        return list.isEmpty() ? CommonArea.refuse(400, "未知的申请类型") : CommonArea.ok(list);
    }

    private static Map<String, Object> reason(String use, String type, String code) {
        for (Map<String, Object> reason : StubServer.table("contract_reasons")) {
            if (use.equals(reason.get("use")) && type.equals(reason.get("type")) && code.equals(reason.get("label_code"))) {
                return reason;
            }
        }
        return null;
    }

    private static Map<String, Object> openApplication(Map<String, Object> contract) {
        for (Map<String, Object> app : StubServer.table("contract_applications")) {
            if (app.get("apartment_contract_id").equals(contract.get("contractId"))
                    && "IN_APPLICATION".equals(app.get("application_status"))) {
                return app;
            }
        }
        return null;
    }

    /** Renew (1704), move out (1702) or sublet (1703) the contract apartment_contract_id. */
    private static Object apply(StubServer.Request request, Map<String, Object> user, String type) {
        Map<String, Object> contract = contract(user, request.param("apartment_contract_id"));
        if (contract == null || !"有效".equals(contract.get("isEffective"))) {
            return CommonArea.refuse(400, "合同不存在或已失效");
        }
        if (openApplication(contract) != null) {
            return CommonArea.refuse(400, "该合同已有申请在处理中");
        }
        if (!request.param("linkman_phone").matches("1\\d{10}")) {
            return CommonArea.refuse(400, "请填写正确的手机号");
        }
        Map<String, Object> reason = null;
        if (!"RENEW".equals(type)) {
            reason = reason("apply", type, request.param("application_reason_code"));
            if (reason == null) {
                return CommonArea.refuse(400, "请选择申请原因");
            }
        }
        Map<String, Object> app = new LinkedHashMap<>();
        if ("RENT".equals(type)) {
            Date date = parse(request.param("rent_date"));
            String due = day(number(contract, "realDueDate").longValue());
            if (date == null || date.getTime() < System.currentTimeMillis()) {
                return CommonArea.refuse(400, "期望退租日必须晚于当前日期");
            }
            if ("RENT_APPLY_NOMALDEADLINE".equals(reason.get("label_code")) && !due.equals(request.param("rent_date"))) {
                return CommonArea.refuse(400, "合同正常到期退租申请，预约退租日请与合同到期日一致");
            }
            app.put("rent_date", String.valueOf(date.getTime() / 1000));
        } else if ("RELET".equals(type)) {
            Object refused = checkSigner(request, user);
            if (refused != null) {
                return refused;
            }
            Date date = parse(request.param("relet_date"));
            if (date == null || date.getTime() + DAY < System.currentTimeMillis()) {
                return CommonArea.refuse(400, "可转租日期不可早于当前日期");
            }
            app.put("relet_date", String.valueOf(date.getTime() / 1000));
            app.put("relet_type", "Y".equals(request.param("relet_type")) ? "Y" : "N");
            app.put("look_date_desc", request.param("look_date_desc"));
            app.put("is_agreement", "Y");
            List<String> pages = new ArrayList<>();
            pages.add("/static/contract/relet-agreement-page-1.png");
            pages.add("/static/contract/relet-agreement-page-2.png");
            app.put("agreement", pages);
        }
        String orderId = "O" + (4000 + serial++);
        app.put("order_id", orderId);
        app.put("order_no", "SQ" + System.currentTimeMillis());
        app.put("uid", user.get("uid"));
        app.put("apartment_contract_id", contract.get("contractId"));
        app.put("apartment_id", contract.get("apartment_id"));
        app.put("rent_type", contract.get("rent_type"));
        app.put("application_type", type);
        app.put("application_type_name", "RENEW".equals(type) ? "续签" : "RENT".equals(type) ? "退租" : "转租");
        status(app, "IN_APPLICATION", "申请中", "RELET".equals(type) ? "管家将为您安排转租事宜" : "请等待管家与您联系");
        app.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        app.put("linkman_name", text(user, "realName"));
        app.put("linkman_phone", request.param("linkman_phone"));
        app.put("house_address", contract.get("propertyAddress"));
        app.put("application_reason", reason == null ? "" : reason.get("label_name")
                + (request.param("content").isEmpty() ? "" : ";" + request.param("content")));
        app.put("application_reason_code", reason == null ? "" : reason.get("label_code"));
        app.put("is_can_cancel", "Y");
        app.put("listed", false);
        StubServer.table("contract_applications").add(app);
        contract.put("redFollow", "Y");
        Map<String, Object> obj = pick(app, "order_id", "apartment_id", "rent_type");
        obj.put("server_manage_phone", contract.get("servicePhone"));
        return CommonArea.ok(obj);
    }

    /** A sublet is signed with the signer's certificate and an SMS code sent for "relet". */
    private static Object checkSigner(StubServer.Request request, Map<String, Object> user) {
        boolean codeSent = false;
        for (Map<String, Object> code : StubServer.table("sms_codes")) {
            codeSent |= request.param("phone").equals(code.get("phone")) && "relet".equals(code.get("type"));
        }
        if (!codeSent || !CommonArea.SMS_CODE.equals(request.param("captcha"))) {
            return CommonArea.refuse(400, "验证码错误");
        }
        if ("1".equals(request.param("certificate_type")) && !request.param("certificate_no").equalsIgnoreCase(text(user, "idcardNum"))) {
            return CommonArea.refuse(400, "证件信息与合同签约人不一致");
        }
        return null;
    }

    private static void status(Map<String, Object> app, String status, String name, String desc) {
        app.put("application_status", status);
        app.put("application_status_name", name);
        app.put("application_status_desc", desc);
    }

    private static Map<String, Object> application(Map<String, Object> user, String orderId) {
        for (Map<String, Object> app : mine("contract_applications", user)) {
            if (orderId.equals(app.get("order_id"))) {
                return app;
            }
        }
        return null;
    }

    private static Map<String, Object> applicationObj(Map<String, Object> app) {
        Map<String, Object> obj = new LinkedHashMap<>(app);
        obj.remove("agreement");
        obj.remove("listed");
        obj.remove("uid");
        obj.put("is_can_cancel", cancellable(app) ? "Y" : "N");
        return obj;
    }

    private static boolean cancellable(Map<String, Object> app) {
        return "IN_APPLICATION".equals(app.get("application_status")) && "Y".equals(app.get("is_can_cancel"));
    }

    private static Object cancelApplication(StubServer.Request request, Map<String, Object> user) {
        Map<String, Object> app = application(user, request.param("order_id"));
        if (app == null || !cancellable(app)) {
            return CommonArea.refuse(400, "该申请当前不可取消");
        }
        Map<String, Object> reason = reason("cancel", text(app, "application_type"), request.param("label_code"));
        if (reason == null) {
            return CommonArea.refuse(400, "请选择取消原因");
        }
        status(app, "CANCLED", "已取消", "您已取消本次申请");
        app.put("cancel_reason", reason.get("label_name") + ";" + request.param("content"));
        app.put("listed", false);
        return CommonArea.ok(null);
    }

    private static Object viewRecords(StubServer.Request request, Map<String, Object> user) {
        Map<String, Object> app = application(user, request.param("order_id"));
        if (app == null) {
            return CommonArea.refuse(400, "申请不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        int today = 0;
        String now = day(System.currentTimeMillis());
        for (Map<String, Object> view : StubServer.table("sublet_views")) {
            if (app.get("order_id").equals(view.get("order_id"))) {
                list.add(0, pick(view, "view_date", "view_desc"));
                today += now.equals(day(Long.parseLong(text(view, "view_date")) * 1000)) ? 1 : 0;
            }
        }
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("today_view_count", today);
        obj.put("total_view_count", list.size());
        obj.put("historyViewList", list);
        return CommonArea.ok(obj);
    }

    private static Object reletAgreement(StubServer.Request request, Map<String, Object> user) {
        Map<String, Object> app = application(user, request.param("order_id"));
        if (app == null) {
            return CommonArea.refuse(400, "申请不存在");
        }
        List<Object> pages = new ArrayList<>();
        if ("Y".equals(app.get("is_agreement")) && app.get("agreement") != null) {
            for (Object page : (List<?>) app.get("agreement")) {
                pages.add(local(String.valueOf(page)));
            }
        }
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("imgObjList", pages);
        return CommonArea.ok(obj);
    }

    private static Object notice(StubServer.Request request) {
        for (Map<String, Object> notice : StubServer.table("contract_notices")) {
            if (request.param("id").equals(notice.get("id"))) {
                return text(notice, "html");
            }
        }
        return "<html><body>通知不存在</body></html>";
    }

    /**
     * The online signing (or reading) page of a pending contract, which the app shows in its web
     * screen; its link with confirm=Y signs the contract.
     */
    private static Object signPage(StubServer.Request request) {
        Map<String, Object> contract = null;
        for (Map<String, Object> row : StubServer.table("contracts")) {
            contract = request.param("contractId").equals(row.get("contractId")) ? row : contract;
        }
        if (contract == null) {
            return "<html><body>合同不存在</body></html>";
        }
        String title = "<h3>" + text(contract, "premName") + " " + text(contract, "propertyAddress") + "</h3><p>承租周期："
                + day(number(contract, "startDate").longValue()) + "-" + day(number(contract, "realDueDate").longValue()) + "</p>";
        if ("Y".equals(request.param("confirm")) && number(contract, "signStatus").intValue() < 2) {
            contract.put("signStatus", 3);
            contract.put("signStatusText", "已签约");
            contract.put("isEffective", "有效");
            contract.put("contractFootDesc", "");
            contract.put("contractNum", "HZ-" + System.currentTimeMillis());
            contract.put("signedDate", System.currentTimeMillis());
            return "<html><body>" + title + "<p>签约成功</p></body></html>";
        }
        return "<html><body>" + title + "<a href=\"" + request.path + "?contractId=" + contract.get("contractId")
                + "&confirm=Y\">确认签约</a></body></html>";
    }

    // ------------------------------------------------------------------ locks

    private static Object lockHouses(StubServer.Request request, Map<String, Object> user) {
        List<Map<String, Object>> houses = mine("lock_houses", user);
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("objHouse", houses);
        obj.put("objLock", houses.isEmpty() ? new ArrayList<>() : locks(user, text(houses.get(0), "contractNum")));
        return CommonArea.ok(obj);
    }

    private static Map<String, Object> house(Map<String, Object> user, String contractNum) {
        for (Map<String, Object> house : mine("lock_houses", user)) {
            if (contractNum.equals(house.get("contractNum"))) {
                return house;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> locks(Map<String, Object> user, String contractNum) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (house(user, contractNum) != null) {
            for (Map<String, Object> lock : StubServer.table("locks")) {
                if (contractNum.equals(lock.get("contractNum"))) {
                    list.add(pick(lock, "id", "chipId", "houseNum", "roomNum", "type", "state", "electric"));
                }
            }
        }
        return list;
    }

    private static Map<String, Object> lock(Map<String, Object> user, String field, String value) {
        for (Map<String, Object> lock : StubServer.table("locks")) {
            if (value.equals(lock.get(field)) && house(user, text(lock, "contractNum")) != null) {
                return lock;
            }
        }
        return null;
    }

    private static Object openDoor(StubServer.Request request, Map<String, Object> user) {
        Map<String, Object> lock = lock(user, "chipId", request.param("chipId"));
        if (lock == null || !lock.get("contractNum").equals(request.param("contractNum"))) {
            return CommonArea.refuse(400, "门锁不存在");
        }
        if (number(house(user, text(lock, "contractNum")), "isRemoteOpen").intValue() != 1) {
            return CommonArea.refuse(400, "该门锁不支持远程开门");
        }
        if (number(lock, "state").intValue() != 0 || number(lock, "electric").intValue() <= 0) {
            return CommonArea.refuse(400, "门锁离线，无法远程开门");
        }
        action(lock, request.param("action"), "");
        return CommonArea.ok(null);
    }

    private static Object tempPassword(StubServer.Request request, Map<String, Object> user) {
        Map<String, Object> lock = lock(user, "id", request.param("id"));
        if (lock == null || !lock.get("chipId").equals(request.param("chipId"))) {
            return CommonArea.refuse(400, "门锁不存在");
        }
        String password = String.valueOf(100000 + Math.abs((text(lock, "chipId") + System.nanoTime()).hashCode()) % 900000);
        action(lock, "temp_password", password);
        return CommonArea.ok(password);
    }

    private static Object resetLockPassword(StubServer.Request request, Map<String, Object> user) {
        Map<String, Object> house = house(user, request.param("contractNum"));
        if (house == null || !text(house, "rentalType").equals(request.param("rentalType"))) {
            return CommonArea.refuse(400, "房源不存在");
        }
        if (!request.param("password").matches("\\d{6}")) {
            return CommonArea.refuse(400, "密码须为6位数字");
        }
        house.put("password", request.param("password"));
        Map<String, Object> row = pick(house, "contractNum");
        row.put("action", "reset_password");
        StubServer.table("lock_actions").add(row);
        return CommonArea.ok(null);
    }

    private static void action(Map<String, Object> lock, String action, String password) {
        Map<String, Object> row = pick(lock, "id", "chipId", "contractNum");
        row.put("action", action);
        row.put("password", password);
        StubServer.table("lock_actions").add(row);
    }

    // ------------------------------------------------------------------ bills and payment

    private static Object payableBills(StubServer.Request request, Map<String, Object> user) {
        List<Map<String, Object>> groups = new ArrayList<>();
        Map<String, List<Object>> byHouse = new LinkedHashMap<>();
        double total = 0;
        boolean overdue = false;
        for (Map<String, Object> bill : mine("bills", user)) {
            if (!"payable".equals(bill.get("status"))) {
                continue;
            }
            String house = text(bill, "apartment_id");
            if (!byHouse.containsKey(house)) {
                byHouse.put(house, new ArrayList<>());
                Map<String, Object> group = pick(bill, "apartment_code", "apartment_id", "house_property");
                group.put("receivable_list", byHouse.get(house));
                groups.add(group);
            }
            Map<String, Object> row = pick(bill, "receivable_id", "contract_id", "contract_num", "money_type",
                    "money_type_name", "start_date", "end_date", "receivable_date", "receivable_money", "paid_money",
                    "is_uncheck", "is_overdue", "overdue_remiding");
            row.put("end_date", text(bill, "end_date"));
            row.put("unpaid_amount", bill.get("receivable_money"));
            byHouse.get(house).add(row);
            total += number(bill, "receivable_money").doubleValue();
            overdue |= "Y".equals(bill.get("is_overdue"));
        }
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("is_can_pay", "Y");
        obj.put("is_overdue", overdue ? "Y" : "N");
        obj.put("overdue_desc", overdue ? "您有逾期账单，请尽快缴纳" : "");
        obj.put("min_pay_money", MIN_PAY_MONEY);
        obj.put("pay_dialog_msg", "");
        obj.put("total_amount", money(total));
        obj.put("payable_bill_list", groups);
        return CommonArea.ok(obj);
    }

    private static Object unbilledBills(StubServer.Request request, Map<String, Object> user) {
        List<Map<String, Object>> groups = new ArrayList<>();
        Map<String, Map<String, Object>> byHouse = new LinkedHashMap<>();
        for (Map<String, Object> bill : mine("bills", user)) {
            if (!"unbilled".equals(bill.get("status"))) {
                continue;
            }
            Map<String, Object> group = byHouse.get(text(bill, "house_property"));
            if (group == null) {
                group = pick(bill, "house_property");
                group.put("receivable_list", new ArrayList<>());
                group.put("total_amount", 0.0);
                byHouse.put(text(bill, "house_property"), group);
                groups.add(group);
            }
            Map<String, Object> row = pick(bill, "end_date", "money_type", "money_type_name", "receivable_date",
                    "receivable_id", "start_date");
            row.put("receivable_money", plain(number(bill, "receivable_money").doubleValue()));
            row.put("account_reminding", bill.get("overdue_remiding"));
            ((List<Object>) group.get("receivable_list")).add(row);
            group.put("total_amount", money(number(group, "total_amount").doubleValue() + number(bill, "receivable_money").doubleValue()));
        }
        return CommonArea.ok(groups);
    }

    /**
     * The bills of payable_bill_info (PayBillObjectBean JSON), each with the amount asked for it
     * (receivable_money); null when one is not a payable bill of the user or asks more than due.
     */
    private static List<Object[]> selection(Map<String, Object> user, String info) {
        List<Object[]> selected = new ArrayList<>();
        try {
            JsonArray groups = new JsonParser().parse(info).getAsJsonObject().getAsJsonArray("payable_bill_list");
            for (JsonElement group : groups) {
                for (JsonElement item : group.getAsJsonObject().getAsJsonArray("receivable_list")) {
                    JsonObject bill = item.getAsJsonObject();
                    Map<String, Object> row = bill(user, bill.get("receivable_id").getAsString());
                    double amount = bill.get("receivable_money").getAsDouble();
                    if (row == null || amount <= 0 || amount > number(row, "receivable_money").doubleValue() + 0.001) {
                        return null;
                    }
                    selected.add(new Object[]{row, amount});
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return selected.isEmpty() ? null : selected;
    }

    private static Map<String, Object> bill(Map<String, Object> user, String id) {
        for (Map<String, Object> bill : mine("bills", user)) {
            if (id.equals(bill.get("receivable_id")) && "payable".equals(bill.get("status"))) {
                return bill;
            }
        }
        return null;
    }

    private static double sum(List<Object[]> selected) {
        double total = 0;
        for (Object[] pair : selected) {
            total += (Double) pair[1];
        }
        return money(total);
    }

    private static Object checkPay(StubServer.Request request, Map<String, Object> user) {
        List<Object[]> selected = selection(user, request.param("payable_bill_info"));
        Map<String, Object> obj = new LinkedHashMap<>();
        String message = null;
        if (selected == null) {
            message = "账单已变更，请刷新后重试";
        } else {
            for (Map<String, Object> bill : mine("bills", user)) {
                boolean in = false;
                for (Object[] pair : selected) {
                    in |= pair[0] == bill;
                }
                if ("payable".equals(bill.get("status")) && !"Y".equals(bill.get("is_uncheck")) && !in) {
                    message = bill.get("money_type_name") + "为必缴款项，请一并支付";
                }
            }
        }
        obj.put("result", message == null ? "Y" : "N");
        obj.put("message", message == null ? "" : message);
        return CommonArea.ok(obj);
    }

    /** Splits the selection so that part_pay_amount covers its bills in order. */
    private static Object partPayment(StubServer.Request request, Map<String, Object> user) {
        List<Object[]> selected = selection(user, request.param("payable_bill_info"));
        double amount;
        try {
            amount = Double.parseDouble(request.param("part_pay_amount"));
        } catch (NumberFormatException e) {
            return CommonArea.refuse(400, "请输入正确的金额");
        }
        if (selected == null) {
            return CommonArea.refuse(400, "账单已变更，请刷新后重试");
        }
        if (amount < MIN_PAY_MONEY || amount > sum(selected) + 0.001) {
            return CommonArea.refuse(400, "支付金额须在" + plain(MIN_PAY_MONEY) + "元至" + plain(sum(selected)) + "元之间");
        }
        JsonObject obj = new JsonParser().parse(request.param("payable_bill_info")).getAsJsonObject();
        JsonArray groups = new JsonArray();
        double left = amount;
        for (JsonElement group : obj.getAsJsonArray("payable_bill_list")) {
            JsonArray items = new JsonArray();
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("receivable_list")) {
                if (left > 0.001) {
                    double due = item.getAsJsonObject().get("receivable_money").getAsDouble();
                    item.getAsJsonObject().addProperty("receivable_money", money(Math.min(due, left)));
                    left = money(left - Math.min(due, left));
                    items.add(item);
                }
            }
            if (items.size() > 0) {
                group.getAsJsonObject().add("receivable_list", items);
                groups.add(group);
            }
        }
        obj.add("payable_bill_list", groups);
        obj.addProperty("total_amount", money(amount));
        return CommonArea.ok(new Gson().fromJson(obj, Map.class));
    }

    private static Object makeOrder(StubServer.Request request, Map<String, Object> user) {
        String way = request.param("pay_way");
        if (!"APPALIPAY".equals(way) && !"APPWECHAR".equals(way)) {
            return CommonArea.refuse(400, "不支持的支付方式");
        }
        List<Object[]> selected = selection(user, request.param("payable_bill_info"));
        if (selected == null) {
            return CommonArea.refuse(1000000, "所选账单已支付或已变更，请返回刷新后再试");
        }
        double total;
        try {
            total = Double.parseDouble(request.param("total_amount"));
        } catch (NumberFormatException e) {
            total = -1;
        }
        if (Math.abs(total - sum(selected)) > 0.001 || !user.get("uid").equals(request.param("payer_id"))) {
            return CommonArea.refuse(400, "支付金额有误");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        String no = "ZF" + System.currentTimeMillis() + serial++;
        order.put("order_id", "P" + (9100 + serial++));
        order.put("order_no", no);
        order.put("uid", user.get("uid"));
        order.put("status", "UNPAID");
        order.put("pay_way", way);
        order.put("total_amount", total);
        order.put("discount_reduction", "0");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object[] pair : selected) {
            Map<String, Object> item = pick((Map<String, Object>) pair[0], "receivable_id", "house_property",
                    "money_type_name", "start_date", "end_date");
            item.put("amount", pair[1]);
            items.add(item);
        }
        order.put("items", items);
        StubServer.table("pay_orders").add(order);
        Map<String, Object> obj = pick(order, "order_id", "order_no");
        Map<String, Object> pay = new LinkedHashMap<>();
        if ("APPALIPAY".equals(way)) {
            pay.put("merchant_id", "2088000000000000");
            pay.put("account", "rent@example.com");
            pay.put("subject", "房租缴纳");
            pay.put("body", items.size() + "笔账单");
            pay.put("total_fee", plain(total));
            pay.put("notify_url", StubServer.url() + "app_api_pay/notify");
            pay.put("service", "mobile.securitypay.pay");
            pay.put("payment_type", "1");
            pay.put("_input_charset", "utf-8");
            pay.put("it_b_pay", "30m");
            pay.put("return_url", "m.alipay.com");
            // The signature is a fixed text here. In Alipay's mobile.securitypay.pay protocol, the
            // merchant's server signs the order parameters with RSA, and Alipay verifies that
            // signature.
            pay.put("sign", "stand-in-sign");
            obj.put("alipay", pay);
        } else {
            order.put("prepay_id", "wx" + no);
            pay.put("appid", "YOUR_WECHAT_APP_ID");
            pay.put("merchant_id", "1900000000");
            pay.put("prepay_id", order.get("prepay_id"));
            pay.put("packageValue", "Sign=WXPay");
            pay.put("noncestr", no);
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // This signature is fixed too. WeChat Pay expects the merchant's server to sign appid,
            // partnerid, prepayid, package, noncestr and timestamp with its API key before the app
            // sends the PayReq.
            pay.put("sign", "stand-in-sign");
            obj.put("wxpay", pay);
        }
        return CommonArea.ok(obj);
    }

    private static Map<String, Object> order(Map<String, Object> user, String orderId) {
        for (Map<String, Object> order : mine("pay_orders", user)) {
            if (orderId.equals(order.get("order_id"))) {
                return order;
            }
        }
        return null;
    }

    /** Whether the payment stand-in reported this order paid. */
    private static boolean reportedPaid(Map<String, Object> order) {
        if ("APPALIPAY".equals(order.get("pay_way"))) {
            String info = PayTask.getLastOrderInfo();
            String result = PayTask.getLastResult();
            return info != null && result != null && info.contains("out_trade_no=\"" + order.get("order_no") + "\"")
                    && result.contains("resultStatus={9000}");
        }
        BaseResp resp = StandInWXAPI.lastResp;
        return StandInWXAPI.lastReq instanceof PayReq && resp != null && resp.getType() == 5 && resp.errCode == BaseResp.ErrCode.ERR_OK
                && String.valueOf(order.get("prepay_id")).equals(((PayReq) StandInWXAPI.lastReq).prepayId);
    }

    /** Asked by the app after paying: settles the order's bills when the payment was reported. */
    private static Object payResult(StubServer.Request request, Map<String, Object> user) {
        Map<String, Object> order = order(user, request.param("order_id"));
        if (order == null) {
            return CommonArea.refuse(400, "订单不存在");
        }
        if ("UNPAID".equals(order.get("status")) && reportedPaid(order)) {
            for (Object item : (List<?>) order.get("items")) {
                Map<String, Object> paid = (Map<String, Object>) item;
                Map<String, Object> bill = bill(user, text(paid, "receivable_id"));
                if (bill != null) {
                    double left = money(number(bill, "receivable_money").doubleValue() - number(paid, "amount").doubleValue());
                    bill.put("receivable_money", left);
                    bill.put("paid_money", money(number(bill, "paid_money").doubleValue() + number(paid, "amount").doubleValue()));
                    if (left <= 0.001) {
                        bill.put("status", "paid");
                    }
                }
            }
            order.put("status", "PAID");
            order.put("pay_complete_time", String.valueOf(System.currentTimeMillis() / 1000));
            order.put("third_transaction_id", "T" + order.get("order_no"));
        }
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("result", "PAID".equals(order.get("status")));
        obj.put("amount", plain(number(order, "total_amount").doubleValue()));
        return CommonArea.ok(obj);
    }

    private static Object payRecords(StubServer.Request request, Map<String, Object> user) {
        List<Map<String, Object>> months = new ArrayList<>();
        Map<String, Map<String, Object>> byMonth = new LinkedHashMap<>();
        List<Map<String, Object>> orders = new ArrayList<>(mine("pay_orders", user));
        orders.sort((a, b) -> text(b, "pay_complete_time").compareTo(text(a, "pay_complete_time")));
        for (Map<String, Object> order : orders) {
            if (!"PAID".equals(order.get("status"))) {
                continue;
            }
            long time = Long.parseLong(text(order, "pay_complete_time")) * 1000;
            String month = format(time, "yyyy年MM月");
            Map<String, Object> group = byMonth.get(month);
            if (group == null) {
                group = new LinkedHashMap<>();
                group.put("pay_month", month);
                group.put("month_total_amount", 0.0);
                group.put("pay_order_list", new ArrayList<>());
                byMonth.put(month, group);
                months.add(group);
            }
            Map<String, Object> row = pick(order, "order_id", "order_no");
            row.put("pay_complete_time", format(time, "MM/dd HH:mm"));
            row.put("pay_way_name", wayName(order));
            row.put("amount", plain(number(order, "total_amount").doubleValue()));
            ((List<Object>) group.get("pay_order_list")).add(row);
            double sum = number(group, "month_total_amount").doubleValue() + number(order, "total_amount").doubleValue();
            group.put("month_total_amount", plain(money(sum)));
        }
        return CommonArea.ok(months);
    }

    private static Object payRecord(StubServer.Request request, Map<String, Object> user) {
        Map<String, Object> order = order(user, request.param("order_id"));
        if (order == null || !"PAID".equals(order.get("status"))) {
            return CommonArea.refuse(400, "缴费记录不存在");
        }
        Map<String, Object> obj = pick(order, "order_id", "order_no", "discount_reduction", "third_transaction_id");
        String total = plain(number(order, "total_amount").doubleValue());
        obj.put("amount", total);
        obj.put("order_total_amount", total);
        obj.put("pay_complete_time", format(Long.parseLong(text(order, "pay_complete_time")) * 1000, "yyyy/MM/dd HH:mm"));
        obj.put("pay_status", "PAID");
        obj.put("pay_status_name", "支付成功");
        obj.put("pay_way_name", wayName(order));
        List<Map<String, Object>> business = new ArrayList<>();
        Map<String, List<Object>> byHouse = new LinkedHashMap<>();
        for (Object item : (List<?>) order.get("items")) {
            Map<String, Object> paid = (Map<String, Object>) item;
            String house = text(paid, "house_property");
            if (!byHouse.containsKey(house)) {
                byHouse.put(house, new ArrayList<>());
                Map<String, Object> group = pick(paid, "house_property");
                group.put("receipts_list", byHouse.get(house));
                business.add(group);
            }
            Map<String, Object> receipt = pick(paid, "money_type_name");
            receipt.put("start_date", format(Long.parseLong(text(paid, "start_date")) * 1000, "yyyy/MM/dd"));
            receipt.put("end_date", format(Long.parseLong(text(paid, "end_date")) * 1000, "yyyy/MM/dd"));
            receipt.put("receipts_money", plain(number(paid, "amount").doubleValue()));
            byHouse.get(house).add(receipt);
        }
        obj.put("pay_business_list", business);
        return CommonArea.ok(obj);
    }

    private static String wayName(Map<String, Object> order) {
        return "APPALIPAY".equals(order.get("pay_way")) ? "支付宝" : "微信支付";
    }

    // ------------------------------------------------------------------ helpers

    private static List<Map<String, Object>> mine(String table, Map<String, Object> user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table(table)) {
            if (user.get("uid").equals(row.get("uid"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static Map<String, Object> pick(Map<String, Object> row, String... fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String field : fields) {
            out.put(field, row.get(field));
        }
        return out;
    }

    private static String text(Map<String, Object> row, String field) {
        Object value = row == null ? null : row.get(field);
        return value == null ? "" : String.valueOf(value);
    }

    private static Number number(Map<String, Object> row, String field) {
        Object value = row == null ? null : row.get(field);
        if (value instanceof Number) {
            return (Number) value;
        }
        try {
            return Double.valueOf(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A path of this server (a page image, a signing page) as a full address. */
    private static String local(String path) {
        return path.isEmpty() || path.contains("://") ? path : StubServer.url() + path.replaceFirst("^/", "");
    }

    private static double money(double value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** An amount as text without needless decimals: 2500.0 gives "2500", 46.5 gives "46.5". */
    private static String plain(double value) {
        return new BigDecimal(String.valueOf(money(value))).stripTrailingZeros().toPlainString();
    }

    private static String format(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(ZONE);
        return format.format(new Date(millis));
    }

    private static String day(long millis) {
        return format(millis, "yyyy/MM/dd");
    }

    /** A "yyyy/MM/dd" date (start of that day in the app's zone), or null. */
    private static Date parse(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
            format.setTimeZone(ZONE);
            format.setLenient(false);
            Calendar calendar = Calendar.getInstance(ZONE);
            calendar.setTime(format.parse(date));
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            return calendar.getTime();
        } catch (Exception e) {
            return null;
        }
    }
}
