/*
 * Redeems a coupon code for the add-coupon screen. getCoupon passes the service call, a null
 * loading tag and a callback to requestDate. Each of the three outcomes first hides the dialog
 * loading on AddCouponView, then either reports success or shows a top tip with the failure icon.
 */
package wj.retroaction.app.activity.mine_module.coupon.presenter;

import android.text.TextUtils;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.coupon.retrofit.CouponService;
import wj.retroaction.app.activity.mine_module.coupon.view.AddCouponView;

public class AddCouponPresenter extends BasePresenter {

    private AddCouponView mAddCouponView;

    private CouponService mCouponService;

    private UserStorage mUserStorage;

    @Inject
    public AddCouponPresenter(AddCouponView addCouponView,
                              CouponService couponService,
                              UserStorage userStorage) {
        this.mAddCouponView = addCouponView;
        this.mCouponService = couponService;
        this.mUserStorage = userStorage;
    }


    @Override
    protected BaseView getView() {
        return mAddCouponView;
    }


    /**
     * redeemCode goes unchanged to CouponService.getCoupon, and no format check is made here.
     */
    public void getCoupon(String redeemCode) {
        requestDate(mCouponService.getCoupon(redeemCode), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                mAddCouponView.hideDialogLoading();
                mAddCouponView.getCodeSuccess();
            }

            @Override
            public void onFaild(Object faildObj) {
                mAddCouponView.hideDialogLoading();
                // faildObj is cast to BaseBean, and a null bean or an empty message falls back to
                // the fixed error text, so a server message wins whenever one is present.
                BaseBean baseBean = (BaseBean) faildObj;
                mAddCouponView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了",R.mipmap.icon_tipview_failed);

            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mAddCouponView.hideDialogLoading();
                // Network errors ignore errorMsg and always show the fixed network message.
                mAddCouponView.showTopTip("网络去火星了",R.mipmap.icon_tipview_failed);
            }
        });
    }

}
