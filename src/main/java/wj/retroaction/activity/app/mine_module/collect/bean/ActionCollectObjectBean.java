/*
 * Wraps one response of collected activities: the ActionCollectBean list in obj and a currentTime
 * long, both plain get/set fields.
 */
package wj.retroaction.activity.app.mine_module.collect.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class ActionCollectObjectBean extends BaseBean {
    /**
     * currentTime
     */
    private long currentTime;
    /**
     * obj
     */
    private List<ActionCollectBean> obj;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Returns the stored list itself, or null if setObj was never called.
     */
    public List<ActionCollectBean> getObj() {
        return obj;
    }

    public void setObj(List<ActionCollectBean> obj) {
        this.obj = obj;
    }
}
