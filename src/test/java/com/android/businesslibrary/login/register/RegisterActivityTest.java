/*
 * Robolectric tests that drive registration through the router against a stub HTTP server. setUp
 * resets the server tables, maps the business routes and signs the user out, so login state and
 * the users table start the same in every test. Each registration test opens the screen with a
 * phone number, asks for an SMS code, types the code and a password, then presses enter. The first
 * test follows a finished registration into the supplement screen, where the nickname and sex are
 * saved and a CommonDialog appears. The other tests check the tips shown for a phone that is
 * already registered, a short password and a one-letter nickname.
 */
package com.android.businesslibrary.login.register;

import android.content.Intent;
import android.widget.EditText;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.router.Routers;
import com.android.businesslibrary.R;
import com.android.businesslibrary.Screens;
import com.android.businesslibrary.widget.CommonDialog;
import com.github.mzule.activityrouter.router.RouterMapping_business;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RegisterActivityTest {

    private UserStorage storage;

    @BeforeClass
    public static void startServer() {
        // The server is started once for the class, and setUp clears its tables before each test.
        StubServer.start();
    }

    @Before
    public void setUp() {
        StubServer.reset();
        RouterMapping_business.map();
        storage = BaseApplication.getInstance().getApplicationComponent().getUserStorage();
        // Signing out here lets the isLogin assertions show what the test itself caused.
        storage.logout();
    }

    /**
     * The phone travels as a query parameter, and the screen is built from the intent the router
     * started.
     */
    private RegisterActivity open(String phone) throws Exception {
        Routers.open(RuntimeEnvironment.getApplication(), "scheme://userinfo/register_activity?phone=" + phone);
        return Screens.start(Screens.nextStarted());
    }

    private static void fill(RegisterActivity screen, String code, String password) throws Exception {
        screen.findViewById(R.id.btnGetCode).performClick();
        // Waits until the stub server has recorded an SMS code, so the code typed next follows a
        // real send.
        Screens.await(() -> !StubServer.table("sms_codes").isEmpty());
        ((EditText) screen.findViewById(R.id.code)).setText(code);
        ((EditText) screen.findViewById(R.id.password_num)).setText(password);
    }

    @Test
    public void newAccountIsStoredAndTheProfileIsCompletedWithTheGift() throws Exception {
        RegisterActivity register = open("13900000000");
        // The field shows the raw number grouped 3-4-4, so "13900000000" reads "139 0000 0000",
        // while the users table keeps the ungrouped digits.
        assertEquals("139 0000 0000", ((EditText) register.findViewById(R.id.phone_num)).getText().toString());
        fill(register, "1234", "abc12345");
        register.findViewById(R.id.enter).performClick();
        // The screen finishing is the sign that the register request came back successfully.
        Screens.await(register::isFinishing);
        assertTrue(storage.isLogin());
        assertEquals("13900000000", StubServer.table("users").get(2).get("phone"));

        Intent next = Screens.nextStarted();
        assertEquals(RegisterSupplementActivity.class.getName(), next.getComponent().getClassName());
        RegisterSupplementActivity supplement = Screens.start(next);
        ((EditText) supplement.findViewById(R.id.et_nick_name)).setText("租客小王");
        supplement.findViewById(R.id.rb_man).performClick();
        supplement.findViewById(R.id.btn_bind_and_register).performClick();
        // The CommonDialog appearing is what shows the supplement request has completed, so the
        // table is read only after this.
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);

        Map<String, Object> user = StubServer.table("users").get(2);
        assertEquals("租客小王", user.get("nickname"));
        // Choosing rb_man is stored on the server as sex "1".
        assertEquals("1", user.get("sex"));
        assertEquals("租客小王", storage.getNickName());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRegisteredPhoneIsRefused() throws Exception {
        RegisterActivity register = open("13800000001");
        fill(register, "1234", "abc12345");
        register.findViewById(R.id.enter).performClick();
        // awaitTip waits for the refusal the server sends back, and the enter button is enabled
        // again so the user can retry.
        assertEquals("该手机号已注册", Screens.awaitTip(register, "该手机号已注册"));
        assertTrue(register.findViewById(R.id.enter).isEnabled());
        assertFalse(storage.isLogin());
    }

    @Test
    public void shortPasswordIsNotSent() throws Exception {
        RegisterActivity register = open("13900000000");
        fill(register, "1234", "abc");
        register.findViewById(R.id.enter).performClick();
        // The tip is read at once, without waiting on the server.
        assertEquals("密码只支持字母和数字，长度在6~24位", Screens.tip(register));
    }

    @Test
    public void aOneLetterNicknameIsNotSent() throws Exception {
        // The supplement screen is started directly, with no registration before it.
        RegisterSupplementActivity supplement = Screens.start(new Intent(RuntimeEnvironment.getApplication(), RegisterSupplementActivity.class));
        ((EditText) supplement.findViewById(R.id.et_nick_name)).setText("王");
        supplement.findViewById(R.id.btn_bind_and_register).performClick();
        assertEquals("昵称长度在2~16个字之间", Screens.tip(supplement));
    }
}
