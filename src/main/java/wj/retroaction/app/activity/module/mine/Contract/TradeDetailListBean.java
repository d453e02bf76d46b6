package wj.retroaction.app.activity.module.mine.Contract;

import java.io.Serializable;

/** One payment made against a trade of a contract: how much, how and when (payTime, ms). */
public class TradeDetailListBean implements Serializable {
    private double amount;
    private String payWay;
    private String payWayDesc;
    private long payTime;

    public double getAmount() {
        return amount;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getPayWayDesc() {
        return payWayDesc;
    }

    /**
     * The value is in milliseconds, not seconds; for example, 86400000 is one day.
     */
    public long getPayTime() {
        return payTime;
    }
}
