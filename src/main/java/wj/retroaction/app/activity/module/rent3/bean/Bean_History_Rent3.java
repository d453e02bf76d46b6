/*
 * Holds one rent payment history record as plain data: an amount and pay time, text fields for the
 * property, contract, order, transaction and payment way, rent start and end dates, and a list of
 * trade entries. Each field has a getter and setter pair that only reads or writes it, with no
 * checks and no derived values. Response_Histtory_Rent3 carries a list of these records, and the
 * class is Serializable so a whole record can go through Java serialization.
 */
package wj.retroaction.app.activity.module.rent3.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import wj.retroaction.app.activity.module.rent2.bean.Bean_History_Rent2Trade;

/**
 * Entity - 租金缴纳历史记录
 */

public class Bean_History_Rent3 implements Serializable {
	/**
	 * Starts at 0.00, and every String field below starts as empty text, so a record nobody has
	 * filled in gives zero and empty strings rather than null, until a setter is handed null.
	 */
	private double amount = 0.00;
	private String buildingName = "";
	private String contractNum = "";
	private String houseNo = "";
	private String payWay = "";
	private String premName ="";
	private String thirdTransactionId = "";
	private String transactionId = "";
	private String unitName = "";
	private String roomNum = "";
	private String orderNo = "";
	private String roomIds = "";
	private String tradeId = "";
	private String pwyWayDesc = "";
	private String businessType = "";
	private String suffix = "";
	private String cid = "";
	private String contractId = "";
	/**
	 * Both dates use the deprecated Date(int, int, int) constructor. It reads the year as an
	 * offset from 1900 and the month from 0, and it rolls day 0 back to the last day of the
	 * previous month.
	 */
	private Date rentEndDate = new Date(2000, 0, 0);
	private Date rentStartDate = new Date(2000, 0, 0);
	private String floor = "";
	private String businessTypeDesc = "";
	private String serialNo = "";
	private String customerId = "";
	private String payWayDesc = "";
	/**
	 * This is the only field without an explicit start value, so it is 0 until setPayTime is
	 * called; the code does not fix its unit.
	 */
	private long payTime;
	/**
	 * Holds Bean_History_Rent2Trade entries, so this record reuses the rent2 module's trade type
	 * instead of defining its own.
	 */
	private List<Bean_History_Rent2Trade> tradeList = new ArrayList<Bean_History_Rent2Trade>();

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

	/**
	 * pwyWayDesc and payWayDesc are two separate fields, each with its own accessors; writing one
	 * leaves the other unchanged.
	 */
	public String getPwyWayDesc() {
		return pwyWayDesc;
	}

	public void setPwyWayDesc(String pwyWayDesc) {
		this.pwyWayDesc = pwyWayDesc;
	}

	public Date getRentEndDate() {
		return rentEndDate;
	}

	public void setRentEndDate(Date rentEndDate) {
		this.rentEndDate = rentEndDate;
	}

	public Date getRentStartDate() {
		return rentStartDate;
	}

	public void setRentStartDate(Date rentStartDate) {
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

	/**
	 * Stores the given list itself, so later changes the caller makes show through getTradeList,
	 * and passing null replaces the empty default.
	 */
	public void setTradeList(List<Bean_History_Rent2Trade> tradeList) {
		this.tradeList = tradeList;
	}
}
