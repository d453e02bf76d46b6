/*
 * End-to-end Robolectric tests of BindPhoneActivity against StubServer, opened by its route URL
 * with a query that selects the binding case. type=2 carries a third-party sign-in and creates an
 * account for the phone. type=1 carries a login result and binds the phone to that user. A missing
 * type closes the screen. bind() types the phone, requests an SMS code, waits until the server has
 * issued one, and then submits the given code. setUp logs the user storage out, so each test
 * starts signed out.
 */
package com.android.businesslibrary.login.bindphone;

import android.widget.EditText;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.router.Routers;
import com.android.businesslibrary.R;
import com.android.businesslibrary.Screens;
import com.android.businesslibrary.login.register.RegisterSupplementActivity;
import com.github.mzule.activityrouter.router.RouterMapping_business;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BindPhoneActivityTest {

    /**
     * User storage from the application component; tests read the uid it holds after binding.
     */
    private UserStorage storage;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StubServer.reset();
        RouterMapping_business.map();
        storage = BaseApplication.getInstance().getApplicationComponent().getUserStorage();
        storage.logout();
    }

    private BindPhoneActivity open(String query) throws Exception {
        // The route starts an intent whose query parameters Screens.start carries into the built
        // activity.
        Routers.open(RuntimeEnvironment.getApplication(), "scheme://userinfo/bind_phone_activity" + query);
        return Screens.start(Screens.nextStarted());
    }

    private static void bind(BindPhoneActivity screen, String phone, String code) throws Exception {
        ((EditText) screen.findViewById(R.id.phone_num)).setText(phone);
        screen.findViewById(R.id.btnGetCode).performClick();
        // Waits for a code to be issued before typing one, so the submit is checked against an
        // existing code.
        Screens.await(() -> !StubServer.table("sms_codes").isEmpty());
        ((EditText) screen.findViewById(R.id.code)).setText(code);
        screen.findViewById(R.id.enter).performClick();
    }

    @Test
    public void thirdPartySignInGetsAnAccountForThePhone() throws Exception {
        BindPhoneActivity screen = open("?type=2&tripartiteBindPhone={\"avatar\":\"\",\"nickname\":\"微信用户\",\"openid\":\"wx-9\",\"thirdparty\":\"WX\"}");
        bind(screen, "13900000001", "1234");
        Screens.await(screen::isFinishing);

        // The created account is expected as the third row of users, behind the rows the reset
        // server already holds.
        Map<String, Object> user = StubServer.table("users").get(2);
        assertEquals("wx-9", user.get("wxOpenid"));
        assertEquals(user.get("uid"), storage.getUid());
        // Once the account exists, the user is signed in with its uid and the supplement screen is
        // started next.
        assertEquals(RegisterSupplementActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void firstLoginBindsThePhoneToTheSignedInUser() throws Exception {
        // The login result names uid 1, the first user row; binding sets that row's phone and
        // signs in as uid 1.
        BindPhoneActivity screen = open("?type=1&loginBean={\"code\":200,\"obj\":{\"uid\":\"1\",\"token\":\"t1\",\"userInfo\":{\"nickname\":\"小租\"}}}");
        bind(screen, "13900000002", "1234");
        Screens.await(screen::isFinishing);

        assertEquals("13900000002", StubServer.table("users").get(0).get("phone"));
        assertEquals("1", storage.getUid());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        BindPhoneActivity screen = open("?type=2&tripartiteBindPhone={\"avatar\":\"\",\"nickname\":\"微信用户\",\"openid\":\"wx-9\",\"thirdparty\":\"WX\"}");
        // A code other than the one the server issued shows the server's error as the tip, keeps
        // enter enabled for another try and leaves the user signed out.
        bind(screen, "13900000001", "9999");
        assertEquals("验证码错误", Screens.awaitTip(screen, "验证码错误"));
        assertTrue(screen.findViewById(R.id.enter).isEnabled());
        assertFalse(storage.isLogin());
    }

    @Test
    public void withoutATypeTheScreenCloses() throws Exception {
        // An empty query has no type, so the screen shows its data error as the tip and finishes
        // at once.
        BindPhoneActivity screen = open("");
        assertEquals("数据异常", Screens.tip(screen));
        assertTrue(screen.isFinishing());
    }
}
