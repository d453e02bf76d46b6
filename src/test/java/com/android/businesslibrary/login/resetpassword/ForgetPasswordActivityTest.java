/*
 * Robolectric tests of password reset against a stub HTTP server. Each test reaches the screen
 * through the login screen's forget-password link, then enters a phone number, asks for an SMS
 * code, types a code and a new password and presses enter. The assertions read the users table on
 * the server: a correct code replaces row 0's password, a wrong code leaves "abc12345" in place,
 * and a short password only produces a tip.
 */
package com.android.businesslibrary.login.resetpassword;

import android.widget.EditText;

import com.android.baselibrary.base.BaseApplication;
import com.android.businesslibrary.R;
import com.android.businesslibrary.Screens;
import com.android.businesslibrary.login.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ForgetPasswordActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StubServer.reset();
    }

    /** The login screen's "forget password" link opens the screen. */
    private ForgetPasswordActivity open() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Lets the login screen finish its start-up work before the link is clicked.
        Screens.settle();
        login.findViewById(R.id.forget_password).performClick();
        return Screens.start(Screens.nextStarted());
    }

    /**
     * Fills the fields and submits in the order a user would, waiting for the server's SMS code
     * record before typing the code.
     */
    private static void reset(ForgetPasswordActivity screen, String phone, String code, String password) throws Exception {
        ((EditText) screen.findViewById(R.id.phone_num)).setText(phone);
        screen.findViewById(R.id.btnGetCode).performClick();
        Screens.await(() -> !StubServer.table("sms_codes").isEmpty());
        ((EditText) screen.findViewById(R.id.code)).setText(code);
        ((EditText) screen.findViewById(R.id.password_num)).setText(password);
        screen.findViewById(R.id.enter).performClick();
    }

    @Test
    public void theNewPasswordIsKept() throws Exception {
        ForgetPasswordActivity screen = open();
        reset(screen, "13800000001", "1234", "newpass66");
        // The screen closes only after the server has accepted the reset.
        Screens.await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals("重置成功", Screens.tip(screen));
        // Row 0 is the user registered with phone 13800000001, so the new password must appear
        // there.
        assertEquals("newpass66", StubServer.table("users").get(0).get("password"));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        ForgetPasswordActivity screen = open();
        reset(screen, "13800000001", "4321", "newpass66");
        // "4321" differs from the code the other tests use, and the server refuses it with this
        // tip.
        assertEquals("验证码错误", Screens.awaitTip(screen, "验证码错误"));
        assertTrue(screen.findViewById(R.id.enter).isEnabled());
        // The refused request leaves the seeded password unchanged.
        assertEquals("abc12345", StubServer.table("users").get(0).get("password"));
    }

    @Test
    public void aTooShortPasswordIsNotSent() throws Exception {
        ForgetPasswordActivity screen = open();
        reset(screen, "13800000001", "1234", "123");
        // The tip is read at once, with no wait on the server.
        assertEquals("密码只支持字母和数字，长度在6~24位", Screens.tip(screen));
    }
}
