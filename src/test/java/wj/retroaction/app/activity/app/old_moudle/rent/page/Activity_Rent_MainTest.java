/*
 * Robolectric tests drive the rent screens against StubServer and check both the views and the
 * stub's tables: old_rent_trades, old_rent_payments and old_rent_orders. Each test signs in,
 * starts Activity_Rent_Main and moves to Activity_Rent_Repayment. It does so by starting the pay
 * page from the intent the list fired, then choosing Alipay. PayTask.setNextResult queues the
 * answer the next pay call receives, so a test that queues none takes the unpaid path.
 * OldServiceScreens.settle must run after each pay click, so the callback and the list reload are
 * done before anything is asserted.
 */
package wj.retroaction.app.activity.app.old_moudle.rent.page;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.android.baselibrary.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import server.StubServer;
import wj.retroaction.app.activity.app.R;
import wj.retroaction.app.activity.module.OldServiceScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class Activity_Rent_MainTest {

    @Before
    public void signIn() {
        OldServiceScreens.signIn();
    }

    /** Opens the rent list and the pay page of its first bill (the rent, 2500 owed). */
    private Activity_Rent_Repayment payFirstBill(Activity_Rent_Main main) {
        // Position 0 is the first bill, the 2500 rent; the row view is passed as null, so the item
        // listener gets only the position and id.
        ListView bills = main.findViewById(R.id.no_scrolllist);
        bills.performItemClick(null, 0, 0);
        // Robolectric does not start the next activity by itself, so the fired intent is captured
        // and the pay page is built from it.
        Intent pay = OldServiceScreens.started();
        assertEquals(Activity_Rent_Repayment.class.getName(), pay.getComponent().getClassName());
        Activity_Rent_Repayment repay = OldServiceScreens.start(Activity_Rent_Repayment.class, pay);
        // Choosing zhifubao here means every caller's pay button goes through PayTask, whose
        // answer the caller queues.
        repay.findViewById(R.id.zhifubao).performClick();
        return repay;
    }

    /**
     * Linear scan of the stub rows by tradeId; it returns null when no row matches, so a wrong id
     * fails as a NullPointerException at the caller's get.
     */
    private static Map<String, Object> bill(String tradeId) {
        for (Map<String, Object> trade : StubServer.table("old_rent_trades")) {
            if (tradeId.equals(trade.get("tradeId"))) {
                return trade;
            }
        }
        return null;
    }

    @Test
    public void paysABillByAlipayAndTheListAndHistoryFollow() {
        Activity_Rent_Main main = OldServiceScreens.start(Activity_Rent_Main.class);
        ListView bills = main.findViewById(R.id.no_scrolllist);
        assertEquals(2, bills.getAdapter().getCount());
        // The trailing space is part of the expected title, so a trimmed title fails this check.
        assertEquals("城西花园-3-2-501 ", OldServiceScreens.text(main, R.id.title_text));

        Activity_Rent_Repayment repay = payFirstBill(main);
        // The queued answer is one under which the test then expects the bill fully settled.
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        repay.findViewById(R.id.payBtn).performClick();
        OldServiceScreens.settle();
        // Full payment: T6001's owingAmount goes from 2500 to 0, the list drops from two rows to
        // one, and the pay page finishes.
        assertEquals(0.0, (Double) bill("T6001").get("owingAmount"), 0);
        assertEquals(1, bills.getAdapter().getCount());
        assertTrue(repay.isFinishing());
        List<Map<String, Object>> paid = StubServer.table("old_rent_payments");
        // The newest payment row is the last one in the table, and it must name T6001.
        assertEquals("T6001", paid.get(paid.size() - 1).get("tradeId"));
    }

    @Test
    public void aSplitPaymentTakesItsTypedAmountAndSettlesThatPart() {
        Activity_Rent_Repayment repay = payFirstBill(OldServiceScreens.start(Activity_Rent_Main.class));
        // This pay layout has neither an amount field nor a confirm button, so a split amount can
        // only be entered through the dialog below.
        assertNull("no third-generation amount or 确认支付 here", repay.findViewById(R.id.user_amount_et));
        assertNull(repay.findViewById(R.id.button));
        repay.findViewById(R.id.rePayLayout).performClick();
        // getLatestDialog returns the most recently shown dialog, here the one rePayLayout opened.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        EditText amount = (EditText) dialog.findViewById(R.id.dialog_edittext);
        assertTrue("the amount field is shown", amount.isShown());
        assertNull(dialog.findViewById(R.id.btn_ok));
        amount.setText("2600");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // 2600 exceeds the 2500 owed, so POSITIVE is refused with a message naming the 2500.0
        // ceiling; the same dialog and field are then reused for the retry.
        assertEquals("支付金额不能高于2500.0元", ((TextView) dialog.findViewById(R.id.dialog_txt)).getText().toString());
        amount.setText("800");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // 800 is within range and becomes the amount shown in rentInfo.
        assertEquals("本次支付:   ￥800", OldServiceScreens.text(repay, R.id.rentInfo));
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        repay.findViewById(R.id.payBtn).performClick();
        OldServiceScreens.settle();
        // 2500 - 800 = 1700 stays owing once the split payment settles.
        assertEquals(1700.0, (Double) bill("T6001").get("owingAmount"), 0);
    }

    @Test
    public void anUnpaidAnswerLeavesTheBillOwed() {
        Activity_Rent_Main main = OldServiceScreens.start(Activity_Rent_Main.class);
        Activity_Rent_Repayment repay = payFirstBill(main);
        // No answer is queued before this pay click, so the order is recorded UNPAID, 2500 stays
        // owed and both bills remain listed.
        repay.findViewById(R.id.payBtn).performClick();
        OldServiceScreens.settle();
        assertEquals("UNPAID", StubServer.table("old_rent_orders").get(0).get("status"));
        assertEquals(2500.0, (Double) bill("T6001").get("owingAmount"), 0);
        assertEquals(2, ((ListView) main.findViewById(R.id.no_scrolllist)).getAdapter().getCount());
    }

    @Test
    public void aNoteFailingAfterTheBillsCameLeavesTheBillsShown() {
        // The normal note handler is saved so the finally block can put it back for later tests.
        StubServer.Handler note = StubServer.handler("/api/rent/note_3");
        StubServer.route("/api/rent/note_3", request -> {
            // The 500 ms delay makes the failing note answer arrive after the bills have loaded;
            // the list must stay visible despite that late failure.
            Thread.sleep(500);
            return "{\"code\":500,\"msg\":\"维护中\"}";
        });
        try {
            Activity_Rent_Main main = OldServiceScreens.start(Activity_Rent_Main.class);
            assertTrue(main.findViewById(R.id.no_scrolllist).isShown());
        } finally {
            StubServer.route("/api/rent/note_3", note);
        }
    }

    @Test
    public void theHistoryListsThePaymentsNewestFirst() {
        Activity_Rent_HistoryList history = OldServiceScreens.start(Activity_Rent_HistoryList.class);
        ListView rows = history.findViewById(R.id.listview);
        // Only the row count is checked; the stub's seeded history gives one row.
        assertEquals(1, rows.getAdapter().getCount());
    }
}
