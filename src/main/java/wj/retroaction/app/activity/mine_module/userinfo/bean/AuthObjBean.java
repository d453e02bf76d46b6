/*
 * Holds a set of values: a phone list, a String isBind, a cid, three int flags, a real name, a
 * degreeInfo string and a nested SignContractBean. Every member is a plain get/set pair that
 * stores and returns the value without checks or copying.
 */
package wj.retroaction.app.activity.mine_module.userinfo.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class AuthObjBean extends BaseBean {

    /**
     * The list reference is kept as passed, so changes made through the returned list show in this
     * bean; it is null until set.
     */
    private List<String> phoneList;
    private String isBind;
    private String cid;
    /**
     * These three int flags read 0 until set, so an unset flag cannot be told apart from a real 0,
     * while the String isBind reads null when unset.
     */
    private int isHaveContract;
    private int isRenter;
    private int isCer;
    private SignContractBean signContract;
    private String realname;
    /**
     * Starts as "0", so getDegreeInfo returns "0" rather than null when it is never set;
     * setDegreeInfo(null) replaces that default.
     */
    private String degreeInfo = "0";

    public List<String> getPhoneList() {
        return phoneList;
    }

    public void setPhoneList(List<String> phoneList) {
        this.phoneList = phoneList;
    }

    public String getIsBind() {
        return isBind;
    }

    public void setIsBind(String isBind) {
        this.isBind = isBind;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getIsHaveContract() {
        return isHaveContract;
    }

    public void setIsHaveContract(int isHaveContract) {
        this.isHaveContract = isHaveContract;
    }

    public int getIsRenter() {
        return isRenter;
    }

    public void setIsRenter(int isRenter) {
        this.isRenter = isRenter;
    }

    public int getIsCer() {
        return isCer;
    }

    public void setIsCer(int isCer) {
        this.isCer = isCer;
    }

    /**
     * The accessors use the name signContractObj while the field is named signContract, so
     * anything that matches by field name sees signContract and anything that matches by accessor
     * sees signContractObj.
     */
    public SignContractBean getSignContractObj() {
        return signContract;
    }

    public void setSignContractObj(SignContractBean signContractObj) {
        this.signContract = signContractObj;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getDegreeInfo() {
        return degreeInfo;
    }

    public void setDegreeInfo(String degreeInfo) {
        this.degreeInfo = degreeInfo;
    }
}
