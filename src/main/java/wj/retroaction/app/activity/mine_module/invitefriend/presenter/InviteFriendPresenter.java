/*
 * Presenter for the invite-friend screen. Each load method asks InviteFriendService for an
 * Observable, hands it to the inherited requestDate with a callback, and routes the outcome to
 * InviteFriendView. The current-gift and invited-friend lists end in a list-showing method or in
 * showEmptyOrError. The per-friend gift lookup ends in a dialog or a top tip. getView gives
 * BasePresenter the same view instance.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.presenter;

import android.text.TextUtils;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.invitefriend.bean.CurrentGiftInfoBean;
import wj.retroaction.app.activity.mine_module.invitefriend.bean.InviteFriendGiftInfoBean;
import wj.retroaction.app.activity.mine_module.invitefriend.bean.InviteFriendInfoBean;
import wj.retroaction.app.activity.mine_module.invitefriend.retrofit.InviteFriendService;
import wj.retroaction.app.activity.mine_module.invitefriend.view.InviteFriendView;

public class InviteFriendPresenter extends BasePresenter {
    private InviteFriendView mInviteFriendView;
    private InviteFriendService mInviteFriendService;

    @Inject
    public InviteFriendPresenter(InviteFriendView inviteFriendView, InviteFriendService inviteFriendService) {
        this.mInviteFriendView = inviteFriendView;
        mInviteFriendService = inviteFriendService;
    }

    @Override
    protected BaseView getView() {
        return mInviteFriendView;
    }

    /**
     * showLoading only controls the loading layout; the request is sent either way. The outcome is
     * routed as follows. A non-empty obj list goes to showCurrentGiftList. A null or empty list
     * gives showEmptyOrError(0, true, ""). A null response gives code 1 with the fixed error text.
     * A server failure gives code 1 with the server message. A network error gives code 2. The
     * true argument is the difference from loadInviteFriendList, which passes false.
     */
    public void loadCurrentGiftList(boolean showLoading) {
        if (showLoading)
            mInviteFriendView.showLoadLayout();

        requestDate(mInviteFriendService.getCurrentGiftList(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (o != null) {
                    CurrentGiftInfoBean currentGifts = (CurrentGiftInfoBean) o;
                    if (null != currentGifts.getObj() && currentGifts.getObj().size() != 0) {
                        mInviteFriendView.showCurrentGiftList(currentGifts.getObj());
                    } else {
                        mInviteFriendView.showEmptyOrError(0, true, "");
                    }
                } else {
                    mInviteFriendView.showEmptyOrError(1, true, "对不起，出错了");
                }
            }

            @Override
            public void onFaild(Object msg) {
                // The failure payload is cast to BaseBean. Its message is shown only when the bean
                // is non-null and the message non-empty; otherwise the fixed fallback text is
                // used.
                BaseBean baseBean = (BaseBean) msg;
                mInviteFriendView.showEmptyOrError(1, true, (null != baseBean && !TextUtils.isEmpty(baseBean.getMsg())) ? baseBean.getMsg() : "对不起，出错了");
            }

            @Override
            public void onNetWorkError(String msg) {
                mInviteFriendView.showEmptyOrError(2, true, "");
            }
        });
    }

    /**
     * Same flow and codes as loadCurrentGiftList, but for the invited-friend list, and it passes
     * false where the gift list passes true. The parameter is a boxed Boolean, so its value is
     * unboxed for the check.
     */
    public void loadInviteFriendList(Boolean showLoading) {
        if (showLoading)
            mInviteFriendView.showLoadLayout();

        requestDate(mInviteFriendService.getInviteFriendList(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (o != null) {
                    InviteFriendInfoBean inviteFriends = (InviteFriendInfoBean) o;
                    if (null != inviteFriends.getObj() && inviteFriends.getObj().size() != 0) {
                        mInviteFriendView.showInviteFriendList(inviteFriends.getObj());
                    } else {
                        mInviteFriendView.showEmptyOrError(0, false, "");
                    }
                } else {
                    mInviteFriendView.showEmptyOrError(1, false, "对不起，出错了");
                }
            }

            @Override
            public void onFaild(Object msg) {
                BaseBean baseBean = (BaseBean) msg;
                mInviteFriendView.showEmptyOrError(1, false, (null != baseBean && !TextUtils.isEmpty(baseBean.getMsg())) ? baseBean.getMsg() : "对不起，出错了");
            }

            @Override
            public void onNetWorkError(String msg) {
                mInviteFriendView.showEmptyOrError(2, false, "");
            }
        });
    }


    /**
     * Unlike the two list loaders, this shows no loading layout. It reports failures through
     * showTopTip with the failed-tip icon instead of showEmptyOrError. batchName is not sent to
     * the server; it is only passed on to the gift dialog.
     */
    public void loadInviteFriendBringAboutGiftList(int packageId, int fuid, String batchName) {
        requestDate(mInviteFriendService.getInviteFriendGiftList(packageId, fuid), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                InviteFriendGiftInfoBean inviteFriendGifts = (InviteFriendGiftInfoBean) o;
                // A non-empty gift list opens the gift dialog. A null or empty list falls back to
                // the plain showDialog.
                if (null != inviteFriendGifts.getObj() && inviteFriendGifts.getObj().size() > 0) {
                    mInviteFriendView.showGiftDialog(inviteFriendGifts.getObj(), batchName);
                } else {
                    mInviteFriendView.showDialog();
                }
            }

            @Override
            public void onFaild(Object msg) {
                BaseBean baseBean = (BaseBean) msg;
                mInviteFriendView.showTopTip((null != baseBean && !TextUtils.isEmpty(baseBean.getMsg())) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
            }

            @Override
            public void onNetWorkError(String msg) {
                // Network errors show a fixed text rather than the msg handed to the callback.
                mInviteFriendView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
            }
        });
    }
}
