/*
 * Pairs whatever BaseBean holds with a list of RepairAreaBean in obj, stored and returned as the
 * same reference, null until set.
 */
package wj.retroaction.app.activity.service_module.baoxiu.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class RepairAreaObjectBean extends BaseBean {

    private List<RepairAreaBean> obj;

    public List<RepairAreaBean> getObj() {
        return obj;
    }

    public void setObj(List<RepairAreaBean> obj) {
        this.obj = obj;
    }

}
