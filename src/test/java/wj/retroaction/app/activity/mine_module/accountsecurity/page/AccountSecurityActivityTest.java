/*
 * Tests the account security list and the screens it opens against the stub server, signed in as a
 * stub user before each test. The MineScreens helpers open screens by deep link, type into and tap
 * views by id name, read tips and settle pending requests. The tests check both what the screens
 * show and the fields the server keeps for user 2, the row the sign-in phone belongs to.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.page;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.android.businesslibrary.event.WeiXinGetUserinfoEvent;

import com.android.baselibrary.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;

import server.StubServer;
import wj.retroaction.app.activity.mine_module.accountsecurity.adapter.ListQuickAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.mine_module.MineScreens.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AccountSecurityActivityTest {

    @Before
    public void setUp() throws Exception {
        reset();
        signIn("13800000003", "qwerty66");
    }

    @Test
    public void passwordIsChangedFromTheSecurityList() {
        AccountSecurityActivity security = open("scheme://userinfo/account_security_activity");
        String rows = texts(security);
        // texts joins every shown text with "|", so each row reads as label, value and a trailing
        // bar. The signed-in phone number shows masked.
        assertTrue(rows, rows.contains("手机号|138****0003|") && rows.contains("QQ号|已绑定|") && rows.contains("微信号|未绑定|"));
        ListQuickAdapter list = (ListQuickAdapter) ((RecyclerView) view(security, "recyclerView")).getAdapter();
        // The adapter draws the divider at position 3 with a stroke width of 30, and it keeps the
        // divider of row 0.
        assertTrue(list.dividerPaint(3, null).getStrokeWidth() == 30 && !list.shouldHideDivider(0, null));

        // Row 4 opens the password reset screen. A wrong old password only shows an error tip, and
        // the right one writes the new password to user 2 and finishes the screen.
        tapRow(view(security, "recyclerView"), 4);
        ResetPasswordActivity reset = started(security);
        type(reset, "old_phone", "wrong999");
        type(reset, "new_phone", "newpass88");
        // The title's right button submits. settle lets the server's answer arrive before the tip
        // is read.
        reset.onTitleClickListen(com.android.baselibrary.widget.title.TitleBuilder.TitleButton.RIGHT);
        settle();
        assertEquals("旧密码错误", tip(reset));
        type(reset, "old_phone", "qwerty66");
        type(reset, "new_phone", "newpass88");
        reset.onTitleClickListen(com.android.baselibrary.widget.title.TitleBuilder.TitleButton.RIGHT);
        settle();
        assertEquals("newpass88", user("2").get("password"));
        assertTrue(reset.isFinishing());
    }

    @Test
    public void unbindingQqAsksFirstAndWechatBindsFromItsSignIn() {
        AccountSecurityActivity security = open("scheme://userinfo/account_security_activity");
        // Calling showUnbindDailog directly opens the confirmation. The positive button clears
        // qqOpenid on the server, and the QQ row turns to unbound.
        security.showUnbindDailog("QQ");
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertNull(user("2").get("qqOpenid"));
        assertTrue(texts(security).contains("QQ号|未绑定|"));

        WeiXinGetUserinfoEvent event = new WeiXinGetUserinfoEvent();
        event.setOpenid("wx-openid-9");
        // Posting the sign-in event with the tag the screen listens on binds its openid to user 2
        // and turns the WeChat row to bound.
        EventBus.getDefault().post(event, "WeiXinGetUserinfoEvent");
        settle();
        assertEquals("wx-openid-9", user("2").get("wxOpenid"));
        assertTrue(texts(security).contains("微信号|已绑定|"));
    }

    @Test
    public void newPhoneNeedsElevenDigitsAndTheRightCode() {
        // Built straight by Robolectric with no intent. A seven-digit number is refused before any
        // request is made. With eleven digits a code is requested, the wrong code 9999 is refused,
        // the stored phone stays the same, and sms_codes keeps the code that was sent.
        ResetPhoneActivity phone = org.robolectric.Robolectric.buildActivity(ResetPhoneActivity.class).setup().get();
        type(phone, "new_phone", "1380000");
        type(phone, "code", "1234");
        phone.onTitleClickListen(com.android.baselibrary.widget.title.TitleBuilder.TitleButton.RIGHT);
        assertEquals("手机号有误", tip(phone));

        type(phone, "new_phone", "13800000077");
        tap(phone, "getCode");
        type(phone, "code", "9999");
        phone.onTitleClickListen(com.android.baselibrary.widget.title.TitleBuilder.TitleButton.RIGHT);
        settle();
        assertEquals("验证码错误", tip(phone));
        assertEquals("13800000003", user("2").get("phone"));
        assertFalse(StubServer.table("sms_codes").isEmpty());
    }

    /**
     * Clicks the given button on whichever dialog kind is showing, support or platform, then
     * settles so the request the click makes can complete.
     */
    private static void dialogButton(int which) {
        android.app.Dialog dialog = dialog();
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        settle();
    }
}
