/*
 * Pairs a currentTime long with one ZuKeInfoBean in obj, extending BaseBean, and exposes them only
 * through getters and setters.
 */
package wj.retroaction.activity.app.service_module.contract.bean;

import com.android.baselibrary.base.BaseBean;

import wj.retroaction.app.activity.module.mine.Contract.ZuKeInfoBean;

/**
 * @Package wj.retroaction.activity.app.service_module.contract.bean
 */
public class RenterInfoBaseBean extends BaseBean {


    /**
     * Renter response wrapper that holds currentTime and a ZuKeInfoBean.
     */
    private long currentTime;
    /**
     * Null until setObj is called; getObj returns the stored reference.
     */
    private ZuKeInfoBean obj;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public ZuKeInfoBean getObj() {
        return obj;
    }

    public void setObj(ZuKeInfoBean obj) {
        this.obj = obj;
    }


}
