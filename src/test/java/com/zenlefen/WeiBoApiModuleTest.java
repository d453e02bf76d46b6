/*
 * Walks the Weibo module through four steps: a share while Weibo counts as missing, a share once
 * WbUtils reports it installed, the activity result that completes that share, and a login. The
 * activity that ShellHost.open returns is the one passed to the React context's onActivityResult.
 * Outcomes after the first call are read as Weibo_Resp events, and tearDown resets the static
 * installed flag.
 */
package com.zenlefen;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.CallbackImpl;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.sina.weibo.sdk.utils.WbUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wj.retroaction.app.activity.ShellHost;
import wj.retroaction.app.activity.app.splash.FirstLoadActivity;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WeiBoApiModuleTest {

    @After
    public void tearDown() {
        WbUtils.weiboInstalled = false;
    }

    @Test
    public void aShareIsHandedToWeiboAndItsResultComesBackAsAnEvent() throws Exception {
        FirstLoadActivity activity = ShellHost.open();
        WeiBoApiModule weibo = ShellHost.module(WeiBoApiModule.class);
        JavaOnlyMap share = new JavaOnlyMap();
        share.putString("title", "整租两居");
        share.putString("content", "近地铁");
        CallbackImpl notInstalled = new CallbackImpl();
        ShellHost.call(weibo, "shareToWeiBo", share, notInstalled);
        // The callback for the share without Weibo gets errCode 4.
        assertEquals(4, ((ReadableMap) ShellHost.answer(notInstalled)[0]).getInt("errCode"));

        WbUtils.weiboInstalled = true;
        CallbackImpl handed = new CallbackImpl();
        ShellHost.call(weibo, "shareToWeiBo", share, handed);
        assertEquals(0, ((ReadableMap) ShellHost.answer(handed)[0]).getInt("errCode"));
        // A result with request code 32973, RESULT_OK and an empty intent completes the share, and
        // the Weibo_Resp event then carries errCode 2.
        ShellHost.context().onActivityResult(activity, 32973, Activity.RESULT_OK, new Intent());
        ReadableMap shared = (ReadableMap) ShellHost.lastEvent("Weibo_Resp");
        assertEquals("WeiBoShareRes", shared.getString("type"));
        assertEquals(2, shared.getInt("errCode"));

        // Only the event is checked for login: a WeiBoLoginRes carrying the unavailable message;
        // the callback is never read.
        ShellHost.call(weibo, "login", new JavaOnlyMap(), new CallbackImpl());
        ReadableMap login = (ReadableMap) ShellHost.lastEvent("Weibo_Resp");
        assertEquals("WeiBoLoginRes", login.getString("type"));
        assertEquals("微博不可用", login.getString("msg"));
    }
}
