/*
 * Serializable record that groups text, numeric and time fields together with a nested list of
 * Bean_History_Rent2Trade entries, and Response_Histtory_Rent3 carries a list of these records.
 * Every member is a direct field read or write with no checks, conversion or cross-field logic, so
 * values come back exactly as they were set. String fields start as empty strings and the list
 * starts empty, so a fresh instance yields no nulls from its getters until a setter is passed
 * null.
 */
package wj.retroaction.app.activity.app.old_moudle.rent.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Because the JVM derives the serial version from the class shape, adding, removing or retyping a
 * field makes copies serialized earlier fail to deserialize.
 */
public class Bean_History_Rent3 implements Serializable {

    private double amount = 0;
    private String buildingName = "";
    private String contractNum = "";
    private String houseNo = "";
    /**
     * The long time fields payTime, rentStartDate and rentEndDate keep the Java default of 0 until
     * set, unlike the text fields, which start empty.
     */
    private long payTime;
    private String payWay = "";
    private String premName = "";
    private String thirdTransactionId = "";
    private String transactionId = "";
    private String unitName = "";
    /**
     * Serializing this bean also writes each element, so the entries must stay Serializable;
     * ArrayList and Bean_History_Rent2Trade both are.
     */
    private List<Bean_History_Rent2Trade> tradeList = new ArrayList<>();
    private String roomNum = "";
    private String orderNo = "";
    private String roomIds = "";
    /**
     * Held as text here, while Bean_History_Rent2Trade stores its trade id as an int, so moving a
     * value between the two needs a parse or format step.
     */
    private String tradeId = "";
    /**
     * pwyWayDesc and payWayDesc are separate fields with separate accessors; setting one leaves
     * the other at its own value.
     */
    private String pwyWayDesc = "";
    private long rentEndDate;
    private long rentStartDate;
    /**
     * Business type is a String here but an int in Bean_History_Rent2Trade.
     */
    private String businessType = "";
    private String suffix = "";
    private String cid = "";
    private String contractId = "";
    private String floor = "";
    private String businessTypeDesc = "";
    private String serialNo = "";
    private String customerId = "";
    private String payWayDesc = "";

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessTypeDesc() {
        return businessTypeDesc;
    }

    public void setBusinessTypeDesc(String businessTypeDesc) {
        this.businessTypeDesc = businessTypeDesc;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String pay_way) {
        this.payWay = pay_way;
    }

    public String getPwyWayDesc() {
        return pwyWayDesc;
    }

    /**
     * Writes pwyWayDesc, not payWayDesc, despite the parameter name; getPayWayDesc is unaffected.
     */
    public void setPwyWayDesc(String pay_way_desc) {
        this.pwyWayDesc = pay_way_desc;
    }

    public long getRentEndDate() {
        return rentEndDate;
    }

    public void setRentEndDate(long rentEndDate) {
        this.rentEndDate = rentEndDate;
    }

    public long getRentStartDate() {
        return rentStartDate;
    }

    public void setRentStartDate(long rentStartDate) {
        this.rentStartDate = rentStartDate;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getRoomIds() {
        return roomIds;
    }

    public void setRoomIds(String roomIds) {
        this.roomIds = roomIds;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getPayWayDesc() {
        return payWayDesc;
    }

    public void setPayWayDesc(String payWayDesc) {
        this.payWayDesc = payWayDesc;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public String getPremName() {
        return premName;
    }

    public void setPremName(String premName) {
        this.premName = premName;
    }

    public String getThirdTransactionId() {
        return thirdTransactionId;
    }

    public void setThirdTransactionId(String thirdTransactionId) {
        this.thirdTransactionId = thirdTransactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through the returned reference
     * show up in this bean.
     */
    public List<Bean_History_Rent2Trade> getTradeList() {
        return tradeList;
    }

    /**
     * Replaces the reference outright: passing null makes getTradeList return null, and later
     * changes to the passed list are seen by this bean.
     */
    public void setTradeList(List<Bean_History_Rent2Trade> tradeList) {
        this.tradeList = tradeList;
    }
}
