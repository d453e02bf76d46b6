/*
 * Loads the details of one coupon by id through the coupon service and forwards the result to the
 * details view. requestDate runs the call with the DIALOG_LOADING style and routes the response to
 * one of three callbacks. The success callback passes the bean's obj payload on. Failures and
 * network errors go to their own view methods.
 */
package wj.retroaction.activity.app.mine_module.coupon.presenter;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.StringUtils;

import javax.inject.Inject;

import wj.retroaction.activity.app.mine_module.coupon.bean.CouponDetailsBean;
import wj.retroaction.activity.app.mine_module.coupon.retrofit.CouponService;
import wj.retroaction.activity.app.mine_module.coupon.view.CouponDetailsView;

public class CouponDetailsPresenter extends BasePresenter {

    private CouponDetailsView mCouponDetailsView;
    private CouponService mCouponService;

    @Inject
    public CouponDetailsPresenter(CouponDetailsView detailsView, CouponService couponService) {
        this.mCouponDetailsView = detailsView;
        this.mCouponService = couponService;
    }

    @Override
    protected BaseView getView() {
        return mCouponDetailsView;
    }

    /**
     * 获取优惠券详情信息
     *
     * @param couponId 优惠券id
     */
    public void getCouponDetailInfo(String couponId) {
        requestDate(mCouponService.getCouponDetailsService(couponId), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object bean) {
                CouponDetailsBean couponDetailsBean = (CouponDetailsBean) bean;
                // A null success bean is dropped without any view call.
                if (couponDetailsBean != null) {
                    mCouponDetailsView.getCouponInfoSuccess(couponDetailsBean.getObj());
                }
            }

            @Override
            public void onFaild(Object failedBean) {
                BaseBean baseBean = (BaseBean) failedBean;
                // A null failure bean also leaves the view uncalled; a non-null bean with an empty
                // message gets the fixed generic error text instead.
                if (baseBean != null) {
                    String msg = baseBean.getMsg();
                    mCouponDetailsView.getCouponInfoFailed(StringUtils.isNotEmpty(msg) ? msg : "对不起，出错了");
                }
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // The network error text from the callback goes to the view unchanged.
                mCouponDetailsView.getCouponInfoNetError(errorMsg);
            }
        });
    }
}
