/*
 * Carries one rent charge: ids, type and status codes with their display texts, three amounts and
 * four time values, each in a private field with a plain getter and setter. No method computes,
 * checks or links one field to another, so whatever code fills the object decides whether the
 * values agree. It is Serializable with no declared serialVersionUID, so the runtime derives one
 * from the class shape, and adding, removing or retyping a field stops older serialized copies
 * from reading back.
 */
package wj.retroaction.app.activity.module.rent2.bean;

import java.io.Serializable;

public class Bean_Rent2Trade implements Serializable {
    /**
     * The four time values are longs with no initializer, so each reads 0 until set; nothing here
     * fixes their unit or requires any order among them.
     */
    private long amountTime;
    private long endTime;
    private long currentTime;
    private long startTime;
    /**
     * businessTypeDesc, unitName and payStateText have no initializer and return null until set,
     * unlike the id and status strings below, which start as empty strings.
     */
    private String businessTypeDesc; //订单类型描述
    private String unitName;         //单元
    private boolean isPay;           //是否可以支付
    private int payState;  //支付状态的标识
    private String payStateText;  //支付状态的文字
    private String payType ="";      //支付方式
    /**
     * The amounts are separate doubles; no method derives one from another, and doubles hold most
     * decimal fractions only approximately.
     */
    private double amount = 0;              //金额
    private double owingAmount = 0;          //欠款额度
    private double paidAmount = 0;           //已付款额度


    /**
     * These strings, and statusDesc below, start empty, so their getters return "" rather than
     * null until set; every setter stores whatever it is given, null included.
     */
    private String tradeId = ""; //交易id
    private String status = "";  //交易状态
    private String receivable_id = ""; //应收帐id
    private String contractId = "";   //合同id
    private String businessType = ""; //订单类型


    /**
     * Writes the same isPay field as setIsPay, so both names change the flag that isPay() reports.
     */
    public void setPay(boolean pay) {
        isPay = pay;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public String getPayStateText() {
        return payStateText;
    }

    public void setPayStateText(String payStateText) {
        this.payStateText = payStateText;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setIsPay(boolean isPay) {
        this.isPay = isPay;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getReceivable_id() {
        return receivable_id;
    }

    public void setReceivable_id(String receivable_id) {
        this.receivable_id = receivable_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    /**
     * Declared after its accessors, which Java allows; it is still set to an empty string while
     * the object is built, before any method can run.
     */
    private String statusDesc = ""; //费用状态描述

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getBusinessTypeDesc() {
        return businessTypeDesc;
    }

    public void setBusinessTypeDesc(String businessTypeDesc) {
        this.businessTypeDesc = businessTypeDesc;
    }

    public double getOwingAmount() {
        return owingAmount;
    }

    public void setOwingAmount(double owingAmount) {
        this.owingAmount = owingAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getAmountTime() {
        return amountTime;
    }

    public void setAmountTime(long amountTime) {
        this.amountTime = amountTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
