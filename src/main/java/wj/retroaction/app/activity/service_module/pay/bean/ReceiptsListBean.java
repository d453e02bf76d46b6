/*
 * Plain holder of four string fields, each with a getter and setter. Dates and the amount stay as
 * the server's text, so nothing here parses, compares or sums them.
 */
package wj.retroaction.app.activity.service_module.pay.bean;

/**
 * One receipt of a payment record: what was paid for (money type), its period and amount.
 */
public class ReceiptsListBean {

    private String money_type_name;
    /**
     * Together with end_date this bounds the period the receipt covers. No check here keeps the
     * start before the end.
     */
    private String start_date;
    private String end_date;
    private String receipts_money;

    public String getMoney_type_name() {
        return money_type_name;
    }

    public void setMoney_type_name(String money_type_name) {
        this.money_type_name = money_type_name;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getReceipts_money() {
        return receipts_money;
    }

    public void setReceipts_money(String receipts_money) {
        this.receipts_money = receipts_money;
    }
}
