/*
 * Part of the backend stand-in (see StubServer): repairs, cleaning, complaints, housekeepers
 * (service_module). Answers in CommonArea's envelope; seeded from service.json. Every
 * endpoint answers only the signed-in user (CommonArea.signedIn), else refuses with 1004.
 *
 * The user's houses are the effective rows ("isEffective": "有效") of ContractArea's "contracts"
 * table: the repair form's addresses, the complaint form's own addresses and the housekeepers
 * (serviceName/servicePhone) come from them. A user with no contract at all gets 200800 (需签约)
 * for the housekeepers.
 *
 * Tables: "repair_labels" (areas with parent "", then types, projects and problems under their
 * parent's label_type; a problem code containing QITA needs a text), "repair_orders" (status
 * WAITINGORDER, STAYDISTRIBUTION, WAITINGSERVICE, STAYACCEPTANCE, WAITINGEVALUATION, COMPLETE or
 * CANCEL; update_time in ms is the version a change must name; "steps" oldest first, times in
 * seconds), "repair_reasons" (re-repair reasons), "evaluation_labels" (kind repair or cleaning,
 * per score 1-5), "cleanings" (status STAYCONFIRM, STAYDISTRIBUTION, SERVICE, EVALUATE, COMPLETE
 * or CANCEL; cleaning_date yyyy-MM-dd, times in seconds; is_complaint "Y" while a complaint may
 * be made), "cleaning_complaints", "complaint_types", "residences" (residential areas by city),
 * "complaints" (follow_status UNHANDLE, HANDLEING or HANDLED). Pictures are the ids of
 * BusinessArea's "uploads" table.
 *
 * The user moves an order on: a repair is cancelled while waiting to be taken, hurried while
 * waiting for a worker, accepted (to evaluation) or refused (back to the worker) when done,
 * evaluated (complete), or asked for again (waiting to be taken again); a cleaning is confirmed
 * when the cleaner came (to evaluation), complained about once, and evaluated (complete). The
 * service staff's steps in between are seeded.
 */
