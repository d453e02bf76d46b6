/*
 * Exposes Weibo sharing and Weibo login to React Native JavaScript under the bridge name
 * "WeBoApi". shareToWeiBo builds a text message from the map, loads an optional image through
 * Glide on the UI thread, and hands the message to the share handler. login starts SSO
 * authorization. Both methods answer their JS callback at once, and the real outcome arrives later
 * through activity results or new intents. isLogin routes those results to the SSO handler or the
 * share handler, and each outcome is emitted to JS as a "Weibo_Resp" event whose "type" tells
 * share from login.
 */
package com.zenlefen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.zenlefen.network.NetRequest;
import com.zenlefen.util.IszUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.WbUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新浪微博
 */
public class WeiBoApiModule extends ReactContextBaseJavaModule implements ActivityEventListener, WbShareCallback, WbAuthListener {

    /**
     * errCode values used in the share and cancel/failure events. Login success uses a literal 0
     * instead, and a profile parse failure uses -1.
     */
    private static int SUCCESS = 0;
    private static int CANCEL = 1;
    private static int FAIL = 2;
    private WbShareHandler wbShareHandler;

    private SsoHandler mSsoHandler;

    /**
     * Shared routing flag, set by whichever of shareToWeiBo or login ran last. onActivityResult
     * and onNewIntent read it, so if a share and a login overlap, the later call decides where
     * results go.
     */
    private boolean isLogin = false;//当前是登陆还是分享

    public WeiBoApiModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void initialize() {
        super.initialize();

        // Registering is what lets onActivityResult and onNewIntent reach this module; the
        // matching removal happens in onCatalystInstanceDestroy.
        getReactApplicationContext().addActivityEventListener(this);

    }

    @Override
    public void onCatalystInstanceDestroy() {

        getReactApplicationContext().removeActivityEventListener(this);
        super.onCatalystInstanceDestroy();
    }

