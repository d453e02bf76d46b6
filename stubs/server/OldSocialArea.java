/*
 * Part of the backend stand-in (see StubServer): the older generation's discover, mine, message
 * and IM screens. Answers in CommonArea's envelope; seeded from old_social.json.
 *
 * The older screens name people by number. A user (AccountArea's "users") is the number in its
 * uid; "old_people" are neighbours with no account of their own (id from 101). A
 * request names its user by uid and token (CommonArea.signedIn); the older screens send them only
 * where their code adds them, so user-specific requests without them are refused with 1004.
 *
 * Tables: "old_profiles" (uid: a user's estate and distance; occupation and tags are kept on the
 * "users" row, as the profile requests keep them), "old_topic_tags", "old_topics" (author, tag,
 * pictures joined by commas, createdAt ms), "old_comments" (mainCommentId 0 for a comment on the
 * topic, else the thread it answers; parentId the comment answered), "old_likes", "old_follows"
 * (fan follows followed; both ways makes friends), "old_blacklist", "old_shields" (private
 * messages blocked), "old_groups" (members, admin, muted "gags"), "old_messages" (what "related to
 * me" lists: type 0 comment, 1 like), "old_provinces", "old_tenants" (per contract: the tenant and
 * its registered occupants, status 0 under review), "old_feedbacks". Contracts and their fees are ContractArea's "contracts";
 * recommended articles are DiscoveryArea's "articles".
 *
 * Paths another area already answers keep that answer for the program's requests (they carry
 * RequestHelper's machineType); the older screens' requests are answered here. The paths of
 * CircleModel, missing from the code, are this project's own: 0703 a topic's detail, 0704 deleting
 * one's own topic.
 */
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

final class OldSocialArea {
    private static final int PAGE = 10;
    private static int serial = 1000;

    private OldSocialArea() {
    }

    /** Answers a request of a signed-in user (by number as well as by row); others get 1004. */
    private interface UserHandler {
        Object handle(StubServer.Request request, Map<String, Object> user, int me);
    }

