/*
 * Extends BaseBean with obj, a List of InviteFriendBean; getObj returns the stored reference
 * itself, or null before setObj is called.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * Description：邀请好友信息
 */
public class InviteFriendInfoBean extends BaseBean {

    private List<InviteFriendBean> obj;

    public List<InviteFriendBean> getObj() {
        return obj;
    }

    public void setObj(List<InviteFriendBean> obj) {
        this.obj = obj;
    }

}
