/*
 * Carries one address record as plain fields, mostly Strings, with four dates and two timestamps
 * held as long. Each field has a getter that returns the stored value and a setter that stores it
 * unchecked, so nothing here ties fields together or needs calls in any order. Implementing
 * Serializable lets the whole record go through Java object serialization, which works because
 * every field is a String or a long.
 */
package wj.retroaction.app.activity.service_module.baoxiu.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so instances come from the implicit no-argument one with every
 * String null and every long 0 until setters fill them.
 */
public class AddressListBean implements Serializable {

    /**
     * roomIds is a single String; this class never splits or checks it, so any format inside it is
     * left to the code that reads it.
     */
    private String roomIds;
    private String city;
    private String contractId;
    private String premName;
    private String rentalType;
    private String rentalTypeDesc;
    private String premDim;
    private String endType;
    private String employeePhone;
    private String orgName;
    /**
     * planEndDate, invitedDate, startDate and signedDate are primitive long, so an unset date
     * reads as 0 and can't be told apart from an explicit 0.
     */
    private long planEndDate;
    private String cid;
    private String houseNo;
    private String signBody;
    private String payTypeDesc;
    /**
     * floor, houseNum and roomNum are kept as text, so a value such as one with a leading zero
     * comes back exactly as set, and no numeric ordering applies here.
     */
    private String floor;
    private String unitName;
    private String signEmployeeRealname;
    private String payType;
    private String houseNum;
    private String roomNum;
    private long invitedDate;
    /**
     * createdAt and updatedAt are the only protected fields, so subclasses and classes in this
     * package can read them without the getters; the explicit 0 equals the default for long.
     */
    protected long createdAt = 0;
    protected long updatedAt = 0;
    private String signEmployeePhone;
    private long startDate;
    private String buildingName;
    private long signedDate;
    private String townName;
    private String contractNum;
    private String signBodyDesc;
    /**
     * premLon is stored as text, so any conversion to a number is left to callers.
     */
    private String premLon;
    private String employeeName;

    /**
     * Getters return the stored reference directly; a String field that was never set returns
     * null.
     */
    public String getRoomIds() {
        return roomIds;
    }

    /**
     * Setters accept null and empty strings alike and overwrite the previous value without checks.
     */
    public void setRoomIds(String roomIds) {
        this.roomIds = roomIds;
    }

    public long getInvitedDate() {
        return invitedDate;
    }

    public void setInvitedDate(long invitedDate) {
        this.invitedDate = invitedDate;
    }

    /**
     * Returns 0 until setCreatedAt is called, because of the field initializer.
     */
    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getSignEmployeePhone() {
        return signEmployeePhone;
    }

    public void setSignEmployeePhone(String signEmployeePhone) {
        this.signEmployeePhone = signEmployeePhone;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public long getSignedDate() {
        return signedDate;
    }

    public void setSignedDate(long signedDate) {
        this.signedDate = signedDate;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public String getSignBodyDesc() {
        return signBodyDesc;
    }

    public void setSignBodyDesc(String signBodyDesc) {
        this.signBodyDesc = signBodyDesc;
    }

    public String getPremLon() {
        return premLon;
    }

    public void setPremLon(String premLon) {
        this.premLon = premLon;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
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

    public String getPremName() {
        return premName;
    }

    public void setPremName(String premName) {
        this.premName = premName;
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

    /**
     * premDim, like premLon, is plain text; nothing here checks it or relates it to any other
     * field.
     */
    public String getPremDim() {
        return premDim;
    }

    public void setPremDim(String premDim) {
        this.premDim = premDim;
    }

    public String getEndType() {
        return endType;
    }

    public void setEndType(String endType) {
        this.endType = endType;
    }

    public String getEmployeePhone() {
        return employeePhone;
    }

    public void setEmployeePhone(String employeePhone) {
        this.employeePhone = employeePhone;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public long getPlanEndDate() {
        return planEndDate;
    }

    public void setPlanEndDate(long planEndDate) {
        this.planEndDate = planEndDate;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getSignBody() {
        return signBody;
    }

    public void setSignBody(String signBody) {
        this.signBody = signBody;
    }

    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getSignEmployeeRealname() {
        return signEmployeeRealname;
    }

    public void setSignEmployeeRealname(String signEmployeeRealname) {
        this.signEmployeeRealname = signEmployeeRealname;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getRoomNum() {
        return roomNum;
    }

    /**
     * roomNum and houseNum are independent fields; setting one never changes the other.
     */
    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }


}
