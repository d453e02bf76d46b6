/*
 * Wraps a list of HomeModuleDataBean under obj, alongside whatever fields BaseBean carries; the
 * list is null until set.
 */
package wj.retroaction.app.activity.main_module.bean.home;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class HomeObjectBean extends BaseBean {

    private List<HomeModuleDataBean> obj;

    public List<HomeModuleDataBean> getObj() {
        return obj;
    }

    public void setObj(List<HomeModuleDataBean> obj) {
        this.obj = obj;
    }
}
