/*
 * Holds one rental contract's details as a mutable bean: every private field has a plain getter
 * and setter that stores or returns the value with no check or conversion. Dates are ints, while
 * area, floor and ids are Strings, so callers parse them as needed. Five codes (rentalType,
 * endType, payType, signBody, paymentCycle) each sit beside a matching Desc text field. Nothing
 * here derives one from the other, so whoever fills the bean must set both. Only buildingName has
 * an initial value; other object fields read null and ints read 0 until set.
 */
package wj.retroaction.app.activity.module.Unlock;

import wj.retroaction.app.activity.bean.BaseBean;

public class RentalContractBean2 extends BaseBean {


    /**
     * The four dates are plain ints with no range or order check, so a planEndDate earlier than
     * startDate is stored as given.
     */
    private int liveDate;
    private int signedDate;
    private int startDate;
    private int planEndDate;
    /**
     * contractNum and contractId are separate fields with separate accessors, and nothing here
     * keeps them consistent.
     */
    private String contractNum;
    private String contractId;
    private String signBodyDesc;    //合同类型
    /**
     * This raw code is paired with rentalTypeDesc; the two are set independently and can disagree.
     */
    private String rentalType;
    /**
     * Held as text, so numeric use must parse it and cope with null or non-numeric content.
     */
    private String premDim;//面积
    /**
     * houseNo and houseNum are distinct fields, and neither one's accessors touch the other.
     */
    private String houseNo;
    private String rentalTypeDesc;//租约类型
    private String unitName;
    private String premName;
    private String houseNum;//间
    private String endTypeDesc;
    private String payTypeDesc;//交租类型
    private String signEmployeePhone;//管家电话
    /**
     * Stored as one String; any splitting into single ids happens outside this class.
     */
    private String roomIds;
    private String endType;
    private String orgName;//所属部门
    private String signBody;
    private String cid;
    private String floor;
    /**
     * A String flag, unlike the int isPassLock, so it is compared as text and is null until set.
     */
    private String isHavePassWord;
    private String signEmployeeRealname;//管家姓名
    private String city;
    private String townName;
    /**
     * This is the only initialised field, so getBuildingName returns an empty string rather than
     * null before any setter call, though setBuildingName(null) still stores null.
     */
    private String buildingName="";
    private String paymentCycle;
    private String paymentCycleDesc;
    private String livingCustomerIds;//可开门人的租客id
    private String payType;
    private String premLon;
    /**
     * An int flag that reads 0 until set and, unlike isHavePassWord, can never be null.
     */
    private int isPassLock;


    public String getIsHavePassWord() {
        return isHavePassWord;
    }

    public void setIsHavePassWord(String isHavePassWord) {
        this.isHavePassWord = isHavePassWord;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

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

    /**
     * Returns the code only; paymentCycleDesc holds its text and is set on its own.
     */
    public String getPaymentCycle() {
        return paymentCycle;
    }

    public void setPaymentCycle(String paymentCycle) {
        this.paymentCycle = paymentCycle;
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

    public String getRoomIds() {
        return roomIds;
    }

    public void setRoomIds(String roomIds) {
        this.roomIds = roomIds;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public int getLiveDate() {
        return liveDate;
    }

    public void setLiveDate(int liveDate) {
        this.liveDate = liveDate;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPaymentCycleDesc() {
        return paymentCycleDesc;
    }

    public void setPaymentCycleDesc(String paymentCycleDesc) {
        this.paymentCycleDesc = paymentCycleDesc;
    }

    public int getIsPassLock() {
        return isPassLock;
    }

    /**
     * Accepts any int; no check limits it to particular flag values.
     */
    public void setIsPassLock(int isPassLock) {
        this.isPassLock = isPassLock;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getRentalType() {
        return rentalType;
    }

    public void setRentalType(String rentalType) {
        this.rentalType = rentalType;
    }

    public String getPremName() {
        return premName;
    }

    public void setPremName(String premName) {
        this.premName = premName;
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

    public String getEndTypeDesc() {
        return endTypeDesc;
    }

    public void setEndTypeDesc(String endTypeDesc) {
        this.endTypeDesc = endTypeDesc;
    }

    public String getEndType() {
        return endType;
    }

    public void setEndType(String endType) {
        this.endType = endType;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * Returns 0 when no date was set, which callers must tell apart from a real value.
     */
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

    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }

    public String getSignBody() {
        return signBody;
    }

    public void setSignBody(String signBody) {
        this.signBody = signBody;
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

    /**
     * Returns the stored String as is, or null if never set; like roomIds, it is not parsed here.
     */
    public String getLivingCustomerIds() {
        return livingCustomerIds;
    }

    public void setLivingCustomerIds(String livingCustomerIds) {
        this.livingCustomerIds = livingCustomerIds;
    }

    /**
     * Returns the raw code; the readable text comes separately from getPayTypeDesc.
     */
    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
