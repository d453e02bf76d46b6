/*
 * Holds one trade listed by Bean_History_Rent3: an amount, an integer type code and an integer
 * trade id, all zero until set, each with a plain getter and setter; it is Serializable with no
 * declared version id.
 */
package wj.retroaction.app.activity.old_moudle.rent.bean;

import java.io.Serializable;

public class Bean_History_Rent2Trade implements Serializable {
    private double amount = 0; //金额
    private int businessType = 0;  //订单类型
    private int tradeId = 0;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getTradeId() {
        return tradeId;
    }

    public void setTradeId(int tradeId) {
        this.tradeId = tradeId;
    }
}
