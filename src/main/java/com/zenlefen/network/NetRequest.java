/*
 * Performs a blocking HTTP GET and parses the response body as one JSON object. doGet appends the
 * parameters as a query string, opens an HttpURLConnection, reads every line, and builds a
 * JSONObject from the concatenated text. Any exception is printed, and null is returned. The
 * connection and reader are released in finally either way.
 */
package com.zenlefen.network;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NetRequest {
    /**
     * 向指定URL发送GET方法的请求
     *
     * @param requestUrl 发送请求的URL
     * @param paramsMap  请求参数，请求参数应该是普通的HashMap，无需转换成JSON字符串
     * @return URL 所代表远程资源的响应对应的JSONObject
     */
    public static JSONObject doGet(String requestUrl, HashMap<String, String> paramsMap) {
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        JSONObject jsonObject = null;
        try {
            String urlNameString = requestUrl;
            StringBuffer param = new StringBuffer();
            // With an empty map, "?" is appended and then removed by deleteCharAt, so the URL is
            // unchanged; with {a: "b c"} the query becomes "?a=b+c&" and then "?a=b+c".
            if (paramsMap != null) {
                // 构建请求参数
                param.append("?");
                for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                    // Only values are URL-encoded; keys are appended raw. A null value throws
                    // inside encode and is caught below, so the call returns null.
                    param.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8")).append("&");
                }
                param.deleteCharAt(param.length() - 1);
                urlNameString = urlNameString + param.toString();
            }
            URL realUrl = new URL(urlNameString);

            connection = (HttpURLConnection) realUrl.openConnection();
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            // 建立实际的连接
            connection.connect();
            // 读取URL的响应
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String result = "";
            String line;
            // Lines are joined without separators, so line breaks in the body are dropped before
            // parsing.
            while ((line = reader.readLine()) != null)
                result += line;
            // A body that is not a JSON object throws JSONException, which is caught, leaving
            // jsonObject null.
            jsonObject = new JSONObject(result);
        } catch (Exception e) {
            System.out.println("发送GET请求出现异常！" + e);
            e.printStackTrace();
        } finally {
            // 使用finally块来断开连接、关闭输入流
            try {
                if (connection != null) {
                    connection.disconnect();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // This is null whenever URL building, the connection, reading or parsing failed.
        return jsonObject;
    }
}
