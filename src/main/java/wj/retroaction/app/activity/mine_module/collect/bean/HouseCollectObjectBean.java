/*
 * Wraps a list of HouseCollectBean entries in obj with a long currentTime; obj is null until
 * setObj is called.
 */
package wj.retroaction.app.activity.mine_module.collect.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class HouseCollectObjectBean extends BaseBean {
    private long currentTime;
    private List<HouseCollectBean> obj;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public List<HouseCollectBean> getObj() {
        return obj;
    }

    public void setObj(List<HouseCollectBean> obj) {
        this.obj = obj;
    }
}
