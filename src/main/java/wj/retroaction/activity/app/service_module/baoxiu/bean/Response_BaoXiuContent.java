/*
 * Wraps a repair content response: obj carries a CleanListBean payload and currentTime a long
 * value, next to whatever BaseBean itself holds.
 */
package wj.retroaction.activity.app.service_module.baoxiu.bean;

import com.android.baselibrary.base.BaseBean;

public class Response_BaoXiuContent extends BaseBean{

    private CleanListBean obj;
    /**
     * Stays 0 unless set.
     */
    private long currentTime;

    public CleanListBean getObj() {
        return obj;
    }

    public void setObj(CleanListBean obj) {
        this.obj = obj;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
