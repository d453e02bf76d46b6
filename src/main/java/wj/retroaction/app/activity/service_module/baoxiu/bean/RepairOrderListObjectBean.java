/*
 * Pairs whatever BaseBean holds with a list of RepairOrderBean from the business library in obj,
 * stored and returned as the same reference and null until set.
 */
package wj.retroaction.app.activity.service_module.baoxiu.bean;

import com.android.baselibrary.base.BaseBean;
import com.android.businesslibrary.bean.repair.RepairOrderBean;

import java.util.List;

public class RepairOrderListObjectBean extends BaseBean {

    private List<RepairOrderBean> obj;

    public List<RepairOrderBean> getObj() {
        return obj;
    }

    public void setObj(List<RepairOrderBean> obj) {
        this.obj = obj;
    }


}
