/*
 * Holds one rental contract as a Serializable bean: amounts, dates, codes with their display
 * names, signing staff details, location parts, and the contract's list of Bean_Rent2Trade
 * entries. Every field is private and is read or replaced only through its own getter and setter,
 * with no validation and no field derived from another. Strings default to empty, numbers to zero,
 * dates to a fixed non-null Date, and the trade list to an empty ArrayList, so an untouched
 * instance never returns null.
 */
package wj.retroaction.app.activity.module.rent2.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serializing a contract also writes its Date fields and its trade list, so each element placed in
 * tradeList must itself be Serializable.
 */
public class Bean_Rent2 implements Serializable{
	// 保证金
	private int deposit = 0;
	
	//签约员工的手机号
	private String signEmployeePhone = "";

	//签约人名称
	private String signEmployeeRealname = "";
	
	//月租金金额
	private int price = 0;
	
	//付款日
	private String paymentCycle = "";
	
	// 租赁类型
	private String rentalType = "";
	
	// 合同标识码
	private String contractId = "";
	
	//结束合同方式
	private String endType = "";
	
	//结束合同方式名称
	private String endTypeDesc = "";
	
	//楼层
	private String floor = "";
	
	//是否是付过费用的状态
	private boolean isPay = true;
	
	//机构名称
	private String orgName = "";
	
	// 付款方式
	private String payType = "";
	
	//付款方式名称
	private String payTypeDesc = "";
	
	//合同的到期时间
	private Date planEndDate = new Date(2000,0,0);
	
	/**
	 * premDim and premLon are kept as strings; any numeric use has to parse them, and an empty
	 * string means unset.
	 */
	private String premDim = "";
	
	private String premLon = "";
	
	//租赁类型名称
	private String rentalTypeDesc = "";
	
	//签约主体
	private String signBody = "";
	
	//签约主体的名称
	private String signBodyDesc = "";
	
	//合同的签订时间
	private Date signedDate = new Date(2000,0,0);
	
	//镇
	private String townName = "";
	
	//市
	private String city = "";
	
