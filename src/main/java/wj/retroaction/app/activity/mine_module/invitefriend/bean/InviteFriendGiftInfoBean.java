/*
 * Extends BaseBean with obj, an ArrayList of InviteFriendGiftBean; because the concrete ArrayList
 * type is declared, setObj rejects other List kinds at compile time.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.ArrayList;

/**
 * Description：邀请好友礼品信息
 */
public class InviteFriendGiftInfoBean extends BaseBean {

    private ArrayList<InviteFriendGiftBean> obj;

    public ArrayList<InviteFriendGiftBean> getObj() {
        return obj;
    }

    public void setObj(ArrayList<InviteFriendGiftBean> obj) {
        this.obj = obj;
    }
}
