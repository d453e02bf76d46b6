/*
 * Runs the bill-management screen's three requests: pending bills, bills not yet issued, and a
 * pre-payment check of chosen bills. Each routes success, empty and error results to
 * IPayManageView. The two list methods take isFirst, which picks between full-page states (page
 * loader, empty view, net error) on first entry and a top tip on later refreshes. checkPay sends
 * the bills with the user id and, on a "Y" result, tells the view to move on to payment
 * confirmation with the same bill info.
 */
package wj.retroaction.app.activity.service_module.pay.presenter;

import android.text.TextUtils;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.pay.bean.PayBillBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayCheckResultBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayNoBillBean;
import wj.retroaction.app.activity.service_module.pay.retrofit.PayService;
import wj.retroaction.app.activity.service_module.pay.view.IPayManageView;

/**
 * **********************************************
 * Function : 支付管理
 * **********************************************
 */

public class PayManagePresenter extends BasePresenter {
    /**
     * Injected once through the constructor; getView returns it to BasePresenter.
     */
    private IPayManageView mPayManageView;
    private PayService mPayService;
    /**
     * Supplies the payer id that checkPay sends with the bill info.
     */
    private UserStorage mUserStorage;
    @Inject
    public PayManagePresenter(IPayManageView mPayManageView, PayService mPayService ,UserStorage mUserStorage) {
        this.mPayManageView = mPayManageView;
        this.mPayService = mPayService;
        this.mUserStorage = mUserStorage;
    }


    /**
     * 获取待支付的账单列表
     *
     * @param isFirst 第一次进入
     */
    public void getPayBillList(final boolean isFirst) {
        // The page loader is requested only on first entry; refreshes pass null instead of a
        // loading mode.
        requestDate(mPayService.getPayBillList(), isFirst ? "PAGE_LOADING" : null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                PayBillBean listBean = (PayBillBean) obj;
                // Success needs a non-null payload with at least one pending bill; anything else
                // is treated as empty.
                if (listBean != null && listBean.getObj() != null && listBean.getObj().getPayable_bill_list().size() > 0) {
                    mPayManageView.getPayBillSuccess(listBean.getObj());
                } else {
                    // The empty view replaces the page on first entry, while a refresh keeps the
                    // current list and shows a tip.
                    if (isFirst) {
                        mPayManageView.showEmptyView("暂无需支付的款项", R.mipmap.icon_no_date_baoxiu);
                    } else {
                        mPayManageView.showTopTip("暂无需支付的款项", R.mipmap.icon_tipview_failed);
                    }
                }
            }

            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;
                // Uses the server message when it is non-empty, else a generic one; isFirst picks
                // the full error page over a tip.
                if (isFirst) {
                    mPayManageView.showNetError(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
                } else {
                    mPayManageView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // Connectivity is read when the callback runs. Offline on first entry calls the
                // no-argument showNetError, and when online the generic error goes to the page or
                // a tip depending on isFirst.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    if (isFirst) {
                        mPayManageView.showNetError();
                    } else {
                        mPayManageView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                    }
                } else {
                    if (isFirst) {
                        mPayManageView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                    } else {
                        mPayManageView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                    }
                }
            }
        });
    }

    /**
     * 获取未出账单列表
     *
     * @param isFirst 第一次进入
     */
    public void getPayNoBillList(final boolean isFirst) {
        // Same isFirst rules as getPayBillList, but this request goes through requestDateNew.
        requestDateNew(mPayService.getPayNoBillList(), isFirst ? "PAGE_LOADING" : null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                PayNoBillBean listBean = (PayNoBillBean) obj;
                // The payload is itself the list, and an empty list counts as no unissued bills.
                if (listBean != null && listBean.getObj() != null && listBean.getObj().size() > 0) {
                    mPayManageView.getPayNoBillSuccess(listBean.getObj());
                } else {
                    if (isFirst) {
                        mPayManageView.showEmptyView("暂无未出账单", R.mipmap.icon_no_date_baoxiu);
                    } else {
                        mPayManageView.showTopTip("暂无未出账单", R.mipmap.icon_tipview_failed);
                    }
                }
            }

            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;
                if (isFirst) {
                    mPayManageView.showNetError(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
                } else {
                    mPayManageView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // Unlike getPayBillList, connectivity is not checked here; every network error
                // gets the offline treatment.
                if (isFirst) {
                    mPayManageView.showNetError();
                } else {
                    mPayManageView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                }
            }
        });
    }

    /**
     * 检测账单明细
     *
     * @param payable_bill_info
     */
    public void checkPay(final String payable_bill_info) {
        // The payer id comes from UserStorage at call time and is sent with the selected bills.
        String payer_id = mUserStorage.getUid();
        requestDateNew(mPayService.checkPay(payable_bill_info, payer_id), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                PayCheckResultBean payCheckResultBean = (PayCheckResultBean) obj;
                // A null payload ends the check with no message.
                if (payCheckResultBean.getObj() != null) {
                    // Only the exact string "Y" moves on to payment confirmation with the same
                    // bill info; any other result shows the server's message in a warning dialog.
                    if ("Y".equals(payCheckResultBean.getObj().getResult())) {
                        mPayManageView.jumpToPayConfirm(payable_bill_info);
                    } else {
                        mPayManageView.showWarningDialog(payCheckResultBean.getObj().getMessage());
                    }
                }
            }

            // Failures and network errors are reported with a top tip.
            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;
                mPayManageView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mPayManageView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                } else {
                    mPayManageView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }
        });
    }

    /**
     * Lets BasePresenter reach the view for its loading modes.
     */
    @Override
    protected BaseView getView() {
        return mPayManageView;
    }
}
