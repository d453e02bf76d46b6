/*
 * Sends analytics records fire-and-forget: send copies each field into a form body, posts it to
 * the base URL plus the given path, and returns at once. Failures are only logged, and responses
 * are closed unread.
 */
package com.android.baselibrary.statistics;

import android.util.Log;

import com.android.baselibrary.base.UrlConstants;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts one analytics record to the server in the background; a record that cannot be sent is
 * dropped.
 */
final class GaSender {

    static final String ACTION_PATH = "app_api_ga/api/action";
    static final String PAGE_PATH = "app_api_ga/api/page";

    /**
     * One client is reused for every send, so all sends share its connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private GaSender() {
    }

    static void send(String path, Map<String, String> fields) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // Null values are sent as empty strings.
            body.add(field.getKey(), field.getValue() == null ? "" : field.getValue());
        }
        Request request = new Request.Builder().url(UrlConstants.NEW_BASE_URL + path).post(body.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w("Ga", "not sent: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing releases the connection; the status and body are never read.
                response.close();
            }
        });
    }
}
