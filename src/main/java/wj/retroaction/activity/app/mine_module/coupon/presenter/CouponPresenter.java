/*
 * Loads one page of coupons of a given type and moves the list view between list, empty and error
 * states. loadCouponList closes any empty screen, then hands the service call to requestDate with
 * a page or dialog loading style. Every callback hides the dialog loading and calls getListFailed
 * before branching on isRefresh, except a successful non-empty load. A refresh replaces the screen
 * with an empty or error view. A non-refresh load calls closeReFresh, shows a toast and calls
 * setPageSubTract.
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

import wj.retroaction.activity.app.mine_module.coupon.bean.CouPonInfoBean;
import wj.retroaction.activity.app.mine_module.coupon.retrofit.CouponService;
import wj.retroaction.activity.app.mine_module.coupon.view.CouponListView;
import wj.retroaction.activity.app.minemodule.R;

public class CouponPresenter extends BasePresenter {
    private CouponListView mCouponListView;
    private CouponService mCouponService;
    private UserStorage mUserStorage;

    @Inject
    public CouponPresenter(CouponListView mCouponListView, CouponService couponService, UserStorage userStorage) {
        this.mCouponListView = mCouponListView;
        this.mCouponService = couponService;
        this.mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mCouponListView;
    }


    /**
     * 获取优惠券列表
     *
     * @param couponType     优惠券类型
     * @param pageNo         页码
     * @param isRefresh      是否刷新
     * @param isShowPageLoad 是否显示页面加载
     */
    public void loadCouponList(final int couponType, int pageNo, final boolean isRefresh, boolean isShowPageLoad) {
        //关闭空界面
        mCouponListView.closeEmpty();
        // couponType and isRefresh are final because the anonymous callback reads them, while
        // pageNo only goes to the service. isShowPageLoad true picks PAGE_LOADING and false picks
        // DIALOG_LOADING.
        requestDate(mCouponService.getCouponList(couponType, pageNo), isShowPageLoad ? "PAGE_LOADING" : "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                mCouponListView.hideDialogLoading();
                CouPonInfoBean coupons = (CouPonInfoBean) o;

                // The empty branch is taken when obj is null, its list is null, or the list has no
                // items.
                if (coupons.getObj() == null || coupons.getObj().getCouponList() == null
                        || coupons.getObj().getCouponList().size() <= 0) {
                    mCouponListView.getListFailed();
                    if (isRefresh) {
                        // For type 1, an invalidCouponSize above zero (for example 3) gets the
                        // no-argument empty view plus refreshView. A size of 0 or a null obj gets
                        // the no-coupons text. Any other type gets the no-invalid-coupons text.
                        if (couponType == 1) {
                            if (coupons.getObj() != null && coupons.getObj().getInvalidCouponSize() > 0) {
                                mCouponListView.showEmptyView();
                                mCouponListView.refreshView();
                            } else {
                                mCouponListView.showEmptyView("您还没有优惠券", R.mipmap.ic_coupon_empty);
                            }
                        } else {
                            mCouponListView.showEmptyView("您还没有失效券", R.mipmap.ic_coupon_empty);
                        }
                    } else {

                        // On a non-refresh load this holds only for an empty but non-null list,
                        // which is still passed to showCouponList; a null obj or list falls to the
                        // toast path.
                        if (coupons.getObj()!=null&&coupons.getObj().getCouponList() != null) {
                            mCouponListView.showCouponList(coupons.getObj().getCouponList());
                            mCouponListView.refreshView();
                        } else {
                            mCouponListView.closeReFresh();
                            ToastUtil.showToast("对不起，出错了");
                            mCouponListView.setPageSubTract();
                        }

                    }

                } else {
                    mCouponListView.showCouponList(coupons.getObj().getCouponList());
                    mCouponListView.refreshView();
                }
            }

            @Override
            public void onFaild(Object o) {
                mCouponListView.hideDialogLoading();
                mCouponListView.getListFailed();
                BaseBean baseBean = (BaseBean) o;
                // A refresh failure shows the server message, or the generic text, with the
                // system-error icon.
                if (isRefresh) {
                    mCouponListView.showNetError(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
                } else {
                    mCouponListView.closeReFresh();
                    ToastUtil.showToast(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了");
                    mCouponListView.setPageSubTract();
                }
            }

            @Override
            public void onNetWorkError(String message) {
                mCouponListView.hideDialogLoading();
                mCouponListView.getListFailed();
                // The message argument is not used in either branch.
                if (isRefresh) {
                    mCouponListView.showNetError();
                } else {
                    mCouponListView.closeReFresh();
                    ToastUtil.showToast("网络去火星了");
                    mCouponListView.setPageSubTract();
                }
            }
        });
    }
}
