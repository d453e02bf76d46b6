/*
 * Wraps a long currentTime and one nested AuthObjBean in obj; both pairs of accessors store and
 * return the values as given, and obj stays null until it is set.
 */
package wj.retroaction.app.activity.mine_module.userinfo.bean;

import com.android.baselibrary.base.BaseBean;

/**
 * 认证实体类
 */
public class AuthBean extends BaseBean {

    private long currentTime;
    private AuthObjBean obj;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public AuthObjBean getObj() {
        return obj;
    }

    public void setObj(AuthObjBean obj) {
        this.obj = obj;
    }
}
