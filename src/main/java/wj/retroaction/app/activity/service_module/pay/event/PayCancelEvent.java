package wj.retroaction.app.activity.service_module.pay.event;

/**
 * A payment that was not made (cancelled or failed in the payment app): the confirmation page
 * tells the server to cancel this order.
 */
public class PayCancelEvent {
    public static final String TAG = "PayCancelEvent";

    /**
     * The order to cancel. It is final, so one event stands for one order.
     */
    private final String order_id;

    public PayCancelEvent(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }
}
