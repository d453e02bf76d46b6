/*
 * Pairs a currentTime value with an AuthObjBean payload on top of BaseBean; currentTime reads 0
 * and obj reads null until set.
 */
package wj.retroaction.activity.app.mainmodule.bean.mine;

import com.android.baselibrary.base.BaseBean;

public class AuthBean extends BaseBean{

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
