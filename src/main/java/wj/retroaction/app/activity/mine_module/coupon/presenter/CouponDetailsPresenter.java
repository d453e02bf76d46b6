/*
 * Loads one coupon's details for the details screen. getCouponDetailInfo sends the service call to
 * requestDate with the DIALOG_LOADING tag and routes the response to CouponDetailsView. On success
 * the view gets the bean's inner obj, on a server failure a message, and on a network failure the
 * raw error text.
 */
package wj.retroaction.app.activity.mine_module.coupon.presenter;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.StringUtils;

import javax.inject.Inject;

import wj.retroaction.app.activity.mine_module.coupon.bean.CouponDetailsBean;
import wj.retroaction.app.activity.mine_module.coupon.retrofit.CouponService;
import wj.retroaction.app.activity.mine_module.coupon.view.CouponDetailsView;

/**
 * description :优惠卷详情presenter
 */

public class CouponDetailsPresenter extends BasePresenter {

   private CouponDetailsView mCouponDetailsView;

    private CouponService mCouponService;

    @Inject
    public CouponDetailsPresenter(CouponDetailsView CouponDetailsView, CouponService couponService) {
        this.mCouponDetailsView = CouponDetailsView;
        this.mCouponService = couponService;
    }


    @Override
    protected BaseView getView() {
        return mCouponDetailsView;
    }

    /**
     * couponId goes to getCouponDetailsService unchanged. The view is told about the result only,
     * never about loading state here.
     */
    public void getCouponDetailInfo(String couponId) {
        requestDate(mCouponService.getCouponDetailsService(couponId), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                CouponDetailsBean couponDetailsBean = (CouponDetailsBean) obj;
                // A null response bean produces no view call at all.
                if (couponDetailsBean != null) {
                    mCouponDetailsView.getCouponInfoSuccess(couponDetailsBean.getObj());
                }
            }

            @Override
            public void onFaild(Object faildObj) {
                BaseBean baseBean = (BaseBean) faildObj;
                // A null failure bean is dropped in the same way, while a non-null one with an
                // empty message gets the fixed fallback text instead.
                if (baseBean != null) {
                    String errorMsg = baseBean.getMsg();
                    mCouponDetailsView.getCouponInfoFailed(StringUtils.isNotEmpty(errorMsg) ? errorMsg : "对不起，出错了");
                }
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mCouponDetailsView.getCouponInfoNetError(errorMsg);
            }
        });

    }
}
