/*
 * Wraps a list of ActionCollectBean entries in obj plus a long currentTime; obj stays null until
 * setObj is called.
 */
package wj.retroaction.app.activity.mine_module.collect.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class ActionCollectObjectBean extends BaseBean {
    private long currentTime;
    private List<ActionCollectBean> obj;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public List<ActionCollectBean> getObj() {
        return obj;
    }

    public void setObj(List<ActionCollectBean> obj) {
        this.obj = obj;
    }
}
