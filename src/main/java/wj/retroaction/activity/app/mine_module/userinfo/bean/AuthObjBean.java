/*
 * Holds the auth payload: cid, realname, three int flags and the signed-contract details. Only
 * accessors are defined, so the int flags read 0 when the source omits them.
 */
package wj.retroaction.activity.app.mine_module.userinfo.bean;

import com.android.baselibrary.base.BaseBean;

public class AuthObjBean extends BaseBean {

    private String cid;
    private int isCer;
    private int isHaveContract;
    private int isRenter;
    private String realname;
    private SignContractBean signContract;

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
     * The accessor names use SignContractObj while the field is named signContract, so mapping by
     * field name and mapping by property name see different keys.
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
}
