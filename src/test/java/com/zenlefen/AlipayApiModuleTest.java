/*
 * Drives the Alipay bridge module's pay method through ShellHost and reads two answers: the
 * callback's immediate reply and the Pay_Res event that carries the outcome. The first test shows
 * that an order without sign is refused, and that a signed order is accepted, reaches PayTask as a
 * string of quoted key=value pairs, and comes back as a cancel when no result was prepared. The
 * second test prepares a success result and expects errCode 0.
 */
package com.zenlefen;

import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.CallbackImpl;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wj.retroaction.app.activity.ShellHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AlipayApiModuleTest {
    private AlipayApiModule alipay;

    @Before
    public void setUp() {
        ShellHost.open();
        alipay = ShellHost.module(AlipayApiModule.class);
    }

    private static JavaOnlyMap order() {
        JavaOnlyMap order = new JavaOnlyMap();
        order.putString("pid", "2088101122136241");
        order.putString("account", "pay@example.com");
        order.putString("amount", "3200.00");
        order.putString("orderNo", "R20190301001");
        order.putString("service", "mobile.securitypay.pay");
        order.putString("subject", "三月房租");
        order.putString("notify_url", "http://notify.example/alipay");
        return order;
    }

    /**
     * Calls pay with a fresh callback and returns the first argument the callback got, the
     * module's immediate reply.
     */
    private ReadableMap paid(JavaOnlyMap order) throws Exception {
        CallbackImpl callback = new CallbackImpl();
        ShellHost.call(alipay, "pay", order, callback);
        return (ReadableMap) ShellHost.answer(callback)[0];
    }

    @Test
    public void theSignedOrderReachesAlipayAndStaysUnpaid() throws Exception {
        JavaOnlyMap order = order();
        // With no sign field, the reply names the missing argument.
        assertEquals("invalid argument of sign", paid(order).getString("msg"));

        // The sign ends in '=' characters, so the order string below shows that the sign value is
        // URL-encoded: each '=' becomes %3D.
        order.putString("sign", "c2lnbg==");
        assertEquals(0, paid(order).getInt("errCode"));
        ReadableMap result = (ReadableMap) ShellHost.lastEvent("Pay_Res");
        assertEquals("AliPayRes", result.getString("type"));
        assertEquals(1, result.getInt("errCode"));
        assertEquals("用户取消", result.getString("msg"));
        // PayTask.getLastOrderInfo gives the exact string handed over. It is checked at both ends:
        // partner, seller_id and out_trade_no come from pid, account and orderNo in that order,
        // and sign_type is RSA.
        String sent = PayTask.getLastOrderInfo();
        assertTrue(sent, sent.startsWith("partner=\"2088101122136241\"&seller_id=\"pay@example.com\"&out_trade_no=\"R20190301001\""));
        assertTrue(sent, sent.endsWith("&sign=\"c2lnbg%3D%3D\"&sign_type=\"RSA\""));
    }

    @Test
    public void aPaymentTheServiceConfirmsAnswersZero() throws Exception {
        JavaOnlyMap order = order();
        order.putString("sign", "c2lnbg==");
        // A resultStatus of 9000 is answered with errCode 0, and the text inside the result braces
        // is passed on unchanged as result.
        PayTask.setNextResult("resultStatus={9000};memo={支付成功};result={success=\"true\"}");
        paid(order);
        ReadableMap result = (ReadableMap) ShellHost.lastEvent("Pay_Res");
        assertEquals(0, result.getInt("errCode"));
        assertEquals("success=\"true\"", result.getString("result"));
    }
}
