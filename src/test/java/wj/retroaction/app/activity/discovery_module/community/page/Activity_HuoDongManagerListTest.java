/*
 * Tests of the "my sign-ups" list and of the pay and result screens it leads to, all against
 * StubServer. A test seeds a sign-up row straight into the server table and keeps the map, then
 * reads the server's later changes to that row through it. The list is opened by scheme URL,
 * waited on until data arrives and settled so that its rows are laid out before they are read by
 * child index.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import server.StubServer;
import wj.retroaction.app.activity.discovery_module.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class Activity_HuoDongManagerListTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /** An unpaid sign-up of u1 for the night run, made a minute ago. */
    private static Map<String, Object> unpaid() {
        // The map added to the table is the server's live row, so later changes to orderNo or
        // joinStatus show up in the returned map.
        Map<String, Object> join = new LinkedHashMap<>();
        join.put("activityJoinId", "9100");
        join.put("activityId", 102);
        join.put("uid", "1");
        join.put("realName", "李四");
        join.put("mobilePhone", "13800000009");
        join.put("cost", 25.0);
        join.put("payWay", "APPALIPAY");
        join.put("orderNo", "HD1");
        join.put("joinStatus", "0");
        // Backdated by one minute.
        join.put("joinTime", System.currentTimeMillis() - 60000);
        StubServer.table("activity_joins").add(join);
        return join;
    }

    private static Activity_HuoDongManagerList open() throws Exception {
        final Activity_HuoDongManagerList list = Screens.open("scheme://userinfo/action_manage_activity");
        Screens.until(() -> list.mDatas.size() > 0);
        // Settling lets the recycler lay out its rows; row() reads laid-out children, not adapter
        // positions.
        Screens.settle();
        return list;
    }

    private static View row(Activity_HuoDongManagerList list, int position) {
        // The child index matches the list position only while every row is on screen.
        return list.recyclerview.getChildAt(position);
    }

    @Test
    public void mySignUpsAreListedAndAnUnpaidOneIsPaidOrCancelled() throws Exception {
        Screens.signIn("1", "t1");
        Map<String, Object> join = unpaid();
        Activity_HuoDongManagerList list = open();
        // Two rows: the new unpaid sign-up, listed first, and the seeded one, which is already
        // attended.
        assertEquals(2, list.mDatas.size());
        assertEquals("待支付", ((TextView) row(list, 0).findViewById(R.id.status)).getText().toString());
        assertEquals("运动 | 夜跑俱乐部", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());
        assertEquals("已参加", ((TextView) row(list, 1).findViewById(R.id.status)).getText().toString());

        Screens.tap(row(list, 0));
        Intent next = Screens.started(list);
        assertEquals(Activity_HuoDong_Pay_2.class.getName(), next.getComponent().getClassName());
        // Screens.start launches the recorded intent and returns the new screen.
        final Activity pay = Screens.start(next);
        assertEquals("待支付", Screens.textOf(pay, R.id.statustxt));
        assertEquals("￥25.0", Screens.textOf(pay, R.id.price));

        Screens.tap(pay.findViewById(R.id.payBtn));
        // No Alipay answer has been queued, so the pay call comes back as cancelled.
        Screens.until(() -> "取消支付".equals(Screens.textOf(pay, com.android.baselibrary.R.id.base_core_tip)));
        // A new pay attempt gives the order a fresh number that keeps the "HD1" prefix but differs
        // from it.
        assertTrue(String.valueOf(join.get("orderNo")).startsWith("HD1") && !"HD1".equals(join.get("orderNo")));

        // The right title button cancels the sign-up; after the confirm dialog the server marks
        // the row "4" and the pay screen finishes.
        Screens.tap(pay.findViewById(com.android.baselibrary.R.id.title_right_tv));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(ask);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.until(pay::isFinishing);
        assertEquals("4", join.get("joinStatus"));
    }

    @Test
    public void aDoneSignUpOpensItsResult() throws Exception {
        Screens.signIn("1", "t1");
        Activity_HuoDongManagerList list = open();
        Screens.tap(row(list, 0));
        Intent next = Screens.started(list);
        assertEquals(Activity_HuoDong_PayResultDetails.class.getName(), next.getComponent().getClassName());
        // The seeded finished sign-up "9001" is a free one, so the result screen gets "FREE" as
        // its order number.
        assertEquals("9001", next.getStringExtra("activityJoinId"));
        assertEquals("FREE", next.getStringExtra("orderNo"));
    }

    @Test
    public void anOrderPaidMeanwhileShowsPaidOnceChecked() throws Exception {
        Screens.signIn("1", "t1");
        Map<String, Object> join = unpaid();
        join.put("joinStatus", "1"); // the provider's notice came while the app was away
        Activity_HuoDongManagerList list = open();
        // The list shows the server's current state, "1", as a successful sign-up rather than as
        // unpaid.
        assertEquals("报名成功", ((TextView) row(list, 0).findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void signedOutTheListShowsTheError() throws Exception {
        final Activity_HuoDongManagerList list = Screens.open("scheme://userinfo/action_manage_activity");
        // Without a sign-in the load fails, and the error view's reload control appears while the
        // data stays empty.
        Screens.until(() -> list.findViewById(com.android.baselibrary.R.id.vary_error_reload) != null);
        assertTrue(list.mDatas.isEmpty());
    }

    @Test
    public void theHighlightsShowTheirPageAndTitle() throws Exception {
        // The highlights screen is started directly with activity 103, and its title comes from
        // the server.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Activity_HuoDongJingCai.class);
        intent.putExtra("activityId", 103);
        final Activity highlights = Screens.start(intent);
        Screens.until(() -> "音乐节回顾".equals(Screens.textOf(highlights, com.android.baselibrary.R.id.title_middle_tv)));
    }
}
