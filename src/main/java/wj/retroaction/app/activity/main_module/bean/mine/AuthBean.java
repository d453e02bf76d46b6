/*
 * Pairs a long currentTime with an AuthObjBean under obj, alongside BaseBean's fields; obj is null
 * and currentTime is 0 until set.
 */
package wj.retroaction.app.activity.main_module.bean.mine;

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
