/*
 * Pairs a long currentTime with a String obj through plain accessors; the string comes back
 * exactly as stored, null included.
 */
package wj.retroaction.app.activity.service_module.lock.bean;

import com.android.baselibrary.base.BaseBean;

public class LockPasswordBean extends BaseBean {

    /**
     * Reads 0 until set, since a primitive long cannot be null.
     */
    private long currentTime;
    private String obj;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}
