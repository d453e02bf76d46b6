/*
 * Holds one rental contract's house, contract and staff details as plain fields, each with a
 * getter and a setter and no other logic. Setters store values exactly as given, so nothing keeps
 * related fields consistent. An unset String field reads as null and an unset int field reads as
 * 0.
 */
package wj.retroaction.app.activity.module.baoxiu2.bean;

import wj.retroaction.app.activity.bean.BaseBean;

public class AddressListBean extends BaseBean {
    private String cid;
    private String premName;
    /**
     * startDate, planEndDate and signedDate are stored as int, unlike the other fields. An unset
     * one reads as 0, and this class does not fix the unit of the value.
     */
    private int startDate;
    private String endType;
    private int planEndDate;
    private String signBody;
    private String signBodyDesc;
    /**
     * Typed as Object, so callers must check or cast what getEmployeeName returns before using it
     * as text.
     */
    private Object employeeName;
    private String employeePhone;
    private String orgName;
    /**
     * rentalType, payType and signBody each have a separate Desc field. Setting the code does not
     * update its description, and setting the description does not update the code.
     */
    private String rentalType;
    private String premDim;
    private String rentalTypeDesc;
    /**
     * houseNo and houseNum are independent fields; writing one leaves the other unchanged.
     */
    private String houseNo;
    private int signedDate;
    private String payType;
    private String payTypeDesc;
    private String townName;
    /**
     * Kept as a String, so any numeric use needs parsing by the caller, which fails on null or
     * non-numeric text.
     */
    private String premLon;
    private String buildingName;
    private String floor;
    private String unitName;
    /**
     * contractId and contractNum are separate values with separate accessors; neither is derived
     * from the other.
     */
    private String contractId;
    private String roomNum;
    private String houseNum;
    private String contractNum;
    private String city;
    /**
     * signEmployeePhone is separate from employeePhone, and each setter changes only its own
     * field.
     */
    private String signEmployeePhone;
    private String signEmployeeRealname;

    public String getSignEmployeePhone() {
        return signEmployeePhone;
    }

    public void setSignEmployeePhone(String signEmployeePhone) {
        this.signEmployeePhone = signEmployeePhone;
    }

    public int getStartDate() {
        return startDate;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public int getSignedDate() {
        return signedDate;
    }

    public void setSignedDate(int signedDate) {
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

    /**
     * Returns whatever object was set, without converting it to a String.
     */
    public Object getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(Object employeeName) {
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

    public int getPlanEndDate() {
        return planEndDate;
    }

    public void setPlanEndDate(int planEndDate) {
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

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }
}