	//合同状态
	private int status = 0;
	/**
	 * The five location parts premName, buildingName, unitName, houseNo and roomNum default to
	 * empty strings, so joining them never inserts the text null.
	 */
	private String premName = "";
	private int baseHouseId = 0;
	private String buildingName = "";
	private String houseNo = "";
	/**
	 * lastPayTime, like startDate, signedDate and planEndDate, starts as a fixed Date rather than
	 * null. Callers can therefore call getTime without a null check, but they see that fixed value
	 * until a setter runs.
	 */
	private Date lastPayTime = new Date(2000, 0, 0);
	/**
	 * commission, like deposit and price, is an int, while minMoney is a double; mixing them in
	 * arithmetic promotes the ints to double.
	 */
	private int commission = 0;
	private int customerId = 0;
	private String contractNum = "";
	private Date startDate = new Date(2000,0,0);// 起始日期
	private String unitName = "";
	private String roomNum = "";
	/**
	 * This minMoney belongs to one contract; Response_Rent2 has its own minMoney field, and
	 * neither setter touches the other.
	 */
	private double minMoney = 0;
	private String cid="";
	/**
	 * Starts as an empty list. setTradeList stores the given list itself, so the caller and the
	 * bean share it, and passing null makes getTradeList return null.
	 */
	private List<Bean_Rent2Trade> tradeList = new ArrayList<>();
	
	
	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getContractId() {
		return contractId;
	}
	public void setContractId(String contractId) {
		this.contractId = contractId;
	}
	/**
	 * Each code field, such as endType, payType, rentalType and signBody, has a separate
	 * description field; setting one never updates its partner, so both must be set together.
	 */
	public String getEndType() {
		return endType;
	}
	public void setEndType(String endType) {
		this.endType = endType;
	}
	public String getEndTypeDesc() {
		return endTypeDesc;
	}
	public void setEndTypeDesc(String endTypeDesc) {
		this.endTypeDesc = endTypeDesc;
	}
	public String getFloor() {
		return floor;
	}
	public void setFloor(String floor) {
		this.floor = floor;
	}
	/**
	 * The getter is isPay but the setter is setIsPay; the flag starts true, so a new bean reads as
	 * paid until setIsPay(false) is called.
	 */
	public boolean isPay() {
		return isPay;
	}
	public void setIsPay(boolean isPay) {
		this.isPay = isPay;
	}
	public String getOrgName() {
		return orgName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public String getPayType() {
		return payType;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public String getPayTypeDesc() {
		return payTypeDesc;
	}
	public void setPayTypeDesc(String payTypeDesc) {
		this.payTypeDesc = payTypeDesc;
	}
	/**
	 * Date getters and setters hand over the same Date object, so changing a returned Date with
	 * setTime also changes this contract.
	 */
	public Date getPlanEndDate() {
		return planEndDate;
	}
	public void setPlanEndDate(Date planEndDate) {
		this.planEndDate = planEndDate;
	}
	public String getPremDim() {
		return premDim;
	}
	public void setPremDim(String premDim) {
		this.premDim = premDim;
	}
	public String getPremLon() {
		return premLon;
	}
	public void setPremLon(String premLon) {
		this.premLon = premLon;
	}
	public String getRentalType() {
		return rentalType;
	}
	public void setRentalType(String rentalType) {
		this.rentalType = rentalType;
	}
	public String getRentalTypeDesc() {
		return rentalTypeDesc;
	}
	public void setRentalTypeDesc(String rentalTypeDesc) {
		this.rentalTypeDesc = rentalTypeDesc;
	}
	public String getSignBody() {
		return signBody;
	}
	public void setSignBody(String signBody) {
		this.signBody = signBody;
	}
	public String getSignBodyDesc() {
		return signBodyDesc;
	}
	public void setSignBodyDesc(String signBodyDesc) {
		this.signBodyDesc = signBodyDesc;
	}
	public Date getSignedDate() {
		return signedDate;
	}
	public void setSignedDate(Date signedDate) {
		this.signedDate = signedDate;
	}
	public String getSignEmployeePhone() {
		return signEmployeePhone;
	}
	public void setSignEmployeePhone(String signEmployeePhone) {
		this.signEmployeePhone = signEmployeePhone;
	}
	public String getSignEmployeeRealname() {
		return signEmployeeRealname;
	}
	public void setSignEmployeeRealname(String signEmployeeRealname) {
		this.signEmployeeRealname = signEmployeeRealname;
	}
	public String getTownName() {
		return townName;
	}
	public void setTownName(String townName) {
		this.townName = townName;
	}
	public double getMinMoney() {
		return minMoney;
	}
	public void setMinMoney(double minMoney) {
		this.minMoney = minMoney;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getCustomerId() {
		return customerId;
	}
	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}
	public int getBaseHouseId() {
		return baseHouseId;
	}
	public void setBaseHouseId(int baseHouseId) {
		this.baseHouseId = baseHouseId;
	}
	public String getBuildingName() {
		return buildingName;
	}
	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}
	public int getCommission() {
		return commission;
	}
	public void setCommission(int commission) {
		this.commission = commission;
	}
	public String getContractNum() {
		return contractNum;
	}
	public void setContractNum(String contractNum) {
		this.contractNum = contractNum;
	}
	public int getDeposit() {
		return deposit;
	}
	public void setDeposit(int deposit) {
		this.deposit = deposit;
	}
	public String getHouseNo() {
		return houseNo;
	}
	public void setHouseNo(String houseNo) {
		this.houseNo = houseNo;
	}
	public Date getLastPayTime() {
		return lastPayTime;
	}
	public void setLastPayTime(Date lastPayTime) {
		this.lastPayTime = lastPayTime;
	}
	public String getPaymentCycle() {
		return paymentCycle;
	}
	public void setPaymentCycle(String paymentCycle) {
		this.paymentCycle = paymentCycle;
	}
	public String getPremName() {
		return premName;
	}
	public void setPremName(String premName) {
		this.premName = premName;
	}
	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	public String getRoomNum() {
		return roomNum;
	}
	public void setRoomNum(String roomNum) {
		this.roomNum = roomNum;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public List<Bean_Rent2Trade> getTradeList() {
		return tradeList;
	}
	public void setTradeList(List<Bean_Rent2Trade> tradeList) {
		this.tradeList = tradeList;
	}
	public String getUnitName() {
		return unitName;
	}
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
}
