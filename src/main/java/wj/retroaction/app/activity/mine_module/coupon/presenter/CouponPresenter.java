/*
 * Loads one page of a coupon list and decides how CouponListView shows it. loadCouponList closes
 * the empty view and hands the service call to requestDate with a page or dialog loading tag.
 * Every callback hides the dialog loading, and all but a non-empty result also call getListFailed.
 * With isRefresh true the screen ends on a list, an empty view or an error page. With it false, a
 * missing list or any failure closes the refresh, shows a top tip and calls setPageSubTract.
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
import wj.retroaction.app.activity.mine_module.coupon.bean.CouPonInfoBean;
import wj.retroaction.app.activity.mine_module.coupon.retrofit.CouponService;
import wj.retroaction.app.activity.mine_module.coupon.view.CouponListView;

public class CouponPresenter extends BasePresenter {

    private CouponListView mCouponListView;

    private CouponService mCouponService;

    private UserStorage mUserStorage;

    @Inject
    public CouponPresenter(CouponListView couponListView,
                           CouponService couponService,
                           UserStorage userStorage) {
        this.mCouponListView = couponListView;
        this.mCouponService = couponService;
        this.mUserStorage = userStorage;
    }


    @Override
    protected BaseView getView() {
        return mCouponListView;
    }


    /**
     * type picks the list and the empty text, and page goes straight to getCouponList.
     * isShowPageLoad true selects PAGE_LOADING, false selects DIALOG_LOADING. The callbacks can
     * read type and isRefresh because Java treats them as effectively final.
     */
    public void loadCouponList( int type, int page, boolean isRefresh,boolean isShowPageLoad) {
        mCouponListView.closeEmpty();

        requestDate(mCouponService.getCouponList(type, page), isShowPageLoad?"PAGE_LOADING":"DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                mCouponListView.hideDialogLoading();
                CouPonInfoBean coupons = (CouPonInfoBean) obj;

                    // A list counts as data only when obj and its list are non-null and hold at
                    // least one coupon.
                    if (coupons.getObj() != null && coupons.getObj().getCouponList() != null && coupons.getObj().getCouponList().size() > 0) {
                        // 刷新
                        mCouponListView.showCouponList(coupons.getObj().getCouponList());
                        mCouponListView.refreshView();
                    } else {
                        // 列表数据有问题
                        mCouponListView.getListFailed();
                        if (isRefresh) {
                            // For example, type 1 with an empty list and invalidCouponSize 3 shows
                            // the default empty view and refreshes, while a size of 0 shows the
                            // no-coupons text and icon. Any other type shows the
                            // no-invalid-coupons text.
                            if (type==1){
                                if (coupons.getObj() != null && coupons.getObj().getInvalidCouponSize()>0){
                                    mCouponListView.showEmptyView();
                                    mCouponListView.refreshView();
                                }else {
                                    mCouponListView.showEmptyView("您还没有优惠券",R.mipmap.ic_coupon_empty);
                                }
                            }else {
                                mCouponListView.showEmptyView("您还没有失效券",R.mipmap.ic_coupon_empty);

                            }

                        } else {
                            // On a later page an empty but present list is still shown and
                            // refreshed, and only a missing obj or list counts as an error.
                            if (coupons.getObj() != null && coupons.getObj().getCouponList() != null) {
                                mCouponListView.showCouponList(coupons.getObj().getCouponList());
                                mCouponListView.refreshView();
                            } else {
                                mCouponListView.closeReFresh();
                                mCouponListView.showTopTip("对不起，出错了",R.mipmap.icon_tipview_failed);
                                mCouponListView.setPageSubTract();
                            }
                        }
                    }

            }

            @Override
            public void onFaild(Object faildObj) {
                mCouponListView.hideDialogLoading();
                mCouponListView.getListFailed();
                BaseBean baseBean = (BaseBean) faildObj;
                // On a first load, the server message or the fallback fills an error page. On a
                // later page the same message appears as a top tip, after closing the refresh and
                // before setPageSubTract.
                if (isRefresh) {
                    mCouponListView.showNetError(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了",R.mipmap.ic_system_error);
                } else {
                    mCouponListView.closeReFresh();
                    mCouponListView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了",R.mipmap.icon_tipview_failed);
                    mCouponListView.setPageSubTract();
                }
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mCouponListView.hideDialogLoading();
                mCouponListView.getListFailed();
                // Network errors follow the same split but use the no-argument showNetError and a
                // fixed message, ignoring errorMsg.
                if (isRefresh) {
                    mCouponListView.showNetError();
                } else {
                    mCouponListView.closeReFresh();
                    mCouponListView.showTopTip("网络去火星了",R.mipmap.icon_tipview_failed);
                    mCouponListView.setPageSubTract();
                }
            }



        });
    }

}
