/*
 * Part of the backend stand-in (see StubServer): houses, cities, projects, companies and their search
 * (findhouse_module). Answers in CommonArea's envelope (the house search answers add "count");
 * seeded from findhouse.json.
 *
 * Tables: "houses" (one room of a shared flat, rentType SHARE, or a whole flat, ENTIRE; status
 * WAITING_RENT is listed, RENTED only shows as a flat-mate; flatId joins the rooms of one flat;
 * price, size, rooms/hall/toilet, direction with its filter code, fitmentType, tags, metro lines,
 * apartmentType BRAND/MANAGE, virtualNum when calls go through a virtual number), "fh_estates"
 * (premId, name, business circle, address, position in Baidu's system), "fh_circles",
 * "fh_districts", "fh_cities" (area code, post code, name), "fh_metro_lines", "fh_metro_stations"
 * (position in the maps' system), "fh_equipment" (sets full/basic), "fh_projects" (brand project
 * pages: type business / metrostation / metro and their list conditions), "fh_hot_words",
 * "fh_companies" (hot words of kind COMPANY_NAME, Baidu positions), "fh_feedback_labels". Kept:
 * "house_feedback", "house_views", "virtual_numbers". House favourites are kept in MineArea's
 * "favourites" table as its list reads them ({uid, projectType 2, id: the house}).
 * Picture paths without a host are this server's. Distances are in km; a request's point is in
 * Baidu's system (the screens convert the maps' points before they ask), stations are the maps'.
 */
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FindHouseArea {

    private static final String HOUSES = "/isz_onlinehouse/openapi/web/webHouseController/";

    private FindHouseArea() {
    }

    static void register() {
        StubServer.route(HOUSES + "solrListAll", FindHouseArea::houseList);
        StubServer.route(HOUSES + "solrDetailEntire", FindHouseArea::houseDetail);
        StubServer.route(HOUSES + "solrDetailShare", FindHouseArea::houseDetail);
        StubServer.route(HOUSES + "findTownAndCircleByCity", FindHouseArea::towns);
        StubServer.route(HOUSES + "searchTrafficList", FindHouseArea::metroLines);
        StubServer.route(HOUSES + "getVirtualNum.action", FindHouseArea::virtualNumber);
        StubServer.route(HOUSES + "searchByKeyword", FindHouseArea::suggestions);
        StubServer.route(HOUSES + "nearbyHouseList", FindHouseArea::nearbyEstates);
        StubServer.route(HOUSES + "nearbyCircleList", FindHouseArea::nearbyCircles);
        StubServer.route(HOUSES + "nearbyAreaList", FindHouseArea::nearbyDistricts);
        StubServer.route(HOUSES + "trafficHouseList", FindHouseArea::stationsOfLine);
        StubServer.route("/isz_thirdparty/openapi/axn/recycleVirtualNum.action", FindHouseArea::recycleVirtualNumber);
        StubServer.route("/app_api_operate/api/hotword_1", FindHouseArea::hotWords);
        StubServer.route("/api/common/1901", FindHouseArea::project);
        StubServer.route("/api/common/1017", FindHouseArea::isFavourite);
        // 1013 takes house favourites (projectType 2, answered here) and the activities' ones
        StubServer.share("/api/common/1013", request -> "2".equals(request.param("projectType")), FindHouseArea::setHouseFavourite);
        StubServer.route("/api/common/1609", request -> CommonArea.ok(StubServer.table("fh_feedback_labels")));
        // 1602 takes house feedback (with apartment_id, answered here) and MineArea's suggestions
        StubServer.share("/api/common/1602", request -> request.params.containsKey("apartment_id"), FindHouseArea::feedback);
        StubServer.route("/api/common/0729", FindHouseArea::houseViewed);
    }

    // ------------------------------------------------------------------ house lists

    /** One page of the listed houses that pass the request's filters, in the order it asks. */
    private static Object houseList(StubServer.Request request) {
        double[] point = point(request);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> house : listed(request, point)) {
            found.add(listRow(house, point));
        }
        sort(found, request);
        int page = number(request.param("page"), 1);
        int size = number(request.param("pageSize"), 10);
        Map<String, Object> answer = CommonArea.ok(found.subList(Math.min(found.size(), (page - 1) * size),
                Math.min(found.size(), page * size)));
        answer.put("count", found.size());
        return answer;
    }

    /** The listed houses of the request's city that pass its filters (and lie within radius of point). */
    private static List<Map<String, Object>> listed(StubServer.Request request, double[] point) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> house : StubServer.table("houses")) {
            if ("WAITING_RENT".equals(text(house, "status", "WAITING_RENT")) && passes(house, request, point)) {
                found.add(house);
            }
        }
        return found;
    }

    private static boolean passes(Map<String, Object> house, StubServer.Request request, double[] point) {
        Map<String, Object> estate = estate(house);
        Map<String, Object> circle = row("fh_circles", "circleId", text(estate, "bizCircleId", ""));
        String circleId = request.param("bizCircleId").isEmpty() ? request.param("circleId") : request.param("bizCircleId");
        String keyword = request.param("premNameOrAddress").trim();
        return same(request.param("cityCode"), text(house, "cityCode", ""))
                && same(request.param("premId"), text(house, "premId", ""))
                && same(circleId, text(estate, "bizCircleId", ""))
                && same(request.param("districtId"), circle == null ? "" : text(circle, "districtId", ""))
                && anyOf(request.param("trafficIds"), list(house.get("trafficIds")))
                && (point == null || distance(point, estate) <= decimal(request.param("radius"), 3))
                && (keyword.isEmpty() || (text(estate, "premName", "") + text(estate, "address", "") + place(estate)).contains(keyword))
                && decimal(house.get("price"), 0) >= decimal(request.param("startRentPrice"), 0)
                && decimal(house.get("price"), 0) <= decimal(request.param("endRentPrice"), Double.MAX_VALUE)
                && decimal(house.get("size"), 0) >= decimal(request.param("startSize"), 0)
                && decimal(house.get("size"), 0) <= decimal(request.param("endSize"), Double.MAX_VALUE)
                && same(request.param("roomNum"), text(house, "rooms", ""))
                && number(text(house, "rooms", "0"), 0) >= number(request.param("roomNumHigher"), 0)
                && same(request.param("fitmentType"), text(house, "fitmentType", ""))
                && same(request.param("rentalType"), "SHARE".equals(house.get("rentType")) ? "SHARE" : "ENTIRE")
                && same(request.param("apartmentType"), text(house, "apartmentType", ""))
                && same(request.param("direction"), text(house, "directionCode", ""))
                && list(house.get("tags")).containsAll(split(request.param("tags")));
    }

    /** price or size ascending (0) or descending (1); else nearest first when a point was given. */
    private static void sort(List<Map<String, Object>> rows, StubServer.Request request) {
        final String key = !request.param("orderByPrice").isEmpty() ? "price" : !request.param("orderBySize").isEmpty() ? "size" : "dist";
        final boolean descending = "1".equals(request.param(key.equals("price") ? "orderByPrice" : "orderBySize"));
        if (key.equals("dist") && !rows.isEmpty() && rows.get(0).get("dist") == null) {
            return;
        }
        Comparator<Map<String, Object>> order = (a, b) -> Double.compare(decimal(a.get(key), 0), decimal(b.get(key), 0));
        Collections.sort(rows, descending ? order.reversed() : order);
    }

    /** A house as the lists show it (FindHouseDataBean), with distance and travel times from point. */
    private static Map<String, Object> listRow(Map<String, Object> house, double[] point) {
        Map<String, Object> estate = estate(house);
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : Arrays.asList("id", "rentType", "apartmentType", "premName", "roomNum", "size", "price",
                "rooms", "hall", "toilet", "totalSize", "direction", "fitmentType")) {
            row.put(key, house.get(key));
        }
        row.put("room", "SHARE".equals(house.get("rentType")) ? 1 : house.get("rooms"));
        row.put("totalSize", text(house, "totalSize", "") + "㎡");
        row.put("fitmenType", house.get("fitmentType"));
        row.put("indexImg", url(text(house, "indexImg", "")));
        row.put("districtName", district(estate));
        row.put("bizCircleName", circleName(estate));
        row.put("premId", house.get("premId"));
        if (point != null) {
            double km = distance(point, estate);
            row.put("dist", String.format("%.2f", km));
            row.put("walkUseTime", minutes(km, 5));
            row.put("ridingUseTime", minutes(km, 15));
            row.put("busUseTime", minutes(km, 20));
            row.put("driveUseTime", minutes(km, 30));
        }
        return row;
    }

    // ------------------------------------------------------------------ details

    /** A house's details (FindHouseObjectBean) by id, whichever of the two detail paths asks. */
    private static Object houseDetail(StubServer.Request request) {
        Map<String, Object> house = row("houses", "id", request.param("id"));
        if (house == null) {
            return CommonArea.refuse(400, "房源不存在");
        }
        Map<String, Object> estate = estate(house);
        Map<String, Object> detail = new LinkedHashMap<>(house);
        detail.remove("trafficIds");
        detail.put("totalRoom", house.get("rooms"));
        detail.put("totalHall", house.get("hall"));
        detail.put("totalToilet", house.get("toilet"));
        detail.put("totalSize", text(house, "totalSize", "") + "㎡");
        detail.put("address", estate.get("address"));
        detail.put("districtName", district(estate));
        detail.put("bizCircleName", circleName(estate));
        detail.put("latitude", estate.get("lat"));
        detail.put("longitude", estate.get("lng"));
        detail.put("positionDescription", estate.get("positionDescription"));
        detail.put("aPPCall", text(house, "aPPCall", "0571-86000000"));
        List<String> imgs = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            imgs.add(url("/img/house/" + house.get("id") + "-" + i + ".jpg"));
        }
        detail.put("imgs", imgs);
        detail.put("indexImg", imgs.get(0));
        List<Map<String, Object>> equipments = new ArrayList<>();
        for (Map<String, Object> item : StubServer.table("fh_equipment")) {
            if (text(house, "equipmentSet", "full").equals(item.get("set"))) {
                equipments.add(map("name", item.get("name"), "url", url(text(item, "url", ""))));
            }
        }
        detail.put("equipments", equipments);
        List<Map<String, Object>> roommates = new ArrayList<>();
        List<Map<String, Object>> nearby = new ArrayList<>();
        double[] here = {decimal(estate.get("lat"), 0), decimal(estate.get("lng"), 0)};
        int count = number(request.param("ambitusRoomsCount"), 6);
        for (Map<String, Object> other : StubServer.table("houses")) {
            if (house.get("flatId") != null && house.get("flatId").equals(other.get("flatId"))) {
                roommates.add(map("id", other.get("id"), "roomNo", other.get("roomNum"), "price", other.get("price") + "元/月",
                        "gender", other.get("gender"), "status", text(other, "status", "WAITING_RENT"),
                        "times", other.get("times"), "tags", other.get("tags")));
            } else if (!other.get("id").equals(house.get("id")) && nearby.size() < count
                    && "WAITING_RENT".equals(text(other, "status", "WAITING_RENT"))
                    && "SHARE".equals(house.get("rentType")) == "SHARE".equals(other.get("rentType"))
                    && distance(here, estate(other)) <= 3) {
                Map<String, Object> row = listRow(other, null);
                row.put("totalRoom", other.get("rooms"));
                row.put("totalHall", other.get("hall"));
                row.put("totalToilet", other.get("toilet"));
                nearby.add(row);
            }
        }
        detail.put("roommates", roommates);
        detail.put("SHARE".equals(house.get("rentType")) ? "ambitusRooms" : "ambitusHouses", nearby);
        return CommonArea.ok(detail);
    }

    /** Whether the signed-in user keeps this house (or activity) among the favourites. */
    private static Object isFavourite(StubServer.Request request) {
        Map<String, Object> user = CommonArea.signedIn(request);
        if (user == null) {
            return CommonArea.refuse(1004, "请先登录");
        }
        return CommonArea.ok(map("love", favourite(user, request) == null ? "0" : "1"));
    }

    /**
     * love 1 keeps the house among the user's favourites, 0 drops it. The house is activityId
     * (houseDetail is its rent type); the row is kept as MineArea's list reads it (id: the house).
     */
    private static Object setHouseFavourite(StubServer.Request request) {
        Map<String, Object> user = CommonArea.signedIn(request);
        if (user == null) {
            return CommonArea.refuse(1004, "请先登录");
        }
        if (row("houses", "id", request.param("activityId")) == null) {
            return CommonArea.refuse(400, "房源不存在");
        }
        Map<String, Object> found = favourite(user, request);
        boolean love = "1".equals(request.param("love"));
        if (!love && found == null) {
            return CommonArea.refuse(400, "该收藏已不存在");
        } else if (!love) {
            StubServer.table("favourites").remove(found);
        } else if (found == null) {
            StubServer.table("favourites").add(0, map("uid", user.get("uid"), "projectType", "2", "id", request.param("activityId")));
        }
        return CommonArea.ok(map("love", love ? "1" : "0"));
    }

    /** The user's favourite row of the request's house or activity (kept by id or activityId), or null. */
    private static Map<String, Object> favourite(Map<String, Object> user, StubServer.Request request) {
        for (Map<String, Object> row : StubServer.table("favourites")) {
            String id = text(row, "id", text(row, "activityId", ""));
            if (text(row, "uid", "").equals(user.get("uid")) && request.param("activityId").equals(id)
                    && same(request.param("projectType"), text(row, "projectType", request.param("projectType")))) {
                return row;
            }
        }
        return null;
    }

    private static Object houseViewed(StubServer.Request request) {
        if (row("houses", "id", request.param("houseId")) == null) {
            return CommonArea.refuse(400, "房源不存在");
        }
        StubServer.table("house_views").add(new LinkedHashMap<String, Object>(request.params));
        return CommonArea.ok(null);
    }

    /** A number to call about a house: its virtual number (kept until given back), or none. */
    private static Object virtualNumber(StubServer.Request request) {
        Map<String, Object> house = row("houses", "id", request.param("apartmentId"));
        if (house == null) {
            return CommonArea.refuse(400, "房源不存在");
        }
        String number = text(house, "virtualNum", "");
        if (!number.isEmpty()) {
            StubServer.table("virtual_numbers").add(map("apartmentId", house.get("id"), "virtualNum", number,
                    "source", request.param("source")));
        }
        return CommonArea.ok(map("apartmentId", house.get("id"), "virtualNum", number));
    }

    private static Object recycleVirtualNumber(StubServer.Request request) {
        List<Map<String, Object>> numbers = StubServer.table("virtual_numbers");
        for (Map<String, Object> row : new ArrayList<>(numbers)) {
            if (request.param("apartmentId").equals(row.get("apartmentId")) && request.param("virtualNum").equals(row.get("virtualNum"))) {
                numbers.remove(row);
                return CommonArea.ok(null);
            }
        }
        return CommonArea.refuse(400, "号码未分配");
    }

    /** Feedback on a house: it must name the house and a reason; the text is at most 140 characters. */
    private static Object feedback(StubServer.Request request) {
        if (row("houses", "id", request.param("apartment_id")) == null) {
            return CommonArea.refuse(400, "房源不存在");
        }
        if (row("fh_feedback_labels", "label_code", request.param("label_first_category")) == null) {
            return CommonArea.refuse(400, "请选择一个原因");
        }
        if (request.param("content").length() > 140) {
            return CommonArea.refuse(400, "反馈内容不能超过140字");
        }
        StubServer.table("house_feedback").add(new LinkedHashMap<String, Object>(request.params));
        return CommonArea.ok(null);
    }

    // ------------------------------------------------------------------ cities, metro, search words

    /** The districts of a city, each with its business circles (the area filter). */
    private static Object towns(StubServer.Request request) {
        List<Map<String, Object>> towns = new ArrayList<>();
        for (Map<String, Object> district : StubServer.table("fh_districts")) {
            if (request.param("cityCode").equals(district.get("cityCode"))) {
                List<Map<String, Object>> circles = new ArrayList<>();
                for (Map<String, Object> circle : StubServer.table("fh_circles")) {
                    if (district.get("id").equals(circle.get("districtId"))) {
                        circles.add(map("circleId", circle.get("circleId"), "circleName", circle.get("circleName")));
                    }
                }
                towns.add(map("id", district.get("id"), "townName", district.get("townName"), "circleList", circles));
            }
        }
        return CommonArea.ok(towns);
    }

    /** The metro lines of a city given by its post code, each with its stations. */
    private static Object metroLines(StubServer.Request request) {
        Map<String, Object> city = row("fh_cities", "postCode", request.param("city_code"));
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> line : StubServer.table("fh_metro_lines")) {
            if (city != null && city.get("cityCode").equals(line.get("cityCode"))) {
                Map<String, Object> copy = new LinkedHashMap<>(line);
                copy.remove("cityCode");
                copy.put("stationList", rows("fh_metro_stations", "traffic_id", line.get("traffic_id")));
                lines.add(copy);
            }
        }
        return CommonArea.ok(lines);
    }

    /** Hot words of a city of the kinds asked (COMPANY_NAME: the companies, with positions). */
    private static Object hotWords(StubServer.Request request) {
        List<String> kinds = split(request.param("kind"));
        List<Map<String, Object>> words = new ArrayList<>();
        for (Map<String, Object> word : StubServer.table("fh_hot_words")) {
            if (request.param("city_codes").equals(word.get("cityCode")) && (kinds.isEmpty() || kinds.contains(word.get("kind")))) {
                words.add(map("hot_word", word.get("hot_word")));
            }
        }
        if (kinds.contains("COMPANY_NAME")) {
            for (Map<String, Object> company : StubServer.table("fh_companies")) {
                if (request.param("city_codes").equals(company.get("cityCode"))) {
                    words.add(map("hot_word", company.get("hot_word"), "latitude", company.get("latitude"),
                            "longitude", company.get("longitude")));
                }
            }
        }
        return CommonArea.ok(words);
    }

    /** Districts (level 1), business circles (2) and estates (3) of a city whose name holds the keyword. */
    private static Object suggestions(StubServer.Request request) {
        String keyword = request.param("keyWord").trim();
        if (keyword.isEmpty()) {
            return CommonArea.refuse(400, "请输入关键字");
        }
        Map<String, Object> city = row("fh_cities", "cityCode", request.param("cityCode"));
        String cityName = city == null ? "" : text(city, "cityName", "");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> estate : StubServer.table("fh_estates")) {
            Map<String, Object> circle = row("fh_circles", "circleId", estate.get("bizCircleId"));
            Map<String, Object> district = row("fh_districts", "id", circle.get("districtId"));
            if (!request.param("cityCode").equals(district.get("cityCode"))) {
                continue;
            }
            int houses = 0;
            for (Map<String, Object> house : StubServer.table("houses")) {
                if (estate.get("premId").equals(house.get("premId")) && "WAITING_RENT".equals(text(house, "status", "WAITING_RENT"))
                        && same(request.param("rentalType"), "SHARE".equals(house.get("rentType")) ? "SHARE" : "ENTIRE")
                        && same(request.param("apartmentType"), text(house, "apartmentType", ""))) {
                    houses++;
                }
            }
            Map<String, Object> place = map("cityName", cityName, "districtId", district.get("id"), "districtName", district.get("townName"),
                    "businessCircleId", circle.get("circleId"), "businessCircleName", circle.get("circleName"));
            addSuggestion(found, place, "1", text(district, "townName", ""), keyword, houses);
            addSuggestion(found, place, "2", text(circle, "circleName", ""), keyword, houses);
            place.put("premId", estate.get("premId"));
            place.put("premName", estate.get("premName"));
            place.put("detailedAdr", estate.get("address"));
            addSuggestion(found, place, "3", text(estate, "premName", ""), keyword, houses);
        }
        int limit = number(request.param("number"), 10);
        return CommonArea.ok(found.subList(0, Math.min(limit, found.size())));
    }

    /** Adds a place of one level when its name holds the keyword, summing the houses of a place found twice. */
    private static void addSuggestion(List<Map<String, Object>> found, Map<String, Object> place, String level, String name,
                                      String keyword, int houses) {
        if (!name.contains(keyword)) {
            return;
        }
        for (Map<String, Object> row : found) {
            if (level.equals(row.get("level")) && name.equals(row.get("name"))) {
                row.put("result_num", String.valueOf(number(text(row, "result_num", "0"), 0) + houses));
                return;
            }
        }
        Map<String, Object> row = new LinkedHashMap<>(place);
        row.put("level", level);
        row.put("name", name);
        row.put("result_num", String.valueOf(houses));
        found.add(row);
    }

    /** A brand project page: its title, picture, feature tags and the conditions of its house list. */
    private static Object project(StubServer.Request request) {
        Map<String, Object> project = row("fh_projects", "id", request.param("id"));
        if (project == null) {
            return CommonArea.refuse(400, "该专题已下线");
        }
        Map<String, Object> copy = new LinkedHashMap<>(project);
        copy.put("imgUrl", url(text(project, "imgUrl", "")));
        return CommonArea.ok(copy);
    }

    // ------------------------------------------------------------------ map search (Baidu positions)

    /** The estates with matching listed houses (around the point or in the business circle). */
    private static Object nearbyEstates(StubServer.Request request) {
        Map<String, Map<String, Object>> estates = new LinkedHashMap<>();
        for (Map<String, Object> house : listed(request, point(request))) {
            Map<String, Object> estate = estate(house);
            Map<String, Object> row = estates.get(text(estate, "premId", ""));
            if (row == null) {
                row = map("id", estate.get("premId"), "premName", estate.get("premName"), "premDim", estate.get("lat"),
                        "premLon", estate.get("lng"), "detailedAdr", estate.get("address"), "houseCount", 0, "roomCount", 0);
                estates.put(text(estate, "premId", ""), row);
            }
            String key = "SHARE".equals(house.get("rentType")) ? "roomCount" : "houseCount";
            row.put(key, (Integer) row.get(key) + 1);
        }
        Map<String, Object> answer = CommonArea.ok(new ArrayList<>(estates.values()));
        answer.put("status", 1);
        answer.put("premCount", estates.size());
        return answer;
    }

    /** The business circles (around the point) with their counts of matching listed houses. */
    private static Object nearbyCircles(StubServer.Request request) {
        double[] point = point(request);
        List<Map<String, Object>> circles = new ArrayList<>();
        for (Map<String, Object> circle : StubServer.table("fh_circles")) {
            List<Map<String, Object>> estates = rows("fh_estates", "bizCircleId", circle.get("circleId"));
            double[] centre = centre(estates);
            int count = 0;
            for (Map<String, Object> house : listed(request, null)) {
                count += circle.get("circleId").equals(estate(house).get("bizCircleId")) ? 1 : 0;
            }
            if (count > 0 && (point == null || distance(point, centre) <= decimal(request.param("radius"), 3))) {
                circles.add(map("id", circle.get("circleId"), "premName", circle.get("circleName"), "premDim", centre[0],
                        "premLon", centre[1], "houseCount", count, "roomCount", 0));
            }
        }
        Map<String, Object> answer = CommonArea.ok(null);
        answer.put("premData", circles);
        return answer;
    }

    /** The districts of the city with their counts of matching listed houses. */
    private static Object nearbyDistricts(StubServer.Request request) {
        List<Map<String, Object>> districts = new ArrayList<>();
        for (Map<String, Object> district : rows("fh_districts", "cityCode", request.param("cityCode"))) {
            List<Map<String, Object>> estates = new ArrayList<>();
            for (Map<String, Object> circle : rows("fh_circles", "districtId", district.get("id"))) {
                estates.addAll(rows("fh_estates", "bizCircleId", circle.get("circleId")));
            }
            int count = 0;
            for (Map<String, Object> house : listed(request, null)) {
                count += estates.contains(estate(house)) ? 1 : 0;
            }
            if (count > 0) {
                double[] centre = centre(estates);
                districts.add(map("id", district.get("id"), "name", district.get("townName"), "num", count,
                        "lat", centre[0], "lng", centre[1]));
            }
        }
        Map<String, Object> answer = CommonArea.ok(null);
        answer.put("data", districts);
        return answer;
    }

    /** The stations of a metro line with the listed houses within 1.5 km of each. */
    private static Object stationsOfLine(StubServer.Request request) {
        List<Map<String, Object>> stations = new ArrayList<>();
        for (Map<String, Object> station : rows("fh_metro_stations", "traffic_id", request.param("traffic_id"))) {
            double[] at = toBaidu(decimal(station.get("lat"), 0), decimal(station.get("lng"), 0));
            int count = 0;
            for (Map<String, Object> house : StubServer.table("houses")) {
                count += "WAITING_RENT".equals(text(house, "status", "WAITING_RENT")) && distance(at, estate(house)) <= 1.5 ? 1 : 0;
            }
            stations.add(map("station_name", station.get("station_name"), "house_num", String.valueOf(count),
                    "gd_lat", decimal(station.get("lat"), 0), "gd_lng", decimal(station.get("lng"), 0)));
        }
        Map<String, Object> answer = CommonArea.ok(stations);
        answer.put("count", stations.size());
        return answer;
    }

    // ------------------------------------------------------------------ helpers

    /** The request's point (Baidu's system), or null. */
    private static double[] point(StubServer.Request request) {
        if (request.param("latitude").isEmpty() || request.param("longitude").isEmpty()) {
            return null;
        }
        return new double[]{decimal(request.param("latitude"), 0), decimal(request.param("longitude"), 0)};
    }

    /** The maps' (GCJ-02) position in Baidu's (BD-09). */
    private static double[] toBaidu(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * Math.PI * 3000.0 / 180.0);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    private static double distance(double[] from, Map<String, Object> estate) {
        return distance(from, new double[]{decimal(estate.get("lat"), 0), decimal(estate.get("lng"), 0)});
    }

    /** Great-circle distance in km. */
    private static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    private static double[] centre(List<Map<String, Object>> estates) {
        double lat = 0;
        double lng = 0;
        for (Map<String, Object> estate : estates) {
            lat += decimal(estate.get("lat"), 0) / estates.size();
            lng += decimal(estate.get("lng"), 0) / estates.size();
        }
        return new double[]{lat, lng};
    }

    private static String minutes(double km, double kmPerHour) {
        return String.valueOf(Math.max(1, Math.round(km / kmPerHour * 60)));
    }

    private static Map<String, Object> estate(Map<String, Object> house) {
        return row("fh_estates", "premId", house.get("premId"));
    }

    private static String circleName(Map<String, Object> estate) {
        return text(row("fh_circles", "circleId", estate.get("bizCircleId")), "circleName", "");
    }

    private static String district(Map<String, Object> estate) {
        Map<String, Object> circle = row("fh_circles", "circleId", estate.get("bizCircleId"));
        return text(row("fh_districts", "id", circle.get("districtId")), "townName", "");
    }

    private static String place(Map<String, Object> estate) {
        return district(estate) + circleName(estate);
    }

    /** A picture path without a host is served by this server. */
    private static String url(String path) {
        return path.isEmpty() || path.contains("://") ? path : StubServer.url() + path.substring(1);
    }

    private static Map<String, Object> row(String table, String key, Object value) {
        for (Map<String, Object> row : StubServer.table(table)) {
            if (String.valueOf(value).equals(text(row, key, null))) {
                return row;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> rows(String table, String key, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table(table)) {
            if (String.valueOf(value).equals(text(row, key, null))) {
                found.add(row);
            }
        }
        return found;
    }

    /** A field as text; whole numbers (the seed's numbers are doubles) without ".0". */
    private static String text(Map<String, Object> row, String key, String absent) {
        Object value = row == null ? null : row.get(key);
        if (value == null) {
            return absent;
        }
        if (value instanceof Double && (Double) value == Math.floor((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    /** An empty filter lets everything through. */
    private static boolean same(String filter, String value) {
        return filter.isEmpty() || filter.equals(value);
    }

    private static boolean anyOf(String filter, List<String> values) {
        if (filter.isEmpty()) {
            return true;
        }
        for (String id : split(filter)) {
            if (values.contains(id)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> split(String text) {
        List<String> parts = new ArrayList<>();
        for (String part : text.split(",")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    @SuppressWarnings("unchecked")
    private static List<String> list(Object value) {
        List<String> texts = new ArrayList<>();
        if (value instanceof List) {
            for (Object item : (List<Object>) value) {
                texts.add(String.valueOf(item));
            }
        }
        return texts;
    }

    private static int number(String text, int absent) {
        try {
            return text.isEmpty() ? absent : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return absent;
        }
    }

    private static double decimal(Object value, double absent) {
        try {
            return value == null || String.valueOf(value).isEmpty() || "null".equals(value) ? absent : Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return absent;
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return map;
    }
}
