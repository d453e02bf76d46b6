/*
 * Checks the QQ module's login and QZone share before and after Tencent.qqInstalled is set. The
 * flag is static, so tearDown resets it or it would carry over into other tests. Each call returns
 * the callback's immediate map, while the outcome arrives later as a QQ_Resp event read through
 * ShellHost.lastEvent.
 */
package com.zenlefen;

import com.facebook.react.bridge.CallbackImpl;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wj.retroaction.app.activity.ShellHost;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TencentQQApiModuleTest {
    private TencentQQApiModule qq;

    @Before
    public void setUp() {
        ShellHost.open();
        qq = ShellHost.module(TencentQQApiModule.class);
    }

    @After
    public void tearDown() {
        Tencent.qqInstalled = false;
    }

    private ReadableMap called(String method, JavaOnlyMap args) throws Exception {
        CallbackImpl callback = new CallbackImpl();
        ShellHost.call(qq, method, args, callback);
        return (ReadableMap) ShellHost.answer(callback)[0];
    }

    @Test
    public void signInAndShareReachQQAndItsAnswersComeBackAsEvents() throws Exception {
        // With the flag still false, login is refused in the callback itself.
        assertEquals("您还未安装QQ", called("login", new JavaOnlyMap()).getString("msg"));

        Tencent.qqInstalled = true;
        // Once the flag is set, the call is accepted with errCode 0, and the failure comes back
        // separately as a QQLoginRes event with errCode -1.
        assertEquals(0, called("login", new JavaOnlyMap()).getInt("errCode"));
        ReadableMap login = (ReadableMap) ShellHost.lastEvent("QQ_Resp");
        assertEquals("QQLoginRes", login.getString("type"));
        assertEquals(-1, login.getInt("errCode"));
        assertEquals("the QQ app and service can't be reached here", login.getString("msg"));

        JavaOnlyMap link = new JavaOnlyMap();
        link.putString("title", "整租两居");
        link.putString("url", "http://share.example/house/1");
        // A share is accepted the same way and answered with a QQShareRes event.
        assertEquals(0, called("shareToQZone", link).getInt("errCode"));
        assertEquals("QQShareRes", ((ReadableMap) ShellHost.lastEvent("QQ_Resp")).getString("type"));
    }
}
