/*
 * Checks how PayResult splits the Alipay answer string into a status and a signed result.
 * PayTask.setNextResult primes the answer the next pay call returns, and without it pay gives a
 * cancelled answer.
 */
package com.android.businesslibrary.pay.taobao;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class PayResultTest {

    @Test
    public void paidAnswerGivesStatusAndTheWholeSignedResult() {
        // The signed text holds its own braces, quotes and a semicolon, so the result must be
        // taken whole between the outer braces and not cut at the first "}" or ";".
        String signed = "partner=\"2088\"&out_trade_no=\"A1\"&success=\"true\";extra=\"x\"&sign=\"s{1}\"";
        PayTask.setNextResult("resultStatus={9000};memo={处理成功};result={" + signed + "}");
        PayResult paid = new PayResult(new PayTask(null).pay("order"));
        assertEquals("9000", paid.getResultStatus());
        assertEquals(signed, paid.getResult());
    }

    @Test
    public void unpaidAndCancelledAnswersAreNotPaid() {
        // With no primed answer, pay returns status 6001 and an empty result.
        PayResult cancelled = new PayResult(new PayTask(null).pay("order"));
        assertEquals("6001", cancelled.getResultStatus());
        assertEquals("", cancelled.getResult());
        assertEquals("8000", new PayResult("resultStatus={8000};memo={};result={}").getResultStatus());
        assertEquals("4000", new PayResult("resultStatus={4000};memo={订单支付失败};result={}").getResultStatus());
    }

    @Test
    public void emptyOrMalformedAnswerHasNoStatus() {
        // Null, empty and unparseable strings each leave the status null, and "garbage" also
        // leaves the result null.
        assertNull(new PayResult(null).getResultStatus());
        assertNull(new PayResult("").getResultStatus());
        assertNull(new PayResult("garbage").getResultStatus());
        assertNull(new PayResult("garbage").getResult());
    }
}
