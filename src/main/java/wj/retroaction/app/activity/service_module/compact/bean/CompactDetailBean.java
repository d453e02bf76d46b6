/*
 * Carries the full details of one contract: number, address, dates, the signing employee, service
 * contact and a list of image strings. Unlike CompactBean it does not extend BaseBean;
 * CompactDetailObjectBean wraps it as its obj. Dates are primitive longs that default to 0. Flags
 * such as isEffective, isNearEnd, isHaveApplicationOrder and isRedApplicationOrderFollow are kept
 * as Strings, so callers compare text rather than booleans. Every accessor stores or returns its
 * value unchanged.
 */
package wj.retroaction.app.activity.service_module.compact.bean;

import java.util.List;

public class CompactDetailBean {


    /**
     * isEffective : 有效
     * isNearEnd 1 临近结束红色提醒
     * isRedApplicationOrderFollow  申请单的跟进状态   == 1 文字描述为“修改申请中”   其他为之前的状态
     */

    private String contractId;
    /**
     * An object of the nested ContractInfoBean type, null until setContractInfo is called.
     */
    private ContractInfoBean contractInfo;
    private String contractNum;
    private String email;
    private String isEffective;
    private String isHaveApplicationOrder;
    private String propertyAddress;
    /**
     * realDueDate, signedDate and startDate are primitive longs, so an unset date reads as 0,
     * never null.
     */
    private long realDueDate;
    private String serviceName;
    private String servicePhone;
    private String signEmployeeRealname;
    private long signedDate;
    private long startDate;
    /**
     * Null until setImgObjList is called. The getter returns the stored list itself, so changes
     * made through it change this bean.
     */
    private List<String> imgObjList;
    private String signEmployeePhone; //签署租赁合同人的电话
    /**
     * A String flag; the class comment ties the value "1" to the red near-end warning.
     */
    private String isNearEnd; //临近合同结束时显示红色标志
    private String signBody; //签约公司信息
    /**
     * A String flag compared as text. Per the class comment, only "1" switches the description to
     * the modification-in-progress wording.
     */
    private String isRedApplicationOrderFollow;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public ContractInfoBean getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(ContractInfoBean contractInfo) {
        this.contractInfo = contractInfo;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(String isEffective) {
        this.isEffective = isEffective;
    }

    public String getIsHaveApplicationOrder() {
        return isHaveApplicationOrder;
    }

    public void setIsHaveApplicationOrder(String isHaveApplicationOrder) {
        this.isHaveApplicationOrder = isHaveApplicationOrder;
    }

    public String getPropertyAddress() {
        return propertyAddress;
    }

    public void setPropertyAddress(String propertyAddress) {
        this.propertyAddress = propertyAddress;
    }

    public long getRealDueDate() {
        return realDueDate;
    }

    public void setRealDueDate(long realDueDate) {
        this.realDueDate = realDueDate;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getSignEmployeeRealname() {
        return signEmployeeRealname;
    }

    public void setSignEmployeeRealname(String signEmployeeRealname) {
        this.signEmployeeRealname = signEmployeeRealname;
    }

    public long getSignedDate() {
        return signedDate;
    }

    public void setSignedDate(long signedDate) {
        this.signedDate = signedDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    /**
     * Returns the list reference as stored, not a copy.
     */
    public List<String> getImgObjList() {
        return imgObjList;
    }

    public void setImgObjList(List<String> imgObjList) {
        this.imgObjList = imgObjList;
    }

    public String getSignEmployeePhone() {
        return signEmployeePhone;
    }

    public void setSignEmployeePhone(String signEmployeePhone) {
        this.signEmployeePhone = signEmployeePhone;
    }

    public String getIsNearEnd() {
        return isNearEnd;
    }

    public void setIsNearEnd(String isNearEnd) {
        this.isNearEnd = isNearEnd;
    }

    public String getSignBody() {
        return signBody;
    }

    public void setSignBody(String signBody) {
        this.signBody = signBody;
    }


    public String getIsRedApplicationOrderFollow() {
        return isRedApplicationOrderFollow;
    }

    public void setIsRedApplicationOrderFollow(String isRedApplicationOrderFollow) {
        this.isRedApplicationOrderFollow = isRedApplicationOrderFollow;
    }

    public static class ContractInfoBean {


    }

}
