/*
 * Stand-in for xUtils 2's ResponseInfo (xUtils is not served by any registry here): the answer of
 * a successful request, its body in result.
 */
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    public final T result;
    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}
