/*
 * BaseBean response wrapping a single CleanOrderDetailBean in obj, null until set.
 */
package wj.retroaction.activity.app.service_module.clean.bean;

import com.android.baselibrary.base.BaseBean;

/**
 * @desc 清洁·订单详情
 */
public class CleanOrderDetailInfoBean extends BaseBean{

    private CleanOrderDetailBean obj;

    public CleanOrderDetailBean getObj() {
        return obj;
    }

    public void setObj(CleanOrderDetailBean obj) {
        this.obj = obj;
    }

}
