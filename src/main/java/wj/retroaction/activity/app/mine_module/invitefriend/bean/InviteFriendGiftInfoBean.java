/*
 * Adds to BaseBean an ArrayList of InviteFriendGiftBean in obj; the getter returns the stored list
 * itself, so changes to it show in this bean.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.ArrayList;

//赠送礼券obj是数组的bean
public class InviteFriendGiftInfoBean extends BaseBean {
    private ArrayList<InviteFriendGiftBean> obj;

    public ArrayList<InviteFriendGiftBean> getObj() {
        return obj;
    }

    public void setObj(ArrayList<InviteFriendGiftBean> obj) {
        this.obj = obj;
    }
}
