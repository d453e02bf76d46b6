/*
 * Wraps one CompactInstallmentBean as obj on a BaseBean; getObj returns null until setObj is
 * called.
 */
package wj.retroaction.app.activity.service_module.compact.bean;

import com.android.baselibrary.base.BaseBean;

public class CompactInstallmentObjectBean extends BaseBean {
    private CompactInstallmentBean obj;

    public CompactInstallmentBean getObj() {
        return obj;
    }

    public void setObj(CompactInstallmentBean obj) {
        this.obj = obj;
    }
}
