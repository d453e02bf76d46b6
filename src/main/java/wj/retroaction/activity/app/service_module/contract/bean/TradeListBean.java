/*
 * Holds one trade record: ids, status and business type codes with their descriptions, three
 * amounts, a time span and a nested list of TradeDetailListBean. FeiYongObjectBean sorts these
 * records into its three lists, and FeiYongSection wraps each one as a section row. The class has
 * only accessors and no logic.
 */
package wj.retroaction.activity.app.service_module.contract.bean;

import java.util.List;

/**
 * @Package wj.retroaction.activity.app.service_module.contract.bean
 */
public class TradeListBean {
    private String contractId;
    /**
     * status and statusDesc are set separately, and nothing keeps the description in step with the
     * code.
     */
    private String status;
    private String tradeId;
    private String businessType;
    private String businessTypeDesc;
    /**
     * amount, paidAmount and owingAmount are three independent doubles. owingAmount is not
     * computed as amount minus paidAmount, so the three can disagree if set that way.
     */
    private double amount;
    /**
     * startTime and endTime are longs that read 0 until set, and nothing checks that endTime is
     * not before startTime.
     */
    private long startTime;
    private long endTime;
    private double paidAmount;
    /**
     * A String, unlike the long startTime and endTime.
     */
    private String amountTime;
    private double owingAmount;
    private String statusDesc;
    /**
     * May be null until set. getTradeDetailList returns the stored reference, so edits to that
     * list change this record.
     */
    private List<TradeDetailListBean> tradeDetailList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getBusinessTypeDesc() {
        return businessTypeDesc;
    }

    public void setBusinessTypeDesc(String businessTypeDesc) {
        this.businessTypeDesc = businessTypeDesc;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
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

    public String getAmountTime() {
        return amountTime;
    }

    public void setAmountTime(String amountTime) {
        this.amountTime = amountTime;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public List<TradeDetailListBean> getTradeDetailList() {
        return tradeDetailList;
    }

    public void setTradeDetailList(List<TradeDetailListBean> tradeDetailList) {
        this.tradeDetailList = tradeDetailList;
    }

}
