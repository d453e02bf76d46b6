/*
 * Carries one house and contract record as 43 independent fields, and each field has exactly one
 * getter and one setter that only read or write it. No method validates, converts or relates
 * values, so everything is kept exactly as assigned. Many numeric-looking values sit in String
 * fields, four fields are typed Object, and date-named values are split between int and long.
 * Primitive fields read 0 and object fields read null until set.
 */
package wj.retroaction.app.activity.service_module.lock.bean;

import com.android.baselibrary.base.BaseBean;

public class ObjHouseBean extends BaseBean {


    /**
     * Stored as int, while isHavePassWord below is a String, so the three is-prefixed fields
     * cannot be compared or copied into one another without a conversion the caller must write.
     */
    private int isPassLock;
    private int isRemoteOpen;
    private String houseNum;
    /**
     * Typed Object, so any value, such as a String or a boxed number, can be stored here. Callers
     * must check the runtime type before casting, or a ClassCastException follows.
     */
    private Object roomNum;
    private String servicePhone;
    private String contractId;
    /**
     * Also typed Object, so the same type check applies before any cast.
     */
    private Object commission;
    private String premName;
    private String rentalType;
    private String premDim;
    private String rentalTypeDesc;
    /**
     * Date-named but int, as are planEndDate, firstPayDate and liveDate, so each of these can hold
     * at most 2147483647.
     */
    private int real_due_date;
    /**
     * Plural-named but a single String; any splitting into separate ids is left to callers, and
     * roomIds below is treated the same way.
     */
    private String livingCustomerIds;
    private String payType;
    private String endTypeDesc;
    private String endType;
    private String orgName;
    private int planEndDate;
    private String cid;
    private String houseNo;
    private String payTypeDesc;
    private String signBody;
    /**
     * A String, so values with leading zeros or non-digit text keep their exact form, and numeric
     * use requires parsing by the caller.
     */
    private String floor;
    private int firstPayDate;
    private String unitName;
    private String signEmployeeRealname;
    private String signEmployeePhone;
    private String paymentCycle;
    /**
     * A long, like startDate, unlike the int date fields above. Casting one of these to int keeps
     * only the low 32 bits.
     */
    private long signedDate;
    /**
     * A String rather than a boolean or int, so any text assigned, null included, is returned
     * unchanged, and no parsing happens here.
     */
    private String isHavePassWord;
    private String contractNum;
    private int liveDate;
    /**
     * Typed Object like roomNum, so it may hold a value of any type and needs a runtime type check
     * before use.
     */
    private Object endDate;
    private String signBodyDesc;
    /**
     * A String, so numeric use needs parsing by the caller; Double.parseDouble, for example,
     * throws NumberFormatException on non-numeric text.
     */
    private String premLon;
    private Object serviceName;
    private String city;
    private String paymentCycleDesc;
    private String townName;
    private long startDate;
    private String roomIds;
    private String buildingName;
    private String propertyAddress; // 合同地址

    /******************************************    setter    ******************************************/

    public String getSignEmployeePhone() {
        return signEmployeePhone;
    }

    public void setSignEmployeePhone(String signEmployeePhone) {
        this.signEmployeePhone = signEmployeePhone;
    }

    /**
     * Returns the raw long, where 0 means the field was never set or was set to 0; the two cases
     * cannot be told apart.
     */
    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public String getPaymentCycle() {
        return paymentCycle;
    }

    public void setPaymentCycle(String paymentCycle) {
        this.paymentCycle = paymentCycle;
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

    public String getRoomIds() {
        return roomIds;
    }

    public void setRoomIds(String roomIds) {
        this.roomIds = roomIds;
    }

    public String getIsHavePassWord() {
        return isHavePassWord;
    }

    public void setIsHavePassWord(String isHavePassWord) {
        this.isHavePassWord = isHavePassWord;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    /**
     * Returns the raw int with no date conversion, so any interpretation belongs to the caller.
     */
    public int getLiveDate() {
        return liveDate;
    }

    public void setLiveDate(int liveDate) {
        this.liveDate = liveDate;
    }

    /**
     * Returns whatever object was stored, with no conversion, so its type depends entirely on what
     * was assigned.
     */
    public Object getEndDate() {
        return endDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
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

    public Object getServiceName() {
        return serviceName;
    }

    public void setServiceName(Object serviceName) {
        this.serviceName = serviceName;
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
     * Accepts any int with no range check, so any value, not just 0 or 1, is kept.
     */
    public void setIsPassLock(int isPassLock) {
        this.isPassLock = isPassLock;
    }

    public int getIsRemoteOpen() {
        return isRemoteOpen;
    }

    public void setIsRemoteOpen(int isRemoteOpen) {
        this.isRemoteOpen = isRemoteOpen;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public Object getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(Object roomNum) {
        this.roomNum = roomNum;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public Object getCommission() {
        return commission;
    }

    public void setCommission(Object commission) {
        this.commission = commission;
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

    public String getPremDim() {
        return premDim;
    }

    public void setPremDim(String premDim) {
        this.premDim = premDim;
    }

    public String getRentalTypeDesc() {
        return rentalTypeDesc;
    }

    public void setRentalTypeDesc(String rentalTypeDesc) {
        this.rentalTypeDesc = rentalTypeDesc;
    }

    /**
     * The getter and setter names copy the underscore form of the field name exactly.
     */
    public int getReal_due_date() {
        return real_due_date;
    }

    public void setReal_due_date(int real_due_date) {
        this.real_due_date = real_due_date;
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

    public int getFirstPayDate() {
        return firstPayDate;
    }

    public void setFirstPayDate(int firstPayDate) {
        this.firstPayDate = firstPayDate;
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

    public String getLivingCustomerIds() {
        return livingCustomerIds;
    }

    public void setLivingCustomerIds(String livingCustomerIds) {
        this.livingCustomerIds = livingCustomerIds;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPropertyAddress() {
        return propertyAddress;
    }

    /**
     * Accepts null and empty strings alike, and nothing in the class distinguishes them.
     */
    public void setPropertyAddress(String propertyAddress) {
        this.propertyAddress = propertyAddress;
    }
}
