/*
 * Holds a cid, an int isRenter flag and a real name as public fields with matching accessors;
 * isRenter reads 0 and the Strings null until set.
 */
package wj.retroaction.app.activity.main_module.bean.mine;

public class ServiceObject {
	public String cid;
	public int isRenter;//是否是业主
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