package server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ServiceArea {
    private static final String[] REPAIR_STATUS = {"WAITINGORDER", "待接单", "STAYDISTRIBUTION", "待分配",
            "WAITINGSERVICE", "待维修", "STAYACCEPTANCE", "待验收", "WAITINGEVALUATION", "待评价", "COMPLETE", "已完成",
            "CANCEL", "已取消"};
    private static final String[] CLEAN_STATUS = {"STAYCONFIRM", "待确认", "STAYDISTRIBUTION", "待分配", "SERVICE", "待服务",
            "EVALUATE", "待评价", "COMPLETE", "已完成", "CANCEL", "已取消"};
    /** The status a repair change needs; a stale update_time or another status is refused with this code. */
    private static final int CHANGED = 700105;
    private static int serial = 1;

    private ServiceArea() {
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
        route("/app_api_repair/api/repair_1", ServiceArea::repairForm);
        route("/app_api_repair/api/repair_2", (request, user) -> CommonArea.ok(labels("")));
        route("/app_api_repair/api/repair_3", (request, user) -> CommonArea.ok(labels(request.param("label_type"))));
        route("/app_api_repair/api/repair_4", ServiceArea::submitRepair);
        route("/app_api_repair/api/repair_5", (request, user) -> CommonArea.ok(page(newestFirst(mine("repair_orders", user)), request)));
        route("/app_api_repair/api/repair_6", (request, user) -> {
            Map<String, Object> order = own("repair_orders", request, user);
            return order == null ? CommonArea.refuse(700106, "订单不存在") : CommonArea.ok(shown(order));
        });
        route("/app_api_repair/api/repair_7", (request, user) -> {
            Map<String, Object> order = own("repair_orders", request, user);
            return order == null ? CommonArea.refuse(700106, "订单不存在") : CommonArea.ok(steps(order));
        });
        route("/app_api_repair/api/repair_8", (request, user) -> changeRepair(request, user, "WAITINGORDER", "CANCEL", "cancel_reason", "您取消了订单"));
        route("/app_api_repair/api/repair_9", ServiceArea::hurry);
        route("/app_api_repair/api/repair_10", (request, user) -> "Y".equals(request.param("type"))
                ? changeRepair(request, user, "STAYACCEPTANCE", "WAITINGEVALUATION", null, "您确认了验收")
                : changeRepair(request, user, "STAYACCEPTANCE", "WAITINGSERVICE", "reject_reason", "您拒绝了验收"));
        route("/app_api_repair/api/repair_11", (request, user) -> CommonArea.ok(StubServer.table("repair_reasons")));
        route("/app_api_repair/api/repair_12", ServiceArea::repairAgain);
        route("/app_api_repair/api/repair_13", (request, user) -> evaluationForm(own("repair_orders", request, user), "repair"));
        route("/app_api_repair/api/repair_14", (request, user) -> evaluate(request, own("repair_orders", request, user), "repair"));

        route("/app_api_cleaning/api/cleaning_1", (request, user) -> CommonArea.ok(currentCleanings(user)));
        route("/app_api_cleaning/api/cleaning_2", (request, user) -> CommonArea.ok(page(newestFirst(mine("cleanings", user)), request)));
        route("/app_api_cleaning/api/cleaning_3", ServiceArea::confirmArrival);
        route("/app_api_cleaning/api/cleaning_4", (request, user) -> {
            Map<String, Object> order = own("cleanings", request, user);
            return order == null ? CommonArea.refuse(700106, "订单不存在") : CommonArea.ok(shown(order));
        });
        route("/app_api_cleaning/api/cleaning_5", (request, user) -> {
            Map<String, Object> order = own("cleanings", request, user);
            return order == null ? CommonArea.refuse(700106, "订单不存在") : CommonArea.ok(steps(order));
        });
        route("/app_api_cleaning/api/cleaning_6", (request, user) -> evaluationForm(own("cleanings", request, user), "cleaning"));
        route("/app_api_cleaning/api/cleaning_7", (request, user) -> evaluate(request, own("cleanings", request, user), "cleaning"));
        route("/app_api_cleaning/api/cleaning_8", ServiceArea::complainCleaning);

        route("/api/common/1501", ServiceArea::housekeepers);
        route("/api/common/1603", (request, user) -> CommonArea.ok(StubServer.table("complaint_types")));
        route("/api/common/1604", ServiceArea::ownAddresses);
        route("/api/common/1605", ServiceArea::searchResidences);
        route("/api/common/1606", ServiceArea::submitComplaint);
        route("/api/common/1607", (request, user) -> CommonArea.ok(page(newestFirst(mine("complaints", user)), request)));
        route("/api/common/1608", (request, user) -> {
            Map<String, Object> complaint = own("complaints", request, user);
            return complaint == null ? CommonArea.refuse(400, "投诉不存在") : CommonArea.ok(shown(complaint));
        });
    }

    // ---------------------------------------------------------------- repairs

    /** The repair form: the user's effective contracts as addresses, the butler of each. */
    private static Object repairForm(StubServer.Request request, Map<String, Object> user) {
        List<Map<String, Object>> addresses = new ArrayList<>();
        for (Map<String, Object> contract : houses(user)) {
            Map<String, Object> address = new LinkedHashMap<>();
            String prem = text(contract, "premName");
            String place = text(contract, "propertyAddress");
            address.put("contractId", contract.get("contractId"));
            address.put("contractNum", contract.get("contractNum"));
            address.put("premName", prem);
            address.put("houseNo", place.startsWith(prem) ? place.substring(prem.length()) : place);
            address.put("employeeName", contract.get("serviceName"));
            address.put("employeePhone", contract.get("servicePhone"));
            address.put("planEndDate", number(contract.get("realDueDate")) / 1000);
            address.put("city", city(contract));
            addresses.add(address);
        }
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("addressList", addresses);
        return CommonArea.ok(obj);
    }

    private static List<Map<String, Object>> labels(String parent) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> label : StubServer.table("repair_labels")) {
            if (parent.equals(text(label, "parent"))) {
                found.add(label);
            }
        }
        return found;
    }

    private static Map<String, Object> label(String type, String parent) {
        for (Map<String, Object> label : labels(parent)) {
            if (type.equals(label.get("label_type"))) {
                return label;
            }
        }
        return null;
    }

    private static Object submitRepair(StubServer.Request request, Map<String, Object> user) {
        Map<String, Object> contract = null;
        for (Map<String, Object> house : houses(user)) {
            if (house.get("contractId").equals(request.param("contract_id"))) {
                contract = house;
            }
        }
        if (contract == null) {
            return CommonArea.refuse(700103, "合同已失效，请选择其他房屋");
        }
        Map<String, Object> area = label(request.param("repairs_area"), "");
        Map<String, Object> type = area == null ? null : label(request.param("repairs_type"), request.param("repairs_area"));
        Map<String, Object> project = type == null ? null : label(request.param("repairs_project"), request.param("repairs_type"));
        List<String> names = new ArrayList<>();
        boolean other = false;
        for (String problem : request.param("label_types").split(",")) {
            Map<String, Object> found = project == null ? null : label(problem, request.param("repairs_project"));
            if (found == null) {
                return CommonArea.refuse(400, "请选择维修内容");
            }
            names.add(text(found, "label_name"));
            other |= problem.contains("QITA");
        }
        String content = request.param("content").trim();
        if (other && content.isEmpty()) {
            return CommonArea.refuse(400, "请填写其他原因");
        }
        String phone = request.param("linkman_phone");
        if (request.param("linkman_name").trim().isEmpty() || !phone.matches("\\d{11,12}")) {
            return CommonArea.refuse(400, "请填写联系人和正确的联系电话");
        }
        long invited;
        try {
            invited = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA).parse(request.param("invited_date")).getTime();
        } catch (ParseException e) {
            return CommonArea.refuse(400, "请选择期望上门时间");
        }
        if (invited < System.currentTimeMillis()) {
            return CommonArea.refuse(700104, "期望上门时间已过，请重新选择");
        }
        long end = number(contract.get("realDueDate"));
        if (end != 0 && invited > end) {
            return CommonArea.refuse(700104, "期望上门时间超过租期");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_id", "R" + System.currentTimeMillis() % 100000000 + serial++);
        order.put("order_no", "BX" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(System.currentTimeMillis()) + (1000 + serial));
        order.put("uid", user.get("uid"));
        order.put("contract_id", contract.get("contractId"));
        order.put("house_address", contract.get("propertyAddress"));
        order.put("repairs_area_name", area.get("label_name"));
        order.put("repairs_type_name", type.get("label_name"));
        order.put("repairs_project_name", project.get("label_name"));
        order.put("label_types", request.param("label_types"));
        order.put("repairs_reason", String.join("、", names) + (content.isEmpty() ? "" : "，" + content));
        order.put("content", content);
        order.put("invited_date", request.param("invited_date"));
        order.put("linkman_name", request.param("linkman_name"));
        order.put("linkman_phone", phone);
        order.put("service_name", contract.get("serviceName"));
        order.put("service_phone", contract.get("servicePhone"));
        List<String> pictures = pictures(request.param("img_ids"));
        order.put("repairsImgSrcs", pictures);
        order.put("img_src", pictures.isEmpty() ? "" : pictures.get(0));
        order.put("create_time", show(System.currentTimeMillis()));
        order.put("steps", new ArrayList<>());
        moveRepair(order, "WAITINGORDER", "您提交了报修", "等待维修服务商接单", 0);
        StubServer.table("repair_orders").add(order);
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("order_id", order.get("order_id"));
        return CommonArea.ok(obj);
    }

    /**
     * Moves a repair from one status to the next, when the request names the order's current
     * update_time (and a reason where one is asked for).
     */
    private static Object changeRepair(StubServer.Request request, Map<String, Object> user, String from, String to,
                                       String reasonField, String title) {
        Map<String, Object> order = own("repair_orders", request, user);
        if (order == null) {
            return CommonArea.refuse(700106, "订单不存在");
        }
        if (!from.equals(order.get("order_status")) || !request.param("update_time").equals(order.get("update_time"))) {
            return CommonArea.refuse(CHANGED, "订单状态已变化，请刷新后重试");
        }
        String reason = reasonField == null ? "" : request.param(reasonField).trim();
        if (reasonField != null && reason.isEmpty()) {
            return CommonArea.refuse(400, "原因不能为空");
        }
        moveRepair(order, to, title, reason, 0);
        return CommonArea.ok(status(order));
    }

    private static Object hurry(StubServer.Request request, Map<String, Object> user) {
        Map<String, Object> order = own("repair_orders", request, user);
        if (order == null) {
            return CommonArea.refuse(700106, "订单不存在");
        }
        if (!"STAYDISTRIBUTION".equals(order.get("order_status")) || !request.param("update_time").equals(order.get("update_time"))) {
            return CommonArea.refuse(CHANGED, "订单状态已变化，请刷新后重试");
        }
        moveRepair(order, "STAYDISTRIBUTION", "您催促了派单", "已提醒服务商尽快安排师傅", 0);
        return CommonArea.ok(status(order));
    }

    private static Object repairAgain(StubServer.Request request, Map<String, Object> user) {
        Map<String, Object> order = own("repair_orders", request, user);
        if (order == null) {
            return CommonArea.refuse(700106, "订单不存在");
        }
        String state = String.valueOf(order.get("order_status"));
        if (!(state.equals("WAITINGEVALUATION") || state.equals("COMPLETE")) || !request.param("update_time").equals(order.get("update_time"))) {
            return CommonArea.refuse(CHANGED, "订单状态已变化，请刷新后重试");
        }
        Map<String, Object> reason = null;
        for (Map<String, Object> row : StubServer.table("repair_reasons")) {
            if (row.get("repair_reason").equals(request.param("reason"))) {
                reason = row;
            }
        }
        if (reason == null) {
            return CommonArea.refuse(400, "请选择返修原因");
        }
        String content = request.param("content").trim();
        moveRepair(order, "WAITINGORDER", "您发起了返修", text(reason, "repair_reason_name") + (content.isEmpty() ? "" : "，" + content), 0);
        return CommonArea.ok(status(order));
    }

    private static void moveRepair(Map<String, Object> order, String state, String title, String content, int score) {
        long now = System.currentTimeMillis();
        order.put("order_status", state);
        order.put("order_status_name", name(REPAIR_STATUS, state));
        order.put("update_time", String.valueOf(now + serial++));
        order.put("update_time_show", show(now));
        step(order, state, title, content, score);
    }

    /** The answer of a repair change: the order's new status and update time. */
    private static Map<String, Object> status(Map<String, Object> order) {
        Map<String, Object> obj = new LinkedHashMap<>();
        for (String key : new String[]{"order_id", "order_status", "order_status_name", "update_time"}) {
            obj.put(key, order.get(key));
        }
        return obj;
    }

    // ---------------------------------------------------------------- evaluation

    /** The worker's name, the order's version and the labels of each score for the evaluation screen. */
    private static Object evaluationForm(Map<String, Object> order, String kind) {
        if (order == null) {
            return CommonArea.refuse(700106, "订单不存在");
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (int score = 1; score <= 5; score++) {
            List<Map<String, Object>> stars = new ArrayList<>();
            for (Map<String, Object> label : StubServer.table("evaluation_labels")) {
                if (kind.equals(label.get("kind")) && number(label.get("score")) == score) {
                    stars.add(label);
                }
            }
            map.put("stars" + score, stars);
        }
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("supplier_person_name", order.get("supplier_person_name"));
        obj.put("update_time", order.get("update_time"));
        obj.put("evaluationLabelMap", map);
        return CommonArea.ok(obj);
    }

    /** Evaluates an order waiting for it: a score of 1 to 5 with at least one label of that score. */
    private static Object evaluate(StubServer.Request request, Map<String, Object> order, String kind) {
        if (order == null) {
            return CommonArea.refuse(700106, "订单不存在");
        }
        boolean repair = kind.equals("repair");
        if (!(repair ? "WAITINGEVALUATION" : "EVALUATE").equals(order.get("order_status"))
                || repair && !request.param("update_time").equals(order.get("update_time"))) {
            return CommonArea.refuse(CHANGED, "订单状态已变化，请刷新后重试");
        }
        long score;
        try {
            score = Long.parseLong(request.param("label_score"));
        } catch (NumberFormatException e) {
            score = 0;
        }
        List<String> ids = new ArrayList<>();
        for (String id : request.param("content_label_ids").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        if (score < 1 || score > 5 || ids.isEmpty()) {
            return CommonArea.refuse(400, "请选择评分和评价标签");
        }
        for (String id : ids) {
            boolean known = false;
            for (Map<String, Object> label : StubServer.table("evaluation_labels")) {
                known |= kind.equals(label.get("kind")) && id.equals(label.get("label_id")) && number(label.get("score")) == score;
            }
            if (!known) {
                return CommonArea.refuse(400, "评价标签有误");
            }
        }
        Map<String, Object> evaluation = new LinkedHashMap<>();
        evaluation.put("label_score", score);
        evaluation.put("content_label_ids", ids);
        evaluation.put("content_label", request.param("content_label"));
        evaluation.put("content", request.param("content"));
        order.put("evaluation", evaluation);
        String content = request.param("content_label") + (request.param("content").trim().isEmpty() ? "" : "，" + request.param("content").trim());
        if (repair) {
            moveRepair(order, "COMPLETE", "您评价了师傅", content, (int) score);
            return CommonArea.ok(status(order));
        }
        moveCleaning(order, "COMPLETE", "您评价了保洁", content, (int) score);
        return CommonArea.ok(cleaningStatus(order));
    }

    // ---------------------------------------------------------------- cleaning

    /** The open cleaning of each house (the earliest by date: the next to come), for the cleaning home's cards. */
    private static List<Map<String, Object>> currentCleanings(Map<String, Object> user) {
        Map<String, Map<String, Object>> byHouse = new LinkedHashMap<>();
        for (Map<String, Object> order : mine("cleanings", user)) {
            String state = String.valueOf(order.get("order_status"));
            if (state.equals("COMPLETE") || state.equals("CANCEL")) {
                continue;
            }
            String house = text(order, "premName") + text(order, "buildingName") + text(order, "unitName") + text(order, "houseNo") + text(order, "roomNum");
            Map<String, Object> known = byHouse.get(house);
            if (known == null || text(order, "cleaning_date").compareTo(text(known, "cleaning_date")) < 0) {
                byHouse.put(house, order);
            }
        }
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> order : byHouse.values()) {
            cards.add(shown(order));
        }
        return cards;
    }

    private static Object confirmArrival(StubServer.Request request, Map<String, Object> user) {
        Map<String, Object> order = own("cleanings", request, user);
        if (order == null) {
            return CommonArea.refuse(700106, "订单不存在");
        }
        if (!"SERVICE".equals(order.get("order_status"))) {
            return CommonArea.refuse(CHANGED, "订单状态已变化，请刷新后重试");
        }
        order.put("is_complaint", "Y");
        moveCleaning(order, "EVALUATE", "您确认了保洁上门", "", 0);
        return CommonArea.ok(cleaningStatus(order));
    }

    /** One complaint per cleaning, after the cleaner came: a reason and at least one picture. */
    private static Object complainCleaning(StubServer.Request request, Map<String, Object> user) {
        Map<String, Object> order = own("cleanings", request, user);
        if (order == null) {
            return CommonArea.refuse(700106, "订单不存在");
        }
        if (!"Y".equals(order.get("is_complaint"))) {
            return CommonArea.refuse(CHANGED, "该订单不能投诉");
        }
        String reason = request.param("return_reason");
        if (!Arrays.asList("保洁未上门", "保洁不干净").contains(reason) || pictures(request.param("imgs")).isEmpty()) {
            return CommonArea.refuse(400, "请选择投诉原因并上传照片");
        }
        Map<String, Object> complaint = new LinkedHashMap<>();
        complaint.put("order_id", order.get("order_id"));
        complaint.put("return_reason", reason);
        complaint.put("remark", request.param("remark"));
        complaint.put("imgs", pictures(request.param("imgs")));
        StubServer.table("cleaning_complaints").add(complaint);
        order.put("is_complaint", "N");
        moveCleaning(order, String.valueOf(order.get("order_status")), "您投诉了本次保洁", reason, 0);
        return CommonArea.ok(cleaningStatus(order));
    }

    private static void moveCleaning(Map<String, Object> order, String state, String title, String content, int score) {
        order.put("order_status", state);
        order.put("order_status_desc", name(CLEAN_STATUS, state));
        step(order, state, title, content, score);
    }

    private static Map<String, Object> cleaningStatus(Map<String, Object> order) {
        Map<String, Object> obj = new LinkedHashMap<>();
        for (String key : new String[]{"order_id", "order_status", "order_status_desc", "is_complaint"}) {
            obj.put(key, order.get(key));
        }
        return obj;
    }

    // ---------------------------------------------------------------- housekeepers and complaints

    /** The butlers of the user's effective contracts, each with the addresses they serve. */
    private static Object housekeepers(StubServer.Request request, Map<String, Object> user) {
        if (mine("contracts", user).isEmpty()) {
            return CommonArea.refuse(200800, "您还未签约，签约后即可享受管家服务");
        }
        Map<String, Map<String, Object>> byPhone = new LinkedHashMap<>();
        for (Map<String, Object> contract : houses(user)) {
            String phone = text(contract, "servicePhone");
            Map<String, Object> keeper = byPhone.get(phone);
            if (keeper == null) {
                keeper = new LinkedHashMap<>();
                keeper.put("service_name", contract.get("serviceName"));
                keeper.put("service_phone", phone);
                keeper.put("property_addresses", new ArrayList<String>());
                byPhone.put(phone, keeper);
            }
            @SuppressWarnings("unchecked")
            List<String> addresses = (List<String>) keeper.get("property_addresses");
            addresses.add(text(contract, "propertyAddress"));
        }
        return CommonArea.ok(new ArrayList<>(byPhone.values()));
    }

    private static Object ownAddresses(StubServer.Request request, Map<String, Object> user) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> contract : houses(user)) {
            if (city(contract).equals(request.param("city_name"))) {
                Map<String, Object> address = new LinkedHashMap<>();
                address.put("apartment_contract_id", contract.get("contractId"));
                address.put("house_contract_id", contract.get("apartment_id"));
                address.put("property_address", contract.get("propertyAddress"));
                found.add(address);
            }
        }
        return CommonArea.ok(found);
    }

    private static Object searchResidences(StubServer.Request request, Map<String, Object> user) {
        String name = request.param("area_name").trim();
        if (name.isEmpty()) {
            return CommonArea.refuse(400, "请输入小区名称");
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> residence : StubServer.table("residences")) {
            if (request.param("city_name").equals(residence.get("city_name")) && text(residence, "residential_name").contains(name)) {
                found.add(residence);
            }
        }
        return CommonArea.ok(page(found, request));
    }

    private static Object submitComplaint(StubServer.Request request, Map<String, Object> user) {
        String type = request.param("type");
        boolean butler = type.equals("GJTS");
        if (!butler && !type.equals("ZZTS")) {
            return CommonArea.refuse(400, "投诉类型有误");
        }
        if (request.param("property_address").trim().isEmpty() || request.param("user_name").trim().isEmpty()
                || !request.param("user_phone").matches("1\\d{10}")) {
            return CommonArea.refuse(400, "请填写物业地址、姓名和正确的手机号");
        }
        if (request.param("content").trim().isEmpty()) {
            return CommonArea.refuse(400, "请填写问题描述");
        }
        if (butler && request.param("server_manage_phone").trim().isEmpty()) {
            return CommonArea.refuse(400, "请填写管家电话");
        }
        String category = request.param("label_first_category");
        String categoryName = butler ? "管家服务" : "";
        for (Map<String, Object> known : StubServer.table("complaint_types")) {
            if (known.get("label_code").equals(category)) {
                categoryName = text(known, "label_name");
            }
        }
        if (categoryName.isEmpty()) {
            return CommonArea.refuse(400, "请选择投诉类型");
        }
        Map<String, Object> complaint = new LinkedHashMap<>();
        complaint.put("order_id", "T" + System.currentTimeMillis() % 100000000 + serial++);
        complaint.put("order_no", "TS" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(System.currentTimeMillis()) + (1000 + serial));
        complaint.put("uid", user.get("uid"));
        for (String key : new String[]{"type", "city_name", "property_address", "apartment_contract_id", "house_contract_id",
                "user_name", "user_phone", "server_manage_name", "server_manage_phone", "content", "app_account"}) {
            complaint.put(key, request.param(key).trim());
        }
        complaint.put("label_first_category", category);
        complaint.put("first_category_name", categoryName);
        List<String> pictures = pictures(request.param("img_ids"));
        complaint.put("img_srcs", pictures);
        complaint.put("first_img_src", pictures.isEmpty() ? "" : pictures.get(0));
        complaint.put("follow_status", "UNHANDLE");
        complaint.put("follow_status_name", "未处理");
        complaint.put("follow_status_desc", "您的投诉已受理，我们会在24小时内联系您");
        complaint.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        StubServer.table("complaints").add(complaint);
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("order_id", complaint.get("order_id"));
        return CommonArea.ok(obj);
    }

    // ---------------------------------------------------------------- helpers

    /** The user's contracts that are in force: the houses the service screens offer. */
    private static List<Map<String, Object>> houses(Map<String, Object> user) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> contract : mine("contracts", user)) {
            if ("有效".equals(contract.get("isEffective"))) {
                found.add(contract);
            }
        }
        return found;
    }

    private static String city(Map<String, Object> contract) {
        return contract.get("city") == null ? "杭州" : text(contract, "city");
    }

    private static List<Map<String, Object>> mine(String table, Map<String, Object> user) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table(table)) {
            if (String.valueOf(user.get("uid")).equals(String.valueOf(row.get("uid")))) {
                found.add(row);
            }
        }
        return found;
    }

    /** The user's row of a table named by the request's order_id, or null. */
    private static Map<String, Object> own(String table, StubServer.Request request, Map<String, Object> user) {
        for (Map<String, Object> row : mine(table, user)) {
            if (request.param("order_id").equals(row.get("order_id"))) {
                return row;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> copy = new ArrayList<>(rows);
        Collections.reverse(copy);
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> row : copy) {
            shown.add(shown(row));
        }
        return shown;
    }

    /** One page (pageNumber from 1, pageSize) of rows; a page past the end is empty. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, StubServer.Request request) {
        int number = (int) Math.max(1, number(request.param("pageNumber")));
        int size = (int) Math.max(1, number(request.param("pageSize").isEmpty() ? "10" : request.param("pageSize")));
        int from = Math.min(rows.size(), (number - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A row as the app gets it, without the fields only this server keeps. */
    private static Map<String, Object> shown(Map<String, Object> row) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.remove("uid");
        copy.remove("steps");
        copy.remove("evaluation");
        return copy;
    }

    private static void step(Map<String, Object> order, String state, String title, String content, int score) {
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("order_status", state);
        step.put("content_title", title);
        step.put("content", content);
        step.put("lable_score", score);
        step.put("icon", 0);
        step.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> steps = (List<Map<String, Object>>) order.get("steps");
        if (steps == null) {
            steps = new ArrayList<>();
            order.put("steps", steps);
        }
        steps.add(step);
    }

    /** An order's steps, the latest first (the progress screens light up the first). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> steps(Map<String, Object> order) {
        List<Map<String, Object>> steps = new ArrayList<>((List<Map<String, Object>>) order.get("steps"));
        Collections.reverse(steps);
        return steps;
    }

    /** The addresses of uploaded pictures, from their ids ("1001,1002"); unknown ids are left out. */
    private static List<String> pictures(String ids) {
        List<String> found = new ArrayList<>();
        for (String id : ids.split(",")) {
            for (Map<String, Object> upload : StubServer.table("uploads")) {
                if (id.trim().equals(upload.get("id"))) {
                    found.add(text(upload, "url"));
                }
            }
        }
        return found;
    }

    private static String name(String[] pairs, String state) {
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i].equals(state)) {
                return pairs[i + 1];
            }
        }
        return state;
    }

    private static String show(long millis) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA).format(millis);
    }

    private static String text(Map<String, Object> row, String key) {
        Object value = row.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** A number that Gson may have read as a double, or a numeric text; 0 when it is none. */
    private static long number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
