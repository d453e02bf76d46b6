/*
 * Response bean whose only payload is a ServiceObject, held in a public field that also has
 * accessors.
 */
package wj.retroaction.activity.app.mine_module.userinfo.bean;

import com.android.baselibrary.base.BaseBean;

public class ServiceBaseBean extends BaseBean{

    public ServiceObject obj;

    public ServiceObject getObj() {
        return obj;
    }

    public void setObj(ServiceObject obj) {
        this.obj = obj;
    }
}
