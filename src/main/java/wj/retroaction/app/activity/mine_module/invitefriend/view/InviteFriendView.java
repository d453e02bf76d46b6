/*
 * Declares the display callbacks, on top of BaseView, through which invite-friend logic hands
 * results to a screen: loading states, the invited-friend and coupon lists, a gift dialog for one
 * friend, and an empty or error layout chosen by request code.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.view;

import com.android.baselibrary.base.BaseView;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.mine_module.invitefriend.bean.CouponBean;
import wj.retroaction.app.activity.mine_module.invitefriend.bean.InviteFriendBean;
import wj.retroaction.app.activity.mine_module.invitefriend.bean.InviteFriendGiftBean;

public interface InviteFriendView extends BaseView {
    void showDialog();

    void showLoadLayout();

    void showInviteFriendList(List<InviteFriendBean> lists);

    void showCurrentGiftList(List<CouponBean> lists);

    /**
     * Takes the friend's name separately from the gift list so the dialog can credit that friend.
     */
    void showGiftDialog(ArrayList<InviteFriendGiftBean> datas, String friendsName);

    /**
     * 显示空布局或者错误布局
     *
     * @param requestCode
     * @param isError
     * @param emptyStr
     */
    void showEmptyOrError(int requestCode, boolean isError, String emptyStr);
}
