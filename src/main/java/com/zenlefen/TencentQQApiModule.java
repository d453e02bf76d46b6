/*
 * Bridges QQ login and sharing to React Native. The JS-callable methods login, shareToQQ and
 * shareToQZone record in `type` which kind of request is pending, create the Tencent client on
 * first use, and answer the JS callback at once: errCode 4 when QQ is missing, otherwise 0,
 * meaning only that the request was launched. The real outcome arrives later through
 * onActivityResult, which hands QQ's result to this module's IUiListener methods. Each of these
 * emits a "QQ_Resp" event labelled by `type`, and a successful login first fetches the user
 * profile through QQLoginCallBack. The module registers for activity results in initialize and
 * unregisters on teardown.
 */
package com.zenlefen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.zenlefen.util.IszUtil;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentQQApiModule extends ReactContextBaseJavaModule implements IUiListener,ActivityEventListener {
   /**
    * Stays null until initApi runs, and every JS entry point calls initApi before using it.
    */
   private Tencent tencentApi;
    //当前请求为 1-分享 2-登录
    private int type = 0;
    /**
     * Listener handed to the SDK for login and share results; initialize sets it to this instance
     * again.
     */
    private TencentQQApiModule module = this;

    public TencentQQApiModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "TencentQQApi";
    }

    /**
     * Creates the client only once, so later calls reuse the same instance and the token and
     * openid set on it.
     */
    private void initApi() {
        if (tencentApi == null) {
            tencentApi = IszUtil.initQQApi(getReactApplicationContext());
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        module = this;
        // Without this registration onActivityResult never runs, so QQ's result would not reach
        // the listener methods and no QQ_Resp event would be emitted.
        getReactApplicationContext().addActivityEventListener(this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        getReactApplicationContext().removeActivityEventListener(this);
        super.onCatalystInstanceDestroy();
    }

    @ReactMethod
    public void login(final ReadableMap params, final Callback jsCallback) {
        // Any value other than 1 makes the listener methods label their events QQLoginRes.
        type = 2;
        IszUtil.type = 1;
        initApi();
        WritableMap map = Arguments.createMap();
        // Placeholder values; both branches below overwrite errCode.
        map.putInt("errCode", -1);
        map.putString("msg", "");
        if (!tencentApi.isQQInstalled(getReactApplicationContext())) {
            map.putString("msg", "您还未安装QQ");
            map.putInt("errCode", 4);
            IszUtil.jsCallBackInvoke(jsCallback, map);
        } else {
            String scopes;
            // When the caller gives no "scopes", the request asks for get_simple_userinfo.
            scopes = params.hasKey("scopes") ? params.getString("scopes") : "get_simple_userinfo";
            tencentApi.login(getCurrentActivity(), scopes, module != null ? module : this);
            map.putInt("errCode", 0);
            map.putString("msg", "");
            // Reports only that login was started; the user data arrives later as a QQ_Resp event.
            IszUtil.jsCallBackInvoke(jsCallback, map);
        }

    }

    @ReactMethod
    private void shareToQQ(ReadableMap params, Callback jsCallback) {
        type = 1;
        IszUtil.type = 1;
        initApi();
        // Passes cflag 2; shareToQZone passes 1, and that value is the only thing that differs
        // between the two paths.
        share(params, jsCallback, 2);
    }

    @ReactMethod
    private void shareToQZone(ReadableMap params, Callback jsCallback) {
        type = 1;
        IszUtil.type = 1;
        initApi();
        share(params, jsCallback, 1);
    }

    /**
     * Builds the share Bundle in one of two ways: an image share when "imagePath" is present,
     * otherwise a link share built from title, url, content and imageUrl.
     */
    private void share(ReadableMap params, Callback jsCallback, int cflag) {
        WritableMap map = Arguments.createMap();
        map.putInt("errCode", -1);
        map.putString("msg", "");
        if (!tencentApi.isQQInstalled(getReactApplicationContext())) {
            map.putString("msg", "您还未安装QQ");
            map.putInt("errCode", 4);
            IszUtil.jsCallBackInvoke(jsCallback, map);
        } else {
            Bundle qqparams = new Bundle();
            //分享图片数据
            if (params.hasKey("imagePath")) {
                String filePath = params.getString("imagePath");
                if (filePath.startsWith("file://")) {
                    filePath = filePath.substring("file://".length());
                }
                qqparams.putString("imageLocalUrl", filePath);
                qqparams.putInt("req_type", 5);
                qqparams.putInt("cflag", cflag);
                qqparams.putString("appName", IszUtil.getAppName(getReactApplicationContext()));
                qqparams.putInt("req_type", 5);
            } else {
                // A missing key becomes an empty string, so every link field is always present in
                // the Bundle.
                qqparams.putString("title", params.hasKey("title") ? params.getString("title") : "");
                qqparams.putString("targetUrl", params.hasKey("url") ? params.getString("url") : "");
                qqparams.putString("summary", params.hasKey("content") ? params.getString("content") : "");
                qqparams.putString("imageUrl", params.hasKey("imageUrl") ? params.getString("imageUrl") : "");
                qqparams.putInt("req_type", 1);
                qqparams.putInt("cflag", cflag);
                qqparams.putString("appName", IszUtil.getAppName(getReactApplicationContext()));
            }
            // Only starts the share; success, failure or cancel arrive later at onComplete,
            // onError or onCancel.
            tencentApi.shareToQQ(getCurrentActivity(), qqparams, module);
            map.putInt("errCode", 0);
            IszUtil.jsCallBackInvoke(jsCallback, map);
        }
    }

    @Override
    public void onComplete(Object o) {

        WritableMap map = Arguments.createMap();
        // The value set by the most recent JS call decides the label, so starting a new request
        // before the previous one finishes changes how the earlier result is reported.
        if (type == 1) {
            map.putString("type", "QQShareRes");
            map.putInt("errCode", 0);
            map.putString("msg", "分享成功");
            getReactApplicationContext().getJSModule(RCTNativeAppEventEmitter.class).emit("QQ_Resp", map);
        } else {
            map.putString("type", "QQLoginRes");
            try {
                // Any failure here, such as a missing access_token, expires_in or openid key or a
                // response that is not a JSONObject, is caught below and emitted as errCode -6.
                JSONObject info = (JSONObject) o;
                tencentApi.setAccessToken(info.getString("access_token"), info.getString("expires_in"));
                tencentApi.setOpenId(info.getString("openid"));
                UserInfo mInfo = new UserInfo(getCurrentActivity(), tencentApi.getQQToken());
                // The success event is not emitted here; QQLoginCallBack emits it once the profile
                // request completes.
                mInfo.getUserInfo(new QQLoginCallBack(info.getString("openid")));
            } catch (Exception e) {
                map.putInt("errCode", -6);
                map.putString("msg", e.getLocalizedMessage());
                getReactApplicationContext().getJSModule(RCTNativeAppEventEmitter.class).emit("QQ_Resp", map);
            }
        }
    }

    @Override
    public void onError(UiError uiError) {
        WritableMap map = Arguments.createMap();
        map.putInt("errCode", uiError.errorCode);
        String msg = uiError.errorDetail;
        // Uses errorDetail when it has text and falls back to errorMessage when it is null or
        // empty.
        if (msg == null || "".equals(msg)) {
            msg = uiError.errorMessage;
        }
        map.putString("msg", msg);

        if (type == 1) {
            map.putString("type", "QQShareRes");
        } else {
            map.putString("type", "QQLoginRes");
        }
        getReactApplicationContext().getJSModule(RCTNativeAppEventEmitter.class).emit("QQ_Resp", map);
    }

    @Override
    public void onCancel() {
        WritableMap map = Arguments.createMap();
        // Cancellation is always reported as errCode 1, with a message and label chosen by the
        // pending request type.
        map.putInt("errCode", 1);
        if (type == 1) {
            map.putString("msg", "取消分享");
            map.putString("type", "QQShareRes");
        } else {
            map.putString("msg", "取消登录");
            map.putString("type", "QQLoginRes");
        }
        getReactApplicationContext().getJSModule(RCTNativeAppEventEmitter.class).emit("QQ_Resp", map);
    }

    @Override
    public void onActivityResult(Activity activity, int code, int resultCode, Intent data) {
        // QQ login and share request codes
        if (code == 11101 || code == 10103) {
            // Routes QQ's result to this module's onComplete, onError or onCancel.
            Tencent.onActivityResultData(code, resultCode, data, this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Carries the openid from the login response and merges it with the nickname, gender and
     * avatar from the profile response into one QQLoginRes event.
     */
    private class QQLoginCallBack implements IUiListener {
        private String uid;
        private String nickName;
        private String gender;
        private String avatar;

        public QQLoginCallBack(String openid) {
            this.uid = openid;
        }

        @Override
        public void onComplete(Object o) {
            // If a key is missing, the fields read before it keep their values, the rest stay
            // null, and the event is still emitted with errCode 0.
            JSONObject jo = (JSONObject) o;
            try {
                nickName = jo.getString("nickname");
                gender = jo.getString("gender");
                avatar = jo.getString("figureurl_qq_2");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WritableMap map = Arguments.createMap();
            map.putString("type", "QQLoginRes");
            map.putInt("errCode", 0);
            map.putString("msg", "登录成功");
            map.putString("uid", uid);
            map.putString("name", nickName);
            map.putString("gender", gender);
            map.putString("iconUrl", avatar);
            getReactApplicationContext().getJSModule(RCTNativeAppEventEmitter.class).emit("QQ_Resp", map);
        }

        @Override
        public void onError(UiError uiError) {
            WritableMap map = Arguments.createMap();
            map.putInt("errCode", uiError.errorCode);
            // Unlike the outer onError, this path sends errorDetail only, with no fallback to
            // errorMessage.
            map.putString("msg", uiError.errorDetail);
            map.putString("type", "QQLoginRes");
            getReactApplicationContext().getJSModule(RCTNativeAppEventEmitter.class).emit("QQ_Resp", map);
        }

        @Override
        public void onCancel() {
            WritableMap map = Arguments.createMap();
            map.putInt("errCode", 1);
            map.putString("msg", "取消登录");
            map.putString("type", "QQLoginRes");
            getReactApplicationContext().getJSModule(RCTNativeAppEventEmitter.class).emit("QQ_Resp", map);
        }
    }
}
