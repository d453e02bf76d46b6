/*
 * BaseBean response whose obj holds the list of CleanProgressBean entries, null until set.
 */
package wj.retroaction.activity.app.service_module.clean.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class CleanProgressObjectBean extends BaseBean {

    private List<CleanProgressBean>obj;

    public List<CleanProgressBean> getObj() {
        return obj;
    }

    public void setObj(List<CleanProgressBean> obj) {
        this.obj = obj;
    }


}
