/*
 * Holds the shared string constant PAY_OVER, whose value equals its name, for marking that a
 * payment is over.
 */
package wj.retroaction.app.activity.wxapi;

public class PayEvent {
    public static final String PAY_OVER = "PAY_OVER";
}
