/*
 * Carries a String obj with a long currentTime. Neither value is parsed or checked here, so
 * callers get back exactly what was set.
 */
package wj.retroaction.activity.app.service_module.unlock.bean;

import com.android.baselibrary.base.BaseBean;

//获取锁密码
public class LockPasswordBean extends BaseBean {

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
