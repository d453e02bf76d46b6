/*
 * Sends string data, optionally with a CallBackFunction to receive the response.
 */
package com.android.businesslibrary.widget.jsbridge;

public interface WebViewJavascriptBridge {
    public void send(String data);

    public void send(String data, CallBackFunction responseCallback);
}
