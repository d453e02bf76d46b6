/*
 * Declares the display operations an invite-friend screen must offer on top of BaseView: showing
 * the current coupon list, a gift dialog for one friend's gifts with that friend's name, the
 * invited-friend list, a plain dialog, a loading layout and an empty-or-error state.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.view;

import com.android.baselibrary.base.BaseView;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.activity.app.mine_module.invitefriend.bean.CouponBean;
import wj.retroaction.activity.app.mine_module.invitefriend.bean.InviteFriendBean;
import wj.retroaction.activity.app.mine_module.invitefriend.bean.InviteFriendGiftBean;

public interface InviteFriendView extends BaseView {
    void showCurrentGiftList(List<CouponBean> couponBeen);

    void showGiftDialog(ArrayList<InviteFriendGiftBean> list, String friendsName);

    void showDialog();

    void showInviteFriendList(List<InviteFriendBean> list);

    void showLoadLayout();
    void showEmptyOrError(int emptyIconResource, boolean isEmptyOrError, String emptyMsg);
}
