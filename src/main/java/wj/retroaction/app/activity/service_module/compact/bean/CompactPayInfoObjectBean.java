/*
 * Wraps a list of CompactPayInfoBean entries as obj on a BaseBean; the getter returns the list
 * reference that was set, or null if none was set.
 */
package wj.retroaction.app.activity.service_module.compact.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class CompactPayInfoObjectBean extends BaseBean {
    private List<CompactPayInfoBean> obj;

    public List<CompactPayInfoBean> getObj() {
        return obj;
    }

    public void setObj(List<CompactPayInfoBean> obj) {
        this.obj = obj;
    }
}
