/*
 * End-to-end Robolectric tests of the account appeal flow against StubServer. The login screen's
 * appeal link opens AccountAppealActivity with the typed phone number; a filled form is posted,
 * and the server's appeals table and the next screen are checked. open() drives the real login
 * screen, so the route mapping must be registered in setUp first. Screens helpers wait for server
 * answers delivered on the main looper. A device field of only spaces yields the server's refusal
 * as the screen's top tip and leaves the screen open.
 */
package com.android.businesslibrary.login;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.android.baselibrary.base.BaseApplication;
import com.android.businesslibrary.R;
import com.android.businesslibrary.Screens;
import com.github.mzule.activityrouter.router.RouterMapping_business;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AccountAppealActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StubServer.reset();
        // Registers the business module's routes so that screens opened by route can be resolved.
        RouterMapping_business.map();
    }

    /** The login screen's appeal link opens the form with the number typed there. */
    private AccountAppealActivity open() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Lets the login screen's startup requests answer before its fragment's phone field is
        // filled.
        Screens.settle();
        ((EditText) login.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.phone_num)).setText("13800000001");
        // The appeal link only starts an intent; Screens.start builds the activity from that
        // intent, so the number arrives exactly as the login screen passed it.
        login.findViewById(R.id.tv_account_appeal).performClick();
        return Screens.start(Screens.nextStarted());
    }

    private static void fill(AccountAppealActivity screen, String device) {
        ((EditText) screen.findViewById(R.id.et_appeals_common_device)).setText(device);
        ((EditText) screen.findViewById(R.id.et_appeals_reason)).setText("手机丢失，无法收验证码");
        ((EditText) screen.findViewById(R.id.et_appeals_contact_information)).setText("13900000009");
        screen.onTimeSelect(new Date(1500000000000L)); // the date picked in the time picker
    }

    @Test
    public void theAppealIsKeptAndTheSubmittedPageOpens() throws Exception {
        AccountAppealActivity screen = open();
        assertEquals("13800000001", ((EditText) screen.findViewById(R.id.et_appeal_account)).getText().toString());
        // Submit stays disabled until the form is filled.
        assertFalse(screen.findViewById(R.id.btn_appeals_submit).isEnabled());
        fill(screen, "华为P20");
        assertTrue(screen.findViewById(R.id.btn_appeals_submit).isEnabled());
        screen.findViewById(R.id.btn_appeals_submit).performClick();
        // The screen finishes once the server has accepted the appeal, which is the signal to read
        // the stored row.
        Screens.await(screen::isFinishing);

        Map<String, Object> appeal = StubServer.table("appeals").get(0);
        assertEquals("13800000001", appeal.get("app_account"));
        assertEquals("华为P20", appeal.get("old_mobile_brand"));
        // The picked date is sent as year/month/day separated by slashes, with two-digit month and
        // day.
        assertEquals("2017/07/14", appeal.get("register_time"));
        Intent next = Screens.nextStarted();
        // The success screen is built from the intent the appeal screen started when it finished.
        AccountAppealSuccessActivity done = Screens.start(next);
        CharSequence text = ((TextView) done.findViewById(R.id.tv_appeal_success_des)).getText();
        // The description carries a ClickableSpan over the service phone number, and the span's
        // bounds cut out exactly that number.
        ClickableSpan[] phone = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("400-000-0000", text.subSequence(((Spanned) text).getSpanStart(phone[0]), ((Spanned) text).getSpanEnd(phone[0])).toString());
    }

    @Test
    public void aBlankDeviceIsRefusedByTheServer() throws Exception {
        AccountAppealActivity screen = open();
        // The server rejects a device of only spaces: its message shows as the top tip, the screen
        // stays open and no appeal is stored.
        fill(screen, "   ");
        screen.findViewById(R.id.btn_appeals_submit).performClick();
        assertEquals("请填写完整的申诉信息", Screens.awaitTip(screen, "请填写完整的申诉信息"));
        assertFalse(screen.isFinishing());
        assertTrue(StubServer.table("appeals").isEmpty());
    }
}
