/*
 * Serializable entry kept in Bean_Rent2's trade list. It holds three double amounts, text codes
 * with their descriptions, long time values, a pay flag, and a separate int pay state with its own
 * text. Accessors are plain field reads and writes, and amount, owingAmount and paidAmount are
 * stored independently, with none computed from another. Most strings start empty, but
 * businessTypeDesc, payStateText and unitName start as null.
 */
package wj.retroaction.app.activity.app.old_moudle.rent.bean;

import java.io.Serializable;

/**
 * The JVM-derived serial version changes with any field change here, and since Bean_Rent2
 * serializes its list, that also breaks reading older Bean_Rent2 copies.
 */
public class Bean_Rent2Trade implements Serializable {

    private double amount = 0;
    private double owingAmount = 0;
    private double paidAmount = 0;
    private String tradeId = "";
    private String status = "";
    private String receivable_id = "";
    private String contractId = "";
    private String businessType = "";
    private String statusDesc = "";
    private long endTime;
    private long amountTime;
    /**
     * Left null by default, so a read before any set returns null, not an empty string;
     * payStateText and unitName behave the same way.
     */
    private String businessTypeDesc;
    private long startTime;
    private long currentTime;
    /**
     * Starts false, while the flag of the same name in Bean_Rent2 starts true.
     */
    private boolean isPay;
    private String payType = "";
    /**
     * payState is an int with its own text in payStateText and is independent of isPay; setting
     * one does not update the other.
     */
    private int payState;
    private String payStateText;
    private String unitName;

    /**
     * Writes the same isPay field as setIsPay, so either setter name reaches one value and the
     * later call wins.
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
