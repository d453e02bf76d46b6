/*
 * Wraps a ServiceObject payload on a BaseBean; obj is public, so code can read or set it without
 * the accessors.
 */
package wj.retroaction.activity.app.mainmodule.bean.mine;

import com.android.baselibrary.base.BaseBean;

public class ServiceBaseBean extends BaseBean {
   public ServiceObject obj;

    public ServiceObject getObj() {
        return obj;
    }

    public void setObj(ServiceObject obj) {
        this.obj = obj;
    }
}
