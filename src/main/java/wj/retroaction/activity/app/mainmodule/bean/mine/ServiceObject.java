/*
 * Holds a cid, an isRenter int and a real name as public fields with matching accessors; isRenter
 * reads 0 and the strings read null when never set.
 */
package wj.retroaction.activity.app.mainmodule.bean.mine;

public class ServiceObject  {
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
