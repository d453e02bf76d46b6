/*
 * Stand-in for the Alipay SDK's PayTask (the Alipay app and payment service can't be had here).
 * It keeps the order it is given and answers "not paid" (resultStatus 6001, the user cancelled) in
 * the result format the app parses. Only a test's own call to setNextResult makes one answer say
 * otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    static final String NOT_PAID = "resultStatus={6001};memo={用户取消};result={}";

    private static String nextResult;
    private static String lastOrderInfo;
    private static String lastResult;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: the answer the next pay call gives, in the "resultStatus={...};memo={...};result={...}" form. */
    public static synchronized void setNextResult(String result) {
        nextResult = result;
    }

    /** The order string of the last pay call. */
    public static synchronized String getLastOrderInfo() {
        return lastOrderInfo;
    }

    /** The answer of the last pay call (what the payment service reported for lastOrderInfo). */
    public static synchronized String getLastResult() {
        return lastResult;
    }

    public String pay(String orderInfo) {
        return pay(orderInfo, true);
    }

    /**
     * Unlike the SDK, which blocks while the user pays, this answers at once.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        synchronized (PayTask.class) {
            lastOrderInfo = orderInfo;
            String result = nextResult != null ? nextResult : NOT_PAID;
            nextResult = null;
            lastResult = result;
            return result;
        }
    }
}
