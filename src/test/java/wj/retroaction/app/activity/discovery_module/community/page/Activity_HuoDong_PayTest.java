/*
 * Tests of the sign-up and pay form for an activity, reached from its details screen, against
 * StubServer with the session signed in as user "1". The free activity signs up straight to its
 * result. The paid one goes through a stubbed Alipay PayTask, whose next answer a test can set,
 * and is marked paid only after a provider notice is posted to the server's notify endpoint.
 * Further tests cover a cancelled pay, a phone without WeChat, form checks and an expired sign-in.
 * The static started field caches the last intent seen, because the intent found inside a wait is
 * read again after it.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.android.baselibrary.base.BaseApplication;
import com.android.businesslibrary.login.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import server.StubServer;
import wj.retroaction.app.activity.discovery_module.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class Activity_HuoDong_PayTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void reset() {
        StubServer.reset();
        // Every test starts signed in; one test swaps the token afterwards to simulate an expired
        // sign-in.
        Screens.signIn("1", "t1");
    }

    /** The sign-up form of an activity, reached from its details. */
    private static Activity_HuoDong_Pay form(int id) throws Exception {
        final Activity_HuoDongDetails details = Screens.open("scheme://discover/huodong_details_activity?huodong_id=" + id);
        Screens.until(() -> Screens.textOf(details, R.id.title).length() > 0);
        // The join tap records the form intent on the details screen, and Screens.start opens it.
        Screens.tap(details.findViewById(R.id.joinBtn));
        final Activity_HuoDong_Pay pay = (Activity_HuoDong_Pay) Screens.start(Screens.started(details));
        // The price text is filled in once the form's data has loaded.
        Screens.until(() -> Screens.textOf(pay, R.id.rentInfo).length() > 0);
        return pay;
    }

    private static void fill(Activity pay, int field, String text) {
        ((EditText) pay.findViewById(field)).setText(text);
    }

    private static String tip(Activity screen) {
        // The base screen's tip view, where validation and pay messages appear.
        return ((TextView) screen.findViewById(com.android.baselibrary.R.id.base_core_tip)).getText().toString();
    }

    private static Map<String, Object> lastJoin() {
        // The newest sign-up is the last row of the table.
        return StubServer.table("activity_joins").get(StubServer.table("activity_joins").size() - 1);
    }

    /** The paid run's form: name, phone, sex (through its picker), the two remarks; Alipay. */
    private static void fillPaidForm(Activity_HuoDong_Pay pay) {
        fill(pay, R.id.name_value, "李四");
        fill(pay, R.id.phone_value, "13800000009");
        fill(pay, R.id.remark1_value, "王五 13900000000");
        fill(pay, R.id.remark2_value, "L");
        Screens.tap(pay.findViewById(R.id.sex_display));
        // Confirms the sex picker dialog through its "确定" button without changing the choice.
        Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Screens.tap(pay.findViewById(R.id.zhifubao));
    }

    @Test
    public void aFreeActivityIsSignedUpAndItsResultShown() throws Exception {
        final Activity_HuoDong_Pay pay = form(101);
        assertEquals("本次活动免费", ((TextView) pay.findViewById(R.id.rentInfo)).getText().toString());
        // A free activity hides the choice of payment.
        assertEquals(View.GONE, pay.findViewById(R.id.pay_display).getVisibility());
        fill(pay, R.id.name_value, "张三");
        fill(pay, R.id.phone_value, "13800000001");
        Screens.tap(pay.findViewById(R.id.payBtn));
        // The result intent is recorded after the server replies, so the test waits for it.
        Screens.until(() -> shadowStarted(pay) != null);
        Intent next = shadowStarted(pay);
        // A free sign-up passes "FREE" as its order number.
        assertEquals("FREE", next.getStringExtra("orderNo"));

        final Activity result = Screens.start(next);
        Screens.until(() -> Screens.textOf(result, R.id.status).length() > 0);
        assertEquals("报名成功", ((TextView) result.findViewById(R.id.status)).getText().toString());
        assertEquals("免费", ((TextView) result.findViewById(R.id.cost)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.img).getVisibility());
        assertEquals("张三", lastJoin().get("realName"));
    }

    /**
     * Static, so it keeps its value from one test to the next unless a test sets it to null, as
     * the Alipay test does.
     */
    private static Intent started;

    /**
     * Returns the newest non-null intent; a second Screens.started call after the wait can still
     * return the intent the wait found.
     */
    private static Intent shadowStarted(Activity from) {
        Intent next = Screens.started(from);
        if (next != null) {
            started = next;
        }
        return started;
    }

    @Test
    public void aPaidActivityIsPaidWithAlipayWhenTheProviderSaysSo() throws Exception {
        started = null;
        final Activity_HuoDong_Pay pay = form(102);
        assertEquals("本次支付:￥ 25.0", ((TextView) pay.findViewById(R.id.rentInfo)).getText().toString());
        fillPaidForm(pay);
        // Queues the answer the stubbed PayTask returns for the next pay call.
        PayTask.setNextResult("resultStatus={9000};memo={};result={success=\"true\"}");
        Screens.tap(pay.findViewById(R.id.payBtn));
        Screens.until(() -> shadowStarted(pay) != null);
        Intent next = shadowStarted(pay);
        String orderNo = next.getStringExtra("orderNo");
        // The order string sent to Alipay carries the same order number that is passed to the
        // result screen, and a signature.
        assertTrue(PayTask.getLastOrderInfo().contains("out_trade_no=\"" + orderNo + "\""));
        assertTrue(PayTask.getLastOrderInfo().contains("&sign=\""));
        assertEquals("L", lastJoin().get("remarkTwoValue"));

        // Posts the provider's notice for 25.0; the server answers "success", and the result
        // screen then shows the sign-up as paid by Alipay.
        assertEquals("success", notice(orderNo, "25.0"));
        final Activity result = Screens.start(next);
        Screens.until(() -> Screens.textOf(result, R.id.status).length() > 0);
        assertEquals("报名成功", ((TextView) result.findViewById(R.id.status)).getText().toString());
        assertEquals("支付宝", ((TextView) result.findViewById(R.id.pay_way)).getText().toString());
        assertEquals("￥25.0", ((TextView) result.findViewById(R.id.cost)).getText().toString());
    }

    @Test
    public void anAlipayAnswerOfNotPaidLeavesTheSignUpUnpaid() throws Exception {
        final Activity_HuoDong_Pay pay = form(102);
        fillPaidForm(pay);
        Screens.tap(pay.findViewById(R.id.payBtn));
        // With no answer queued the pay comes back as cancelled: no screen is started and the
        // sign-up stays at joinStatus "0".
        Screens.until(() -> "取消支付".equals(tip(pay)));
        assertNull(Screens.started(pay));
        assertEquals("0", lastJoin().get("joinStatus"));
    }

    @Test
    public void withoutWeChatTheWeChatPayIsNotStarted() throws Exception {
        BaseApplication.getInstance().initAppconfig(); // as the launch screen does: the SDKs are set up
        final Activity_HuoDong_Pay pay = form(102);
        fillPaidForm(pay);
        // Chooses WeChat instead of Alipay.
        Screens.tap(pay.findViewById(R.id.weixin));
        int joins = StubServer.table("activity_joins").size();
        Screens.tap(pay.findViewById(R.id.payBtn));
        // The message shows at once, before the looper runs, and even after settling no sign-up
        // row has been added.
        assertEquals("您的当前手机没有安装微信或者更新微信", tip(pay));
        Screens.settle();
        assertEquals(joins, StubServer.table("activity_joins").size());
    }

    @Test
    public void theFormAsksForWhatTheActivityNeeds() throws Exception {
        Activity_HuoDong_Pay pay = form(102);
        // With an empty form, the name is the first field checked.
        Screens.tap(pay.findViewById(R.id.payBtn));
        assertEquals("姓名不能为空", tip(pay));
        fill(pay, R.id.name_value, "李四");
        fill(pay, R.id.phone_value, "1380000");
        // Waits 1.6 s so the second click on the pay button is not dropped as a repeated tap.
        Thread.sleep(1600);
        pay.findViewById(R.id.payBtn).performClick();
        // Seven digits fail the phone check.
        assertEquals("请输入正确手机号", tip(pay));
        // Activity 102's form does not ask for a birthday.
        assertEquals(View.GONE, pay.findViewById(R.id.birthday_display).getVisibility());
    }

    @Test
    public void aSignUpWithAnOutdatedSignInGoesToLogin() throws Exception {
        final Activity_HuoDong_Pay pay = form(101);
        // Swaps in an expired token after the form has loaded, so only the submit meets the
        // expired sign-in.
        Screens.signIn("1", "expired");
        fill(pay, R.id.name_value, "张三");
        fill(pay, R.id.phone_value, "13800000001");
        Screens.tap(pay.findViewById(R.id.payBtn));
        // Waits until the newest started screen is the login screen; a stale intent still held in
        // the static field doesn't pass this check.
        Screens.until(() -> shadowStarted(pay) != null && LoginActivity.class.getName().equals(started.getComponent().getClassName()));
    }

    /** The payment provider's notice to the server, as the provider's servers would send it. */
    private static String notice(String orderNo, String fee) throws Exception {
        // NO_PROXY connects straight to the local stub server.
        HttpURLConnection http = (HttpURLConnection) new URL(StubServer.url() + "api/pay/notify/activity").openConnection(Proxy.NO_PROXY);
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            // Form-encoded body with order number, fee and a success trade status.
            out.write(("out_trade_no=" + orderNo + "&total_fee=" + fee + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
        }
        return new String(readAll(http), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(HttpURLConnection http) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // Reads in 1 KB chunks until read returns 0 or -1.
        for (int n; (n = http.getInputStream().read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
