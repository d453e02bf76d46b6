package com.android.businesslibrary.widget.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView with a two-way bridge between the page and the app. Each loaded page on the host of
 * the first address loaded here gets a window.WebViewJavascriptBridge with callHandler(name, data,
 * callback), registerHandler(name, fn) and send(data, callback); the page's calls reach the
 * handlers registered here (by name; send goes to the default handler) and their replies go back
 * to the page's callback; pages on other hosts get no bridge, and their calls run no handler.
 * callHandler here calls a handler the page registered, and its reply comes back to the given
 * CallBackFunction.
 * Page loading is reported to the BridgeWebViewLoadingListener.
 */
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {

    public interface BridgeWebViewLoadingListener {
        void jsBridgeOnPageStarted(WebView view, String url, Bitmap favicon);

        void jsBridgeOnPageFinished(WebView view, String url);

        void jsBridgeOnReceivedError(WebView view, int errorCode, String description, String failingUrl);

        boolean jsBridgeOverrideUrlLoading(WebView view, String url);
    }

    static final String JS_NAME = "AndroidBridge";
    /** The page side of the bridge, run after each page has loaded. */
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=0;"
            + "function call(name,data,cb){var id='';if(cb){id='cb_'+(++uid);callbacks[id]=cb;}"
            + JS_NAME + ".call(name||'',typeof data==='string'?data:JSON.stringify(data),id);}"
            + "window.WebViewJavascriptBridge={callHandler:call,registerHandler:function(n,f){handlers[n]=f;},"
            + "send:function(d,cb){call('',d,cb);},"
            + "_handleMessageFromNative:function(m){if(m.responseId){var c=callbacks[m.responseId];"
            + "if(c){c(m.responseData);delete callbacks[m.responseId];}return;}"
            + "var h=handlers[m.handlerName];if(h){h(m.data,function(r){" + JS_NAME + ".reply(m.callbackId||'',"
            + "typeof r==='string'?r:JSON.stringify(r));});}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler;
    private BridgeWebViewLoadingListener loadingListener;
    private long uniqueId = 0;
    private String openedHost;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageSide(), JS_NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (loadingListener != null) {
                    loadingListener.jsBridgeOnPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (onOpenedHost(url)) {
                    evaluateJavascript(BRIDGE_JS, null);
                }
                if (loadingListener != null) {
                    loadingListener.jsBridgeOnPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (loadingListener != null) {
                    loadingListener.jsBridgeOnReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return loadingListener != null && loadingListener.jsBridgeOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        if (openedHost == null) {
            openedHost = Uri.parse(url).getHost();
        }
        super.loadUrl(url);
    }

    private boolean onOpenedHost(String url) {
        return openedHost != null && openedHost.equals(Uri.parse(String.valueOf(url)).getHost());
    }

    public void setBridgeWebViewLoadingListener(BridgeWebViewLoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        messageHandlers.remove(handlerName);
    }

    /** Calls the page's handler handlerName with data; its reply reaches callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            if (handlerName != null) {
                message.put("handlerName", handlerName);
            }
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "java_cb_" + (++uniqueId);
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            return;
        }
        dispatchToPage(message);
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        callHandler(null, data, responseCallback);
    }

    private void dispatchToPage(JSONObject message) {
        final String script = "javascript:WebViewJavascriptBridge._handleMessageFromNative(" + message.toString().replace("%", "%25") + ");";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loadUrl(script);
            }
        });
    }

    /** A call from a page on the opened host: runs the named (or default) handler, whose answer goes back by callbackId. */
    void handleCall(String handlerName, String data, final String callbackId) {
        BridgeHandler handler = handlerName == null || handlerName.isEmpty() ? defaultHandler : messageHandlers.get(handlerName);
        if (handler == null || !onOpenedHost(getUrl())) {
            return;
        }
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String responseData) {
                if (callbackId == null || callbackId.isEmpty()) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", responseData);
                } catch (JSONException e) {
                    return;
                }
                dispatchToPage(response);
            }
        });
    }

    /** A reply of the page to a callHandler from here. */
    void handleReply(String callbackId, String data) {
        CallBackFunction callBack = responseCallbacks.remove(callbackId);
        if (callBack != null) {
            callBack.onCallBack(data);
        }
    }

    /** What the page's script calls; it runs on a background thread, so each call moves to the main one. */
    private class PageSide {
        @JavascriptInterface
        public void call(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleCall(handlerName, data, callbackId);
                }
            });
        }

        @JavascriptInterface
        public void reply(final String callbackId, final String data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleReply(callbackId, data);
                }
            });
        }
    }
}
