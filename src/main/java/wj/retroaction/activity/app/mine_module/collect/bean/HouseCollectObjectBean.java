/*
 * Wraps one response of collected houses: the HouseCollectBean list in obj and a currentTime long,
 * both plain get/set fields.
 */
package wj.retroaction.activity.app.mine_module.collect.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class HouseCollectObjectBean extends BaseBean {
    /**
     * currentTime
     */
    private long currentTime;
    /**
     * obj
     */
    private List<HouseCollectBean> obj;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Returns the stored list itself, or null if setObj was never called.
     */
    public List<HouseCollectBean> getObj() {
        return obj;
    }

    public void setObj(List<HouseCollectBean> obj) {
        this.obj = obj;
    }
}
