/*
 * Mutable holder of five strings, each with a getter and setter; nothing here parses, checks or
 * formats them.
 */
package wj.retroaction.app.activity.service_module.pay.bean;

/**
 * One payment record of a month: when, how and how much was paid, and the order it opens.
 */
public class PayOrderListBean {

    /**
     * Two order fields are kept: order_id and order_no are separate strings, and nothing here ties
     * one to the other.
     */
    private String order_id;
    private String order_no;
    /**
     * Also plain text, not a parsed time.
     */
    private String pay_complete_time;
    private String pay_way_name;
    /**
     * Text as sent, so it must be parsed before any sum or comparison.
     */
    private String amount;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getPay_complete_time() {
        return pay_complete_time;
    }

    public void setPay_complete_time(String pay_complete_time) {
        this.pay_complete_time = pay_complete_time;
    }

    public String getPay_way_name() {
        return pay_way_name;
    }

    public void setPay_way_name(String pay_way_name) {
        this.pay_way_name = pay_way_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
