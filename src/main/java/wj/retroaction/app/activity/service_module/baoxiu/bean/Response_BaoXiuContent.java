/*
 * Response model for the repair list request, carrying the payload in obj as a CleanListBean next
 * to a currentTime value; fields missing from the response stay null and 0.
 */
package wj.retroaction.app.activity.service_module.baoxiu.bean;

import com.android.baselibrary.base.BaseBean;

/**
 * 获取报修列表返回json
 */

public class Response_BaoXiuContent extends BaseBean {

    private CleanListBean obj;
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
