/*
 * Response wrapper that adds to BaseBean's fields an obj list of CleanProgressBean entries, with
 * plain accessors.
 */
package wj.retroaction.app.activity.service_module.clean.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class CleanProgressObjectBean extends BaseBean {
	private List<CleanProgressBean> obj;

	public List<CleanProgressBean> getObj() {
		return obj;
	}

	public void setObj(List<CleanProgressBean> obj) {
		this.obj = obj;
	}
}
