/*
 * Pairs whatever BaseBean holds with a single RepairDetailBean in obj, null until setObj is
 * called.
 */
package wj.retroaction.app.activity.service_module.baoxiu.bean;

import com.android.baselibrary.base.BaseBean;

public class RepairDetailObjectBean extends BaseBean {

    private RepairDetailBean obj;

    public RepairDetailBean getObj() {
        return obj;
    }

    public void setObj(RepairDetailBean obj) {
        this.obj = obj;
    }

}
