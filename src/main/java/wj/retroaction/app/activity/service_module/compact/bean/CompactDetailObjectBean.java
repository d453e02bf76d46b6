/*
 * Wraps one CompactDetailBean as a BaseBean response's obj, which stays null until setObj is
 * called.
 */
package wj.retroaction.app.activity.service_module.compact.bean;

import com.android.baselibrary.base.BaseBean;

public class CompactDetailObjectBean extends BaseBean {

    private CompactDetailBean obj;

    public CompactDetailBean getObj() {
        return obj;
    }

    public void setObj(CompactDetailBean obj) {
        this.obj = obj;
    }
}
