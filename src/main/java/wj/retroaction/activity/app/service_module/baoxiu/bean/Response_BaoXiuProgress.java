/*
 * Wraps a repair order's detail data as a BaoXiuDetailBean in obj along with a long currentTime,
 * adding Serializable on top of BaseBean.
 */
package wj.retroaction.activity.app.service_module.baoxiu.bean;

import com.android.baselibrary.base.BaseBean;

import java.io.Serializable;

/**
 * 报修单详情--报修进程的返回的数据
 */
public class Response_BaoXiuProgress extends BaseBean implements Serializable{
    private BaoXiuDetailBean obj;

    /**
     * Stays 0 until set.
     */
    private long currentTime;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public BaoXiuDetailBean getObj() {
        return obj;
    }

    public void setObj(BaoXiuDetailBean obj) {
        this.obj = obj;
    }
}
