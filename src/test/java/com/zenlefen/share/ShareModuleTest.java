/*
 * Checks that ShareModule's share method answers its React callback once per call, for each
 * platformType, and only through that call's own callback. The install flags on StandInWXAPI and
 * Tencent are static, so tearDown sets them back to false after every test.
 */
package com.zenlefen.share;

import android.content.Intent;

import com.facebook.react.bridge.CallbackImpl;
import com.facebook.react.bridge.JavaOnlyMap;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.StandInWXAPI;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wj.retroaction.app.activity.ShellHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ShareModuleTest {
    private ShareModule share;

    @Before
    public void setUp() {
        ShellHost.open();
        share = ShellHost.module(ShareModule.class);
    }

    @After
    public void tearDown() {
        Tencent.qqInstalled = false;
        StandInWXAPI.appInstalled = false;
    }

    private Object shared(int platformType) throws Exception {
        JavaOnlyMap args = new JavaOnlyMap();
        args.putInt("platformType", platformType);
        args.putString("title", "整租两居");
        args.putString("url", "http://share.example/house/1");
        CallbackImpl callback = new CallbackImpl();
        ShellHost.call(share, "share", args, callback);
        return ShellHost.answer(callback)[0];
    }

    @Test
    public void eachPlatformAnswersTheOneCallback() throws Exception {
        // Traced through the calls: types 2 and 0 answer "您还未安装客户端" while no client is installed,
        // 3 succeeds once the WeChat flag is set, and 4 reports QQ as unavailable even with the QQ
        // flag on.
        assertEquals("您还未安装客户端", shared(2));
        StandInWXAPI.appInstalled = true;
        assertEquals("成功", shared(3));
        assertEquals("您还未安装客户端", shared(0));
        Tencent.qqInstalled = true;
        assertEquals("QQ 不可用", shared(4));
        try {
            // A map without platformType throws an Error from the map read instead of answering
            // the callback.
            ShellHost.call(share, "share", new JavaOnlyMap(), new CallbackImpl());
            fail();
        } catch (Error expected) {
            assertEquals("The key platformType does not exist", expected.getMessage());
        }
    }

    @Test
    public void theWeChatAnswerLeavesTheQQCallbackAlone() throws Exception {
        JavaOnlyMap args = new JavaOnlyMap();
        args.putInt("platformType", 0);
        CallbackImpl qq = new CallbackImpl();
        ShellHost.call(share, "share", args, qq);
        assertEquals("您还未安装客户端", ShellHost.answer(qq)[0]);
        StandInWXAPI.appInstalled = true;
        assertEquals("成功", shared(2));
        // A WeChat response delivered through the static handleIntent must reach only the WeChat
        // share's callback. The earlier type-0 callback must stay at exactly one call.
        StandInWXAPI.nextResp = new SendMessageToWX.Resp();
        ShareModule.handleIntent(new Intent());
        assertEquals(1, qq.getCalls().size());
    }
}
