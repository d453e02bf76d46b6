/*
 * Pairs whatever BaseBean holds with a list of RepairProgressBean in obj, null until set.
 */
package wj.retroaction.app.activity.service_module.baoxiu.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class RepairProgressObjectBean extends BaseBean {

    /**
     * obj has package access, so classes in this package can read or replace it without the
     * accessors.
     */
    List<RepairProgressBean> obj;

    public List<RepairProgressBean> getObj() {
        return obj;
    }

    public void setObj(List<RepairProgressBean> obj) {
        this.obj = obj;
    }
}
