/*
 * Carries a cid, a real name, three int flags and an optional SignContractBean, with only getters
 * and setters. The int flags read 0 and the other fields read null until set.
 */
package wj.retroaction.activity.app.mainmodule.bean.mine;

import com.android.baselibrary.base.BaseBean;

public class AuthObjBean extends BaseBean {
    private String cid;
    private int isHaveContract;
    private int isRenter;
    private int isCer;
    private SignContractBean signContract;
    private String realname;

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
     * The accessor pair is named signContractObj while the field is signContract, so anything that
     * goes by property names sees signContractObj.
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
