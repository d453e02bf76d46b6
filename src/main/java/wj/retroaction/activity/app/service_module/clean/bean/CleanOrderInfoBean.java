/*
 * BaseBean response whose obj lists CleanOrderBean items from the business library, a type
 * separate from this package's CleanBean.
 */
package wj.retroaction.activity.app.service_module.clean.bean;

import com.android.baselibrary.base.BaseBean;
import com.android.businesslibrary.bean.clean.CleanOrderBean;

import java.util.List;

/**
 * @desc 订单——清洁
 */
public class CleanOrderInfoBean extends BaseBean {

    private List<CleanOrderBean> obj;

    public List<CleanOrderBean> getObj() {
        return obj;
    }

    public void setObj(List<CleanOrderBean> obj) {
        this.obj = obj;
    }

}
