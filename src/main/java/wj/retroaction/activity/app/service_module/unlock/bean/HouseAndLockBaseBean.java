/*
 * Wraps a HouseAndLockBean payload with a long currentTime. The getters return exactly what was
 * last set, so currentTime is 0 and obj is null until assigned.
 */
package wj.retroaction.activity.app.service_module.unlock.bean;

import com.android.baselibrary.base.BaseBean;

public class HouseAndLockBaseBean extends BaseBean {

    private long currentTime;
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
