/*
 * Part of the backend stand-in (see StubServer): the picture and file upload service of the shared
 * business classes (com.android.businesslibrary.function). Seeded from business.json.
 *
 * POST /pic/upload takes one multipart file ("uploadPhoto") and answers in the upload service's own
 * form, {"code": 200, "msg": "...", "object": {"id": "...", "url": "..."}}: the file is kept in the
 * "uploads" table under a new id, with the URL this server gives it. A request without a file, or
 * with a file whose extension (or, without one, the picture type its bytes show) is not in the
 * "upload_types" table, is refused (code 400 or 415). GET /files/<id>.<ext> answers the file's bytes.
 */
package server;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class BusinessArea {
    private BusinessArea() {
    }

    static void register() {
        StubServer.route("/pic/upload", BusinessArea::upload);
        StubServer.route("/files/", BusinessArea::file);
    }

    private static Object upload(StubServer.Request request) {
        if (request.files.isEmpty()) {
            return answer(400, "未收到文件", null);
        }
        String name = request.files.get(0);
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        if (!allowed(ext)) {
            return answer(415, "不支持的文件类型", null);
        }
        String id = String.valueOf(1000 + StubServer.table("uploads").size() + 1);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("name", name);
        row.put("url", StubServer.url() + "files/" + id + "." + ext);
        row.put("bytes", request.contents.get(0));
        StubServer.table("uploads").add(row);
        Map<String, Object> object = new LinkedHashMap<>();
        object.put("id", id);
        object.put("url", row.get("url"));
        return answer(200, "上传成功", object);
    }

    /** An uploaded file at the URL its upload answered with. */
    private static Object file(StubServer.Request request) {
        for (Map<String, Object> row : StubServer.table("uploads")) {
            if (((String) row.get("url")).endsWith(request.path)) {
                return row.get("bytes");
            }
        }
        return answer(404, "文件不存在", null);
    }

    private static boolean allowed(String ext) {
        for (Map<String, Object> type : StubServer.table("upload_types")) {
            if (ext.equals(type.get("ext"))) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> answer(int code, String msg, Object object) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        if (object != null) {
            answer.put("object", object);
        }
        return answer;
    }
}
