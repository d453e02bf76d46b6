/*
 * Holds one bill of a payment order. The setters fill it when the order is built, and the getters
 * are what get serialized. It does no checking or conversion of its own.
 */
package wj.retroaction.app.activity.module.rent3.bean;

import java.io.Serializable;

/**
 * One bill of a payment order as sent in payInfoList (written by fastjson through the getters);
 * the amount in fen.
 */
public class Bean_PayInfo implements Serializable {

    /**
     * In fen, as a double: a bill of 12.34 yuan is 1234.0.
     */
    private double amount;
    /**
     * The text shown for the bill, beside businessType, which is the type's code.
     */
    private String businessTypeDesc;
    private String businessType;
    private String orderName;
    /**
     * The id of the bill this entry pays.
     */
    private String tradeId;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getBusinessTypeDesc() {
        return businessTypeDesc;
    }

    public void setBusinessTypeDesc(String businessTypeDesc) {
        this.businessTypeDesc = businessTypeDesc;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }
}
