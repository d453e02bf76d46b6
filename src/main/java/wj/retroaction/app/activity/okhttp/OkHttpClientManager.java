package wj.retroaction.app.activity.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The older screens' HTTP client: form POSTs (and one file upload) whose answers come back on the
 * main thread. An answer is the server's envelope {"code", "msg", "obj"}: a String callback gets
 * the whole body whatever its code (those callers read the code themselves); any other callback
 * gets "obj" read into its type when the code is "200", else onError with the body as its msg (as
 * it does for a body that can't be read). A failed connection calls onError with a null msg.
 */
public class OkHttpClientManager {

    /**
     * Created once on first use; getInstance is synchronized, so two threads cannot each build
     * one.
     */
    private static OkHttpClientManager mInstance;

    private final OkHttpClient mOkHttpClient = new OkHttpClient();
    private final Handler mDelivery = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();
    private final UploadDelegate mUploadDelegate = new UploadDelegate();

    /**
     * Protected, not private, so a subclass may exist. Connects time out after 10 s, reads after
     * 30 s.
     */
    protected OkHttpClientManager() {
        mOkHttpClient.setConnectTimeout(10, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
    }

    public static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    public static void postAsyn(String url, List<Param> params, ResultCallback<?> callback) {
        postAsyn(url, params, callback, null);
    }

    /** The tag lets cancelTag drop the request while it is still pending. */
    public static void postAsyn(String url, List<Param> params, ResultCallback<?> callback, Object tag) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        if (params != null) {
            for (Param param : params) {
                // A null value is sent as an empty string, so the key is still present; null
                // params give an empty form.
                form.add(param.key, param.value == null ? "" : param.value);
            }
        }
        getInstance().deliver(new Request.Builder().url(url).post(form.build()).tag(tag).build(), callback);
    }

    public static void cancelTag(Object tag) {
        getInstance().mOkHttpClient.cancel(tag);
    }

    public static UploadDelegate getUploadDelegate() {
        return getInstance().mUploadDelegate;
    }

    private void deliver(final Request request, final ResultCallback<?> callback) {
        // Without a callback, a do-nothing one stands in. Its superclass argument is String, so
        // the body is still read and no onError reaches anyone.
        final ResultCallback<?> back = callback != null ? callback : new ResultCallback<String>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
            }

            @Override
            public void onResponse(String response) {
            }
        };
        // onBefore runs on the caller's thread, before the request is queued.
        back.onBefore(request);
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                // The request as built here is handed on, not OkHttp's copy, so callers get back
                // what they sent.
                post(request, back, null, null, e);
            }

            @Override
            public void onResponse(Response response) {
                String body = null;
                try {
                    // string() reads the whole body; if that throws, body stays null and onError
                    // gets a null msg.
                    body = response.body().string();
                    // The body is parsed before the type check, so even a String callback gets
                    // onError when the body is not a JSON object.
                    JsonObject answer = new JsonParser().parse(body).getAsJsonObject();
                    if (back.mType == String.class) {
                        post(request, back, null, body, null);
                    } else if (!"200".equals(answer.has("code") ? answer.get("code").getAsString() : null)) {
                        // With no code key, the exception reads "code null".
                        post(request, back, body, null, new IOException("code " + answer.get("code")));
                    } else {
                        JsonElement obj = answer.get("obj");
                        // A missing "obj" gives onResponse(null), and so does "obj": null, which
                        // Gson reads as null.
                        post(request, back, null, obj == null ? null : mGson.fromJson(obj, back.mType), null);
                    }
                } catch (Exception e) {
                    // Any failure lands here, including a Gson type mismatch; msg is the body when
                    // it was read.
                    post(request, back, body, null, e);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void post(final Request request, final ResultCallback<?> callback, final String msg, final Object result,
                      final Exception e) {
        // Every outcome is posted to the main thread, one post per request.
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (e != null) {
                    callback.onError(request, msg, e);
                } else {
                    ((ResultCallback<Object>) callback).onResponse(result);
                }
                // onAfter follows both onError and onResponse, so it is the place to end anything
                // onBefore started.
                callback.onAfter();
            }
        });
    }

    /** Uploads one file as a multipart form (the file under fileKey, the params as fields). */
    public class UploadDelegate {
        public void postAsyn(String url, String fileKey, File file, Param[] params, ResultCallback<?> callback, Object tag) {
            MultipartBuilder multipart = new MultipartBuilder().type(MultipartBuilder.FORM);
            if (params != null) {
                for (Param param : params) {
                    multipart.addFormDataPart(param.key, param.value == null ? "" : param.value);
                }
            }
            // The file part comes after the fields, under its own file name, always typed
            // application/octet-stream.
            multipart.addFormDataPart(fileKey, file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            // This uses the outer instance's deliver, so uploads share the client, timeouts, tags
            // and answer handling.
            deliver(new Request.Builder().url(url).post(multipart.build()).tag(tag).build(), callback);
        }
    }

    public static class Param {
        String key;
        String value;

        public Param() {
        }

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /** The answer's type is read from the subclass's type argument (String: the whole body). */
    public abstract static class ResultCallback<T> {
        final Type mType;

        public ResultCallback() {
            Type superclass = getClass().getGenericSuperclass();
            // new ResultCallback<Foo>(){} gives Foo. A subclass whose superclass is not
            // parameterized falls back to String and gets the whole body.
            mType = superclass instanceof ParameterizedType
                    ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
        }

        public void onBefore(Request request) {
        }

        public void onAfter() {
        }

        public abstract void onError(Request request, String msg, Exception e);

        public abstract void onResponse(T response);
    }
}
