/*
 * Data bean for one contract trade record. It carries amounts, status and business type codes with
 * their display descriptions, a start and end time, and nested detail lines. It extends BaseBean
 * and exposes plain getter and setter pairs that store and return values without any checks.
 */
package wj.retroaction.app.activity.module.mine.Contract;

import java.util.List;

import wj.retroaction.app.activity.bean.BaseBean;

/**
 * 交易记录
 */

public class TradeListBean extends BaseBean {


    private String status;
    private String tradeId;
    private String businessType;
    /**
     * setEndTime and setStartTime take an int that is widened into these long fields, so any time
     * set through them stays within int range.
     */
    private long endTime;
    private String businessTypeDesc;
    /**
     * Total, owing and paid amounts are stored independently; nothing here keeps them consistent
     * with one another.
     */
    private double amount;
    private long startTime;
    private double owingAmount;
    private double paidAmount;
    private String amountTime;
    private String contractId;
    private String statusDesc;

    /**
     * May be null until set. The getter returns the stored list itself, so callers share and can
     * modify it.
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

    public void setEndTime(int endTime) {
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

    public void setStartTime(int startTime) {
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
