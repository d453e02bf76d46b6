/*
 * Wraps a list of ContractBean in obj together with a currentTime long, extending BaseBean.
 */
package wj.retroaction.activity.app.service_module.contract.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * @Package wj.retroaction.activity.app.service_module.contract.bean
 */
public class ContractListBean  extends BaseBean{


    private long currentTime;
    /**
     * Stored as the reference given; it is null until setObj is called.
     */
    private List<ContractBean> obj;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public List<ContractBean> getObj() {
        return obj;
    }

    public void setObj(List<ContractBean> obj) {
        this.obj = obj;
    }
}
