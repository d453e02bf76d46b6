/*
 * Holds one history record: amount, pay time, building, unit, floor, room and house numbers,
 * contract, order, transaction, serial and customer ids, pay-way codes and texts, rent start and
 * end dates, plus the Bean_History_Rent2Trade items it lists. Response_Histtory_Rent3 returns a
 * list of these records. Every string starts empty and the list starts as an empty ArrayList, so
 * getters return "" or an empty list until a setter stores something else, null included. Each
 * method reads or writes only its own field and checks nothing.
 */
package wj.retroaction.app.activity.old_moudle.rent.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the runtime computes one from the class
 * shape; adding, removing or retyping a member changes it, and older serialized copies then fail
 * to read back. Every field type here can itself be serialized, including the default ArrayList
 * and its Bean_History_Rent2Trade elements.
 */
public class Bean_History_Rent3 implements Serializable {
    /**
     * amount : 0         //金额
     * buildingName :
     * contractNum :
     * houseNo :
     * payTime : 0
     * premName :
     * thirdTransactionId :
     * transactionId :
     * unitName :
     * roomNum :
     * orderNo :
     * roomIds :
     * tradeId :
     * pwyWayDesc :
     * businessType :     //订单类型
     * suffix :
     * cid :
     * contractId :        //合同编号
     * floor :             //楼层
     * businessTypeDesc :
     * serialNo :
     * customerId :
     * payWayDesc :        //支付方式
     * payWay :
     * rentStartDate :     //租房开始时间
     * rentEndDate :       //租房结束时间
     * tradeList :
     */

    private double amount = 0;
    private String buildingName = "";
    private String contractNum = "";
    private String houseNo = "";
    /**
     * payTime, rentStartDate and rentEndDate are longs with no initializer, so they read 0 until
     * set; nothing here fixes their unit or checks that the start comes before the end.
     */
    private long payTime;
    private String payWay = "";
    private String premName = "";
    private String thirdTransactionId = "";
    private String transactionId = "";
    private String unitName = "";
    private String roomNum = "";
    private String orderNo = "";
    private String roomIds = "";
    private String tradeId = "";
    /**
     * pwyWayDesc and payWayDesc are separate fields with their own accessors; setting one leaves
     * the other unchanged, so a reader has to use whichever one its source fills.
     */
    private String pwyWayDesc = "";
    /**
     * businessType is a string here, while each Bean_History_Rent2Trade in tradeList keeps its own
     * type as an int, so comparing the two needs a conversion.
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
    private long rentStartDate;
    private long rentEndDate;
    /**
     * Starts as an empty ArrayList, so callers can iterate it before any setter runs; getTradeList
     * returns this same list, so changes made through it alter this record, and setTradeList
     * stores the reference it is given, null included.
     */
    private List<Bean_History_Rent2Trade> tradeList = new ArrayList<>();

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

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getPwyWayDesc() {
        return pwyWayDesc;
    }

    public void setPwyWayDesc(String pwyWayDesc) {
        this.pwyWayDesc = pwyWayDesc;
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


    public List<Bean_History_Rent2Trade> getTradeList() {
        return tradeList;
    }

    public void setTradeList(List<Bean_History_Rent2Trade> tradeList) {
        this.tradeList = tradeList;
    }

}
