/*
 * BaseBean response whose obj holds a list of CleanBean orders; obj stays null until set.
 */
package wj.retroaction.activity.app.service_module.clean.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * @desc 清洁
 */
public class CleanListBean extends BaseBean {


    private List<CleanBean> obj;

    public List<CleanBean> getObj() {
        return obj;
    }

    public void setObj(List<CleanBean> obj) {
        this.obj = obj;
    }
}