    static void register() {
        // discover
        StubServer.route("/api/common/0702", OldSocialArea::square);
        StubServer.route("/api/common/0703", r -> {
            Map<String, Object> topic = byId("old_topics", r.param("talksId"));
            if (topic == null) {
                return CommonArea.refuse(400, "话题不存在");
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("talks", talk(topic, viewer(r)));
            detail.put("talksComments", comments(i(topic.get("id"))));
            return CommonArea.ok(detail);
        });
        signed("/api/common/0704", OldSocialArea::deleteTopic);
        StubServer.route("/api/common/0705", r -> byId("old_topics", r.param("talksId")) == null
                ? CommonArea.refuse(400, "话题不存在") : CommonArea.ok(comments(num(r.param("talksId")))));
        signed("/api/common/0706", OldSocialArea::comment);
        signed("/api/common/0707", OldSocialArea::like);
        signed("/api/common/0708", (r, u, me) -> {
            boolean removed = remove("old_likes", row -> i(row.get("thumbupId")) == num(r.param("thumbupId"))
                    && i(row.get("liker")) == me);
            return removed ? CommonArea.ok(null) : CommonArea.refuse(400, "还没有赞过");
        });
        StubServer.route("/api/common/0709", r -> {
            List<Object> tags = new ArrayList<>();
            for (Map<String, Object> tag : StubServer.table("old_topic_tags")) {
                Map<String, Object> t = new LinkedHashMap<>(tag);
                t.put("id", i(tag.get("id")));
                t.put("name", tag.get("tag"));
                tags.add(t);
            }
            return CommonArea.ok(tags);
        });
        signed("/api/common/0701", OldSocialArea::post);
        StubServer.route("/api/common/1202", r -> {
            if (r.param("content").trim().isEmpty() && r.param("imgs").isEmpty()) {
                return CommonArea.refuse(400, "请填写反馈内容");
            }
            StubServer.table("old_feedbacks").add(new LinkedHashMap<String, Object>(r.params));
            return CommonArea.ok(null);
        });
        StubServer.route("/api/common/0710", OldSocialArea::articles);
        StubServer.route("/api/common/0717", OldSocialArea::tagPage);
        signed("/api/common/0718", (r, u, me) -> {
            List<Map<String, Object>> talks = new ArrayList<>();
            for (Map<String, Object> topic : topics()) {
                if (follows(me, i(topic.get("author")))) {
                    talks.add(talk(topic, me));
                }
            }
            return CommonArea.ok(one("talks", page(talks, r)));
        });
        StubServer.route("/api/common/0719", r -> {
            int id = num(r.param("commentId"));
            // the topic screens name the topic too; CircleModel names the comment alone
            boolean removed = remove("old_comments", row -> (r.param("talksId").isEmpty() || i(row.get("talksId")) == num(r.param("talksId")))
                    && (i(row.get("id")) == id || i(row.get("mainCommentId")) == id));
            return removed ? CommonArea.ok(null) : CommonArea.refuse(400, "评论不存在");
        });

        // mine
        signed("/api/common/0303", (r, u, me) -> {
            u.put("labelCode", r.param("labelCode"));
            u.put("labelName", r.param("labelName"));
            return CommonArea.ok(null);
        });
        // the older profession screen keeps the occupation as typed (MineArea's 0302 takes a tag id)
        StubServer.share("/api/common/0302", r -> old(r) && r.params.containsKey("occupation"), r -> withUser(r, (req, u, me) -> {
            u.put("occupation", req.param("occupation").trim());
            return CommonArea.ok(null);
        }));
        StubServer.route("/api/common/0304", OldSocialArea::homePage);
        StubServer.share("/api/common/0305", OldSocialArea::old, r -> withUser(r, (req, u, me) -> {
            for (Map<String, Object> other : StubServer.table("users")) {
                if (other != u && req.param("nickname").trim().equals(other.get("nickname"))) {
                    return CommonArea.refuse(200100, "昵称重名");
                }
            }
            for (String field : new String[]{"avatar", "nickname", "sex", "occupation", "labelCode"}) {
                if (req.params.containsKey(field)) {
                    u.put(field, req.param(field));
                }
            }
            return CommonArea.ok(null);
        }));
        // whether the user has an avatar already (the first login asks for one otherwise)
        signed("/api/common/0315", (r, u, me) -> CommonArea.ok(!String.valueOf(u.get("avatar") == null ? "" : u.get("avatar")).isEmpty()));
        StubServer.route("/api/common/0320", r -> {
            Map<String, Object> tenant = first("old_tenants", "contractId", r.param("contractId"));
            return tenant == null ? CommonArea.refuse(400, "暂无租客信息") : CommonArea.ok(tenant);
        });
        StubServer.route("/api/common/0321", r -> CommonArea.ok(one("proviceList", StubServer.table("old_provinces"))));
        StubServer.route("/api/common/0322", OldSocialArea::occupant);
        StubServer.share("/api/common/0403", OldSocialArea::old, r -> withUser(r, (req, u, me) -> {
            List<Object> list = new ArrayList<>();
            if (num(req.param("page")) <= 1) {
                for (Map<String, Object> contract : StubServer.table("contracts")) {
                    if (u.get("uid").equals(contract.get("uid"))) {
                        Map<String, Object> bean = contractBean(contract);
                        bean.putIfAbsent("contractNum", ""); // the older list hands a number on to 基础信息, none yet while unsigned
                        list.add(bean);
                    }
                }
            }
            return CommonArea.ok(list);
        }));
        StubServer.route("/api/common/0404", r -> {
            Map<String, Object> contract = first("contracts", "contractNum", r.param("contractNum"));
            return contract == null ? CommonArea.refuse(400, "合同不存在") : CommonArea.ok(contractBean(contract));
        });
        StubServer.share("/api/common/1406", OldSocialArea::old, OldSocialArea::fees);
        signed("/api/common/0501", (r, u, me) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : StubServer.table("old_messages")) {
                if (i(row.get("to")) == me) {
                    list.add(message(row));
                }
            }
            list.sort(Comparator.comparingLong((Map<String, Object> m) -> l(m.get("createdAt"))).reversed());
            return CommonArea.ok(page(list, r));
        });

