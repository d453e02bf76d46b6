/*
 * Holds a cid, an int isRenter flag, a real name and a degreeInfo string; the first three fields
 * are public and reachable without the accessors, while degreeInfo is private.
 */
package wj.retroaction.app.activity.mine_module.userinfo.bean;

public class ServiceObject {
    public String cid;
    public int isRenter;
    public String realname;
    /**
     * Starts as "0", so getDegreeInfo returns "0" rather than null when it is never set.
     */
    private String degreeInfo = "0";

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

    public String getDegreeInfo() {
        return degreeInfo;
    }

    public void setDegreeInfo(String degreeInfo) {
        this.degreeInfo = degreeInfo;
    }
}
