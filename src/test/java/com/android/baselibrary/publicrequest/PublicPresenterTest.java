/*
 * Drives PublicPresenter against a local StubServer. The view is a dynamic proxy that records each
 * call as its method name plus its arguments, and answer() runs the main looper until the first
 * record appears. Tests seed and read server tables through StubServer and log in or out through
 * the app-wide UserStorage. They check that the common request fields carry the stored token, that
 * a logged-out user gets a login prompt, and that verification codes go to valid numbers and are
 * refused for numbers without an account.
 */
package com.android.baselibrary.publicrequest;

import android.os.Looper;
import android.widget.Button;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.userinfo.LoginBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PublicPresenterTest {

    /**
     * Filled by the proxy's handler; a test that makes a second request clears it first, so
     * answer() sees only the new reply.
     */
    private final List<String> calls = new ArrayList<>();
    private PublicPresenter presenter;
    private ApplicationComponent component;

    @BeforeClass
    public static void startServer() {
        // Started once for the class and reset in attach before each test.
        StubServer.start();
    }

    @Before
    public void attach() {
        StubServer.reset();
        component = BaseApplication.getInstance().getApplicationComponent();
        presenter = new PublicPresenter(component.getPublicService());
        // Every PublicView method lands in the handler below, which records it and returns null,
        // so any view method with a primitive return type would throw when the presenter calls it.
        presenter.attachView((PublicView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{PublicView.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                }));
    }

    /** Runs the main looper until the view was told something. */
    private String answer() throws InterruptedException {
        // Waits up to 250 rounds of 20 ms, about five seconds, and idles the looper each round so
        // replies posted to the main thread run; an empty string means the view heard nothing.
        for (int i = 0; i < 250 && calls.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return calls.isEmpty() ? "" : calls.get(0);
    }

    @Test
    public void requestCarriesTheCommonFieldsAndTheStoredToken() throws Exception {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", "u9");
        user.put("token", "t9");
        user.put("phone", "13800000009");
        StubServer.table("users").add(user);
        UserStorage storage = component.getUserStorage();
        // The uid and token match the server row seeded above, and the success checked below
        // depends on that.
        storage.login(new Gson().fromJson("{\"obj\":{\"uid\":\"u9\",\"token\":\"t9\"}}", LoginBean.class));

        // The map the request helper builds for every call; its token comes from the storage just
        // logged into.
        Map<String, String> fields = component.getRequestHelper().getHttpRequestMap();
        assertEquals("t9", fields.get("token"));
        assertEquals("ANDROID", fields.get("machineType"));
        presenter.getNovicePack();
        // answer() doubles as the failure message, so a failed check shows the call that actually
        // arrived.
        assertTrue(answer(), answer().startsWith("getSuccess"));

        // The earlier record is cleared so answer() waits for the reply to the second request
        // instead of returning the first one again.
        calls.clear();
        storage.logout();
        presenter.getNovicePack();
        assertEquals("getFail[请先登录]", answer());
    }

    @Test
    public void codeIsSentToAValidNumber() throws Exception {
        presenter.getVaildateCode(new Button(RuntimeEnvironment.getApplication()), "13800000001", "check");
        assertTrue(answer(), answer().startsWith("showTopTip[验证码已发送"));
        // The server recorded the code under this number, which shows the number reached the
        // request.
        assertEquals("13800000001", StubServer.table("sms_codes").get(0).get("phone"));
    }

    @Test
    public void quickLoginCodeForANumberWithoutAccountIsRefused() throws Exception {
        presenter.getVaildateCodeQuick(new Button(RuntimeEnvironment.getApplication()), "13800000002", "login");
        // No user row is seeded for this number, so the quick-login code request fails.
        assertEquals("getVaildateCodefailed", answer());
    }
}
