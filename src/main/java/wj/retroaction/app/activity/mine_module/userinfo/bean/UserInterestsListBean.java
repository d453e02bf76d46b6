/*
 * Wraps a list of UserInterestsFirstBean entries in obj; the list is stored and returned by
 * reference and is null until set.
 */
package wj.retroaction.app.activity.mine_module.userinfo.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class UserInterestsListBean extends BaseBean {

    private List<UserInterestsFirstBean> obj;

    public List<UserInterestsFirstBean> getObj() {
        return obj;
    }

    public void setObj(List<UserInterestsFirstBean> obj) {
        this.obj = obj;
    }
}
