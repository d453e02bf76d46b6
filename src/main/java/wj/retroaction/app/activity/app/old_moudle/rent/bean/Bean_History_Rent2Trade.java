/*
 * Serializable holder of a double amount and an int business type and trade id, each starting at
 * zero and read or replaced only through its plain getter and setter.
 */
package wj.retroaction.app.activity.app.old_moudle.rent.bean;

import java.io.Serializable;

public class Bean_History_Rent2Trade implements Serializable {

    private double amount = 0;
    private int businessType = 0;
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
