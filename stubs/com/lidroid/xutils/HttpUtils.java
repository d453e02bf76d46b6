/*
 * Stand-in for xUtils 2's HttpUtils (xUtils is not served by any registry here). send() really
 * sends the request with HttpURLConnection on a background thread and calls the callback's onStart,
 * then onSuccess (status below 300, the body as a UTF-8 string) or onFailure, on the main looper.
 * No answer is cached (the cache settings are accepted and have no effect).
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * xUtils 2's RequestCallBack also receives onLoading calls with upload and download progress. This
 * stub never calls onLoading, so code that shows progress gets no updates.
 */
public class HttpUtils {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final String BOUNDARY = "----xutilsFormBoundary7MA4YWxk";

    private int connectTimeout = 15000;
    private int soTimeout = 15000;

    public HttpUtils configTimeout(int timeout) {
        connectTimeout = timeout;
        return this;
    }

    public HttpUtils configSoTimeout(int timeout) {
        soTimeout = timeout;
        return this;
    }

    /** Nothing is cached here, so the expiry has nothing to govern. */
    public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
        return this;
    }

    public HttpUtils configDefaultHttpCacheExpiry(long expiry) {
        return this;
    }

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        return send(method, url, null, callBack);
    }

    public <T> HttpHandler<T> send(final HttpRequest.HttpMethod method, String url, RequestParams params,
                                   final RequestCallBack<T> callBack) {
        final HttpHandler<T> handler = new HttpHandler<>();
        final RequestParams p = params == null ? new RequestParams() : params;
        final String fullUrl = p.buildUrl(url);
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!handler.isCancelled() && callBack != null) {
                    callBack.onStart();
                }
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpException error = null;
                ResponseInfo<T> info = null;
                try {
                    info = execute(method, fullUrl, p, handler);
                } catch (HttpException e) {
                    error = e;
                } catch (IOException | RuntimeException e) {
                    error = new HttpException(e);
                }
                final HttpException err = error;
                final ResponseInfo<T> answer = info;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (handler.isCancelled() || callBack == null) {
                            return;
                        }
                        if (err != null) {
                            callBack.onFailure(err, err.getMessage());
                        } else {
                            callBack.onSuccess(answer);
                        }
                    }
                });
            }
        });
        return handler;
    }

    @SuppressWarnings("unchecked")
    private <T> ResponseInfo<T> execute(HttpRequest.HttpMethod method, String url, RequestParams params,
                                        HttpHandler<T> handler) throws IOException, HttpException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        handler.setConnection(c);
        try {
            c.setConnectTimeout(connectTimeout);
            c.setReadTimeout(soTimeout);
            c.setUseCaches(false);
            c.setRequestMethod(method.name());
            if (method == HttpRequest.HttpMethod.POST && params.hasBody()) {
                c.setDoOutput(true);
                if (params.hasFile()) {
                    c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
                    writeMultipart(c.getOutputStream(), params);
                } else {
                    String type = params.getContentType();
                    c.setRequestProperty("Content-Type", type != null && type.contains("/")
                            ? type : "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = c.getOutputStream();
                    out.write(params.formBody().getBytes("UTF-8"));
                    out.close();
                }
            }
            int status = c.getResponseCode();
            if (status >= 300) {
                throw new HttpException(status, c.getResponseMessage());
            }
            String body = new String(readAll(c.getInputStream()), Charset.forName("UTF-8"));
            return new ResponseInfo<>((T) body, status);
        } finally {
            c.disconnect();
        }
    }

    private static void writeMultipart(OutputStream os, RequestParams params) throws IOException {
        DataOutputStream out = new DataOutputStream(os);
        for (Object[] p : params.getBodyParams()) {
            out.writeBytes("--" + BOUNDARY + "\r\n");
            if (p[1] instanceof File) {
                File f = (File) p[1];
                out.write(("Content-Disposition: form-data; name=\"" + p[0] + "\"; filename=\"" + f.getName()
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                InputStream in = new FileInputStream(f);
                try {
                    out.write(readAll(in));
                } finally {
                    in.close();
                }
            } else {
                out.write(("Content-Disposition: form-data; name=\"" + p[0] + "\"\r\n\r\n").getBytes("UTF-8"));
                out.write(String.valueOf(p[1]).getBytes("UTF-8"));
            }
            out.writeBytes("\r\n");
        }
        out.writeBytes("--" + BOUNDARY + "--\r\n");
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return bytes.toByteArray();
    }
}
