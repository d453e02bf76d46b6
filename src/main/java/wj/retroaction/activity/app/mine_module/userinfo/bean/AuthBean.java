/*
 * Response bean holding a currentTime value and an AuthObjBean payload, on top of BaseBean, with
 * plain accessors only.
 */
package wj.retroaction.activity.app.mine_module.userinfo.bean;

import com.android.baselibrary.base.BaseBean;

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
