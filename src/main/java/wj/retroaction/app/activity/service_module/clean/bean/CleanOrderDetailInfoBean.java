/*
 * Response wrapper that adds to BaseBean's fields a single CleanOrderDetailBean under obj, exposed
 * through a plain getter and setter.
 */
package wj.retroaction.app.activity.service_module.clean.bean;

import com.android.baselibrary.base.BaseBean;

public class CleanOrderDetailInfoBean extends BaseBean {
    private CleanOrderDetailBean obj;

    public CleanOrderDetailBean getObj() {
        return obj;
    }

    public void setObj(CleanOrderDetailBean obj) {
        this.obj = obj;
    }
}
