/*
 * Wraps one ServiceObject in obj, which is public and also has a getter and setter.
 */
package wj.retroaction.app.activity.main_module.bean.mine;

import com.android.baselibrary.base.BaseBean;

public class ServiceBaseBean extends BaseBean {

	public ServiceObject obj;

	public ServiceObject getObj() {
		return obj;
	}

	public void setObj(ServiceObject obj) {
		this.obj = obj;
	}
}
