/*
 * Shares content from React Native through the QQ, Weibo or WeChat SDKs and reports the outcome to
 * a JavaScript callback. share reads platformType, switches to the UI thread, creates the matching
 * SDK client through IszUtil on first use, and stores the callback in a field for that platform.
 * The share helpers then build a message, in some cases after Glide has loaded imageUrl as a
 * bitmap. Results come back through onActivityResult and onNewIntent, through the SDK listener
 * methods this class implements, and for WeChat through the static handleIntent, which finds live
 * instances in a static registry.
 */
package com.zenlefen.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.zenlefen.util.IszUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.WbUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.UUID;

/**
 * One object serves as listener for activity events, Weibo share results, QQ UI results and WeChat
 * responses, so each handler tells platforms apart only by which callback field it answers.
 */
public class ShareModule extends ReactContextBaseJavaModule implements ActivityEventListener, WbShareCallback, IUiListener, IWXAPIEventHandler {
    private WbShareHandler wbShareHandler;
    private Tencent tencentApi;
    private IWXAPI weChatApi;

    /**
     * Each field holds the callback of the latest share on its platform, so a newer share on the
     * same platform replaces an unanswered one. The WeChat field is cleared once it has been
     * answered.
     */
    protected Callback weiBoCallback;
    protected Callback QQCallback;
    protected Callback weChatCallback;

    /**
     * This registry is shared by all instances so that the static handleIntent can reach them.
     * Entries are added in initialize and removed in onCatalystInstanceDestroy.
     */
    private static ArrayList<ShareModule> modules = new ArrayList<>();

