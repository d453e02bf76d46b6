/*
 * Holds a long currentTime and a nested HouseAndLockBean, reached through plain getters and
 * setters that do no checks.
 */
package wj.retroaction.app.activity.service_module.lock.bean;

import com.android.baselibrary.base.BaseBean;

public class HouseAndLockBaseBean extends BaseBean {
    private long currentTime;
    /**
     * Null until setObj is called, and getObj returns it exactly as stored.
     */
    private HouseAndLockBean obj;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public HouseAndLockBean getObj() {
        return obj;
    }

    public void setObj(HouseAndLockBean obj) {
        this.obj = obj;
    }
}
