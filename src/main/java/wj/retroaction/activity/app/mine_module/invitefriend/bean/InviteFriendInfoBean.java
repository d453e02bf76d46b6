/*
 * Adds to BaseBean a list of InviteFriendBean in obj; it is null until set and kept by reference.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class InviteFriendInfoBean extends BaseBean {
    private List<InviteFriendBean> obj;

    public List<InviteFriendBean> getObj() {
        return obj;
    }

    public void setObj(List<InviteFriendBean> obj) {
        this.obj = obj;
    }
}
