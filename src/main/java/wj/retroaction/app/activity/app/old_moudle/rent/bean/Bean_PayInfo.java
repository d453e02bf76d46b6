package wj.retroaction.app.activity.app.old_moudle.rent.bean;

import java.io.Serializable;

/**
 * One bill of a payment order as sent in payInfoList (written with Gson); the amount in fen.
 */
public class Bean_PayInfo implements Serializable {

    private double amount;
    private String businessTypeDesc;
    private String businessType;
    private String orderName;
    private String tradeId;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBusinessTypeDesc(String businessTypeDesc) {
        this.businessTypeDesc = businessTypeDesc;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }
}
