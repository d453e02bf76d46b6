/*
 * Stand-in for xUtils 2's RequestParams (xUtils is not served by any registry here): query
 * parameters go into the URL whatever the method, body parameters into a form body (multipart
 * when a file is among them), as in the real library. Text is UTF-8.
 */
package com.lidroid.xutils.http;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    final List<String[]> queryParams = new ArrayList<>();
    final List<Object[]> bodyParams = new ArrayList<>();
    String contentType;

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new String[]{name, value});
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new Object[]{name, value});
    }

    public void addBodyParameter(String name, File file) {
        bodyParams.add(new Object[]{name, file});
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /** The URL with the query parameters added to any query it has. */
    public String buildUrl(String url) {
        if (queryParams.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        sb.append(url.indexOf('?') < 0 ? '?' : '&');
        for (int i = 0; i < queryParams.size(); i++) {
            if (i > 0) {
                sb.append('&');
            }
            sb.append(encode(queryParams.get(i)[0])).append('=').append(encode(queryParams.get(i)[1]));
        }
        return sb.toString();
    }

    public boolean hasBody() {
        return !bodyParams.isEmpty();
    }

    public boolean hasFile() {
        for (Object[] p : bodyParams) {
            if (p[1] instanceof File) {
                return true;
            }
        }
        return false;
    }

    /** The url-encoded form body of the text parameters. */
    public String formBody() {
        StringBuilder sb = new StringBuilder();
        for (Object[] p : bodyParams) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode((String) p[0])).append('=').append(encode((String) p[1]));
        }
        return sb.toString();
    }

    public List<Object[]> getBodyParams() {
        return bodyParams;
    }

    public String getContentType() {
        return contentType;
    }

    static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