    @ReactMethod
    private void shareToWeiBo(ReadableMap readableMap, Callback callback) {

        // Clearing the flag sends the coming results to the share handler rather than the SSO
        // handler.
        isLogin = false;
        IszUtil.type = 2;

        initApi();

        WritableMap result = Arguments.createMap();

        // Defaults that are overwritten in both branches: errCode 4 when Weibo is missing, 0 once
        // the share has been dispatched or scheduled.
        result.putInt("errCode", -1);
        result.putString("msg", "");

        if (!WbUtils.isWeiboInstall(getReactApplicationContext())) {
            result.putString("msg", "您还未安装微博");
            result.putInt("errCode", 4);

            IszUtil.jsCallBackInvoke(callback, result);

        } else {

            final WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博消息

            TextObject textObject = new TextObject();
            String text = "";

            // The title is wrapped in # only when non-empty, and the parts are joined without
            // separators. For example, title "A", content "B" and url "C" give text "#A#BC", and a
            // missing title gives "BC".
            if (readableMap.hasKey("title") && !"".equals(readableMap.getString("title"))) {
                text = "#" + readableMap.getString("title") + "#";
                textObject.title = text;
            }
            if (readableMap.hasKey("content")) {
                text += readableMap.getString("content");
            }
            if (readableMap.hasKey("url")) {
                textObject.actionUrl = readableMap.getString("url");
                text += readableMap.getString("url");
            }

            textObject.text = text;
            weiboMessage.textObject = textObject;

            String imageUrl = "";

            // imageUrl wins over imagePath. Whichever is found is passed to Glide unchanged, and
            // an empty value means a text-only share.
            if (readableMap.hasKey("imageUrl")) {
                imageUrl = readableMap.getString("imageUrl");
            } else if (readableMap.hasKey("imagePath")) {
                imageUrl = readableMap.getString("imagePath");
            }

            if (!"".equals(imageUrl)) {
                final String finalImageUrl = imageUrl;
                // The Glide load runs on the UI thread, and the share itself happens later in the
                // target callbacks. Because of this, the JS callback below fires before the image
                // has loaded.
                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SimpleTarget target = new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                ImageObject imageObject = new ImageObject();
                                imageObject.setImageObject(resource);
                                weiboMessage.imageObject = imageObject;
                                wbShareHandler.shareMessage(weiboMessage, false);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                wbShareHandler.shareMessage(weiboMessage, false);
                            }
                        };
                        Glide.with(getReactApplicationContext()).load(finalImageUrl).asBitmap().into(target);
                    }
                });

            } else {
                wbShareHandler.shareMessage(weiboMessage, false);
            }

            // errCode 0 only means the share was started or scheduled. Success, cancel or failure
            // is reported separately through the onWbShare* events.
            result.putInt("errCode", 0);
            IszUtil.jsCallBackInvoke(callback, result);
        }

    }

    @ReactMethod
    public void login(ReadableMap readable, Callback callBack) {

        isLogin = true;
        IszUtil.type = 2;

        initApi();

        // Passing this module as the listener routes the outcome to onSuccess, cancel or
        // onFailure. The callback below always reports 0 before any of those run.
        mSsoHandler.authorize(this);

        WritableMap result = Arguments.createMap();
        result.putInt("errCode", 0);
        result.putString("msg", "");
        IszUtil.jsCallBackInvoke(callBack, result);
    }

    @Override
    public String getName() {
        // JS must look up the module by this exact string, which differs from the class name.
        return "WeBoApi";
    }

    /**
     * Share callbacks are reached from doResultIntent. They emit through RCTDeviceEventEmitter,
     * while the login results use RCTNativeAppEventEmitter, both under the event name
     * "Weibo_Resp".
     */
    @Override
    public void onWbShareSuccess() {

        WritableMap map = Arguments.createMap();
        map.putString("type", "WeiBoShareRes");
        map.putString("msg", "分享成功");
        map.putInt("errCode", SUCCESS);
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("Weibo_Resp", map);
    }

    @Override
    public void onWbShareCancel() {

        WritableMap map = Arguments.createMap();
        map.putString("type", "WeiBoShareRes");
        map.putString("msg", "取消分享");
        map.putInt("errCode", CANCEL);
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("Weibo_Resp", map);

    }

    @Override
    public void onWbShareFail() {

        WritableMap map = Arguments.createMap();
        map.putString("type", "WeiBoShareRes");
        map.putString("msg", "分享失败");
        map.putInt("errCode", FAIL);
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("Weibo_Resp", map);
    }

    /**
     * Each handler is created once and bound to the activity that is current at first use. Later
     * calls reuse it.
     */
    private void initApi() {
        if (wbShareHandler == null) {
            wbShareHandler = IszUtil.initWeiBoApi(getCurrentActivity());
        }
        if (mSsoHandler == null) {
            mSsoHandler = new SsoHandler(getCurrentActivity());
        }

    }

    @Override
    public void onActivityResult(Activity activity, final int requestCode, final int resultCode, final Intent data) {
        // Only this request code is handled, and results with any other code are ignored. isLogin
        // picks which handler parses the result.
        if (requestCode == 32973) {
            if (isLogin) {
                if (mSsoHandler != null) {
                    mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
                }
            } else {
                if (wbShareHandler != null) {
                    wbShareHandler.doResultIntent(data, this);
                }
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // New intents are forwarded only during a share flow. Login results arrive only through
        // onActivityResult.
        if (!isLogin) {
            if (wbShareHandler != null) {
                wbShareHandler.doResultIntent(intent, this);
            }
        }
    }

    @Override
    public void onSuccess(final Oauth2AccessToken oauth2AccessToken) {

        final WritableMap map = Arguments.createMap();

        // The profile request and the event emission run on a new thread, so the SDK callback
        // returns without waiting on NetRequest.doGet.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<>();
                params.put("access_token", oauth2AccessToken.getToken());
                params.put("uid", oauth2AccessToken.getUid());

                map.putString("type", "WeiBoLoginRes");

                JSONObject jsonObject = NetRequest.doGet("https://api.weibo.com/2/users/show.json", params);

                // A null response emits FAIL (2). Otherwise the map starts as success, and a JSON
                // error downgrades it to -1.
                if (jsonObject != null) {

                    map.putInt("errCode", 0);
                    map.putString("msg", "登录成功");

                    // The fields are put in order, so if a later key is missing (say "gender"),
                    // "name" is already in the emitted map next to errCode -1.
                    try {
                        map.putString("name", jsonObject.getString("screen_name"));
                        String gender = jsonObject.getString("gender");
                        // The gender code maps as "m" to 男, "f" to 女, and any other value to 未知.
                        if ("m".equals(gender)) {
                            gender = "男";
                        } else if ("f".equals(gender)) {
                            gender = "女";
                        } else {
                            gender = "未知";
                        }
                        map.putString("gender", gender);
                        // The uid sent to JS is the profile's numeric id read as a long and turned
                        // into text, not the token's uid string.
                        map.putString("uid", jsonObject.getLong("id") + "");
                        map.putString("iconUrl", jsonObject.getString("profile_image_url"));

                    } catch (JSONException e) {
                        e.printStackTrace();

                        map.putInt("errCode", -1);
                        map.putString("msg", "解析信息失败");

                    }
                    getReactApplicationContext().getJSModule(RCTNativeAppEventEmitter.class).emit("Weibo_Resp", map);

                } else {
                    map.putInt("errCode", FAIL);
                    map.putString("msg", "获取用户信息失败");
                    getReactApplicationContext().getJSModule(RCTNativeAppEventEmitter.class).emit("Weibo_Resp", map);
                }
            }
        }).start();
    }

    /**
     * Called by the SSO handler when the user backs out of authorization, emitted with errCode 1.
     */
    @Override
    public void cancel() {

        WritableMap map = Arguments.createMap();
        map.putString("type", "WeiBoLoginRes");
        map.putString("msg", "登录取消");
        map.putInt("errCode", CANCEL);
        getReactApplicationContext().getJSModule(RCTNativeAppEventEmitter.class).emit("Weibo_Resp", map);
    }

    @Override
    public void onFailure(WbConnectErrorMessage errorMessage) {

        WritableMap map = Arguments.createMap();
        map.putString("type", "WeiBoLoginRes");
        // The SDK's error text is passed straight through as msg, and errCode is FAIL (2).
        map.putString("msg", errorMessage.getErrorMessage());
        map.putInt("errCode", FAIL);
        getReactApplicationContext().getJSModule(RCTNativeAppEventEmitter.class).emit("Weibo_Resp", map);

    }
}
