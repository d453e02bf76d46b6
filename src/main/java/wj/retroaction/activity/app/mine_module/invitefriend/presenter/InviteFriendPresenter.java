/*
 * Drives the invite-friend screen. Each load method hands a service Observable and a BaseCallBack
 * to requestDate, and the callback turns the outcome into calls on InviteFriendView or into a
 * toast. The two list loads report state through showEmptyOrError, whose boolean is true for the
 * current-gift list and false for the invite-friend list. The per-package gift lookup opens a
 * dialog on success and reports every failure by toast instead of through the view.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.presenter;

import android.text.TextUtils;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.widget.toast.ToastUtil;

import javax.inject.Inject;

import wj.retroaction.activity.app.mine_module.invitefriend.bean.CurrentGiftInfoBean;
import wj.retroaction.activity.app.mine_module.invitefriend.bean.InviteFriendGiftInfoBean;
import wj.retroaction.activity.app.mine_module.invitefriend.bean.InviteFriendInfoBean;
import wj.retroaction.activity.app.mine_module.invitefriend.retrofit.InviteFriendService;
import wj.retroaction.activity.app.mine_module.invitefriend.view.InviteFriendView;

public class InviteFriendPresenter extends BasePresenter {
    private InviteFriendView mInviteFriendView;
    private InviteFriendService mInviteFriendService;

    @Inject
    public InviteFriendPresenter(InviteFriendView inviteFriendView, InviteFriendService inviteFriendService) {
        this.mInviteFriendView = inviteFriendView;
        this.mInviteFriendService = inviteFriendService;
    }

    /**
     * Exposes the constructor's view through the BasePresenter contract; it is the same object the
     * callbacks below update.
     */
    @Override
    protected BaseView getView() {
        return mInviteFriendView;
    }

    /**
     * 获取当前发放的活动
     *
     * @param showLoading 是否显示页面的加载
     */
    public void loadCurrentGiftList(final boolean showLoading) {
        if (showLoading) {    // 是否显示加载
            mInviteFriendView.showLoadLayout();
        }
        // The second argument is null, and results arrive only through the callback, which casts
        // the payload to CurrentGiftInfoBean.
        requestDate(mInviteFriendService.getCurrentGiftList(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (o != null) {
                    CurrentGiftInfoBean currentGifts = (CurrentGiftInfoBean) o;
                    // The first argument is 0 for a missing or empty list, 1 for a null body or
                    // failure, and 2 for a network error; for example a body whose obj is an empty
                    // list gives showEmptyOrError(0, true, "").
                    if (currentGifts.getObj() == null || currentGifts.getObj().size() == 0) {
                        mInviteFriendView.showEmptyOrError(0, true, "");
                    } else {    // 一切正常，正常展示列表
                        mInviteFriendView.showCurrentGiftList(currentGifts.getObj());
                    }
                } else {
                    mInviteFriendView.showEmptyOrError(1, true, "对不起，出错了");
                }
            }

            @Override
            public void onFaild(Object msg) {
                // The failure payload is cast to BaseBean, and its msg is shown only when
                // non-empty, so a null payload and a blank msg both fall back to the default error
                // text.
                BaseBean baseBean = (BaseBean) msg;
                mInviteFriendView.showEmptyOrError(1, true, baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了");
            }

            @Override
            public void onNetWorkError(String msg) {
                // The network message is dropped and an empty string passed, leaving the wording
                // to the view.
                mInviteFriendView.showEmptyOrError(2, true, "");
            }
        });
    }

    /**
     * 获取推荐给好友的活动
     *
     * @param showLoading 是否显示页面的加载
     */
    public void loadInviteFriendList(final Boolean showLoading) {
        if (showLoading) { // 是否显示加载
            mInviteFriendView.showLoadLayout();
        }
        // Same flow as loadCurrentGiftList, except every showEmptyOrError call passes false as its
        // second argument.
        requestDate(mInviteFriendService.getInviteFriendList(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (o != null) {
                    InviteFriendInfoBean inviteFriends = (InviteFriendInfoBean) o;
                    if (inviteFriends.getObj() == null || inviteFriends.getObj().size() == 0) {
                        mInviteFriendView.showEmptyOrError(0, false, "");
                    } else {    // 一切正常，正常展示列表
                        mInviteFriendView.showInviteFriendList(inviteFriends.getObj());
                    }
                } else {
                    mInviteFriendView.showEmptyOrError(1, false, "对不起，出错了");
                }
            }

            @Override
            public void onFaild(Object msg) {
                BaseBean baseBean = (BaseBean) msg;
                // A null payload or blank msg falls back to the default error text, as in the
                // current-gift failure path.
                mInviteFriendView.showEmptyOrError(1, false, baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了");
            }

            @Override
            public void onNetWorkError(String msg) {
                // As above, the network message is discarded and code 2 sent with an empty string.
                mInviteFriendView.showEmptyOrError(2, false, "");
            }
        });
    }


    /**
     * 根据活动id去获取好友助力的礼券数据
     *
     * @param packageId 省钱大礼包id
     * @param fuid      好友的id
     */
    public void loadInviteFriendBringAboutGiftList(final int packageId, int fuid, final String batchName) {
        // packageId and fuid go to the service, while batchName is never sent and is only handed
        // to showGiftDialog with the result. This call never shows the load layout.
        requestDate(mInviteFriendService.getInviteFriendGiftList(packageId, fuid), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // A null response body shows the default error toast, like the failure path.
                if (o == null) {
                    ToastUtil.showToastWithErrorDrawable("对不起，出错了");
                    return;
                }
                InviteFriendGiftInfoBean inviteFriendGifts = (InviteFriendGiftInfoBean) o;
                // A non-empty obj list opens the gift dialog; a null or empty list goes to
                // showDialog, so an empty result is not treated as an error.
                if (inviteFriendGifts.getObj() != null && inviteFriendGifts.getObj().size() > 0) {  // 有数据才弹框
                    mInviteFriendView.showGiftDialog(inviteFriendGifts.getObj(), batchName);
                } else {    // 没有数据用轻量级dialog去展示
                    mInviteFriendView.showDialog();
                }
            }

            @Override
            public void onFaild(Object msg) {
                BaseBean baseBean = (BaseBean) msg;
                // Failures go to a toast rather than the view, using msg when non-empty and the
                // default error text otherwise.
                ToastUtil.showToastWithErrorDrawable(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了");
            }

            @Override
            public void onNetWorkError(String msg) {
                // Network errors show a fixed toast text and ignore the incoming msg.
                ToastUtil.showToastWithErrorDrawable("网络去火星了");
            }
        });
    }

}
