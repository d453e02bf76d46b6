package wj.retroaction.app.activity.wxapi.event;

/**
 * Description: event for the end of a WeChat payment.
 */

@SuppressWarnings({"checkstyle:JavadocType"})
public class PayEvent {
    // Shared constant that tags the end of a WeChat payment.
    public static final String PAY_OVER = "PAY_OVER";

    public void getMessage() {

    }
}
