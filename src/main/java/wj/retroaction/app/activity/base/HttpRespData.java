package wj.retroaction.app.activity.base;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's answer envelope {"code", "msg", "obj"} as text: code, msg, and obj as it stands (a
 * string as is, else its JSON). A body that is not such JSON gives code "-1" and the body as msg.
 */
public class HttpRespData {

    private String resultCode;
    private String resultMsg;
    private String resultps;

    public static HttpRespData createFromStr(String body) {
        HttpRespData data = new HttpRespData();
        try {
            JSONObject answer = new JSONObject(body);
            // A missing code reads "-1", the same as a body that does not parse.
            data.resultCode = answer.optString("code", "-1");
            // A missing msg reads "".
            data.resultMsg = answer.optString("msg");
            Object obj = answer.opt("obj");
            // JSON null and a missing obj both become Java null. A string obj stays as it is, and
            // an object or array becomes its JSON text.
            data.resultps = obj == null || obj == JSONObject.NULL ? null : obj.toString();
        } catch (JSONException | NullPointerException e) {
            data.resultCode = "-1";
            data.resultMsg = body;
        }
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getResultps() {
        return resultps;
    }

    /** obj as a JSON object, or null when it is none. */
    public JSONObject getJsonBody() {
        try {
            // A string obj parses only when its text is itself JSON; a plain string gives null.
            return resultps == null ? null : new JSONObject(resultps);
        } catch (JSONException e) {
            return null;
        }
    }

    /** obj as a JSON array, or null when it is none. */
    public JSONArray getJsonBodyArray() {
        try {
            return resultps == null ? null : new JSONArray(resultps);
        } catch (JSONException e) {
            return null;
        }
    }
}