    public ShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void initialize() {
        super.initialize();
        // Registering here, rather than in the constructor, ties membership in the registry to the
        // module's lifecycle, which onCatalystInstanceDestroy reverses.
        modules.add(this);
        getReactApplicationContext().addActivityEventListener(this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        // Removing the module stops handleIntent from handing WeChat intents to a torn-down
        // instance. Removing the listener stops activity results from reaching it.
        modules.remove(this);
        getReactApplicationContext().removeActivityEventListener(this);
        super.onCatalystInstanceDestroy();
    }


    @Override
    public String getName() {
        return "sharemodule";
    }

    @ReactMethod
    public void share(ReadableMap readableMap, final Callback callback) {
        // A missing platformType throws on the calling thread, before any callback is stored.
        if (!readableMap.hasKey("platformType")) {
            throw new Error("The key platformType does not exist");
        }
        final int platformType = readableMap.getInt("platformType");
        // Client creation and the SDK share calls run on the UI thread, so the switch, and the
        // throw for an unknown platformType, happen there rather than on the bridge thread.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Values 0 and 4 both go to QQ and differ only in the cflag passed on (2 and 1).
                // Value 1 goes to Weibo, and values 2 and 3 both go to WeChat.
                switch (platformType) {
                    case 0:
                        QQCallback = callback;
                        if (tencentApi == null)
                            tencentApi = IszUtil.initQQApi(getReactApplicationContext());
                        shareToQQ(readableMap, 2);
                        break;
                    case 1:
                        weiBoCallback = callback;
                        if (wbShareHandler == null) {
                            wbShareHandler = IszUtil.initWeiBoApi(getCurrentActivity());
                        }
                        shareToWeiBo(readableMap);
                        break;
                    // Cases 2 and 3 run the same code. The difference appears only later, when
                    // shareToWeChat reads platformType again to choose the scene.
                    case 2:
                        weChatCallback = callback;
                        if (weChatApi == null) {
                            weChatApi = IszUtil.initWeChatApi(getReactApplicationContext());
                        }
                        shareToWeChat(readableMap);
                        break;
                    case 3:
                        weChatCallback = callback;
                        if (weChatApi == null) {
                            weChatApi = IszUtil.initWeChatApi(getReactApplicationContext());
                        }
                        shareToWeChat(readableMap);
                        break;
                    case 4:
                        QQCallback = callback;
                        if (tencentApi == null)
                            tencentApi = IszUtil.initQQApi(getReactApplicationContext());
                        shareToQQ(readableMap, 1);
                        break;
                    default:
                        throw new Error("invalid argument platformType");
                }
            }
        });
    }

    /**
     * Static entry point for WeChat result intents. It forwards the intent to every registered
     * module that has shared to WeChat (the others have no WeChat client yet), and each module
     * acts as its own event handler.
     */
    public static void handleIntent(Intent intent) {
        for (ShareModule mod : modules) {
            if (mod.weChatApi != null) {
                mod.weChatApi.handleIntent(intent, mod);
            }
        }
    }

    /**
     * If the map has an imageUrl, the message is sent only after Glide loads the image
     * asynchronously. A failed load still sends, with a null bitmap, so that the callback is
     * answered either way.
     */
    private void shareToWeChat(final ReadableMap readableMap) {
        if (!weChatApi.isWXAppInstalled()) {
            _callBack(weChatCallback, "您还未安装客户端");
            return;
        }
        if (!readableMap.hasKey("imageUrl")) {
            shareToWeChat(readableMap, null);
        } else {
            // Glide is asked for a 100 by 100 bitmap, and that same bitmap is used both for image
            // shares and as the message thumbnail.
            SimpleTarget target = new SimpleTarget<Bitmap>(100, 100) {

                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                    shareToWeChat(readableMap, bitmap);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    shareToWeChat(readableMap, null);
                }
            };
            Glide.with(getReactApplicationContext()).load(readableMap.getString("imageUrl")).asBitmap().into(target);
        }
    }

    /**
     * The media object is chosen by type. Text and any missing or unknown type both concatenate
     * title, content and url with no separators: title "Hi", content " there" and url "u" give "Hi
     * thereu".
     */
    private void shareToWeChat(ReadableMap readableMap, Bitmap bitmap) {
        String type = "";
        if (readableMap.hasKey("type"))
            type = readableMap.getString("type");
        WXMediaMessage.IMediaObject imageObject = null;
        WXMediaMessage message = new WXMediaMessage();
        if ("text".equals(type)) {
            WXTextObject ret = new WXTextObject();
            String text = "";
            if (readableMap.hasKey("title"))
                text = readableMap.getString("title");
            if (readableMap.hasKey("content"))
                text += readableMap.getString("content");
            if (readableMap.hasKey("url"))
                text += readableMap.getString("url");
            ret.text = text;
            imageObject = ret;
        } else if ("news".equals(type)) {
            // A news share without a url answers with an error and sends nothing.
            if (!readableMap.hasKey("url")) {
                _callBack(weChatCallback, "invalid argument of url");
                return;
            }
            WXWebpageObject ret = new WXWebpageObject();
            ret.webpageUrl = readableMap.getString("url");
            imageObject = ret;
        } else if ("image".equals(type)) {
            // An image share whose load failed, or which had no imageUrl, arrives here with a null
            // bitmap and fails without sending.
            if (bitmap == null) {
                _callBack(weChatCallback, "请检查图片链接是否正确，或者网络是否正常");
                return;
            }
            WXImageObject imgObj = new WXImageObject(bitmap);
            imageObject = imgObj;
        } else {
            WXTextObject ret = new WXTextObject();
            String text = "";
            if (readableMap.hasKey("title"))
                text = readableMap.getString("title");
            if (readableMap.hasKey("content"))
                text += readableMap.getString("content");
            if (readableMap.hasKey("url"))
                text += readableMap.getString("url");
            ret.text = text;
            imageObject = ret;
        }
        if (imageObject == null) {
            _callBack(weChatCallback, "invalid argument");
            return;
        }
        message.mediaObject = imageObject;

        // Every type gets a thumbnail whenever a bitmap was loaded, and so does a text share that
        // also supplied an imageUrl.
        if (bitmap != null) {
            message.setThumbImage(bitmap);
        }
        if (readableMap.hasKey("title"))
            message.title = readableMap.getString("title");
        if (readableMap.hasKey("content"))
            message.description = readableMap.getString("content");
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A random transaction id gives each request its own identifier.
        req.transaction = UUID.randomUUID().toString();
        req.message = message;
        // platformType 2 selects WXSceneSession. Every other value that reaches this line, which
        // in practice is 3, selects WXSceneTimeline.
        req.scene = readableMap.getInt("platformType") == 2 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        boolean success = weChatApi.sendReq(req);
        // This reports only whether sendReq handed the request off, and spends the callback: the
        // user's later action arriving through handleIntent finds none to answer.
        Callback callback = weChatCallback;
        weChatCallback = null;
        _callBack(callback, success ? "成功" : "失败");

    }


    /**
     * Missing keys are sent as empty strings rather than left out. The image is passed as its URL,
     * so QQ fetches it itself and no Glide load happens here.
     */
    private void shareToQQ(ReadableMap readableMap, int cflag) {
        if (!tencentApi.isQQInstalled(getReactApplicationContext())) {
            _callBack(QQCallback, "您还未安装客户端");
            return;
        }
        Bundle params = new Bundle();
        params.putString("title", readableMap.hasKey("title") ? readableMap.getString("title") : "");
        params.putString("targetUrl", readableMap.hasKey("url") ? readableMap.getString("url") : "");
        params.putString("summary", readableMap.hasKey("content") ? readableMap.getString("content") : "");
        params.putString("imageUrl", readableMap.hasKey("imageUrl") ? readableMap.getString("imageUrl") : "");
        params.putInt("req_type", 1);
        params.putInt("cflag", cflag);
        params.putString("appName", IszUtil.getAppName(getReactApplicationContext()));
        // The current activity is needed to launch QQ. The result later arrives through
        // onActivityResult and then onComplete, onError or onCancel on this object.
        tencentApi.shareToQQ(getCurrentActivity(), params, this);
    }

    /**
     * The text is built from the title wrapped in # marks, then the content, then the url: title
     * "T", content "c" and url "u" give the text "#T#cu" and the title "#T#". actionUrl is set
     * only when a url is present.
     */
    private void shareToWeiBo(final ReadableMap readableMap) {
        if (!WbUtils.isWeiboInstall(getReactApplicationContext())) {
            _callBack(weiBoCallback, "您还未安装客户端");
            return;
        }
        final WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        String text = "";
        if (readableMap.hasKey("title")) {
            text = "#" + readableMap.getString("title") + "#";
            textObject.title = text;
        }
        if (readableMap.hasKey("content"))
            text += readableMap.getString("content");
        if (readableMap.hasKey("url")) {
            textObject.actionUrl = readableMap.getString("url");
            text += readableMap.getString("url");
        }
        textObject.text = text;
        weiboMessage.textObject = textObject;

        // Without imageUrl the message is sent at once. With it, the message is sent after the
        // load, with an image object only if the load succeeded.
        if (!readableMap.hasKey("imageUrl")) {
            wbShareHandler.shareMessage(weiboMessage, false);
        } else {
            SimpleTarget target = new SimpleTarget<Bitmap>(100, 100) {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                    ImageObject imageObject = new ImageObject();
                    imageObject.setImageObject(bitmap);
                    weiboMessage.imageObject = imageObject;
                    wbShareHandler.shareMessage(weiboMessage, false);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    wbShareHandler.shareMessage(weiboMessage, false);
                }
            };
            Glide.with(getReactApplicationContext()).load(readableMap.getString("imageUrl")).asBitmap().into(target);
        }
    }

    /**
     * Each result goes to the Weibo handler only once it exists, and always to Tencent's static
     * handler, which passes the result to this object's IUiListener methods.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (wbShareHandler != null) {
            wbShareHandler.doResultIntent(data, this);
        }
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    /**
     * Only Weibo is given new intents here. WeChat results come in through the static
     * handleIntent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        Log.e("test", "onNewIntent");
        if (wbShareHandler != null) {
            wbShareHandler.doResultIntent(intent, this);
        }
    }

    /**
     * The Weibo callback is not cleared after these replies, so it stays stored until the next
     * Weibo share replaces it.
     */
    @Override
    public void onWbShareSuccess() {
        Log.e("test", "onWbShareSuccess");
        _callBack(weiBoCallback, "分享成功");
    }

    @Override
    public void onWbShareCancel() {
        Log.e("test", "onWbShareCancel");
        _callBack(weiBoCallback, "取消成功");
    }

    @Override
    public void onWbShareFail() {
        Log.e("test", "onWbShareFail");
        _callBack(weiBoCallback, "分享失败");
    }


    /**
     * Every reply goes through this method, which silently skips a null callback, for example one
     * already spent or never set.
     */
    private void _callBack(Callback callback, String info) {
        if (callback != null) {
            callback.invoke(info);
        }
    }

    /**
     * The three QQ listener methods each answer the stored QQ callback, and onError passes the
     * SDK's own error message through.
     */
    @Override
    public void onComplete(Object o) {
        _callBack(QQCallback, "分享成功");

    }

    @Override
    public void onError(UiError uiError) {
        _callBack(QQCallback, uiError.errorMessage);

    }

    @Override
    public void onCancel() {
        _callBack(QQCallback, "分享取消");

    }

    @Override
    public void onReq(BaseReq baseReq) {
        _callBack(QQCallback, baseReq.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only send-message responses are handled. errCode 0 answers with the success text and any
        // other code answers with errStr, and the callback is cleared before it is invoked.
        if (baseResp instanceof SendMessageToWX.Resp) {
            SendMessageToWX.Resp resp = (SendMessageToWX.Resp) baseResp;
            Callback callback = weChatCallback;
            weChatCallback = null;
            if (resp.errCode == 0) {
                _callBack(callback, "成功");
            } else {
                _callBack(callback, baseResp.errStr);
            }
        }
    }
}
