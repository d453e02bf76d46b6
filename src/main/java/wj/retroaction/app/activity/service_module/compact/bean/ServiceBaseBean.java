/*
 * Wraps one ServiceObject as obj on a BaseBean.
 */
package wj.retroaction.app.activity.service_module.compact.bean;

import com.android.baselibrary.base.BaseBean;

public class ServiceBaseBean extends BaseBean{
    /**
     * The field is public as well as having accessors, so code can assign it directly without
     * going through setObj.
     */
    public ServiceObject obj;

    public ServiceObject getObj() {
        return obj;
    }

    public void setObj(ServiceObject obj) {
        this.obj = obj;
    }
}
