/*
 * Stand-in for xUtils 2's HttpRequest (xUtils is not served by any registry here); the app only
 * names its HttpMethod.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {
    /**
     * Only GET and POST here; the real enum has more, such as PUT.
     */
    public enum HttpMethod {
        GET, POST
    }
}
