package wj.retroaction.app.activity.app.old_moudle.pay_common;

/** What the last WeChat payment started was for (1: rent); nothing in this tree reads it yet. */
public class CommonPay {
    /**
     * This is a static int, so it reads 0 until a payment start assigns it.
     */
    public static int BUSINESS_TYPE;
}
