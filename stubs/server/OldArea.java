/*
 * Part of the backend stand-in (see StubServer): the older native generation's shared requests.
 * Its login is the program's (AccountArea); these are the requests several older screens share:
 * 0101 a dictionary by its code (001 interest tags, 008 repair types, 009 rating items: entries
 * {name, code, obj: sub-entries}), 0301 the signed-in user's profile, 0317 the chat token of a
 * user. Answers in CommonArea's envelope; the dictionary is seeded from old.json ("dictionary":
 * rows {dict, name, code, obj}); the users are AccountArea's "users" table.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OldArea {
    private OldArea() {
    }

    static void register() {
        StubServer.route("/api/common/0101", OldArea::dictionary);
        StubServer.route("/api/common/0301", request -> {
            Map<String, Object> user = CommonArea.signedIn(request);
            if (user == null) {
                return CommonArea.refuse(1004, "请先登录");
            }
            Map<String, Object> profile = new LinkedHashMap<>(user);
            profile.remove("password");
            profile.remove("token");
            return CommonArea.ok(profile);
        });
        StubServer.route("/api/common/0317", request -> {
            for (Map<String, Object> user : StubServer.table("users")) {
                if (request.param("uid").equals(String.valueOf(user.get("uid")))) {
                    return CommonArea.ok("im-token-" + user.get("uid"));
                }
            }
            return CommonArea.refuse(1004, "请先登录");
        });
    }

    /** The entries of the dictionary named by code; an unknown code has none. */
    private static Object dictionary(StubServer.Request request) {
        if (request.param("code").isEmpty()) {
            return CommonArea.refuse(400, "缺少字典编码");
        }
        List<Map<String, Object>> entries = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("dictionary")) {
            if (request.param("code").equals(row.get("dict"))) {
                Map<String, Object> entry = new LinkedHashMap<>(row);
                entry.remove("dict");
                entries.add(entry);
            }
        }
        return CommonArea.ok(entries);
    }
}
