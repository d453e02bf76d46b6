/*
 * Tests of PayConfirmActivity open it with BILLS, URL-encoded, as extra_object, then pay the whole
 * sum or a part through Alipay or WeChat Pay and end on PayResultActivity. Before each test WeChat
 * counts as not installed and neither payment app has a primed answer. A test primes PayTask or
 * StandInWXAPI.nextResp just before the step that reaches it. Orders are read from the stub's
 * pay_orders table, which already holds one row, so a test's first order is at index 1 and a
 * second try at 2. bill(), from ServiceScreens, gives a receivable's stored row.
 */
package wj.retroaction.app.activity.service_module.pay.page;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.util.SPUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.StandInWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import server.StubServer;
import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.ServiceScreens;
import wj.retroaction.app.activity.wxapi.WXPayEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Confirming and paying rent bills by Alipay or WeChat Pay, whole or in part, and the result. */
public class PayConfirmActivityTest extends ServiceScreens {

    /**
     * Two houses: rent R5001 of 2500 and a property fee R5101 of 360, adding up to the
     * total_amount of 2860, with 100 as the smallest part payment.
     */
    private static final String BILLS = "{\"is_can_pay\":\"Y\",\"min_pay_money\":100,\"total_amount\":2860,"
            + "\"payable_bill_list\":[{\"apartment_id\":\"A2001\",\"house_property\":\"城西花园3幢2单元501室\",\"receivable_list\":"
            + "[{\"receivable_id\":\"R5001\",\"money_type_name\":\"房租\",\"receivable_money\":2500,\"is_uncheck\":\"N\"}]},"
            + "{\"apartment_id\":\"A2002\",\"house_property\":\"江南公寓2幢808室\",\"receivable_list\":"
            + "[{\"receivable_id\":\"R5101\",\"money_type_name\":\"物业费\",\"receivable_money\":360,\"is_uncheck\":\"Y\"}]}]}";

    @Before
    public void paymentAppsAnswerNothing() {
        // These static fields outlive a test, so each is cleared before every test to keep earlier
        // answers from leaking in.
        StandInWXAPI.appInstalled = false;
        StandInWXAPI.nextResp = null;
        StandInWXAPI.lastResp = null;
        PayTask.setNextResult(null);
    }

    private PayConfirmActivity confirm(boolean alipay) throws Exception {
        // URL-encoding keeps the JSON's quotes, braces and commas intact inside the query
        // parameter.
        PayConfirmActivity confirm = open("scheme://service/pay_confirm_activity?extra_object=" + URLEncoder.encode(BILLS, "UTF-8"));
        // Layout before the click so the payment rows have a size to be clicked.
        layout(confirm);
        click(confirm.findViewById(alipay ? R.id.ll_alipay : R.id.ll_wechat));
        return confirm;
    }

    private List<Map<String, Object>> orders() {
        return StubServer.table("pay_orders");
    }

    private PayResultActivity result(String orderId) throws Exception {
        // The result page is started from a callback after the payment, so this waits on the
        // application's started activities before taking the intent.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = started();
        assertEquals(orderId, intent.getStringExtra("extra_order_id"));
        // Only an intent carrying the right order id is started; the method returns once the page
        // shows the paid text.
        PayResultActivity result = start(intent);
        waitUntil(() -> "支付成功".equals(text(result, R.id.tv_pay_result)));
        return result;
    }

    @Test
    public void alipayPaymentConfirmedByTheServerSettlesTheBills() throws Exception {
        PayConfirmActivity confirm = open("scheme://service/pay_confirm_activity?extra_object=" + URLEncoder.encode(BILLS, "UTF-8"));
        click(confirm.findViewById(R.id.tv_pay_submit));
        // Paying before choosing a method only shows a tip and creates no order.
        assertEquals("请选择支付方式", tip(confirm));
        layout(confirm);
        click(confirm.findViewById(R.id.ll_alipay));
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        click(confirm.findViewById(R.id.tv_pay_submit));
        waitUntil(() -> orders().size() == 2);
        PayResultActivity result = result((String) orders().get(1).get("order_id"));
        assertEquals("2860元", text(result, R.id.tv_pay_msg));
        // A whole payment sends total_fee 2860 and settles both listed bills; R5002, which is not
        // in BILLS, stays payable.
        assertTrue(PayTask.getLastOrderInfo().contains("total_fee=\"2860\""));
        assertEquals("paid", bill("R5001").get("status"));
        assertEquals("paid", bill("R5101").get("status"));
        assertEquals("payable", bill("R5002").get("status"));
    }

    @Test
    public void alipayNotPaidCancelsTheOrderAndKeepsTheBills() throws Exception {
        PayConfirmActivity confirm = confirm(true);
        click(confirm.findViewById(R.id.tv_pay_submit));
        // With no Alipay answer primed, the new order is cancelled, a cancel toast shows and the
        // bill stays payable.
        waitUntil(() -> orders().size() == 2 && "CANCELLED".equals(orders().get(1).get("status")));
        assertEquals("取消支付", toast());
        assertEquals("payable", bill("R5001").get("status"));
    }

