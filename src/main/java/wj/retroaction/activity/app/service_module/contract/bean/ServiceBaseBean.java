/*
 * Wraps one ServiceObject in obj, extending BaseBean.
 */
package wj.retroaction.activity.app.service_module.contract.bean;

import com.android.baselibrary.base.BaseBean;

/**
 * @Package wj.retroaction.activity.app.service_module.contract.bean
 */
public class ServiceBaseBean extends BaseBean {


    /**
     * Public, so it can be read or replaced directly as well as through the accessors.
     */
    public ServiceObject obj;

    public ServiceObject getObj() {
        return obj;
    }

    public void setObj(ServiceObject obj) {
        this.obj = obj;
    }

}
