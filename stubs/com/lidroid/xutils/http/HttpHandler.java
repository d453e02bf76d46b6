/*
 * Stand-in for xUtils 2's HttpHandler (xUtils is not served by any registry here): the running
 * request that HttpUtils.send returns; cancel() stops it and keeps its callback from being called.
 */
package com.lidroid.xutils.http;

import java.net.HttpURLConnection;

public class HttpHandler<T> {
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    public void cancel() {
        cancelled = true;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Used by HttpUtils while the request runs. */
    public void setConnection(HttpURLConnection connection) {
        this.connection = connection;
    }
}
