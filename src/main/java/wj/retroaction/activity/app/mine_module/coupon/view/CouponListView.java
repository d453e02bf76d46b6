/*
 * Screen callbacks for the coupon list: one delivers a page of CouponBean items, and the rest
 * drive the failure, refresh and empty states.
 */
package wj.retroaction.activity.app.mine_module.coupon.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.activity.app.mine_module.coupon.bean.CouponBean;

public interface CouponListView extends BaseView {

    void showCouponList(List<CouponBean> couponList);

    void getListFailed();

    void closeReFresh();

    void closeEmpty();

    void setPageSubTract();

    void showEmptyView();


}
