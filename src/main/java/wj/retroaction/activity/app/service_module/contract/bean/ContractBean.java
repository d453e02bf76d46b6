/*
 * Holds one contract's fields as a mutable bean extending BaseBean, with a getter and setter per
 * field and no other logic. Dates are long values, and several fields have a companion holding a
 * description or text for the same item. commission, liveDate and livingCustomerIds are typed
 * Object. Nothing validates or links the fields, so each reads back exactly as last set, and a
 * long or int field reads 0 until set.
 */
package wj.retroaction.activity.app.service_module.contract.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * @Package wj.retroaction.activity.app.service_module.contract.bean
 */
public class ContractBean extends BaseBean{

    /**
     * These accessors sit above the field they use, which is declared further down with the other
     * fields; Java allows this order.
     */
    public String getSignEmployeePhone() {
        return signEmployeePhone;
    }

    public void setSignEmployeePhone(String signEmployeePhone) {
        this.signEmployeePhone = signEmployeePhone;
    }

    /**
     * contractId and contractNum are separate strings, and setting one does not change the other.
     */
    private String contractId;
    private String contractNum;
    private String buildingName;
    private String townName;
    private String houseNum;
    private String premName;
    private String roomNum;
    private String rentalType;
    private String payType;
    private String serviceName;
    private String servicePhone;
    private String signEmployeeRealname;
    /**
     * Stored as the reference given. It is null until set, and getImgObjList hands back that same
     * list, so a caller's edits change this bean.
     */
    private List<String> imgObjList;


    private String orgName;
    private String signEmployeePhone;//签约业务手机号
    private long startDate;//起租日期
    private long endDate;//到租日期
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

    /**
     * Declared after its accessors. The code in paymentCycle and the text in paymentCycleDesc are
     * set independently.
     */
    private String paymentCycle;//付款周期
    /**
     * Typed Object, so readers must check or cast the value before using it as a number or text.
     */
    private Object commission;
    private String city;
    /**
     * Like rentalTypeDesc, endTypeDesc, payTypeDesc, signBodyDesc and signStatusText, this is a
     * separate field from its code, and nothing keeps the two in step.
     */
    private String paymentCycleDesc;
    /**
     * premDim and premLon are held as String, so any numeric use needs parsing first.
     */
    private String premDim;
    private String premLon;
    private String rentalTypeDesc;
    private String endTypeDesc;
    private String endType;
    private long signedDate;//签约日期
    private String cid;
    private long planEndDate;//租约截至日，退租时间，即到租日期
    /**
     * Typed Object, unlike the other date fields, which are long.
     */
    private Object liveDate;
    /**
     * houseNo is a separate field from houseNum, and each has its own accessors.
     */
    private String houseNo;
    private String payTypeDesc;
    private String signBody;
    private String floor;
    /**
     * A String rather than a boolean, so checks must compare text.
     */
    private String isEffective;
    private String unitName;
    /**
     * Held as one String despite the plural name.
     */
    private String roomIds;
    private String signStatusText;
    /**
     * Reads 0 until set. signStatusText is stored independently and is not derived from this
     * number.
     */
    private int signStatus;//枚举：签约状态
    private String bankUrl;
    private String pdfStr;//合同pdf的base64字符串
    /**
     * The underscore carries into the accessor names getReal_due_date and setReal_due_date.
     */
    private long real_due_date;//实际到期日
    private String repayBankno;
    private long firstPayDate;//首次付款日
    private String signBodyDesc;//签约主体描述
    /**
     * Kept apart from payType and paymentCycle, with no link between them.
     */
    private String payment_type;
    private String contractUrl;

    public String getPdfStr() {
        return pdfStr;
    }

    public void setPdfStr(String pdfStr) {
        this.pdfStr = pdfStr;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }
    /**
     * Returns 0 when signedDate was never set.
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

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public Object getLiveDate() {
        return liveDate;
    }

    public void setLiveDate(Object liveDate) {
        this.liveDate = liveDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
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

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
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
     * The accessor name follows the field's underscore spelling instead of camel case.
     */
    public long getReal_due_date() {
        return real_due_date;
    }

    public void setReal_due_date(long real_due_date) {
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

    public long getFirstPayDate() {
        return firstPayDate;
    }

    public void setFirstPayDate(long firstPayDate) {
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

    public String getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(String isEffective) {
        this.isEffective = isEffective;
    }

    /**
     * Returns the Object field declared just below these accessors; callers must check its type
     * before use.
     */
    public Object getLivingCustomerIds() {
        return livingCustomerIds;
    }

    public void setLivingCustomerIds(Object livingCustomerIds) {
        this.livingCustomerIds = livingCustomerIds;
    }

    private Object livingCustomerIds;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getSignStatusText() {
        return signStatusText;
    }

    public void setSignStatusText(String signStatusText) {
        this.signStatusText = signStatusText;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public String getBankUrl() {
        return bankUrl;
    }

    public void setBankUrl(String bankUrl) {
        this.bankUrl = bankUrl;
    }

    public String getRepayBankno() {
        return repayBankno;
    }

    public void setRepayBankno(String repayBankno) {
        this.repayBankno = repayBankno;
    }

    /**
     * Returns the stored list itself, not a copy, and may return null.
     */
    public List<String> getImgObjList() {
        return imgObjList;
    }

    public void setImgObjList(List<String> imgObjList) {
        this.imgObjList = imgObjList;
    }

    /**
     * Accessors for payment_type keep the field's underscore spelling.
     */
    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }
}
