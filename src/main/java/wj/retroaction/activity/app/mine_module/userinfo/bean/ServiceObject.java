/*
 * Plain holder for cid, isRenter and realname. The fields are public, so callers can read them
 * directly or through the accessors. It does not extend BaseBean.
 */
package wj.retroaction.activity.app.mine_module.userinfo.bean;

public class ServiceObject {

    public String cid;
    public int isRenter;
    public String realname;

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
