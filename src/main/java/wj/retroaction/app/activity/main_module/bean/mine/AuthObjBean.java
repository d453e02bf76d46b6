/*
 * Holds a user's status in one object: a cid, a real name, three int flags (isHaveContract,
 * isRenter, isCer) and a nested SignContractBean. The int flags read 0 until set.
 */
package wj.retroaction.app.activity.main_module.bean.mine;

import com.android.baselibrary.base.BaseBean;

public class AuthObjBean extends BaseBean {
    private String cid;
    private int isHaveContract;
    private int isRenter;
    private int isCer;
    private SignContractBean signContract;
    private String realname;// 真实用户名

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
     * The accessors are named SignContractObj while the field is signContract, so a mapper that
     * works by property name and one that works by field name see different names.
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
