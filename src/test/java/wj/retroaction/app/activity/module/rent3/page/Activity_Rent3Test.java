/*
 * Robolectric tests drive the rent-bill screen Activity_Rent3, its part-payment screen
 * Activity_Rent3_Repayment, and the payment history and detail screens against StubServer's
 * in-memory tables. Each test is signed in first, starts a screen through OldServiceScreens,
 * clicks its views, and then settles pending work. It then checks the toast, the intent last
 * started and rows such as old_rent_trades' owingAmount. Payment apps are imitated: the tests set
 * PayTask's next answer with setNextResult and read the WeChat request from StandInWXAPI.lastReq.
 * The shared path is pay(): lay the screen out, tap a bill's pay button, pick a channel in the
 * dialog, then settle.
 */
package wj.retroaction.app.activity.module.rent3.page;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.util.SPUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.StandInWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

import server.StubServer;
import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.OldServiceScreens;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.wxapi.WXPayEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class Activity_Rent3Test {
    /**
     * The answer handed to PayTask before a payment the tests expect to go through;
     * anAlipayAnswerOtherThanPaidLeavesTheBillOwed sets none and expects 取消支付 instead.
     */
    private static final String PAID = "resultStatus={9000};memo={};result={}";

    @Before
    public void signIn() {
        // Runs before every test so the screens' bill requests carry a user;
        // aRefusedTokenOpensTheLoginAndTheErrorPage replaces this sign-in with signInAs.
        OldServiceScreens.signIn();
    }

    /**
     * Linear scan of old_rent_trades for the row with this tradeId, or null when none matches;
     * calling equals on the argument keeps rows without a tradeId from throwing, while a null
     * result makes the caller's get throw and fail the test.
     */
    private static Map<String, Object> bill(String tradeId) {
        for (Map<String, Object> bill : StubServer.table("old_rent_trades")) {
            if (tradeId.equals(bill.get("tradeId"))) {
                return bill;
            }
        }
        return null;
    }

    /** The bill rows' pay button at this row, then the channel dialog's row (0 WeChat, 1 Alipay). */
    private static void pay(Activity rent, int row, int channel) {
        // The layout must come first: getChildAt counts only the rows the ListView has built, and
        // before layout it has none, so row 1 would be null.
        OldServiceScreens.layout(rent);
        ListView bills = rent.findViewById(R.id.listview);
        bills.getChildAt(row).findViewById(R.id.btn_1).performClick();
        // A negative channel skips the dialog; the part-payment test passes -1 because row 0's
        // button opens another screen instead.
        if (channel >= 0) {
            // The channel dialog is searched for from the activity window's decor view.
            ListView channels = find((ViewGroup) rent.getWindow().getDecorView());
            // performItemClick positions count header views, so a channel row is offset by the
            // header count, e.g. Alipay with one header is position 2.
            channels.performItemClick(null, channel + channels.getHeaderViewsCount(), 0);
        }
        OldServiceScreens.settle();
    }

    /**
     * Depth-first search for the first ListView that has an adapter with a non-null item 0 and is
     * not the bills list; it returns null when no such list exists, and pay() would then throw.
     */
    private static ListView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView && ((ListView) child).getAdapter() != null
                    && ((ListView) child).getAdapter().getItem(0) != null && child.getId() != R.id.listview) {
                return (ListView) child;
            }
            ListView found = child instanceof ViewGroup ? find((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aBillPaidThroughAlipayIsSettledOnceTheOrderIsQueried() {
        Activity_Rent3 rent = OldServiceScreens.start(Activity_Rent3.class);
        assertEquals("城西花园-3-2-501 ", OldServiceScreens.text(rent, R.id.title_text));
        OldServiceScreens.layout(rent);
        // Checked after layout, because a height of 0 would leave no room for the bill rows the
        // later clicks need.
        assertTrue("the bills have room on the screen", rent.findViewById(R.id.scrollview).getHeight() > 0);
        PayTask.setNextResult(PAID);
        pay(rent, 1, 1);
        // assertEquals here compares Objects, so the stored owingAmount must be a Double; an
        // Integer 0 would not match 0.0.
        assertEquals(0.0, bill("T6002").get("owingAmount"));
        assertEquals("支付成功", OldServiceScreens.toast());
        // A successful Alipay payment leads on to WXPayEntryActivity, which is started last.
        assertEquals(WXPayEntryActivity.class.getName(), OldServiceScreens.started().getComponent().getClassName());
        // The app reloads the bills at once, racing the order query that settles them here, so
        // the user's pull-down shows the settled list.
        ((PullToRefreshScrollView) rent.findViewById(R.id.scrollview)).setRefreshing();
        OldServiceScreens.settle();
        OldServiceScreens.layout(rent);
        ListView bills = rent.findViewById(R.id.listview);
        // Row 1 is the bill just paid, and its btn_2 showing is what the test takes as the settled
        // state.
        assertEquals(View.VISIBLE, bills.getChildAt(1).findViewById(R.id.btn_2).getVisibility());
    }

    @Test
    public void aRefusedTokenOpensTheLoginAndTheErrorPage() {
        // A token the stub refuses, so the screen's first request fails.
        OldServiceScreens.signInAs("1", "expired", 1);
        Activity_Rent3 rent = OldServiceScreens.start(Activity_Rent3.class);
        assertEquals(LoginActivity.class.getName(), OldServiceScreens.started().getComponent().getClassName());
        assertEquals(" 对不起，出错了", OldServiceScreens.text(rent, R.id.error_text));
    }

    @Test
    public void anAlipayAnswerOtherThanPaidLeavesTheBillOwed() {
        Activity_Rent3 rent = OldServiceScreens.start(Activity_Rent3.class);
        pay(rent, 1, 1);
        assertEquals("取消支付", OldServiceScreens.toast());
        // The order row exists but stays UNPAID, because no paid answer was set before the click.
        assertEquals("UNPAID", StubServer.table("old_rent_orders").get(0).get("status"));
        // The owed amount is unchanged at 46.5, the same value the WeChat test checks.
        assertEquals(46.5, bill("T6002").get("owingAmount"));
    }

    @Test
    public void weChatGetsTheOrdersPrepayIdAndNoAnswerLeavesTheBillOwed() {
        BaseApplication.getInstance().initAppconfig();
        Activity_Rent3 rent = OldServiceScreens.start(Activity_Rent3.class);
        pay(rent, 1, 0);
        Map<String, Object> order = StubServer.table("old_rent_orders").get(0);
        assertEquals("APPWECHAR", order.get("payWay"));
        // The request given to the WeChat API carries the prepayId that the server stored on the
        // order.
        assertEquals(order.get("prepayId"), ((PayReq) StandInWXAPI.lastReq).prepayId);
        // the merchant key signs the request and is not kept in the preferences
        assertEquals("", SPUtils.get("DB_API_KEY", ""));
        assertEquals(46.5, bill("T6002").get("owingAmount"));
    }

    @Test
    public void aPartPaymentIsAtLeastTheContractsMinimumAndSettlesThatPart() {
        Activity_Rent3 rent = OldServiceScreens.start(Activity_Rent3.class);
        // With channel -1, row 0's button only starts the part-payment screen, and its intent is
        // read back next.
        pay(rent, 0, -1);
        Intent part = OldServiceScreens.started();
        // Started with that intent so the screen knows which bill it is paying.
        Activity_Rent3_Repayment repay = OldServiceScreens.start(Activity_Rent3_Repayment.class, part);
        assertNull("no older page's 立即支付 or 分笔支付 here", repay.findViewById(R.id.payBtn));
        assertNull(repay.findViewById(R.id.rePayLayout));
        EditText amount = repay.findViewById(R.id.user_amount_et);
        amount.setText("400");
        repay.findViewById(R.id.button).performClick();
        // 400 is below the contract minimum of 500.0, so it is refused before any order is sent.
        assertEquals("支付金额不能小于500.0", OldServiceScreens.toast());
        amount.setText("2600");
        repay.findViewById(R.id.button).performClick();
        assertEquals("不能超过最高可支付", OldServiceScreens.toast());

        amount.setText("1000");
        // Alipay is picked before the answer is set and the button is clicked, so the paid answer
        // applies to this payment.
        repay.findViewById(R.id.zhifubao).performClick();
        PayTask.setNextResult(PAID);
        repay.findViewById(R.id.button).performClick();
        OldServiceScreens.settle();
        // Paying 1000 leaves 1500 owed, so T6001 owed 2500 before; the 2600 tried above is over
        // that amount.
        assertEquals(1500.0, bill("T6001").get("owingAmount"));
        assertTrue(repay.isFinishing());
    }

    @Test
    public void aLoneDecimalPointAsksForAnAmount() {
        // Started without an intent, so the screen has no bill to pay.
        Activity_Rent3_Repayment repay = OldServiceScreens.start(Activity_Rent3_Repayment.class);
        ((EditText) repay.findViewById(R.id.user_amount_et)).setText(".");
        repay.findViewById(R.id.button).performClick();
        assertEquals("请输入支付金额", OldServiceScreens.toast());
    }

    @Test
    public void payingWithoutABillSendsNoOrder() {
        Activity_Rent3_Repayment repay = OldServiceScreens.start(Activity_Rent3_Repayment.class);
        repay.findViewById(R.id.button).performClick();
        OldServiceScreens.settle();
        // With no bill, clicking pay must add no row to old_rent_orders.
        assertTrue(StubServer.table("old_rent_orders").isEmpty());
    }

    @Test
    public void theHistoryListsPaymentsAndOpensOnesDetail() {
        Activity_Rent3_HistoryList history = OldServiceScreens.start(Activity_Rent3_HistoryList.class);
        ListView list = history.findViewById(R.id.listview);
        // The stub seeds exactly one payment for the history.
        assertEquals(1, list.getAdapter().getCount());
        OldServiceScreens.layout(history);
        assertTrue("the payments have room on the screen", history.findViewById(R.id.scrollview).getHeight() > 0);
        // Position 0 is the first payment, since this list has no header offset as the channel
        // dialog does.
        list.performItemClick(null, 0, 0);
        Activity_Rent3_Details detail = OldServiceScreens.start(Activity_Rent3_Details.class, OldServiceScreens.started());
        assertEquals("RO1761900000", OldServiceScreens.text(detail, R.id.orderNo));
        assertEquals("支付宝", OldServiceScreens.text(detail, R.id.payWay));
        assertEquals("城西花园3-2-501 ", OldServiceScreens.text(detail, R.id.addrass));
    }

    @Test
    public void aPullDownShowsAPaymentMadeSinceTheHistoryOpened() {
        Activity_Rent3_HistoryList history = OldServiceScreens.start(Activity_Rent3_HistoryList.class);
        // The copy is a separate map, so changing its orderNo leaves the seeded row as it is.
        Map<String, Object> paid = new LinkedHashMap<>(StubServer.table("old_rent_payments").get(0));
        paid.put("orderNo", "RO1762000000");
        StubServer.table("old_rent_payments").add(paid);
        ((PullToRefreshScrollView) history.findViewById(R.id.scrollview)).setRefreshing();
        OldServiceScreens.settle();
        // After the pull-down, the list shows both the seeded payment and the copy added since.
        assertEquals(2, ((ListView) history.findViewById(R.id.listview)).getAdapter().getCount());
    }
}
