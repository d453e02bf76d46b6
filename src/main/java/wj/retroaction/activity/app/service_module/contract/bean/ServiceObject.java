/*
 * Holds isRenter, cid and realname as public fields with matching accessors and no logic.
 */
package wj.retroaction.activity.app.service_module.contract.bean;

/**
 * @Package wj.retroaction.activity.app.service_module.contract.bean
 */
public class ServiceObject {

    /**
     * An int rather than a boolean. It reads 0 until set, and each reader decides what each value
     * means.
     */
    public int isRenter;
    public String cid;//租客cid
    public String realname;//实名认证真实姓名

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getIsRenter() {
        return isRenter;
    }

    public void setIsRenter(int isRenter) {
        this.isRenter = isRenter;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
