/*
 * Response wrapper that adds to BaseBean's fields an obj list of CleanOrderBean, a type imported
 * from the business library rather than this package's CleanBean.
 */
package wj.retroaction.app.activity.service_module.clean.bean;

import com.android.baselibrary.base.BaseBean;
import com.android.businesslibrary.bean.clean.CleanOrderBean;

import java.util.List;

public class CleanOrderInfoBean extends BaseBean {
	private List<CleanOrderBean> obj;

	public List<CleanOrderBean> getObj() {
		return obj;
	}

	public void setObj(List<CleanOrderBean> obj) {
		this.obj = obj;
	}
}
