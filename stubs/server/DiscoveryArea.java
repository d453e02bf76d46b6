/*
 * Part of the backend stand-in (see StubServer): community articles and activities
 * (discovery_module). Answers in CommonArea's envelope; seeded from discovery.json.
 *
 * Tables: "articles" (id, cityName, title, ..., viewCount, createdAt in ms, isTop), "article_likes"
 * and "comment_likes" (thumbupId, uid, targetId), "comments" (id, articleId, uid, content, time in
 * s, isShow = picked by the editors, replys = the editors' answers), "activities" (activityId,
 * cityName, times in s, limitNumber, cost in yuan, keys = the sign-up form, reviews = 精彩回顾),
 * "activity_joins" (the sign-ups: joinStatus 0 待支付, 1 报名成功, 4 已取消; joinTime in ms),
 * "pay_config" (what the payment SDKs are handed), "statistics". Users are AccountArea's "users";
 * an activity is saved (api/common/1013, projectType 1) in MineArea's "favourites".
 *
 * A paid sign-up becomes 报名成功 only when the payment provider's notice reaches
 * /api/pay/notify/activity (out_trade_no, total_fee in yuan, trade_status=TRADE_SUCCESS); nothing
 * here sends one, so only a test's own call pays an order.
 */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DiscoveryArea {
    static final String NOTIFY_PATH = "api/pay/notify/activity";
    private static final String[] STATUS_TEXT = {"待支付", "报名成功", "已参加", "", "已取消", "已过期"};
    private static int serial = 100;

    private DiscoveryArea() {
    }

    static void register() {
        StubServer.route("/api/common/0726", DiscoveryArea::articles);
        StubServer.route("/api/common/0723", DiscoveryArea::articleDetails);
        StubServer.route("/api/common/0732", request -> like(request, "article_likes", "articles"));
        StubServer.route("/api/common/0733", request -> unlike(request, "article_likes"));
        StubServer.route("/api/common/0737", request -> like(request, "comment_likes", "comments"));
        StubServer.route("/api/common/0738", request -> unlike(request, "comment_likes"));
        StubServer.route("/api/common/0714", DiscoveryArea::pickedComments);
        StubServer.route("/api/common/0711", request -> comment(request, request.param("articleId")));
        StubServer.route("/api/common/0724", request -> comment(request, request.param("id")));
        StubServer.route("/api/common/0735", DiscoveryArea::myComments);
        StubServer.route("/api/common/0725", DiscoveryArea::deleteComment);
        StubServer.route("/api/common/1018", DiscoveryArea::statistics);
        StubServer.route("/api/common/1001", DiscoveryArea::activities);
        StubServer.route("/api/common/1002", DiscoveryArea::activityDetails);
        StubServer.route("/api/common/1010", DiscoveryArea::joinForm);
        StubServer.route("/api/common/1012", DiscoveryArea::signUp);
        StubServer.route("/api/common/1011", DiscoveryArea::payResult);
        StubServer.route("/api/common/1014", DiscoveryArea::cancel);
        StubServer.route("/api/common/1004", DiscoveryArea::mySignUps);
        StubServer.route("/api/common/1007", DiscoveryArea::highlights);
        StubServer.route("/" + NOTIFY_PATH, DiscoveryArea::payNotice);
    }

    // ------------------------------------------------------------------ articles

    /** One page of the city's articles (and those of no city), pinned first, then newest first. */
    private static Object articles(StubServer.Request request) {
        String city = request.param("cityName");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> article : StubServer.table("articles")) {
            Object of = article.get("cityName");
            if (of == null || city.isEmpty() || city.equals(of)) {
                found.add(article);
            }
        }
        Collections.sort(found, Comparator.<Map<String, Object>>comparingDouble(a -> -num(a.get("isTop")))
                .thenComparingDouble(a -> -num(a.get("createdAt"))));
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> article : page(found, request)) {
            page.add(articleView(article, CommonArea.signedIn(request)));
        }
        return CommonArea.ok(page);
    }

    private static Object articleDetails(StubServer.Request request) {
        Map<String, Object> article = find("articles", "id", request.param("id"));
        if (article == null) {
            return CommonArea.refuse(400, "文章不存在");
        }
        Map<String, Object> user = CommonArea.signedIn(request);
        List<Map<String, Object>> comments = comments(article.get("id"), false, true);
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("article", articleView(article, user));
        obj.put("articleComment", commentViews(comments, user));
        obj.put("commentCount", comments.size());
        return CommonArea.ok(obj);
    }

    /** The comments the editors picked, ordered by time ("order": desc or asc). */
    private static Object pickedComments(StubServer.Request request) {
        if (find("articles", "id", request.param("articleId")) == null) {
            return CommonArea.refuse(400, "文章不存在");
        }
        List<Map<String, Object>> comments = comments(request.param("articleId"), true, !"asc".equals(request.param("order")));
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("articleComment", commentViews(comments, CommonArea.signedIn(request)));
        obj.put("commentCount", comments.size());
        return CommonArea.ok(obj);
    }

    private static Object comment(StubServer.Request request, String articleId) {
        Map<String, Object> user = CommonArea.signedIn(request);
        if (user == null) {
            return CommonArea.refuse(1003, "请先登录");
        }
        Map<String, Object> article = find("articles", "id", articleId);
        if (article == null) {
            return CommonArea.refuse(400, "文章不存在");
        }
        if (!"1".equals(article.get("isComment"))) {
            return CommonArea.refuse(400, "该文章不能评论");
        }
        String content = request.param("content").trim();
        if (content.isEmpty()) {
            return CommonArea.refuse(400, "评论内容不能为空");
        }
        if (content.length() > 140) {
            return CommonArea.refuse(400, "评论内容不能超过140字");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", "c" + next());
        row.put("articleId", articleId);
        row.put("uid", user.get("uid"));
        row.put("content", content);
        row.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        row.put("isShow", 0);
        StubServer.table("comments").add(row);
        return CommonArea.ok(null);
    }

    private static Object myComments(StubServer.Request request) {
        Map<String, Object> user = CommonArea.signedIn(request);
        if (user == null) {
            return CommonArea.refuse(1003, "请先登录");
        }
        Map<String, Object> article = find("articles", "id", request.param("articleId"));
        if (article == null) {
            return CommonArea.refuse(400, "文章不存在");
        }
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> comment : comments(article.get("id"), false, true)) {
            if (user.get("uid").equals(comment.get("uid"))) {
                mine.add(comment);
            }
        }
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("articleTitle", article.get("title"));
        obj.put("commentList", commentViews(mine, user));
        return CommonArea.ok(obj);
    }

    private static Object deleteComment(StubServer.Request request) {
        Map<String, Object> user = CommonArea.signedIn(request);
        if (user == null) {
            return CommonArea.refuse(1003, "请先登录");
        }
        Map<String, Object> comment = find("comments", "id", request.param("id"));
        if (comment == null || !request.param("articleId").equals(comment.get("articleId"))
                || !user.get("uid").equals(comment.get("uid"))) {
            return CommonArea.refuse(400, "评论不存在");
        }
        if (num(comment.get("isShow")) == 1) {
            return CommonArea.refuse(400, "已被小编选中，不能删除");
        }
        StubServer.table("comments").remove(comment);
        StubServer.table("comment_likes").removeIf(like -> comment.get("id").equals(like.get("targetId")));
        return CommonArea.ok(null);
    }

    /** Likes an article or a comment once per user; the answer is the like's id and the count. */
    private static Object like(StubServer.Request request, String likes, String targets) {
        Map<String, Object> user = CommonArea.signedIn(request);
        if (user == null) {
            return CommonArea.refuse(1003, "请先登录");
        }
        String id = request.param("id");
        if (find(targets, "id", id) == null) {
            return CommonArea.refuse(400, "内容不存在");
        }
        if (likeOf(likes, id, user) != null) {
            return CommonArea.refuse(400, "已经赞过了");
        }
        Map<String, Object> like = new LinkedHashMap<>();
        like.put("thumbupId", "t" + next());
        like.put("uid", user.get("uid"));
        like.put("targetId", id);
        StubServer.table(likes).add(like);
        return CommonArea.ok(likeAnswer(likes, id, like.get("thumbupId")));
    }

    private static Object unlike(StubServer.Request request, String likes) {
        Map<String, Object> user = CommonArea.signedIn(request);
        if (user == null) {
            return CommonArea.refuse(1003, "请先登录");
        }
        Map<String, Object> like = find(likes, "thumbupId", request.param("thumbupId"));
        if (like == null || !user.get("uid").equals(like.get("uid")) || !request.param("id").equals(like.get("targetId"))) {
            return CommonArea.refuse(400, "还没有赞过");
        }
        StubServer.table(likes).remove(like);
        return CommonArea.ok(likeAnswer(likes, request.param("id"), ""));
    }

    /** Counts a view (handleType 1) of an article (shareType 2) or an activity (shareType 1); shares are only kept. */
    private static Object statistics(StubServer.Request request) {
        Map<String, Object> target = !"1".equals(request.param("handleType")) ? null : "2".equals(request.param("shareType"))
                ? find("articles", "id", request.param("projectId")) : find("activities", "activityId", request.param("projectId"));
        if (target != null) {
            String counter = target.containsKey("activityId") ? "views" : "viewCount";
            target.put(counter, (long) num(target.get(counter)) + 1);
        }
        StubServer.table("statistics").add(new LinkedHashMap<String, Object>(request.params));
        return CommonArea.ok(null);
    }

    private static Map<String, Object> articleView(Map<String, Object> article, Map<String, Object> user) {
        Map<String, Object> view = new LinkedHashMap<>();
        for (String key : new String[]{"id", "title", "viceTitle", "classifyName", "url", "isComment", "targetType"}) {
            view.put(key, article.get(key));
        }
        view.put("mobileMainImg", file(article.get("mobileMainImg")));
        view.put("viewCount", (long) num(article.get("viewCount")));
        view.put("createdAt", (long) num(article.get("createdAt")));
        view.put("isTop", (long) num(article.get("isTop")));
        view.put("commentCount", comments(article.get("id"), false, true).size());
        Map<String, Object> like = likeOf("article_likes", article.get("id"), user);
        view.put("isThumbup", like == null ? "0" : "1");
        view.put("thumbupId", like == null ? "" : like.get("thumbupId"));
        view.put("thumbupCountString", String.valueOf(likeCount("article_likes", article.get("id"))));
        return view;
    }

    private static List<Map<String, Object>> comments(Object articleId, boolean pickedOnly, boolean newestFirst) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> comment : StubServer.table("comments")) {
            if (comment.get("articleId").equals(articleId) && (!pickedOnly || num(comment.get("isShow")) == 1)) {
                found.add(comment);
            }
        }
        Comparator<Map<String, Object>> byTime = Comparator.comparingDouble(c -> num(c.get("time")));
        Collections.sort(found, newestFirst ? byTime.reversed() : byTime);
        return found;
    }

    private static List<Object> commentViews(List<Map<String, Object>> comments, Map<String, Object> user) {
        List<Object> views = new ArrayList<>();
        for (Map<String, Object> comment : comments) {
            Map<String, Object> author = find("users", "uid", String.valueOf(comment.get("uid")));
            Map<String, Object> like = likeOf("comment_likes", comment.get("id"), user);
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("id", comment.get("id"));
            view.put("nickname", author == null ? "" : author.get("nickname"));
            view.put("avatar", author == null ? "" : file(author.get("avatar")));
            view.put("content", comment.get("content"));
            view.put("time", comment.get("time"));
            view.put("isShow", (long) num(comment.get("isShow")));
            view.put("isThumbup", like == null ? 0 : 1);
            view.put("thumbupId", like == null ? "" : like.get("thumbupId"));
            view.put("thumbupCountString", String.valueOf(likeCount("comment_likes", comment.get("id"))));
            view.put("commentsReplys", comment.get("replys"));
            views.add(view);
        }
        return views;
    }

    private static Map<String, Object> likeOf(String likes, Object targetId, Map<String, Object> user) {
        for (Map<String, Object> like : StubServer.table(likes)) {
            if (user != null && like.get("targetId").equals(targetId) && user.get("uid").equals(like.get("uid"))) {
                return like;
            }
        }
        return null;
    }

    private static int likeCount(String likes, Object targetId) {
        int count = 0;
        for (Map<String, Object> like : StubServer.table(likes)) {
            count += like.get("targetId").equals(targetId) ? 1 : 0;
        }
        return count;
    }

    private static Map<String, Object> likeAnswer(String likes, String id, Object thumbupId) {
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("thumbupId", thumbupId);
        obj.put("thumbupCountString", String.valueOf(likeCount(likes, id)));
        return obj;
    }

    // ------------------------------------------------------------------ activities

    /** One page of the city's activities, the latest start first. */
    private static Object activities(StubServer.Request request) {
        String city = request.param("cityName");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> activity : StubServer.table("activities")) {
            if (city.isEmpty() || city.equals(activity.get("cityName"))) {
                found.add(activity);
            }
        }
        Collections.sort(found, Comparator.comparingDouble(a -> -num(a.get("startTime"))));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> activity : page(found, request)) {
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("activityId", id(activity));
            view.put("title", activity.get("title"));
            view.put("mainImg", file(activity.get("mainImg")));
            view.put("typetext", activity.get("typetext"));
            view.put("joinNumber", joined(activity).size());
            view.put("endJoinTime", (long) num(activity.get("endJoinTime")) * 1000);
            view.put("joinstatus", status(activity));
            view.put("cost", num(activity.get("cost")));
            list.add(view);
        }
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("activityList", list);
        return CommonArea.ok(obj);
    }

    private static Object activityDetails(StubServer.Request request) {
        Map<String, Object> activity = find("activities", "activityId", request.param("activityId"));
        if (activity == null) {
            return CommonArea.refuse(400, "活动不存在");
        }
        Map<String, Object> user = CommonArea.signedIn(request);
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("activityId", (long) num(activity.get("activityId")));
        for (String key : new String[]{"title", "typetext", "address", "content", "url"}) {
            obj.put(key, activity.get(key));
        }
        obj.put("mainImg", file(activity.get("mainImg")));
        obj.put("startTime", (long) num(activity.get("startTime")) * 1000);
        obj.put("endJoinTime", (long) num(activity.get("endJoinTime")) * 1000);
        obj.put("joinstatus", status(activity));
        obj.put("limitNumber", (long) num(activity.get("limitNumber")));
        obj.put("cost", num(activity.get("cost")));
        List<Object> heads = new ArrayList<>();
        boolean joined = false;
        for (Map<String, Object> join : joined(activity)) {
            Map<String, Object> member = find("users", "uid", String.valueOf(join.get("uid")));
            heads.add(member == null ? "" : file(member.get("avatar")));
            joined |= user != null && user.get("uid").equals(join.get("uid"));
        }
        obj.put("joinNumber", heads.size());
        obj.put("userHeadImgs", heads);
        obj.put("isJoin", joined ? 1 : 0);
        obj.put("love", user != null && favourite(user, "1", id(activity)) != null ? 1 : 0);
        obj.put("hasReview", ((List<?>) activity.get("reviews")).isEmpty() ? 0 : 1);
        return CommonArea.ok(obj);
    }

    private static Object joinForm(StubServer.Request request) {
        Map<String, Object> activity = find("activities", "activityId", request.param("activityId"));
        if (activity == null) {
            return CommonArea.refuse(400, "活动不存在");
        }
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("cost", num(activity.get("cost")));
        obj.put("activityKeyList", activity.get("keys"));
        return CommonArea.ok(obj);
    }

    /**
     * A sign-up: free ones are made at once (order "FREE"), paid ones wait for payment (待支付) and
     * the answer carries what the payment SDKs need. With activityJoinId, an unpaid sign-up of the
     * user gets a new order; an unpaid one of the same activity is reused.
     */
    private static Object signUp(StubServer.Request request) {
        Map<String, Object> user = CommonArea.signedIn(request);
        if (user == null) {
            return CommonArea.refuse(1003, "请先登录");
        }
        Map<String, Object> activity = find("activities", "activityId", request.param("activityId"));
        if (activity == null) {
            return CommonArea.refuse(400, "活动不存在");
        }
        Map<String, Object> join = null;
        for (Map<String, Object> row : StubServer.table("activity_joins")) {
            if (user.get("uid").equals(row.get("uid")) && id(activity).equals(id(row))) {
                if (!"0".equals(row.get("joinStatus")) && !"4".equals(row.get("joinStatus"))) {
                    return CommonArea.refuse(400, "您已报名该活动");
                }
                if ("0".equals(row.get("joinStatus")) || request.param("activityJoinId").equals(row.get("activityJoinId"))) {
                    join = row;
                }
            }
        }
        if (!request.param("activityJoinId").isEmpty() && (join == null || !"0".equals(join.get("joinStatus")))) {
            return CommonArea.refuse(400, "该报名不能支付");
        }
        if ("2".equals(status(activity))) {
            return CommonArea.refuse(400, "活动已结束");
        }
        if (System.currentTimeMillis() / 1000 > num(activity.get("endJoinTime"))) {
            return CommonArea.refuse(400, "报名已截止");
        }
        if (num(activity.get("limitNumber")) > 0 && joined(activity).size() >= num(activity.get("limitNumber"))) {
            return CommonArea.refuse(400, "名额已满");
        }
        long fen = Math.round(num(activity.get("cost")) * 100);
        if (!String.valueOf(fen).equals(request.param("cost"))) {
            return CommonArea.refuse(400, "报名费用有误");
        }
        if (join == null) {
            for (Object key : (List<?>) activity.get("keys")) {
                Map<?, ?> field = (Map<?, ?>) key;
                String param = field.get("keytype").equals("NAME") ? "realName" : field.get("keytype").equals("PHONE") ? "mobilePhone"
                        : field.get("keytype").equals("REMARKONE") ? "remarkOneValue" : field.get("keytype").equals("REMARKTWO") ? "remarkTwoValue" : null;
                if (param != null && num(field.get("notempty")) == 1 && request.param(param).trim().isEmpty()) {
                    return CommonArea.refuse(400, field.get("keyname") + "不能为空");
                }
            }
            if (!request.param("mobilePhone").isEmpty() && !request.param("mobilePhone").matches("1\\d{10}")) {
                return CommonArea.refuse(400, "手机号有误");
            }
            join = new LinkedHashMap<>();
            join.put("activityJoinId", String.valueOf(9000 + next()));
            join.put("activityId", (long) num(activity.get("activityId")));
            join.put("uid", user.get("uid"));
            for (String key : new String[]{"realName", "mobilePhone", "remarkOneTitle", "remarkOneValue", "remarkTwoTitle", "remarkTwoValue"}) {
                join.put(key, request.param(key));
            }
            join.put("sex", (long) num(request.param("sex")));
            join.put("birthday", (long) num(request.param("birthday")));
            StubServer.table("activity_joins").add(join);
        }
        join.put("cost", fen / 100.0);
        join.put("payWay", request.param("payWay"));
        join.put("joinTime", System.currentTimeMillis());
        join.put("joinStatus", fen == 0 ? "1" : "0");
        join.put("orderNo", fen == 0 ? "FREE" : "HD" + System.currentTimeMillis() + next());
        Map<String, Object> pay = StubServer.table("pay_config").get(0);
        Map<String, Object> wx = new LinkedHashMap<>();
        wx.put("appid", pay.get("wxAppId"));
        wx.put("merchantId", pay.get("wxMerchantId"));
        wx.put("privateKey", pay.get("wxKey"));
        wx.put("notifyurl", StubServer.url() + NOTIFY_PATH);
        Map<String, Object> alipay = new LinkedHashMap<>();
        alipay.put("account", pay.get("alipayAccount"));
        alipay.put("merchantId", pay.get("alipayPartner"));
        alipay.put("publicKey", pay.get("alipayPublicKey"));
        alipay.put("privateKey", pay.get("alipayPrivateKey"));
        alipay.put("notifyurl", StubServer.url() + NOTIFY_PATH);
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("activityJoinId", join.get("activityJoinId"));
        obj.put("orderNo", join.get("orderNo"));
        obj.put("prepayId", "wx" + join.get("orderNo"));
        obj.put("wx", wx);
        obj.put("alipay", alipay);
        return CommonArea.ok(obj);
    }

    /** The payment provider's notice of a paid order; the order must be unpaid and the sum right. */
    private static Object payNotice(StubServer.Request request) {
        Map<String, Object> join = find("activity_joins", "orderNo", request.param("out_trade_no"));
        if (join == null || !"0".equals(join.get("joinStatus")) || !"TRADE_SUCCESS".equals(request.param("trade_status"))
                || Math.round(num(join.get("cost")) * 100) != Math.round(num(request.param("total_fee")) * 100)) {
            return "fail";
        }
        join.put("joinStatus", "1");
        return "success";
    }

    /** The app asks after an order it paid: the sign-up as it stands (paystatus "1" once paid). */
    private static Object payResult(StubServer.Request request) {
        Map<String, Object> user = CommonArea.signedIn(request);
        if (user == null) {
            return CommonArea.refuse(1003, "请先登录");
        }
        Map<String, Object> join = find("activity_joins", "activityJoinId", request.param("activityJoinId"));
        if (join == null || !user.get("uid").equals(join.get("uid"))) {
            return CommonArea.refuse(400, "报名不存在");
        }
        if (!String.valueOf(join.get("orderNo")).equals(request.param("orderNo"))) {
            return CommonArea.refuse(400, "订单号有误");
        }
        Map<String, Object> activity = find("activities", "activityId", id(join));
        String status = joinStatus(join, activity);
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("type", activity.get("type"));
        view.put("title", activity.get("title"));
        view.put("startTime", String.valueOf((long) num(activity.get("startTime"))));
        view.put("joinTime", String.valueOf((long) num(join.get("joinTime"))));
        for (String key : new String[]{"realName", "mobilePhone", "orderNo", "payWay"}) {
            view.put(key, join.get(key));
        }
        view.put("joinStatusText", STATUS_TEXT[Integer.parseInt(status)]);
        view.put("cost", num(join.get("cost")));
        boolean paid = "1".equals(status) || "2".equals(status);
        view.put("url", paid ? StubServer.url() + "ticket/" + join.get("activityJoinId") : "");
        Map<String, Object> joinObj = new LinkedHashMap<>();
        joinObj.put("joinActivityList", Collections.singletonList(view));
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("paystatus", paid ? "1" : "0");
        obj.put("activityJoinObj", joinObj);
        return CommonArea.ok(obj);
    }

    private static Object cancel(StubServer.Request request) {
        Map<String, Object> user = CommonArea.signedIn(request);
        if (user == null) {
            return CommonArea.refuse(1003, "请先登录");
        }
        Map<String, Object> join = find("activity_joins", "activityJoinId", request.param("activityJoinId"));
        if (join == null || !user.get("uid").equals(join.get("uid")) || !"0".equals(join.get("joinStatus"))) {
            return CommonArea.refuse(400, "该报名不能取消");
        }
        join.put("joinStatus", "4");
        return CommonArea.ok(null);
    }

    /** The user's sign-ups, the latest first. */
    private static Object mySignUps(StubServer.Request request) {
        Map<String, Object> user = CommonArea.signedIn(request);
        if (user == null) {
            return CommonArea.refuse(1003, "请先登录");
        }
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> join : StubServer.table("activity_joins")) {
            if (user.get("uid").equals(join.get("uid"))) {
                mine.add(join);
            }
        }
        Collections.sort(mine, Comparator.comparingDouble(j -> -num(j.get("joinTime"))));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> join : page(mine, request)) {
            Map<String, Object> activity = find("activities", "activityId", id(join));
            Map<String, Object> view = new LinkedHashMap<>();
            for (String key : new String[]{"activityJoinId", "realName", "mobilePhone", "orderNo", "payWay",
                    "remarkOneTitle", "remarkOneValue", "remarkTwoTitle", "remarkTwoValue"}) {
                view.put(key, join.get(key));
            }
            view.put("activityId", (long) num(join.get("activityId")));
            view.put("title", activity.get("title"));
            view.put("mainImg", file(activity.get("mainImg")));
            view.put("type", activity.get("type"));
            view.put("startTime", String.valueOf((long) num(activity.get("startTime"))));
            view.put("joinTime", String.valueOf((long) num(join.get("joinTime")) / 1000));
            String status = joinStatus(join, activity);
            view.put("joinStatus", status);
            view.put("joinStatusText", STATUS_TEXT[Integer.parseInt(status)]);
            view.put("cost", num(join.get("cost")));
            view.put("sex", (long) num(join.get("sex")));
            view.put("birthday", (long) num(join.get("birthday")));
            list.add(view);
        }
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("joinActivityList", list);
        return CommonArea.ok(obj);
    }

    private static Object highlights(StubServer.Request request) {
        Map<String, Object> activity = find("activities", "activityId", request.param("activityId"));
        return activity == null ? CommonArea.refuse(400, "活动不存在") : CommonArea.ok(activity.get("reviews"));
    }

    /** A kept activity as the favourites list shows it (MineArea's 1015, projectType 1); null if gone. */
    static Map<String, Object> kept(String activityId) {
        Map<String, Object> activity = find("activities", "activityId", activityId);
        if (activity == null) {
            return null;
        }
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("activityTitle", activity.get("title"));
        view.put("indexImg", file(activity.get("mainImg")));
        view.put("activityType", activity.get("typetext"));
        view.put("activityTypeText", activity.get("typetext"));
        view.put("joinNumber", joined(activity).size());
        view.put("endJoinTime", (long) num(activity.get("endJoinTime")) * 1000);
        view.put("joinStatus", status(activity));
        view.put("joinStatusText", new String[]{"未开始", "正在进行", "已结束"}[Integer.parseInt(status(activity))]);
        view.put("price", num(activity.get("cost")));
        return view;
    }

    /** "0" not started, "1" under way, "2" over. */
    private static String status(Map<String, Object> activity) {
        long now = System.currentTimeMillis() / 1000;
        return now < num(activity.get("startTime")) ? "0" : now < num(activity.get("endTime")) ? "1" : "2";
    }

    /** A sign-up's state now: a paid one of an activity that is over was attended, an unpaid one expires at the deadline. */
    private static String joinStatus(Map<String, Object> join, Map<String, Object> activity) {
        String status = String.valueOf(join.get("joinStatus"));
        if ("1".equals(status) && "2".equals(status(activity))) {
            return "2";
        }
        if ("0".equals(status) && System.currentTimeMillis() / 1000 > num(activity.get("endJoinTime"))) {
            return "5";
        }
        return status;
    }

    /** The sign-ups that hold a place (paid or free). */
    private static List<Map<String, Object>> joined(Map<String, Object> activity) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> join : StubServer.table("activity_joins")) {
            String status = String.valueOf(join.get("joinStatus"));
            if (id(activity).equals(id(join)) && ("1".equals(status) || "2".equals(status))) {
                found.add(join);
            }
        }
        return found;
    }

    private static Map<String, Object> favourite(Map<String, Object> user, String type, String id) {
        for (Map<String, Object> row : StubServer.table("favourites")) {
            if (user.get("uid").equals(row.get("uid")) && type.equals(row.get("projectType")) && id.equals(row.get("id"))) {
                return row;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ helpers

    private static <T> List<T> page(List<T> rows, StubServer.Request request) {
        int page = Math.max(1, (int) num(request.param("page")));
        int size = request.param("size").isEmpty() ? 10 : (int) num(request.param("size"));
        int from = Math.min(rows.size(), (page - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** The row whose field, as text (whole numbers without ".0"), equals the value. */
    private static Map<String, Object> find(String table, String field, String value) {
        for (Map<String, Object> row : StubServer.table(table)) {
            Object of = row.get(field);
            if (of != null && text(of).equals(value)) {
                return row;
            }
        }
        return null;
    }

    private static String id(Map<String, Object> row) {
        return text(row.get("activityId"));
    }

    private static String text(Object value) {
        return value instanceof Number && num(value) == Math.rint(num(value)) ? String.valueOf((long) num(value)) : String.valueOf(value);
    }

    private static double num(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A picture path without a host is served by this server. */
    private static Object file(Object path) {
        return path == null || String.valueOf(path).isEmpty() || String.valueOf(path).contains("://") ? path : StubServer.url() + path;
    }

    private static synchronized int next() {
        return ++serial;
    }
}
