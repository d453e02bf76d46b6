/*
 * Pairs a list of CompactBean items with a long currentTime on a BaseBean, both reached through
 * plain accessors.
 */
package wj.retroaction.app.activity.service_module.compact.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class CompactObjectBean extends BaseBean {
    /**
     * Defaults to 0 when never set; this class fixes no unit for it, so callers must agree on one.
     */
    private long currentTime;
    private List<CompactBean> obj;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public List<CompactBean> getObj() {
        return obj;
    }

    public void setObj(List<CompactBean> obj) {
        this.obj = obj;
    }
}
