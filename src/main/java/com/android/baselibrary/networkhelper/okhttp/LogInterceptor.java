/*
 * OkHttp interceptor that logs, at error level, each request URL, then the same URL together with
 * the full response body. Reading the body consumes it, so the body is buffered into a string and
 * the response is rebuilt around that string. Any non-IO exception is wrapped in an IOException,
 * because intercept may only declare IOException.
 */
package com.android.baselibrary.networkhelper.okhttp;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 输入日志
 */
public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = null;
        try {
            Request request = chain.request();
            Logger.e("request -> "+request.url());
            Response rawResponse = chain.proceed(chain.request());
            // The content type is saved before the body is read, so the rebuilt body keeps the
            // same media type.
            MediaType mediaType = rawResponse.body().contentType();
            // Loads the whole body into memory, so a large or streaming response is fully buffered
            // before it is returned.
            String content = rawResponse.body().string();
            Logger.e("request -> "+request.url()+"\nresponse -> "+content);
            // the body was consumed above, so rebuild the response with a fresh one
            response = rawResponse.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();
        } catch (Exception e) {
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            throw new IOException(e);
        }
        return response;
    }
}
