package com.android.businesslibrary.analysis;

import android.util.Log;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.UrlConstants;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Operation statistics: a banner, pushed recommendation, article or activity that was opened or
 * shared is counted by the server's statistics call (api/common/1018). A record is posted in the
 * background with the common request fields; one that cannot be sent is dropped.
 */
public class AnalysisUtils {

    static final String PATH_1018 = "api/common/1018";

    /**
     * One client is shared by every record, so its connection pool and dispatcher threads are
     * reused and not built per call.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private AnalysisUtils() {
    }

    /**
     * @param handleType "1" opened, "2" shared
     * @param projectId  the id of what was opened or shared
     * @param shareType  what it is, as the callers number it (1 activity, 2 article, 5 home banner,
     *                   7 pushed recommendation; 4 and 6 a share from a banner or an article page)
     */
    public static void POST_1018(String handleType, String projectId, String shareType) {
        // The common fields go in first, so a common field with the same name as one of the three
        // below is replaced.
        Map<String, String> fields = commonFields();
        fields.put("handleType", handleType);
        fields.put("projectId", projectId);
        fields.put("shareType", shareType);
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // A null value is sent as an empty string rather than handed to the form builder.
            body.add(field.getKey(), field.getValue() == null ? "" : field.getValue());
        }
        Request request = new Request.Builder().url(UrlConstants.NEW_BASE_URL + PATH_1018).post(body.build()).build();
        // This is asynchronous: the caller returns at once, and the callbacks run on a background
        // thread.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed record is only logged. There is no retry, so the record is lost.
                Log.w("AnalysisUtils", "not sent: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response releases its connection. The body is never read, so the
                // server's answer has no effect.
                response.close();
            }
        });
    }

    /** uid, token, version, channel and platform, as every request sends them. */
    private static Map<String, String> commonFields() {
        // When the application or its component is not available, the record carries only the
        // three fields set above.
        BaseApplication app = BaseApplication.getInstance();
        ApplicationComponent component = app == null ? null : app.getApplicationComponent();
        return component == null ? new HashMap<String, String>() : component.getRequestHelper().getHttpRequestMap();
    }
}
