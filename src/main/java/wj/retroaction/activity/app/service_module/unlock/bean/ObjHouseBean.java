/*
 * Holds one house record as a plain bean. Each private field has a getter and setter that read or
 * write it unchanged, with no validation or derived values, so unset fields keep Java defaults:
 * null for references and 0 for numbers. Some fields are typed Object and some dates are int while
 * others are long, so callers must use each field's declared type rather than assume a common one.
 */
package wj.retroaction.activity.app.service_module.unlock.bean;

import com.android.baselibrary.base.BaseBean;

//房屋数据
public class ObjHouseBean extends BaseBean {

    /**
     * Text fields are stored exactly as given. Empty strings and null are kept distinct, and
     * nothing trims or normalises them.
     */
    private String premName;
    private String premDim;
    private String livingCustomerIds;
    private String houseNum;
    /**
     * roomNum is an Object while houseNum is a String. A reader must check the runtime type before
     * casting, and null is possible.
     */
    private Object roomNum;
    private String endType;
    private String endTypeDesc;
    private String rentalType;
    private String rentalTypeDesc;
    private String payType;
    private String paymentCycle;
    private String paymentCycleDesc;
    /**
     * The underscore survives into the accessor names getReal_due_date and setReal_due_date, so
     * name-based bean mapping sees the property as real_due_date.
     */
    private int real_due_date;
    private String orgName;
    /**
     * endDate is an Object while startDate and signedDate are long, so an unset endDate reads as
     * null but an unset startDate reads as 0.
     */
    private Object endDate;
    /**
     * isPassLock and isRemoteOpen are ints that default to 0. The class attaches no meaning to any
     * value, so interpretation lies with the caller.
     */
    private int isPassLock;
    private long signedDate;
    private String contractNum;
    private String contractId;
    private int isRemoteOpen;
    private String signBody;
    private String signBodyDesc;
    /**
     * liveDate, firstPayDate and planEndDate are int, unlike the long signedDate and startDate.
     * Each keeps whatever int was set, with no conversion between the two widths.
     */
    private int liveDate;
    private int firstPayDate;
    private int planEndDate;
    /**
     * commission, servicePhone and serviceName are typed Object. A number, a string or null can
     * all be stored, and callers must check the type before use.
     */
    private Object commission;
    private Object servicePhone;
    private Object serviceName;
    private String signEmployeePhone;
    private String signEmployeeRealname;
    private String unitName;
    private String houseNo;
    private String premLon;
    private String city;
    private String cid;
    private String buildingName;
    private String roomIds;
    /**
     * isHavePassWord is a String, unlike the int flags above. Compare it with equals and guard
     * against null rather than testing numerically.
     */
    private String isHavePassWord;
    private long startDate;
    private String townName;
    private String floor;

    /**
     * Accessors follow no fixed order relative to the field list, so look each one up by name.
     */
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

    /**
     * Returns 0 when signedDate was never set, which a caller cannot tell apart from an explicit
     * 0.
     */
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

    public int getLiveDate() {
        return liveDate;
    }

    public void setLiveDate(int liveDate) {
        this.liveDate = liveDate;
    }

    /**
     * Returns the stored Object reference itself; any mutation of a mutable value is visible
     * through this bean.
     */
    public Object getEndDate() {
        return endDate;
    }

    /**
     * Accepts any Object, so nothing here stops a caller from storing a value of a different type
     * than other code expects.
     */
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

    /**
     * Returns 0 if the flag was never set.
     */
    public int getIsPassLock() {
        return isPassLock;
    }

    public void setIsPassLock(int isPassLock) {
        this.isPassLock = isPassLock;
    }

    /**
     * Returns 0 if the flag was never set.
     */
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

    /**
     * Same rules as endDate: an Object reference returned as stored, possibly null.
     */
    public Object getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(Object roomNum) {
        this.roomNum = roomNum;
    }

    public Object getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(Object servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    /**
     * Returns the raw Object. Casting to a concrete type without an instanceof check throws
     * ClassCastException on a mismatch.
     */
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
     * Returns an int; no unit or conversion is applied here.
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

    /**
     * Plain String accessor; the value is returned unchanged.
     */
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


    /**
     * Reads payTypeDesc, which is declared at the bottom of the class. Java lets methods use a
     * field declared later in the class body.
     */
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

    /**
     * Declaring it last changes nothing at runtime: it starts null like the other reference fields
     * and is reached only through its accessors.
     */
    private String payTypeDesc;

}
