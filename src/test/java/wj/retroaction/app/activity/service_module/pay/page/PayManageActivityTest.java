/*
 * Drives the rent-bill screens against StubServer's tables. It covers the payable tab (total,
 * overdue notice, leaving a bill out, submitting to the confirmation, refusal of bills changed
 * meanwhile), the unbilled tab, and the payment records with one record's detail. Most tests start
 * from openBills. Tests that need other server data edit its rows before opening or submitting,
 * because the server reads the tables afresh on each request.
 */
package wj.retroaction.app.activity.service_module.pay.page;

import android.content.Intent;
import android.view.View;

import com.android.baselibrary.router.Routers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;
import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.ServiceScreens;
import wj.retroaction.app.activity.service_module.pay.fragment.PayOrderLateFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Rent bills: the payable tab with its selection, the unbilled tab, payment records. */
public class PayManageActivityTest extends ServiceScreens {

    private PayManageActivity openBills() throws Exception {
        PayManageActivity screen = open("scheme://service/pay_manage_activity");
        layout(screen);
        // ¥3026.8 is the seeded payable bills' receivable_money summed by pay_1. Waiting for it
        // means the payable page has loaded and bound its data.
        waitUntil(() -> "¥3026.8".equals(amount(screen)));
        return screen;
    }

    private static String amount(PayManageActivity screen) {
        // fragmentList.get(0) is the payable tab. Its view stays null until the fragment is
        // created, so a polling caller gets null rather than an exception.
        View page = screen.fragmentList.get(0).getView();
        return page == null ? null : text(page, R.id.tv_money_amount);
    }

    @Test
    public void payableBillsMinusAnUncheckedOneGoToTheConfirmation() throws Exception {
        PayManageActivity screen = openBills();
        assertEquals("您有逾期账单，请尽快缴纳", text(screen.fragmentList.get(0).getView(), R.id.tv_late_remind));
        // The server's check (pay_3) lets a payable bill stay out of the selection only when its
        // is_uncheck is Y. The test therefore relies on the water bill being seeded that way.
        click(row(screen, "水费").findViewById(R.id.iv_pay_select));
        // 3026.8 − 2980.3 = 46.5, the water bill's amount taken off the total.
        assertEquals("¥2980.3", amount(screen));
        click(screen.fragmentList.get(0).getView().findViewById(R.id.tv_pay_submit));
        // Peeks without taking, so started() below still finds the confirmation intent. The start
        // waits on the server's check, hence the polling.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent confirm = started();
        assertEquals(PayConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        String bills = confirm.getStringExtra("extra_object");
        // The bills arrive as JSON in extra_object. R5001 and R5101 are still there, and R5002,
        // left out with the water row, is not.
        assertTrue(bills, bills.contains("R5001") && bills.contains("R5101") && !bills.contains("R5002"));
    }

    @Test
    public void anAddressWithAHashReachesTheConfirmationWhole() throws Exception {
        bill("R5101").put("house_property", "江南公寓2#808室");
        PayManageActivity screen = openBills();
        click(screen.fragmentList.get(0).getView().findViewById(R.id.tv_pay_submit));
        waitUntil(() -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null);
        String bills = started().getStringExtra("extra_object");
        // Checks that the address keeps its '#' inside one JSON string and that the JSON is not
        // cut there: it still ends with its closing brace.
        assertTrue(bills, bills.contains("\"house_property\":\"江南公寓2#808室\"") && bills.endsWith("}"));
    }

    @Test
    public void payWithNoBillsLoadedStaysOnThePage() throws Exception {
        StubServer.table("bills").clear();
        assertTrue(Routers.open(app, "scheme://service/pay_manage_activity"));
        // Built through a controller rather than open(...), so the test keeps a handle with which
        // to destroy the activity.
        ActivityController<PayManageActivity> controller = Robolectric.buildActivity(PayManageActivity.class, started()).setup();
        PayManageActivity screen = controller.get();
        layout(screen);
        waitUntil(() -> withText(screen.fragmentList.get(0).getView(), "暂无需支付的款项") != null);
        click(screen.fragmentList.get(0).getView().findViewById(R.id.tv_pay_submit));
        settle();
        assertNull(started());
        controller.destroy(); // its page leaves the event bus
    }

    @Test
    public void billsChangedMeanwhileAreRefusedAndReloaded() throws Exception {
        PayManageActivity screen = openBills();
        // The page still lists R5003, but the server no longer counts it as payable. So
        // selection() fails and the check answers the change message.
        bill("R5003").put("status", "paid");
        click(screen.fragmentList.get(0).getView().findViewById(R.id.tv_pay_submit));
        waitUntil(() -> dialogText().contains("账单已变更，请刷新后重试"));
        withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // After the reload the total is 3026.8 − 120.3 (R5003) = 2906.5.
        waitUntil(() -> "¥2906.5".equals(amount(screen)));
    }

    @Test
    public void unbilledTabListsTheComingBillsWithTheirTotal() throws Exception {
        PayManageActivity screen = openBills();
        screen.view_pager.setCurrentItem(1);
        layout(screen);
        waitUntil(() -> row(screen, "服务费") != null);
        assertNotNull(withText(screen.getWindow().getDecorView(), "11月1日出账"));
        ((PayOrderLateFragment) screen.fragmentList.get(1)).onRefresh(); // pulled down: the rows bind again
        settle();
        layout(screen);
        // After the rebind exactly one total is visible, not one more per refresh.
        assertEquals(1, views(screen.getWindow().getDecorView()).stream()
                .filter(view -> view.getId() == R.id.tv_total_money && view.isShown()).count());
    }

    @Test
    public void paymentRecordsAndOneRecordsDetail() throws Exception {
        PayOrderActivity records = open("scheme://service/service_pay_order_activity");
        waitUntil(() -> records.payOrderAdapter.getItemCount() == 1);
        // pay_8 prints amounts without needless decimals, so 2500.0 shows as 2500.
        assertEquals("成功支付 ¥ 2500", text(row(records, "2025年09月"), R.id.tv_pay_order_price));
        click(row(records, "支付宝").findViewById(R.id.rl_pay_order_list_item));
        PayOrderDetailsActivity details = start(started());
        waitUntil(() -> "ZF20250905001".equals(details.tv_pay_order_details_business_order.getText().toString()));
        assertEquals("¥ 2500", details.tv_pay_order_details_payment_total.getText().toString());
        assertEquals("支付宝", details.tv_pay_order_details_pay_type.getText().toString());
    }

    @Test
    public void noRecordsShowTheEmptyPage() throws Exception {
        StubServer.table("pay_orders").clear();
        PayOrderActivity records = open("scheme://service/service_pay_order_activity");
        // With no paid order, pay_8 answers an empty list, which the screen shows as its empty
        // state.
        waitUntil(() -> "暂无支付记录".equals(text(records, com.android.baselibrary.R.id.vary_empty_msg)));
    }
}
