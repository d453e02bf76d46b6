/*
 * Submits a coupon redeem code through the coupon service and reports the result to the add-coupon
 * view. The base presenter's requestDate runs the call and sends the response to one of three
 * callbacks. Each callback first hides the dialog loading indicator, then either tells the view
 * the code was accepted or shows an error toast.
 */
package wj.retroaction.activity.app.mine_module.coupon.presenter;

import android.text.TextUtils;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.widget.toast.ToastUtil;

import javax.inject.Inject;

import wj.retroaction.activity.app.mine_module.coupon.retrofit.CouponService;
import wj.retroaction.activity.app.mine_module.coupon.view.AddCouponView;

/**
 * 添加优惠券
 */
public class AddCouponPresenter extends BasePresenter {

    private AddCouponView mAddCouponView;
    private CouponService mCouponService;
    private UserStorage mUserStorage;

    @Inject
    public AddCouponPresenter(AddCouponView mAddCouponView, CouponService couponService, UserStorage userStorage) {
        this.mAddCouponView = mAddCouponView;
        this.mCouponService = couponService;
        this.mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        // Hands the injected add-coupon view to the base presenter as its BaseView.
        return mAddCouponView;
    }

    /**
     * 提交优惠券兑换码
     */
    public void getCoupon(String redeemCode) {
        // The second argument is null here, where the other presenters pass a loading-style
        // string.
        requestDate(mCouponService.getCoupon(redeemCode), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                mAddCouponView.hideDialogLoading();
                mAddCouponView.getCodeSuccess();
            }

            @Override
            public void onFaild(Object o) {
                mAddCouponView.hideDialogLoading();
                BaseBean baseBean = (BaseBean) o;
                // The server message is shown only when the failure bean exists and its message is
                // non-empty; otherwise the fixed generic error text is used.
                if (baseBean != null && !TextUtils.isEmpty(baseBean.getMsg())) {
                    ToastUtil.showToastWithErrorDrawable(baseBean.getMsg());
                } else {
                    ToastUtil.showToastWithErrorDrawable("对不起，出错了");
                }
            }

            @Override
            public void onNetWorkError(String message) {
                mAddCouponView.hideDialogLoading();
                // The message argument is ignored and a fixed network-error text is shown.
                ToastUtil.showToastWithErrorDrawable("网络去火星了");
            }
        });
    }
}
