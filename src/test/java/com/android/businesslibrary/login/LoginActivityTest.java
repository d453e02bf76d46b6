/*
 * Each test starts from a reset stub server, freshly mapped business routes and a logged-out
 * UserStorage. It then drives the login screen as a user would: opening it through a route that
 * needs sign-in, typing into the fragments of its two tabs, clicking enter, and waiting through
 * the Screens helpers. Assertions check what the user would see (tips, dialogs, the next started
 * intent) and what UserStorage and the stub server's tables hold afterwards. The phones,
 * passwords, codes and uids used here must match the stub server's data.
 */
package com.android.businesslibrary.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.router.Routers;
import com.android.baselibrary.util.SPUtils;
import com.android.businesslibrary.R;
import com.android.businesslibrary.Screens;
import com.android.businesslibrary.event.WeiXinGetUserinfoEvent;
import com.android.businesslibrary.login.bindphone.BindPhoneActivity;
import com.android.businesslibrary.login.register.RegisterActivity;
import com.android.businesslibrary.widget.CommonDialog;
import com.github.mzule.activityrouter.router.RouterMapping_business;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginActivityTest {

    private UserStorage storage;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StubServer.reset();
        // Registers the business module's route table, which openActivityByRouter and Routers.open
        // resolve against.
        RouterMapping_business.map();
        storage = BaseApplication.getInstance().getApplicationComponent().getUserStorage();
        // Logging out first means the coupon route has to go through the login screen.
        storage.logout();
    }

    /** A screen that needs a signed-in user asks for the login screen by its route. */
    private LoginActivity openLogin() throws Exception {
        Activity asking = Robolectric.buildActivity(Activity.class).setup().get();
        RouterUtil.openActivityByRouter(asking, "scheme://userinfo/coupon_activity", true);
        // nextStarted yields the intent the router just started, and start creates that activity
        // as a LoginActivity.
        return Screens.start(Screens.nextStarted());
    }

    private static void type(Activity screen, int tab, int field, String text) {
        LoginActivity login = (LoginActivity) screen;
        // Tab 0 is the password page and any other value the quick-login page. Both pages use the
        // field ids phone_num and password_num.
        android.support.v4.app.Fragment page = tab == 0 ? passwordTab(login) : quickTab(login);
        ((EditText) page.getView().findViewById(field)).setText(text);
    }

    private static PasswordLoginFragment passwordTab(LoginActivity login) {
        // Relies on the fragment manager listing the password fragment first and the quick-login
        // fragment second.
        return (PasswordLoginFragment) login.getSupportFragmentManager().getFragments().get(0);
    }

    private static QuickLoginFragment quickTab(LoginActivity login) {
        return (QuickLoginFragment) login.getSupportFragmentManager().getFragments().get(1);
    }

    @Test
    public void passwordLoginStoresTheUserAndTheAskingScreenComesBack() throws Exception {
        LoginActivity login = openLogin();
        type(login, 0, R.id.phone_num, "13800000001");
        type(login, 0, R.id.password_num, "abc12345");
        // Checks that filling both fields enables the button.
        assertTrue(login.enter.isEnabled());
        login.enter.performClick();
        // The login screen finishing is how the asking screen comes back.
        Screens.await(login::isFinishing);

        assertTrue(login.isFinishing());
        // The stub answers this phone and password with uid 1 and token t1.
        assertEquals("1", storage.getUid());
        assertEquals("t1", storage.getToken());
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingIsStored() throws Exception {
        LoginActivity login = openLogin();
        type(login, 0, R.id.phone_num, "13800000001");
        type(login, 0, R.id.password_num, "wrong999");
        login.enter.performClick();
        assertEquals("密码错误", Screens.awaitTip(login, "密码错误"));
        // A progress of 0 means the button's loading state was cleared after the refusal.
        assertEquals(0, login.enter.getProgress());
        assertFalse(login.isFinishing());
        assertFalse(storage.isLogin());
    }

    @Test
    public void malformedPhoneIsNotSent() throws Exception {
        LoginActivity login = openLogin();
        // Ten digits, one short of the valid number above, so the check fails before any request
        // and the tip shows without waiting.
        type(login, 0, R.id.phone_num, "1380000000");
        type(login, 0, R.id.password_num, "abc12345");
        login.enter.performClick();
        assertEquals("手机号有误", Screens.tip(login));
    }

    @Test
    public void unknownPhoneOffersToRegisterWithIt() throws Exception {
        LoginActivity login = openLogin();
        // A phone number the stub does not know, so login leads to an alert offering registration.
        type(login, 0, R.id.phone_num, "13900000000");
        type(login, 0, R.id.password_num, "abc12345");
        login.enter.performClick();
        Screens.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the offer starts RegisterActivity with the typed phone as its phone extra.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        Intent register = Screens.nextStarted();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("13900000000", register.getStringExtra("phone"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gift list lays out its rows as text really measures
    public void quickLoginWithTheCodeTheServerSent() throws Exception {
        LoginActivity login = openLogin();
        // Switches to the quick-login tab; the fields typed next belong to its fragment.
        login.viewPager.setCurrentItem(1);
        type(login, 1, R.id.phone_num, "13800000003");
        Button getCode = (Button) quickTab(login).getView().findViewById(R.id.btnGetCode);
        getCode.performClick();
        // A row in sms_codes shows the code request reached the server. Settle then lets the
        // response reach the screen, after which the button must be disabled.
        Screens.await(() -> !StubServer.table("sms_codes").isEmpty());
        Screens.settle();
        assertFalse(getCode.isEnabled());

        // The stub refuses 0000 with the code-error tip and accepts 1234.
        type(login, 1, R.id.password_num, "0000");
        login.enter.performClick();
        assertEquals("验证码错误", Screens.awaitTip(login, "验证码错误"));

        type(login, 1, R.id.password_num, "1234");
        login.enter.performClick();
        // This user gets a CommonDialog after login, and uid 2 is already stored while it is
        // showing.
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertEquals("2", storage.getUid());

        // u2 has the new-user gift: both coupons with their expiry; closing it leaves the login screen
        ListView gifts = ShadowDialog.getLatestDialog().findViewById(R.id.lv_coupons);
        // Two laid-out rows mean both coupons are shown. The second row's term text is checked
        // against its expiry.
        assertEquals(2, gifts.getChildCount());
        assertEquals("有效期至:2030-12-31", ((TextView) gifts.getChildAt(1).findViewById(R.id.tv_item_coupon_term)).getText().toString());
        assertFalse(login.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_coupon_close).performClick();
        // Closing the gift dialog is what finishes the login screen.
        assertTrue(login.isFinishing());

        // the gift is given once: its coupons are u2's, unused, and the next login closes at once
        assertEquals(2, StubServer.table("coupons").stream()
                .filter(coupon -> "2".equals(coupon.get("uid")) && "hasPutNotUse".equals(coupon.get("coupon_status"))).count());
        // Signs in the same account again, this time on the password tab with its password.
        storage.logout();
        LoginActivity again = openLogin();
        type(again, 0, R.id.phone_num, "13800000003");
        type(again, 0, R.id.password_num, "qwerty66");
        again.enter.performClick();
        Screens.await(again::isFinishing);
        assertTrue(again.isFinishing());
    }

    @Test
    public void aUserRegisteredInTheRunLogsInAgainWithItsProfilesDegree() throws Exception {
        // Opens registration by route, carrying the phone as a query parameter.
        Routers.open(RuntimeEnvironment.getApplication(), "scheme://userinfo/register_activity?phone=13900000000");
        RegisterActivity register = Screens.start(Screens.nextStarted());
        register.findViewById(R.id.btnGetCode).performClick();
        Screens.await(() -> !StubServer.table("sms_codes").isEmpty());
        ((EditText) register.findViewById(R.id.code)).setText("1234");
        ((EditText) register.findViewById(R.id.password_num)).setText("abc12345");
        register.findViewById(R.id.enter).performClick();
        Screens.await(register::isFinishing);
        Screens.nextStarted(); // the profile's completion, left
        storage.logout();

        LoginActivity login = openLogin();
        type(login, 0, R.id.phone_num, "13900000000");
        type(login, 0, R.id.password_num, "abc12345");
        login.enter.performClick();
        // Waits until storage reports a signed-in user before reading the degree value.
        Screens.await(storage::isLogin);
        // what the mine tab parses: the nickname is 1 of the profile's 7 fields
        assertEquals("14", SPUtils.get("SP_MINE_DEGREEINFO", "0"));
    }

    @Test
    public void thirdPartyLoginWithoutTheAppsShowsATip() throws Exception {
        BaseApplication.getInstance().initAppconfig(); // the sign-in SDKs, as the app's start sets them up
        LoginActivity login = openLogin();
        // The Robolectric environment has neither app installed, so both clicks end in a tip
        // rather than a sign-in.
        login.findViewById(R.id.wechat_login).performClick();
        assertEquals("您的当前手机没有安装微信或者更新微信", Screens.tip(login));
        login.findViewById(R.id.qq_login).performClick();
        assertEquals("您的当前手机没有安装QQ或者更新QQ", Screens.tip(login));
    }

    @Test
    public void unknownWeChatAccountGoesOnToBindAPhone() throws Exception {
        LoginActivity login = openLogin();
        // what the WeChat sign-in screen posts once WeChat has answered
        EventBus.getDefault().post(new WeiXinGetUserinfoEvent("wx-openid-9", "微信用户", "http://img.example/a.png"), "WeiXinGetUserinfoEvent");
        // The one-element array lets the lambda keep the very intent it tested as non-null.
        Intent[] bind = new Intent[1];
        Screens.await(() -> (bind[0] = Screens.nextStarted()) != null);

        assertEquals(BindPhoneActivity.class.getName(), bind[0].getComponent().getClassName());
        // The bind screen is started with type 2, and the WeChat openid must reach the JSON in the
        // tripartiteBindPhone extra.
        assertEquals(2, bind[0].getIntExtra("type", 0));
        assertTrue(bind[0].getStringExtra("tripartiteBindPhone").contains("\"openid\":\"wx-openid-9\""));
        assertFalse(storage.isLogin());
    }

    @Test
    public void aWeChatNicknameWithAHashReachesTheBindScreenWhole() throws Exception {
        openLogin();
        EventBus.getDefault().post(new WeiXinGetUserinfoEvent("wx-openid-9", "小租#1", "http://img.example/a.png"), "WeiXinGetUserinfoEvent");
        Intent[] bind = new Intent[1];
        Screens.await(() -> (bind[0] = Screens.nextStarted()) != null);
        // The # is the character under test: the nickname must appear unchanged inside the extra's
        // JSON.
        assertTrue(bind[0].getStringExtra("tripartiteBindPhone").contains("\"nickname\":\"小租#1\""));
    }
}
