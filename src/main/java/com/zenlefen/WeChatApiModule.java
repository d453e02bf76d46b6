/*
 * Bridges React Native JavaScript to the WeChat open SDK for login, payment and sharing to a chat
 * or to the timeline. The JavaScript-facing methods build an SDK request and send it through the
 * shared IWXAPI handle. Once a request is sent, they answer their callback at once, reporting only
 * whether the send went through. The real outcome arrives later: an Intent passed to the static
 * handleIntent is dispatched to onResp on the live instance, which emits a "WeChat_Resp" device
 * event whose "type" field separates login, share and pay results. The static module field links
 * incoming Intents to the current instance, and a successful login also starts a background token
 * and profile fetch that emits its own event.
 */
package com.zenlefen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.zenlefen.mapview.MapUtils;
import com.zenlefen.network.NetRequest;
import com.zenlefen.util.IszUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public class WeChatApiModule extends ReactContextBaseJavaModule implements IWXAPIEventHandler{
    /**
     * SDK handle, built lazily by initApi through IszUtil and dropped on catalyst teardown; every
     * sendReq goes through it, and handleIntent uses it to parse incoming Intents.
     */
    private IWXAPI weChatApi;
    /**
     * Static link to the live instance so the static handleIntent can reach it; it is null before
     * initialize and after teardown, and Intents arriving then are ignored.
     */
    private static WeChatApiModule module = null;

    public WeChatApiModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds this module under this name in NativeModules.
        return "WeChatApi";
    }

    @Override
    public void initialize() {
        super.initialize();
        // The static reference is published before the handle is built, so handleIntent can see
        // this instance from the start of initialization.
        module = this;
        initApi();
    }

    @Override
    public void onCatalystInstanceDestroy() {
        // Clearing the static reference first means later Intents are no longer dispatched into
        // this torn-down instance.
        module = null;
        if (weChatApi != null) {
            weChatApi = null;
        }
        super.onCatalystInstanceDestroy();
    }

    private void initApi(){
        // Builds the handle only once; the repeated calls from pay and the share methods do
        // nothing after the first.
        if(weChatApi == null){
            weChatApi = IszUtil.initWeChatApi(getReactApplicationContext());
        }
    }

    /**
     * Called from outside the module with a result Intent from WeChat; weChatApi.handleIntent
     * parses it and calls onReq or onResp on the live module, which is where login, share and pay
     * results surface.
     */
    public static void handleIntent(Intent intent){
        if (module != null) {
            module.weChatApi.handleIntent(intent, module);
        }
    }



    @ReactMethod
    public void login(final ReadableMap readableMap, Callback callback){
        // Login needs the WeChat app on the device; without it the callback gets errCode 4 with a
        // fixed message and nothing is sent.
        if(weChatApi.isWXAppInstalled()){
            if(weChatApi == null){
                initApi();
            }
            final SendAuth.Req req = new SendAuth.Req();
            // "scopes" is read without a hasKey check, unlike "state", so callers are expected to
            // pass it.
            req.scope = readableMap.getString("scopes");
            // The state string travels with the auth request; a random UUID fills it when
            // JavaScript gives none.
            if(readableMap.hasKey("state")){
                req.state = readableMap.getString("state");
            }else {
                req.state = UUID.randomUUID().toString();
            }

            WritableMap writableMap = Arguments.createMap();
            // errCode is 0 whether or not sendReq succeeds; only msg tells a sent request from a
            // refused one, and the login result itself comes later through onResp.
            writableMap.putInt("errCode", 0);
            writableMap.putString("msg", weChatApi.sendReq(req) ?"调用成功" :"调用失败");
            IszUtil.jsCallBackInvoke(callback, writableMap);
        }else {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putInt("errCode", 4);
            writableMap.putString("msg", "您还未安装微信");
            IszUtil.jsCallBackInvoke(callback, writableMap);
        }
    }

    @ReactMethod
    public void pay(ReadableMap readableMap, Callback callback){
        PayReq req = new PayReq();
        initApi();

        WritableMap writableMap = Arguments.createMap();
        // Starting values for every early return below: errCode -1 with a message naming the first
        // missing key, checked in the order appId, partnerId, prepayId, sign.
        writableMap.putInt("errCode", -1);
        writableMap.putString("msg", "");
        if (!readableMap.hasKey("appId")) {
            writableMap.putString("msg", "invalid argument of appId");
            IszUtil.jsCallBackInvoke(callback, writableMap);
            return;
        }else if (!readableMap.hasKey("partnerId")) {
            writableMap.putString("msg", "invalid argument of partnerId");
            IszUtil.jsCallBackInvoke(callback, writableMap);
            return;
        }else if (!readableMap.hasKey("prepayId")) {
            writableMap.putString("msg", "invalid argument of prepayId");
            IszUtil.jsCallBackInvoke(callback, writableMap);
            return;
        }else if (!readableMap.hasKey("sign")) {
            writableMap.putString("msg", "invalid argument of sign");
            IszUtil.jsCallBackInvoke(callback, writableMap);
            return;
        }


        // Optional fields get generated values: timeStamp falls back to the current epoch time in
        // milliseconds written as a decimal string, and nonceStr to a random UUID.
        if (readableMap.hasKey("timeStamp")) {
            req.timeStamp = readableMap.getString("timeStamp");
        }else {
            req.timeStamp = "" + new Date().getTime();
        }

        if (readableMap.hasKey("nonceStr")) {
            req.nonceStr = readableMap.getString("nonceStr");
        }else {
            req.nonceStr = UUID.randomUUID().toString();
        }
        req.appId = readableMap.getString("appId");
        req.partnerId = readableMap.getString("partnerId");
        req.prepayId = readableMap.getString("prepayId");
        // packageValue defaults to "Sign=WXPay" when JavaScript does not supply it.
        req.packageValue = readableMap.hasKey("packageValue") ?readableMap.getString("packageValue") :"Sign=WXPay" ;
        req.sign = readableMap.getString("sign");
        req.extData = "app data"; // optional

        // The callback reports only whether the SDK accepted the request (0) or not (-1), with the
        // empty msg set above; the payment result arrives later as a WeChatPayRes event.
        writableMap.putInt("errCode", weChatApi.sendReq(req) ?0 :-1);
        IszUtil.jsCallBackInvoke(callback, writableMap);
    }

    @ReactMethod
    public void shareToSceneSession(final ReadableMap readableMap, final Callback callback){
        initApi();
        // Both share entry points differ only in the scene constant passed down, which ends up on
        // the request as req.scene.
        share(readableMap, callback, SendMessageToWX.Req.WXSceneSession);
    }

    @ReactMethod
    public void shareToSceneTimeline(final ReadableMap readableMap, final Callback callback){
        initApi();
        share(readableMap, callback, SendMessageToWX.Req.WXSceneTimeline);
    }


    /**
     * First sharing stage: turns an optional imageUrl or imagePath into a Bitmap through Glide,
     * then hands off to the four-argument share, which builds and sends the message. Without
     * either key it goes straight to that stage with a null bitmap.
     */
    private void share(final ReadableMap readableMap, final Callback callback, final int scene){
        if(weChatApi.isWXAppInstalled()){
            if(MapUtils.hasKey(readableMap,"imageUrl") || MapUtils.hasKey(readableMap,"imagePath")){
                SimpleTarget<Bitmap> simpleTarget;
                // The target size depends on whether imagePath is present: with it, SimpleTarget's
                // default size is used; otherwise the bitmap is loaded into a 100x100 target.
                if(readableMap.hasKey("imagePath")){
                    simpleTarget = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            share(readableMap, callback, scene, resource);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // A failed load still finishes the share with a null bitmap: text and
                            // news shares go out without a thumbnail, while image shares get an
                            // error callback from the next stage.
                            super.onLoadFailed(e, errorDrawable);
                            share(readableMap, callback, scene, null);
                        }
                    };
                }else {
                    simpleTarget = new SimpleTarget<Bitmap>(100, 100) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            share(readableMap, callback, scene, resource);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            share(readableMap, callback, scene, null);
                        }
                    };
                }
                final SimpleTarget loadTarget = simpleTarget;
                // Glide's into() is called on the main thread, so the load is posted there; the
                // target callbacks, and thus the send, also run on the main thread.
                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When both keys are present imageUrl is loaded, even though the target
                        // size was chosen from imagePath.
                        String imageSrc = "";
                        if (readableMap.hasKey("imageUrl")) {
                            imageSrc = readableMap.getString("imageUrl");
                        } else if(readableMap.hasKey("imagePath")){
                            imageSrc = readableMap.getString("imagePath");
                        }

                        Glide.with(getReactApplicationContext())
                                .load(imageSrc)
                                .asBitmap()
                                .into(loadTarget);
                    }
                });
            }else {
                share(readableMap, callback, scene, null);
            }
        }else {
            WritableMap writableMap = Arguments.createMap();
            // Same not-installed answer as login: errCode 4 with a fixed message.
            writableMap.putInt("errCode", 4);
            writableMap.putString("msg", "您还未安装微信");
            IszUtil.jsCallBackInvoke(callback, writableMap);
        }
    }


    /**
     * Second sharing stage, choosing the media object from "type": "text", a missing type or any
     * unknown type concatenate title, content and url with no separator (title "A", content "B",
     * url "C" gives "ABC"); "news" needs url and wraps it as a webpage; "image" needs the loaded
     * bitmap. Each failing case calls back with errCode -1 and returns before anything is sent.
     */
    private void share(final ReadableMap readableMap, final Callback callback, final int scene, Bitmap bitmap){
        WXMediaMessage.IMediaObject mediaObject = null;
        String type = "";
        if(readableMap.hasKey("type")){
            type = readableMap.getString("type");
        }

        if ("text".equals(type)) {
            WXTextObject ret = new WXTextObject();
            String text = "";
            if(readableMap.hasKey("title")){
                text = readableMap.getString("title");
            }
            if(readableMap.hasKey("content")){
                text += readableMap.getString("content");
            }
            if(readableMap.hasKey("url")){
                text += readableMap.getString("url");
            }
            ret.text = text;
            mediaObject = ret;
        }else if ("news".equals(type)){
            if(readableMap.hasKey("url")){
                WXWebpageObject ret = new WXWebpageObject();
                ret.webpageUrl = readableMap.getString("url");
                mediaObject = ret;
            }else {
                WritableMap writableMap = Arguments.createMap();
                writableMap.putInt("errCode", -1);
                writableMap.putString("msg", "invalid argument of url");
                IszUtil.jsCallBackInvoke(callback, writableMap);
                return;
            }
        }else if ("image".equals(type)){
            if(bitmap == null){
                WritableMap writableMap = Arguments.createMap();
                writableMap.putInt("errCode", -1);
                writableMap.putString("msg", "请检查图片链接是否正确，或者网络是否正常");
                IszUtil.jsCallBackInvoke(callback, writableMap);
                return;
            }else {
                WXImageObject imgObj = new WXImageObject(bitmap);
                mediaObject = imgObj;
            }
        }else {
            WXTextObject ret = new WXTextObject();
            String text = "";
            if(readableMap.hasKey("title")){
                text = readableMap.getString("title");
            }
            if(readableMap.hasKey("content")){
                text += readableMap.getString("content");
            }
            if(readableMap.hasKey("url")){
                text += readableMap.getString("url");
            }
            ret.text = text;
            mediaObject = ret;
        }

        if(mediaObject == null){
            WritableMap writableMap = Arguments.createMap();
            writableMap.putInt("errCode", -1);
            writableMap.putString("msg", "invalid argument");
            IszUtil.jsCallBackInvoke(callback, writableMap);
            return;
        }
        final WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = mediaObject;

        // For image shares the picture is the message body itself, so thumbnail, title and
        // description are only set for the other types; for those, a loaded bitmap becomes the
        // thumbnail.
        if(!"image".equals(type)){
            if(bitmap != null){
                message.setThumbImage(bitmap);
            }
            if(readableMap.hasKey("title")){
                message.title = readableMap.getString("title");
            }
            if(readableMap.hasKey("content")){
                message.description = readableMap.getString("content");
            }
        }

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A fresh random transaction id per request; onResp copies the response's transaction into
        // the event, which lets JavaScript match a result to its request.
        req.transaction = UUID.randomUUID().toString();
        req.message = message;
        req.scene = scene;

        WritableMap writableMap = Arguments.createMap();
        // As with pay, 0 or -1 only says whether the SDK accepted the request; the share result
        // comes later as a WeChatShareRes event.
        writableMap.putInt("errCode", weChatApi.sendReq(req) ? 0 : -1);
        writableMap.putString("msg", "");
        IszUtil.jsCallBackInvoke(callback, writableMap);
    }

    /**
     * Requests started from the WeChat side are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * Turns each SDK response into a "WeChat_Resp" event: errCode, openId and transaction are
     * copied first, then the response class picks a type tag (WeChatLoginRes, WeChatShareRes or
     * WeChatPayRes) and a fixed message. A user cancel is remapped to errCode 1 in all three
     * branches; other codes pass through unchanged.
     */
    @Override
    public void onResp(final BaseResp baseResp) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putInt("errCode", baseResp.errCode);
        writableMap.putString("openId", baseResp.openId);
        writableMap.putString("transaction", baseResp.transaction);
        String errStr = "";

        if (baseResp instanceof SendAuth.Resp) {
            final SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    errStr = "登录成功";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    errStr = "取消登录";
                    writableMap.putInt("errCode", 1);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    errStr = "登录失败";
                    break;
                default:
                    errStr = "登录失败";
                    break;
            }

            writableMap.putString("type", "WeChatLoginRes");
            // Failed or cancelled logins fall through to the shared emit at the end; only a
            // successful one goes on to fetch the profile.
            if(baseResp.errCode == BaseResp.ErrCode.ERR_OK){
                // Exchange the auth code for a token and fetch the user profile off the main thread
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // First request trades the one-time auth code for an access token and
                            // openid, using the app id and secret read through
                            // IszUtil.getKeyValue; the second request uses those two values to
                            // fetch the user's profile.
                            HashMap<String, String> getTokenMap = new HashMap<>();
                            getTokenMap.put("appid", IszUtil.getKeyValue(getReactApplicationContext(), "WECHAT_APPID"));
                            getTokenMap.put("secret", IszUtil.getKeyValue(getReactApplicationContext(), "WECHAT_SECRET"));
                            getTokenMap.put("code", resp.code);
                            getTokenMap.put("grant_type", "authorization_code");
                            final JSONObject tokenRet = NetRequest.doGet("https://api.weixin.qq.com/sns/oauth2/access_token", getTokenMap);
                            HashMap<String, String> getMessageMap = new HashMap<>();
                            // tokenRet is read without a null check; a null result or a body
                            // without access_token throws, which lands in the catch below and
                            // emits a failure event.
                            getMessageMap.put("access_token", tokenRet.getString("access_token"));
                            getMessageMap.put("openid", tokenRet.getString("openid"));
                            final JSONObject messageRet = NetRequest.doGet("https://api.weixin.qq.com/sns/userinfo", getMessageMap);
                            if(messageRet != null){
                                WritableMap writableMap = Arguments.createMap();
                                writableMap.putString("type","WeChatLoginRes");
                                writableMap.putInt("errCode",0);
                                writableMap.putString("msg", "获取信息成功");
                                writableMap.putString("uid", messageRet.getString("openid"));
                                writableMap.putString("name", messageRet.getString("nickname"));
                                String sex = messageRet.getString("sex");
                                // Only the string "1" maps to the first gender label; every other
                                // value, including an absent or unknown one, gets the second.
                                if("1".equals(sex)){
                                    sex = "男";
                                }else {
                                    sex = "女";
                                }
                                writableMap.putString("gender", sex);
                                writableMap.putString("iconUrl", messageRet.getString("headimgurl"));
                                writableMap.putString("msg", "获取信息成功");
                                // This event comes from the background thread and carries uid,
                                // name, gender and iconUrl from the profile response.
                                getReactApplicationContext()
                                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                        .emit("WeChat_Resp", writableMap);

                            }else {
                                WritableMap writableMap = Arguments.createMap();
                                writableMap.putString("type","WeChatLoginRes");
                                writableMap.putInt("errCode",-1);
                                writableMap.putString("msg", "获取信息失败");
                                getReactApplicationContext()
                                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                        .emit("WeChat_Resp", writableMap);

                            }
                        } catch (Exception ex) {
                            // Any failure in either request or in reading the JSON fields ends
                            // here with errCode -1 and a fixed message, so JavaScript still
                            // receives an event.
                            ex.printStackTrace();
                            WritableMap writableMap = Arguments.createMap();
                            writableMap.putString("type","WeChatLoginRes");
                            writableMap.putInt("errCode",-1);
                            writableMap.putString("msg", "获取信息失败");
                            getReactApplicationContext()
                                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                    .emit("WeChat_Resp", writableMap);
                        }
                    }
                }).start();
                // Returning skips the shared emit below, so a successful login produces exactly
                // one event, the one sent from the thread.
                return;
            }
        } else  if (baseResp instanceof SendMessageToWX.Resp) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    errStr = "分享成功";
                    break;

                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    errStr = "取消分享";
                    writableMap.putInt("errCode", 1);
                    break;
                default:
                    errStr = "分享失败";
                    break;
            }
            final SendMessageToWX.Resp resp = (SendMessageToWX.Resp) baseResp;
            writableMap.putString("type", "WeChatShareRes");
        } else if (baseResp instanceof PayResp) {
            final PayResp resp = (PayResp) baseResp;
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    errStr = "支付成功";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    errStr = "取消支付";
                    writableMap.putInt("errCode", 1);
                    break;

                default:
                    errStr = "支付失败";
                    break;
            }



            writableMap.putString("type","WeChatPayRes");
            // returnKey from the payment response is passed through to JavaScript alongside the
            // usual fields.
            writableMap.putString("returnKey", resp.returnKey);
        }

        // The SDK's own errStr replaces the fixed message whenever it is non-null; a response of
        // any other class gets no type and an empty msg unless errStr is set.
        writableMap.putString("msg", errStr);
        if (baseResp.errStr != null) {
            writableMap.putString("msg", baseResp.errStr);
        }
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("WeChat_Resp", writableMap);
    }
}
