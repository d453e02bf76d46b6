package wj.retroaction.activity.app.service_module.contract.bean;

import com.android.baselibrary.base.BaseBean;

/**
 * @Package wj.retroaction.activity.app.service_module.contract.bean
 */
public class RenterInfoBaseBean extends BaseBean {


    /**
     * Renter response wrapper that holds currentTime and a RenterObjBean.
     */
    private long currentTime;
    private RenterObjBean obj;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public RenterObjBean getObj() {
        return obj;
    }

    public void setObj(RenterObjBean obj) {
        this.obj = obj;
    }


}