        // people, groups, IM
        signed("/api/common/0601", (r, u, me) -> {
            List<Object> friends = new ArrayList<>();
            for (int id : related(me)) {
                if (follows(me, id) && follows(id, me)) {
                    friends.add(friend(id));
                }
            }
            List<Object> groups = new ArrayList<>();
            for (Map<String, Object> group : StubServer.table("old_groups")) {
                if (ids(group.get("members")).contains(me)) {
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("id", i(group.get("id")));
                    g.put("groupName", group.get("groupName"));
                    g.put("groupImg", group.get("groupImg"));
                    groups.add(g);
                }
            }
            Map<String, Object> obj = new LinkedHashMap<>();
            obj.put("friends", friends);
            obj.put("groups", groups);
            return CommonArea.ok(obj);
        });
        signed("/api/common/0602", (r, u, me) -> relate(r, me, "old_follows", "fan", "followed", "becareuid", true));
        signed("/api/common/0603", (r, u, me) -> relate(r, me, "old_follows", "fan", "followed", "becareuid", false));
        signed("/api/common/0606", (r, u, me) -> {
            Object answer = relate(r, me, "old_blacklist", "owner", "blocked", "beblackuid", true);
            int other = idOf(r.param("beblackuid"));
            remove("old_follows", row -> i(row.get("fan")) == me && i(row.get("followed")) == other);
            return answer;
        });
        signed("/api/common/0607", (r, u, me) -> relate(r, me, "old_blacklist", "owner", "blocked", "beblackuid", false));
        signed("/api/common/0610", (r, u, me) -> relate(r, me, "old_shields", "owner", "shielded", "becareuid", true));
        signed("/api/common/0611", (r, u, me) -> relate(r, me, "old_shields", "owner", "shielded", "becareuid", false));
        signed("/api/common/0604", OldSocialArea::followList);
        // the search sends the uid of the person whose follows (type 1) or fans (type 2) it searches,
        // with the signed-in user's token (ImAddFriendActivity): the token names the user
        StubServer.route("/api/common/0605", r -> {
            Map<String, Object> user = r.param("token").isEmpty() ? null : first("users", "token", r.param("token"));
            if (user == null) {
                return CommonArea.refuse(1004, "token无效,请重新登录");
            }
            int me = idOf(user);
            int of = idOf(r.param("uid"));
            String type = r.param("type");
            String keyword = r.param("keyword").trim();
            List<Object> found = new ArrayList<>();
            if (!keyword.isEmpty()) {
                for (int id : everyone()) {
                    String name = String.valueOf(person(id).get("nickname"));
                    boolean listed = "1".equals(type) ? follows(of, id) : "2".equals(type) ? follows(id, of) : id != me;
                    if (listed && name.contains(keyword)) {
                        found.add(friend(id));
                    }
                }
            }
            return CommonArea.ok(one("friendList", page(found, r)));
        });
        signed("/api/common/0608", (r, u, me) -> CommonArea.ok(one("blackList",
                page(peopleOf("old_blacklist", "owner", "blocked", me), r))));
        signed("/api/common/0612", (r, u, me) -> CommonArea.ok(page(peopleOf("old_shields", "owner", "shielded", me), r)));
        StubServer.route("/api/common/0609", OldSocialArea::groupMembers);
        signed("/api/common/0614", (r, u, me) -> {
            List<Object> all = new ArrayList<>();
            for (int id : related(me)) {
                Map<String, Object> p = person(id);
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("id", id);
                f.put("nickname", p.get("nickname"));
                f.put("avatar", p.get("avatar"));
                f.put("gender", i(p.get("sex")));
                all.add(f);
            }
            return CommonArea.ok(one("friendList", all));
        });
        signed("/api/common/0615", OldSocialArea::mute);
    }

    // ------------------------------------------------------------------ how paths are taken

    private static void signed(String path, UserHandler handler) {
        StubServer.route(path, request -> withUser(request, handler));
    }

    private static Object withUser(StubServer.Request request, UserHandler handler) {
        Map<String, Object> user = CommonArea.signedIn(request);
        return user == null ? CommonArea.refuse(1004, "token无效,请重新登录") : handler.handle(request, user, idOf(user));
    }

    /** A request of the older screens: they send none of RequestHelper's common fields. */
    private static boolean old(StubServer.Request request) {
        return !"ANDROID".equals(request.param("machineType"));
    }

    // ------------------------------------------------------------------ people

    /** The number of a user row (the digits of its uid). */
    private static int idOf(Map<String, Object> user) {
        return idOf(String.valueOf(user.get("uid")));
    }

    /** A person named by a user's uid or by number ("1", "101"); 0 for none. */
    static int idOf(String name) {
        String digits = name == null ? "" : name.replaceAll("\\D", "");
        return digits.isEmpty() || digits.length() > 9 ? 0 : Integer.parseInt(digits);
    }

    private static Map<String, Object> userRow(int id) {
        for (Map<String, Object> user : StubServer.table("users")) {
            if (id != 0 && idOf(user) == id) {
                return user;
            }
        }
        return null;
    }

    /** The person's public fields (id, nickname, avatar, sex, premName, ...), or null. */
    private static Map<String, Object> person(int id) {
        Map<String, Object> user = userRow(id);
        if (user != null) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", id);
            p.put("nickname", user.get("nickname"));
            p.put("avatar", user.get("avatar") == null ? "" : user.get("avatar"));
            p.put("sex", i(user.get("sex")));
            Map<String, Object> profile = first("old_profiles", "uid", user.get("uid"));
            if (profile != null) {
                for (Map.Entry<String, Object> e : profile.entrySet()) {
                    if (!"uid".equals(e.getKey())) {
                        p.put(e.getKey(), e.getValue());
                    }
                }
            }
            for (String field : new String[]{"occupation", "labelCode", "labelName"}) {
                if (user.get(field) != null) {
                    p.put(field, user.get(field));
                }
            }
            return p;
        }
        for (Map<String, Object> row : StubServer.table("old_people")) {
            if (i(row.get("id")) == id) {
                Map<String, Object> p = new LinkedHashMap<>(row);
                p.put("id", id);
                p.put("sex", i(row.get("sex")));
                return p;
            }
        }
        return null;
    }

    private static List<Integer> everyone() {
        List<Integer> all = new ArrayList<>();
        for (Map<String, Object> user : StubServer.table("users")) {
            if (idOf(user) != 0) {
                all.add(idOf(user));
            }
        }
        for (Map<String, Object> row : StubServer.table("old_people")) {
            all.add(i(row.get("id")));
        }
        return all;
    }

    private static boolean follows(int fan, int followed) {
        for (Map<String, Object> row : StubServer.table("old_follows")) {
            if (i(row.get("fan")) == fan && i(row.get("followed")) == followed) {
                return true;
            }
        }
        return false;
    }

    /** Everyone who follows me or whom I follow. */
    private static List<Integer> related(int me) {
        List<Integer> ids = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("old_follows")) {
            int other = i(row.get("fan")) == me ? i(row.get("followed")) : i(row.get("followed")) == me ? i(row.get("fan")) : 0;
            if (other != 0 && !ids.contains(other) && person(other) != null) {
                ids.add(other);
            }
        }
        return ids;
    }

    /** A person as the people lists read them (Friend, FriendBean). */
    private static Map<String, Object> friend(int id) {
        Map<String, Object> p = person(id);
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", id);
        f.put("uid", id);
        f.put("nickname", p.get("nickname"));
        f.put("avatar", p.get("avatar"));
        f.put("gender", i(p.get("sex")));
        f.put("sex", i(p.get("sex")));
        f.put("premName", p.get("premName") == null ? "" : p.get("premName"));
        return f;
    }

    /** Adds or removes one relation of the signed-in user with the person the request names. */
    private static Object relate(StubServer.Request r, int me, String table, String ownerField, String otherField,
                                 String param, boolean add) {
        int other = idOf(r.param(param));
        if (person(other) == null) {
            return CommonArea.refuse(400, "用户不存在");
        }
        if (other == me) {
            return CommonArea.refuse(400, "不能对自己操作");
        }
        boolean had = remove(table, row -> i(row.get(ownerField)) == me && i(row.get(otherField)) == other);
        if (add) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put(ownerField, me);
            row.put(otherField, other);
            StubServer.table(table).add(row);
            return CommonArea.ok(null);
        }
        return had ? CommonArea.ok(null) : CommonArea.refuse(400, "没有这条记录");
    }

    private static List<Object> peopleOf(String table, String ownerField, String otherField, int me) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table(table)) {
            if (i(row.get(ownerField)) == me && person(i(row.get(otherField))) != null) {
                list.add(friend(i(row.get(otherField))));
            }
        }
        return list;
    }

    /** type 1: the people friendId follows; 2: its fans (friendId defaults to the user). */
    private static Object followList(StubServer.Request r, Map<String, Object> user, int me) {
        int of = r.param("friendId").isEmpty() ? me : idOf(r.param("friendId"));
        boolean fans = "2".equals(r.param("type"));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("old_follows")) {
            int other = fans ? (i(row.get("followed")) == of ? i(row.get("fan")) : 0)
                    : (i(row.get("fan")) == of ? i(row.get("followed")) : 0);
            if (other != 0 && person(other) != null) {
                list.add(friend(other));
            }
        }
        return CommonArea.ok(one("friendList", page(list, r)));
    }

    /** Someone's home page: counts, the relation of the signed-in user to them, their profile. */
    private static Object homePage(StubServer.Request r) {
        int id = idOf(r.param("frienduid"));
        Map<String, Object> p = person(id);
        if (p == null) {
            return CommonArea.refuse(400, "用户不存在");
        }
        Map<String, Object> viewer = CommonArea.signedIn(r);
        int me = viewer == null ? 0 : idOf(viewer);
        int topics = 0;
        for (Map<String, Object> topic : StubServer.table("old_topics")) {
            topics += i(topic.get("author")) == id ? 1 : 0;
        }
        int care = 0;
        int fans = 0;
        for (Map<String, Object> row : StubServer.table("old_follows")) {
            care += i(row.get("fan")) == id ? 1 : 0;
            fans += i(row.get("followed")) == id ? 1 : 0;
        }
        boolean shielded = false;
        for (Map<String, Object> row : StubServer.table("old_shields")) {
            shielded |= i(row.get("owner")) == me && i(row.get("shielded")) == id;
        }
        Map<String, Object> info = new LinkedHashMap<>(p);
        info.put("occupation", p.get("occupation") == null ? "null" : p.get("occupation"));
        info.put("labelName", p.get("labelName") == null ? "null" : p.get("labelName"));
        info.put("premName", p.get("premName") == null ? "null" : p.get("premName"));
        info.put("distance", p.get("distance") == null ? "null" : p.get("distance"));
        // 1 I follow them, 0 both ways, 3 I don't follow them (MyHomePage offers 关注 only for 3)
        info.put("relation", follows(me, id) ? (follows(id, me) ? "0" : "1") : "3");
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("careNumber", care);
        obj.put("dynamicNumber", topics);
        obj.put("fansNumber", fans);
        obj.put("isContact", shielded ? "0" : "1");
        obj.put("personInfo", info);
        return CommonArea.ok(obj);
    }

    // ------------------------------------------------------------------ topics

    /** The signed-in user's number, or 0 for a request without one. */
    private static int viewer(StubServer.Request r) {
        Map<String, Object> user = CommonArea.signedIn(r);
        return user == null ? 0 : idOf(user);
    }

    private static List<Map<String, Object>> topics() {
        List<Map<String, Object>> list = new ArrayList<>(StubServer.table("old_topics"));
        list.sort(Comparator.comparingLong((Map<String, Object> t) -> l(t.get("createdAt"))).reversed());
        return list;
    }

    /** A topic as TalksBean reads it, seen by the given user (likes). */
    private static Map<String, Object> talk(Map<String, Object> topic, int me) {
        int id = i(topic.get("id"));
        int author = i(topic.get("author"));
        Map<String, Object> p = person(author);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", id);
        t.put("uid", author);
        t.put("nickname", p == null ? "" : p.get("nickname"));
        t.put("avatar", p == null ? "" : p.get("avatar"));
        t.put("sex", p == null ? 0 : i(p.get("sex")));
        t.put("premName", p == null ? "" : p.get("premName"));
        t.put("content", topic.get("content"));
        t.put("mainImg", topic.get("mainImg"));
        if (topic.get("talksTagsId") != null) {
            Map<String, Object> tag = byId("old_topic_tags", String.valueOf(i(topic.get("talksTagsId"))));
            t.put("talksTagsId", i(topic.get("talksTagsId")));
            t.put("talksTagsName", tag == null ? null : tag.get("tag"));
        }
        t.put("createdAt", l(topic.get("createdAt")));
        int likes = 0;
        for (Map<String, Object> like : StubServer.table("old_likes")) {
            if (i(like.get("talksId")) == id) {
                likes++;
                if (me != 0 && i(like.get("liker")) == me) {
                    t.put("isThumbup", 1);
                    t.put("thumbupId", i(like.get("thumbupId")));
                }
            }
        }
        t.put("thumbupCount", likes);
        int count = 0;
        for (Map<String, Object> comment : StubServer.table("old_comments")) {
            count += i(comment.get("talksId")) == id ? 1 : 0;
        }
        t.put("commentCount", count);
        return t;
    }

    /** 0702: the square (all topics), or one person's topics (backuid). */
    private static Object square(StubServer.Request r) {
        int me = viewer(r);
        int of = r.params.containsKey("backuid") ? idOf(r.param("backuid")) : -1;
        List<Map<String, Object>> talks = new ArrayList<>();
        for (Map<String, Object> topic : topics()) {
            if (of < 0 || i(topic.get("author")) == of) {
                talks.add(talk(topic, me));
            }
        }
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("talksTags", StubServer.table("old_topic_tags"));
        obj.put("talks", page(talks, r));
        return CommonArea.ok(obj);
    }

    private static Object tagPage(StubServer.Request r) {
        Map<String, Object> tag = byId("old_topic_tags", r.param("talksTagsId"));
        if (tag == null) {
            return CommonArea.refuse(400, "标签不存在");
        }
        int me = viewer(r);
        List<Map<String, Object>> talks = new ArrayList<>();
        for (Map<String, Object> topic : topics()) {
            if (topic.get("talksTagsId") != null && i(topic.get("talksTagsId")) == i(tag.get("id"))) {
                talks.add(talk(topic, me));
            }
        }
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("talksTags", tag);
        obj.put("talks", page(talks, r));
        return CommonArea.ok(obj);
    }

    private static Object post(StubServer.Request r, Map<String, Object> user, int me) {
        String content = r.param("content").trim();
        if (content.isEmpty() && r.param("imgFileIds").isEmpty()) {
            return CommonArea.refuse(400, "文字或图片至少发送一项");
        }
        Map<String, Object> topic = new LinkedHashMap<>();
        topic.put("id", ++serial);
        topic.put("author", me);
        topic.put("content", content);
        topic.put("mainImg", r.param("imgFileIds"));
        topic.put("talksTagsId", r.param("talksTagsIds").isEmpty() ? null : num(r.param("talksTagsIds")));
        topic.put("createdAt", System.currentTimeMillis());
        StubServer.table("old_topics").add(topic);
        return CommonArea.ok(null);
    }

    private static Object deleteTopic(StubServer.Request r, Map<String, Object> user, int me) {
        Map<String, Object> topic = byId("old_topics", r.param("talksId"));
        if (topic == null) {
            return CommonArea.refuse(400, "话题不存在");
        }
        if (i(topic.get("author")) != me) {
            return CommonArea.refuse(400, "只能删除自己的话题");
        }
        int id = i(topic.get("id"));
        StubServer.table("old_topics").remove(topic);
        remove("old_comments", row -> i(row.get("talksId")) == id);
        remove("old_likes", row -> i(row.get("talksId")) == id);
        return CommonArea.ok(null);
    }

    /** A topic's comments, each followed by its replies (CommentBean.commentChildrens). */
    private static List<Object> comments(int talksId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("old_comments")) {
            if (i(row.get("talksId")) == talksId) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong(row -> l(row.get("createdAt"))));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (i(row.get("mainCommentId")) == 0) {
                Map<String, Object> main = commentBean(row);
                List<Object> children = new ArrayList<>();
                for (Map<String, Object> reply : rows) {
                    if (i(reply.get("mainCommentId")) == i(row.get("id"))) {
                        children.add(commentBean(reply));
                    }
                }
                main.put("commentChildrens", children);
                list.add(main);
            }
        }
        return list;
    }

    private static Map<String, Object> commentBean(Map<String, Object> row) {
        Map<String, Object> p = person(i(row.get("author")));
        Map<String, Object> target = person(i(row.get("targetUid")));
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", i(row.get("id")));
        c.put("uid", i(row.get("author")));
        c.put("topicID", i(row.get("talksId")));
        c.put("mainCommentId", i(row.get("mainCommentId")));
        c.put("nickname", p == null ? "" : p.get("nickname"));
        c.put("avatar", p == null ? "" : p.get("avatar"));
        c.put("content", row.get("content"));
        if (i(row.get("mainCommentId")) != 0 && target != null) {
            c.put("targetNickname", target.get("nickname"));
        }
        c.put("createdAt", l(row.get("createdAt")));
        return c;
    }

    private static Object comment(StubServer.Request r, Map<String, Object> user, int me) {
        Map<String, Object> topic = byId("old_topics", r.param("targetId"));
        if (topic == null) {
            return CommonArea.refuse(400, "话题不存在");
        }
        String content = r.param("content").trim();
        if (content.isEmpty()) {
            return CommonArea.refuse(400, "请填写评论内容");
        }
        int main = num(r.param("mainCommentId"));
        int target = r.param("targetUid").isEmpty() ? i(topic.get("author")) : idOf(r.param("targetUid"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", ++serial);
        row.put("talksId", i(topic.get("id")));
        row.put("author", me);
        row.put("content", content);
        row.put("mainCommentId", main);
        row.put("parentId", num(r.param("parentId")));
        row.put("targetUid", target);
        row.put("createdAt", System.currentTimeMillis());
        StubServer.table("old_comments").add(row);
        if (target != me) {
            notify(target, me, 0, content, i(topic.get("id")));
        }
        return CommonArea.ok(null);
    }

    private static Object like(StubServer.Request r, Map<String, Object> user, int me) {
        Map<String, Object> topic = byId("old_topics", r.param("talksId"));
        if (topic == null) {
            return CommonArea.refuse(400, "话题不存在");
        }
        int id = i(topic.get("id"));
        Map<String, Object> like = null;
        for (Map<String, Object> row : StubServer.table("old_likes")) {
            if (i(row.get("talksId")) == id && i(row.get("liker")) == me) {
                like = row;
            }
        }
        if (like == null) {
            like = new LinkedHashMap<>();
            like.put("thumbupId", ++serial);
            like.put("talksId", id);
            like.put("liker", me);
            StubServer.table("old_likes").add(like);
            if (i(topic.get("author")) != me) {
                notify(i(topic.get("author")), me, 1, "", id);
            }
        }
        return CommonArea.ok(one("thumbupId", i(like.get("thumbupId"))));
    }

    private static void notify(int to, int from, int type, String content, int talksId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", ++serial);
        row.put("to", to);
        row.put("from", from);
        row.put("type", type);
        row.put("content", content);
        row.put("messageFrom", 1);
        row.put("messageFromId", talksId);
        row.put("createdAt", System.currentTimeMillis());
        StubServer.table("old_messages").add(row);
    }

    /** A "related to me" row as UserMessageBean reads it (the topic it is about as target). */
    private static Map<String, Object> message(Map<String, Object> row) {
        Map<String, Object> from = person(i(row.get("from")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", i(row.get("from")));
        m.put("activeNickname", from == null ? "" : from.get("nickname"));
        m.put("activeAvatar", from == null ? null : from.get("avatar"));
        m.put("type", i(row.get("type")));
        m.put("content", row.get("content"));
        m.put("messageFrom", i(row.get("messageFrom")));
        m.put("messageFromId", i(row.get("messageFromId")));
        m.put("createdAt", l(row.get("createdAt")));
        Map<String, Object> topic = byId("old_topics", String.valueOf(i(row.get("messageFromId"))));
        if (topic != null) {
            String img = String.valueOf(topic.get("mainImg") == null ? "" : topic.get("mainImg"));
            m.put("targetTitle", topic.get("content"));
            if (!img.isEmpty()) {
                m.put("targetMainImg", img.split(",")[0]);
            }
        }
        return m;
    }

    /** 0710: the recommended articles (DiscoveryArea's), newest first. */
    private static Object articles(StubServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> article : StubServer.table("articles")) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", idOf(String.valueOf(article.get("id"))));
            a.put("title", article.get("title"));
            a.put("content", article.get("viceTitle") == null ? "" : article.get("viceTitle"));
            a.put("mainImg", article.get("mobileMainImg"));
            a.put("createdAt", iso(l(article.get("createdAt"))));
            a.put("sort", l(article.get("createdAt")));
            list.add(a);
        }
        list.sort(Comparator.comparingLong((Map<String, Object> a) -> l(a.get("sort"))).reversed());
        for (Map<String, Object> a : list) {
            a.remove("sort");
        }
        return CommonArea.ok(one("articles", page(list, r)));
    }

    // ------------------------------------------------------------------ groups

    private static Object groupMembers(StubServer.Request r) {
        Map<String, Object> group = byId("old_groups", r.param("groupId"));
        if (group == null) {
            return CommonArea.refuse(400, "群组不存在");
        }
        String keyword = r.param("keyword").trim();
        List<Object> members = new ArrayList<>();
        for (int id : ids(group.get("members"))) {
            Map<String, Object> p = person(id);
            if (p == null || !String.valueOf(p.get("nickname")).contains(keyword)) {
                continue;
            }
            Map<String, Object> m = friend(id);
            m.put("gid", i(group.get("id")));
            m.put("isGag", ids(group.get("gags")).contains(id) ? 1 : 0);
            m.put("isAdminitor", i(group.get("admin")) == id ? 1 : 0);
            members.add(m);
        }
        return CommonArea.ok(page(members, r));
    }

    /** 0615: the group's admin mutes (flag 1) or unmutes (flag 0) a member. */
    @SuppressWarnings("unchecked")
    private static Object mute(StubServer.Request r, Map<String, Object> user, int me) {
        Map<String, Object> group = byId("old_groups", r.param("gid"));
        if (group == null) {
            return CommonArea.refuse(400, "群组不存在");
        }
        if (i(group.get("admin")) != me) {
            return CommonArea.refuse(400, "只有群主可以禁言");
        }
        int member = idOf(r.param("shutupUid"));
        if (!ids(group.get("members")).contains(member)) {
            return CommonArea.refuse(400, "不是群成员");
        }
        List<Object> gags = new ArrayList<>();
        for (int id : ids(group.get("gags"))) {
            if (id != member) {
                gags.add(id);
            }
        }
        if ("1".equals(r.param("flag"))) {
            gags.add(member);
        }
        group.put("gags", gags);
        return CommonArea.ok(null);
    }

    // ------------------------------------------------------------------ contracts

    /** A contract (ContractArea's row) as RentalContractBean3 reads it. */
    static Map<String, Object> contractBean(Map<String, Object> contract) {
        boolean effective = "有效".equals(contract.get("isEffective"));
        boolean signed = i(contract.get("signStatus")) == 3;
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("contractId", contract.get("contractId"));
        b.put("contractNum", contract.get("contractNum"));
        b.put("premName", contract.get("premName"));
        b.put("address", contract.get("propertyAddress"));
        b.put("buildingName", contract.get("buildingName"));
        b.put("unitName", String.valueOf(contract.get("unitName")).replace("单元", "")); // the older list adds 单元
        b.put("houseNo", contract.get("houseNo"));
        b.put("roomNum", contract.get("roomNum"));
        b.put("rentalType", contract.get("rent_type"));
        b.put("rentalTypeDesc", contract.get("rentalTypeDesc"));
        b.put("firstPayDate", l(contract.get("firstPayDate")));
        b.put("startDate", l(contract.get("startDate")));
        b.put("endDate", l(contract.get("realDueDate")));
        b.put("planEndDate", l(contract.get("realDueDate")));
        b.put("signedDate", l(contract.get("signedDate")));
        b.put("signBody", contract.get("signBody"));
        b.put("signBodyDesc", contract.get("signBody"));
        b.put("signEmployeeRealname", contract.get("signEmployeeRealname"));
        b.put("signEmployeePhone", contract.get("signEmployeePhone"));
        b.put("serviceName", contract.get("serviceName"));
        b.put("servicePhone", contract.get("servicePhone"));
        b.put("paymentCycle", "1");
        b.put("paymentCycleDesc", "每月");
        b.put("endType", effective ? "EFFECTIVE" : signed ? "END" : "SIGNING");
        b.put("endTypeDesc", effective ? "执行中" : signed ? "已结束" : contract.get("signStatusText"));
        return b;
    }

    /** 1406 for the older fee screen: each bill of the contract's fees as a trade, with what was paid. */
    private static Object fees(StubServer.Request r) {
        Map<String, Object> contract = first("contracts", "contractId", r.param("contractId"));
        return contract == null ? CommonArea.refuse(400, "合同不存在") : CommonArea.ok(one("tradeList", trades(contract)));
    }

    /** Each bill of a contract's fees as a trade, with what was paid (ContractArea's older tree form uses them too). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> trades(Map<String, Object> contract) {
        List<Map<String, Object>> trades = new ArrayList<>();
        Object payInfo = contract.get("payInfo");
        for (Object item : payInfo instanceof List ? (List<Object>) payInfo : new ArrayList<>()) {
            Map<String, Object> fee = (Map<String, Object>) item;
            for (Object account : (List<Object>) fee.get("accountInfo")) {
                Map<String, Object> bill = (Map<String, Object>) account;
                double amount = d(bill.get("amount"));
                double paid = amount - d(bill.get("owingAmount"));
                Map<String, Object> trade = new LinkedHashMap<>();
                trade.put("contractId", contract.get("contractId"));
                trade.put("businessTypeDesc", fee.get("businessTypeDesc"));
                trade.put("startTime", l(bill.get("startTime")));
                trade.put("endTime", l(bill.get("endTime")));
                trade.put("amount", amount);
                trade.put("owingAmount", d(bill.get("owingAmount")));
                trade.put("paidAmount", paid);
                trade.put("statusDesc", bill.get("statusDesc"));
                List<Object> payments = new ArrayList<>();
                if (paid > 0) {
                    Map<String, Object> payment = new LinkedHashMap<>();
                    payment.put("amount", paid);
                    payment.put("payWay", "APPALIPAY");
                    payment.put("payWayDesc", "支付宝");
                    payment.put("payTime", l(bill.get("startTime")));
                    payments.add(payment);
                }
                trade.put("tradeDetailList", payments);
                trades.add(trade);
            }
        }
        return trades;
    }

    /** 0322: registers the occupant of a contract; it waits for review (status 0). */
    @SuppressWarnings("unchecked")
    private static Object occupant(StubServer.Request r) {
        Map<String, Object> tenant = first("old_tenants", "contractId", r.param("contractId"));
        if (tenant == null) {
            return CommonArea.refuse(400, "合同不存在");
        }
        for (String field : new String[]{"livingCustomerName", "livingCustomerPhone", "livingCustomerCardNum"}) {
            if (r.param(field).trim().isEmpty()) {
                return CommonArea.refuse(400, "请填写完整的入住人信息");
            }
        }
        String[] cardTypes = {"", "身份证", "护照", "", "台胞证", "港澳通行证"};
        int type = num(r.param("livingCustomerCardType"));
        Map<String, Object> living = new LinkedHashMap<>();
        living.put("status", 0);
        living.put("name", r.param("livingCustomerName"));
        living.put("phone", r.param("livingCustomerPhone"));
        living.put("gender", r.param("gender"));
        living.put("cardTypeDesc", type > 0 && type < cardTypes.length ? cardTypes[type] : "");
        living.put("idcardNum", r.param("livingCustomerCardNum"));
        living.put("idcardNumUrl", r.param("cardUrl"));
        living.put("provinceName", r.param("provinceName"));
        living.put("cityName", r.param("cityName"));
        List<Object> list = new ArrayList<>();
        list.add(living);
        tenant.put("livingCustomerList", list);
        return CommonArea.ok("");
    }

    // ------------------------------------------------------------------ helpers

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put(key, value);
        return obj;
    }

    /** Page "page" (from 1) of PAGE rows. */
    private static <T> List<T> page(List<T> all, StubServer.Request r) {
        int page = Math.max(1, num(r.param("page")));
        int from = (page - 1) * PAGE;
        // a list of its own: Gson can't write the JDK's shared empty list
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    private static Map<String, Object> byId(String table, String id) {
        for (Map<String, Object> row : StubServer.table(table)) {
            if (!id.isEmpty() && String.valueOf(i(row.get("id"))).equals(id.trim())) {
                return row;
            }
        }
        return null;
    }

    private static Map<String, Object> first(String table, String field, Object value) {
        for (Map<String, Object> row : StubServer.table(table)) {
            if (value != null && value.equals(row.get(field))) {
                return row;
            }
        }
        return null;
    }

    private static boolean remove(String table, java.util.function.Predicate<Map<String, Object>> which) {
        boolean removed = false;
        for (Iterator<Map<String, Object>> it = StubServer.table(table).iterator(); it.hasNext(); ) {
            if (which.test(it.next())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> ids(Object list) {
        List<Integer> ids = new ArrayList<>();
        if (list instanceof List) {
            for (Object o : (List<Object>) list) {
                ids.add(i(o));
            }
        }
        return ids;
    }

    private static int num(String text) {
        try {
            return text.isEmpty() ? 0 : (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int i(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : value == null ? 0 : num(String.valueOf(value));
    }

    private static long l(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0 : Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double d(Object value) {
        try {
            return value == null ? 0 : Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A time as Gson reads a Date by default (ISO 8601). */
    private static String iso(long ms) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date(ms));
    }
}
