/*
 * Response wrapper that adds to BaseBean's fields an obj list of CleanBean orders, read and
 * written through plain accessors.
 */
package wj.retroaction.app.activity.service_module.clean.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class CleanListBean extends BaseBean {
	private List<CleanBean> obj;

	public List<CleanBean> getObj() {
		return obj;
	}

	public void setObj(List<CleanBean> obj) {
		this.obj = obj;
	}
}
