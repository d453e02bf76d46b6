/*
 * Serializable record of one item that combines integer amounts, text labels, time values, a Date,
 * a pay flag and a list of Bean_Rent2Trade entries. Getters and setters are direct field reads and
 * writes with no validation or derived values. Any consistency between related fields, such as a
 * code field and its matching Desc field, must be kept by whatever fills the object. Most text
 * fields default to the empty string, the numbers to zero, the flag to true and the list to empty.
 */
package wj.retroaction.app.activity.app.old_moudle.rent.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * As with the other beans, the JVM-derived serial version changes whenever fields are added,
 * removed or retyped, and that breaks reading back older serialized copies.
 */
public class Bean_Rent2 implements Serializable {

    private int baseHouseId = 0;
    private String buildingName = "";
    /**
     * commission, deposit and price are ints, so they cannot hold fractional values, while
     * minMoney and minPayMoney are doubles.
     */
    private int commission = 0;
    private String contractNum = "";
    private int deposit = 0;
    private String houseNo = "";
    private Date lastPayTime = new Date(2000, 0, 0);
    private String paymentCycle = "";
    private String premName = "";
    private int price = 0;
    private String roomNum = "";
    /**
     * startDate, planEndDate and signedDate are plain longs left at 0 when unset; lastPayTime
     * alone is held as a Date object.
     */
    private long startDate;
    /**
     * Every element is serialized with this bean, so Bean_Rent2Trade must remain Serializable.
     */
    private List<Bean_Rent2Trade> tradeList = new ArrayList<Bean_Rent2Trade>();
    private String unitName = "";
    /**
     * customerId is an int here, while customerId in Bean_History_Rent3 is a String.
     */
    private int customerId = 0;
    private int status = 0;
    private double minMoney = 0.0;
    private double minPayMoney = 0;
    private long planEndDate;
    private String signEmployeePhone = "";
    private String premDim = "";
    private String rentalTypeDesc = "";
    /**
     * Starts true, unlike the isPay field of Bean_Rent2Trade, which starts false; an instance
     * never given a value therefore reports true from isPay().
     */
    private boolean isPay = true;
    private String townName = "";
    /**
     * endType and endTypeDesc, like payType and payTypeDesc, rentalType and rentalTypeDesc, and
     * signBody and signBodyDesc, are stored separately, and nothing here links a code to its text.
     */
    private String endTypeDesc = "";
    private String endType = "";
    private String orgName = "";
    private String signBodyDesc = "";
    private String cid = "";
    /**
     * premLon and premDim are kept as text, and this class does no numeric parsing of them.
     */
    private String premLon = "";
    private String city = "";
    private long signedDate;
    private String payTypeDesc = "";
    private String signBody = "";
    private String floor = "";
    private String signEmployeeRealname = "";
    private String payType = "";
    private String contractId = "";
    private String rentalType = "";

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
     * The getter and setter differ in stem (isPay versus setIsPay), but both touch the same field.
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

    public long getPlanEndDate() {
        return planEndDate;
    }

    public void setPlanEndDate(long planEndDate) {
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

    public long getSignedDate() {
        return signedDate;
    }

    public void setSignedDate(long signedDate) {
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

    /**
     * status is an int here, whereas Bean_Rent2Trade holds its status as a String.
     */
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

    /**
     * Returns the stored Date instance itself; Date is mutable, so a caller changing it changes
     * this bean's value.
     */
    public Date getLastPayTime() {
        return lastPayTime;
    }

    /**
     * Keeps the passed reference rather than a copy, and accepts null.
     */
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

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    /**
     * Returns the live list, so additions or removals by the caller alter this bean.
     */
    public List<Bean_Rent2Trade> getTradeList() {
        return tradeList;
    }

    /**
     * Replaces the list reference, null included, and the caller's later edits to that list remain
     * visible here.
     */
    public void setTradeList(List<Bean_Rent2Trade> tradeList) {
        this.tradeList = tradeList;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * minPayMoney and minMoney are independent fields; nothing here keeps one in step with the
     * other.
     */
    public double getMinPayMoney() {
        return minPayMoney;
    }

    public void setMinPayMoney(double minPayMoney) {
        this.minPayMoney = minPayMoney;
    }
}