    @Test
    public void partPaymentBetweenTheMinimumAndTheTotalPaysTheFirstBillsOnly() throws Exception {
        PayConfirmActivity confirm = confirm(true);
        click(confirm.findViewById(R.id.ll_point_payment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText amount = (EditText) dialog.findViewById(R.id.point_money_et);
        // 50 is under the 100 minimum and 3000 over the 2860 total, each refused inside the
        // dialog; 1000 is accepted and shown as ¥1000.
        amount.setText("50");
        click(dialog.findViewById(R.id.btn_ok));
        assertEquals("支付金额不能低于100元", text(dialog.findViewById(R.id.dialog_txt), R.id.dialog_txt));
        amount.setText("3000");
        click(dialog.findViewById(R.id.btn_ok));
        assertEquals("支付金额不能高于2860元", text(dialog.findViewById(R.id.dialog_txt), R.id.dialog_txt));
        amount.setText("1000");
        click(dialog.findViewById(R.id.btn_ok));
        waitUntil(() -> "¥1000".equals(text(confirm, R.id.tv_money_amount)));
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        click(confirm.findViewById(R.id.tv_pay_submit));
        waitUntil(() -> orders().size() == 2);
        result((String) orders().get(1).get("order_id"));
        // The part goes to the first bill only: 2500 - 1000 leaves 1500 owed on R5001, which stays
        // payable, and R5101 is untouched.
        assertEquals(1500.0, ((Number) bill("R5001").get("receivable_money")).doubleValue(), 0.001);
        assertEquals("payable", bill("R5001").get("status"));
        assertEquals("payable", bill("R5101").get("status"));
    }

    @Test
    public void afterAPartPaymentOfTheFirstHouseTheToggleShowsOnlyItsRows() throws Exception {
        PayConfirmActivity confirm = confirm(true);
        click(confirm.findViewById(R.id.ll_point_payment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.point_money_et)).setText("1000");
        click(dialog.findViewById(R.id.btn_ok));
        waitUntil(() -> "¥1000".equals(text(confirm, R.id.tv_money_amount)));
        // The toggle flips between expanded and collapsed texts, yet after a part payment of the
        // first house only its rows show either way.
        click(confirm.findViewById(R.id.ll_look_all));
        layout(confirm);
        assertEquals("点击收起", text(confirm, R.id.tv_look_all));
        assertNotNull(withText(confirm.getWindow().getDecorView(), "城西花园3幢2单元501室"));
        assertNull(withText(confirm.getWindow().getDecorView(), "江南公寓2幢808室"));
        click(confirm.findViewById(R.id.ll_look_all));
        layout(confirm);
        assertEquals("查看全部", text(confirm, R.id.tv_look_all));
        assertNull(withText(confirm.getWindow().getDecorView(), "江南公寓2幢808室"));
    }

    @Test
    public void weChatPayAnswersThroughItsEntryScreen() throws Exception {
        BaseApplication.getInstance().initAppconfig();
        PayConfirmActivity confirm = confirm(false);
        click(confirm.findViewById(R.id.tv_pay_submit));
        // With WeChat not installed, submit only shows a tip; setting appInstalled lets the next
        // submit create an order and a PayReq.
        assertEquals("请先安装微信", tip(confirm));
        StandInWXAPI.appInstalled = true;
        click(confirm.findViewById(R.id.tv_pay_submit));
        waitUntil(() -> StandInWXAPI.lastReq instanceof PayReq && orders().size() == 2);
        String orderId = (String) orders().get(1).get("order_id");
        assertEquals(orders().get(1).get("prepay_id"), ((PayReq) StandInWXAPI.lastReq).prepayId);
        // The order id is kept in SPUtils under db_order_id for the WeChat entry screen, which
        // receives the answer.
        assertEquals(orderId, SPUtils.get("db_order_id", ""));

        PayResp cancelled = new PayResp();
        // Building WXPayEntryActivity delivers the primed response; errCode -2 is the answer this
        // test treats as cancelled.
        cancelled.errCode = -2;
        StandInWXAPI.nextResp = cancelled;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        waitUntil(() -> "CANCELLED".equals(orders().get(1).get("status")));
        assertEquals("取消支付", toast());

        // Cleared so the wait below sees the second request rather than the first.
        StandInWXAPI.lastReq = null;
        click(confirm.findViewById(R.id.tv_pay_submit));
        waitUntil(() -> StandInWXAPI.lastReq instanceof PayReq && orders().size() == 3);
        // A PayResp left at its default errCode is the answer the test expects to mark order 2
        // PAID.
        StandInWXAPI.nextResp = new PayResp();
        Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        result((String) orders().get(2).get("order_id"));
        assertEquals("PAID", orders().get(2).get("status"));
    }
}
