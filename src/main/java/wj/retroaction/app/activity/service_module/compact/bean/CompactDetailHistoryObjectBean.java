package wj.retroaction.app.activity.service_module.compact.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * Wraps a CompactDetailHistoryBean list as a BaseBean response's obj, which stays null until
 * setObj is called.
 */
public class CompactDetailHistoryObjectBean extends BaseBean {

    private List<CompactDetailHistoryBean> obj;

    public List<CompactDetailHistoryBean> getObj() {
        return obj;
    }

    public void setObj(List<CompactDetailHistoryBean> obj) {
        this.obj = obj;
    }
}
