/*
 * Wraps one ServiceObject in a public obj field, readable or replaceable directly or through
 * getObj and setObj.
 */
package wj.retroaction.app.activity.mine_module.userinfo.bean;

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
