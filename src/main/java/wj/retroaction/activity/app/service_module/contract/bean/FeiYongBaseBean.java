/*
 * Pairs a currentTime long with one FeiYongObjectBean in obj, extending BaseBean, exposed only
 * through accessors.
 */
package wj.retroaction.activity.app.service_module.contract.bean;

import com.android.baselibrary.base.BaseBean;

/**
 * @Package wj.retroaction.activity.app.service_module.contract.bean
 * @描述: 费用
 */
public class FeiYongBaseBean extends BaseBean {

    private long currentTime;
    /**
     * Null until setObj is called, and getObj returns the stored reference.
     */
    private FeiYongObjectBean obj;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public FeiYongObjectBean getObj() {
        return obj;
    }

    public void setObj(FeiYongObjectBean obj) {
        this.obj = obj;
    }


}
