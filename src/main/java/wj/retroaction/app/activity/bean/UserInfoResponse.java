/*
 * Wraps a list of UserInfoBean under the name houseCleanList, starting as an empty ArrayList; the
 * getter hands back that same list, and the setter replaces it, null included.
 */
package wj.retroaction.app.activity.bean;

import java.util.ArrayList;
import java.util.List;

public class UserInfoResponse {

	private List<UserInfoBean> houseCleanList = new ArrayList<UserInfoBean>();

	public List<UserInfoBean> getHouseCleanList() {
		return houseCleanList;
	}

	public void setHouseCleanList(List<UserInfoBean> houseCleanList) {
		this.houseCleanList = houseCleanList;
	}

}
