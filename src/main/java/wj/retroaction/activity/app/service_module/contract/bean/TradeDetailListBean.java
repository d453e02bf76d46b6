/*
 * Holds one entry of TradeListBean's tradeDetailList: an amount, a payWay code with its
 * description, and payTime.
 */
package wj.retroaction.activity.app.service_module.contract.bean;

/**
 * @Package wj.retroaction.activity.app.service_module.contract.bean
 */
public class TradeDetailListBean {

    /**
     * A double, so sums of amounts can carry binary rounding error.
     */
    private double amount;
    private String payWayDesc;
    private String payWay;
    /**
     * An int, unlike the long startTime and endTime in TradeListBean.
     */
    private int payTime;


    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getPayWayDesc() {
        return payWayDesc;
    }

    public void setPayWayDesc(String payWayDesc) {
        this.payWayDesc = payWayDesc;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public int getPayTime() {
        return payTime;
    }

    public void setPayTime(int payTime) {
        this.payTime = payTime;
    }
}
