/*
 * A plain holder for a cid, a realname and an isRenter value, with public fields and matching
 * getters and setters.
 */
package wj.retroaction.app.activity.service_module.compact.bean;

public class ServiceObject {
    public String cid;
    /**
     * Stored as an int that defaults to 0 when unset; this class gives no meaning to any
     * particular value.
     */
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
