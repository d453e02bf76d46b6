package wj.retroaction.app.activity.service_module.pay.bean;

/**
 * Whether the server has the payment of an order as paid (it is told by the payment service), and
 * the amount paid.
 */
public class PayResultInfoBean {

    /**
     * Stays false until the server has heard from the payment service, so a later query may turn
     * it true.
     */
    private boolean result;
    private String amount;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
