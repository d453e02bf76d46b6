/*
 * Tests the WeChat module's login, pay and share calls against StandInWXAPI. Its static fields say
 * whether the app counts as installed, keep the last request sent, and hold the response to
 * deliver next; tearDown clears the two fields the tests set. A call answers at once through its
 * callback. The outcome comes from answered, which creates one of the app's wxapi entry activities
 * and then reads the WeChat_Resp event. setUp runs initAppconfig on the base application before
 * taking the module from ShellHost.
 */
package com.zenlefen;

import android.content.Intent;

import com.facebook.react.bridge.CallbackImpl;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.StandInWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wj.retroaction.app.activity.ShellHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WeChatApiModuleTest {
    private WeChatApiModule weChat;

    @Before
    public void setUp() {
        ShellHost.open();
        com.android.baselibrary.base.BaseApplication.getInstance().initAppconfig();
        weChat = ShellHost.module(WeChatApiModule.class);
    }

    @After
    public void tearDown() {
        StandInWXAPI.appInstalled = false;
        StandInWXAPI.nextResp = null;
    }

    private ReadableMap called(String method, JavaOnlyMap args) throws Exception {
        CallbackImpl callback = new CallbackImpl();
        ShellHost.call(weChat, method, args, callback);
        return (ReadableMap) ShellHost.answer(callback)[0];
    }

    /** WeChat answers by opening the app's answer screen (payments have their own). */
    private static ReadableMap answered(BaseResp resp) throws Exception {
        // Set before the activity is created, because the event is read straight after create.
        StandInWXAPI.nextResp = resp;
        Class<? extends android.app.Activity> screen = resp instanceof PayResp
                ? wj.retroaction.app.activity.wxapi.WXPayEntryActivity.class : wj.retroaction.app.activity.wxapi.WXEntryActivity.class;
        // create alone is enough for the event to be there on the next line; the intent carries
        // nothing.
        org.robolectric.Robolectric.buildActivity(screen, new Intent()).create();
        return (ReadableMap) ShellHost.lastEvent("WeChat_Resp");
    }

    @Test
    public void signInReachesWeChatAndACancelComesBackAsAnEvent() throws Exception {
        JavaOnlyMap login = new JavaOnlyMap();
        login.putString("scopes", "snsapi_userinfo");
        // While appInstalled is false, login answers errCode 4; the Weibo module test expects the
        // same code when Weibo is missing.
        assertEquals(4, called("login", login).getInt("errCode"));

        StandInWXAPI.appInstalled = true;
        ReadableMap started = called("login", login);
        assertEquals(0, started.getInt("errCode"));
        assertEquals("调用成功", started.getString("msg"));
        // The scopes argument is copied into the scope of the SendAuth.Req that reaches the API.
        assertEquals("snsapi_userinfo", ((SendAuth.Req) StandInWXAPI.lastReq).scope);

        SendAuth.Resp cancel = new SendAuth.Resp();
        // A user cancel turns into errCode 1 in the event, whatever the SDK's own cancel code is.
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        ReadableMap event = answered(cancel);
        assertEquals("WeChatLoginRes", event.getString("type"));
        assertEquals(1, event.getInt("errCode"));
        assertEquals("取消登录", event.getString("msg"));
    }

    @Test
    public void payNeedsItsOrderAndAnUnpaidAnswerComesBack() throws Exception {
        StandInWXAPI.appInstalled = true;
        JavaOnlyMap order = new JavaOnlyMap();
        order.putString("appId", "wx-app");
        order.putString("partnerId", "1900000109");
        order.putString("sign", "C380BEC2BFD727A4B6845133519F3AD6");
        // Every field but prepayId is given, and the reply names prepayId as the missing one.
        assertEquals("invalid argument of prepayId", called("pay", order).getString("msg"));

        order.putString("prepayId", "wx201410272009395522657a690389285100");
        assertEquals(0, called("pay", order).getInt("errCode"));
        PayReq sent = (PayReq) StandInWXAPI.lastReq;
        // packageValue is filled in as Sign=WXPay by the module; the order map has no such field.
        assertEquals("Sign=WXPay", sent.packageValue);
        assertEquals("wx201410272009395522657a690389285100", sent.prepayId);

        PayResp unpaid = new PayResp();
        unpaid.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // returnKey goes through to the event unchanged.
        unpaid.returnKey = "rk";
        ReadableMap event = answered(unpaid);
        assertEquals("WeChatPayRes", event.getString("type"));
        assertEquals(1, event.getInt("errCode"));
        assertEquals("rk", event.getString("returnKey"));
    }

    @Test
    public void aTextShareGoesToTheTimelineAndANewsShareNeedsItsLink() throws Exception {
        StandInWXAPI.appInstalled = true;
        JavaOnlyMap news = new JavaOnlyMap();
        news.putString("type", "news");
        news.putString("title", "整租两居");
        // A news share without url is refused in the callback, which names url.
        assertEquals("invalid argument of url", called("shareToSceneSession", news).getString("msg"));

        JavaOnlyMap text = new JavaOnlyMap();
        text.putString("type", "text");
        text.putString("title", "整租两居");
        text.putString("content", "近地铁");
        assertEquals(0, called("shareToSceneTimeline", text).getInt("errCode"));
        // A text share joins title and content with nothing in between as the text object's text,
        // and shareToSceneTimeline sends it to the timeline scene.
        SendMessageToWX.Req sent = (SendMessageToWX.Req) StandInWXAPI.lastReq;
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.scene);
        assertEquals("整租两居近地铁", ((WXTextObject) sent.message.mediaObject).text);

        // A default response is enough for the share-success message; errCode must be present, but
        // its value is not checked.
        ReadableMap event = answered(new SendMessageToWX.Resp());
        assertEquals("WeChatShareRes", event.getString("type"));
        assertEquals("分享成功", event.getString("msg"));
        assertTrue(event.hasKey("errCode"));
    }
}
