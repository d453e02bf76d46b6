package wj.retroaction.app.activity.mine_module.coupon.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.app.activity.mine_module.coupon.bean.CouponBean;

/**
 * Callbacks for the paged coupon list. Showing data, the empty state and failure are separate
 * calls.
 */
public abstract interface CouponListView extends BaseView {

    void showCouponList(List<CouponBean> couponBeanList);

    void getListFailed();

    void showEmptyView();

    void closeReFresh();

    void closeEmpty();

    void setPageSubTract();

    /** The content is back in place of the loading, empty or error view (BaseActivity does it). */
    void refreshView();
}
