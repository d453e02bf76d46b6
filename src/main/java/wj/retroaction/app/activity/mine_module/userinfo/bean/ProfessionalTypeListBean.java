/*
 * Wraps a list of ProfessionalTypeFirstBean entries in obj; the list is stored and returned by
 * reference and is null until set.
 */
package wj.retroaction.app.activity.mine_module.userinfo.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class ProfessionalTypeListBean extends BaseBean {

    private List<ProfessionalTypeFirstBean> obj;

    public List<ProfessionalTypeFirstBean> getObj() {
        return obj;
    }

    public void setObj(List<ProfessionalTypeFirstBean> obj) {
        this.obj = obj;
    }
}
