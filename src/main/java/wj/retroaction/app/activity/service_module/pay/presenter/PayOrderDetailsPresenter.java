/*
 * Loads the details of one payment order and hands them to the order-details view. The view,
 * payment service and user storage arrive through the injected constructor. getView exposes the
 * view to the base presenter. getPayOrderDetails passes the service's request to the base class's
 * requestDateNew, along with a callback that casts the result and forwards it.
 */
package wj.retroaction.app.activity.service_module.pay.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.pay.bean.PayOrderDetailsBean;
import wj.retroaction.app.activity.service_module.pay.retrofit.PayService;
import wj.retroaction.app.activity.service_module.pay.view.IPayOrderDetailsView;

/**
 * 支付订单详情Presenter
 */
public class PayOrderDetailsPresenter extends BasePresenter
{
    private IPayOrderDetailsView mPayOrderDetailsView;
    private PayService mPayService;
    private UserStorage mUserStorage;

    @Inject
    public PayOrderDetailsPresenter(IPayOrderDetailsView mPayOrderDetailsView, PayService mPayService, UserStorage mUserStorage)
    {
        this.mPayOrderDetailsView = mPayOrderDetailsView;
        this.mPayService = mPayService;
        this.mUserStorage = mUserStorage;
    }

    @Override
    protected BaseView getView()
    {
        // Returning the injected details view lets the base presenter reach it through the shared
        // BaseView type.
        return mPayOrderDetailsView;
    }

    public void getPayOrderDetails(String order_id)
    {
        // The request is built by the service for this order id, and the page-loading tag and
        // callback go with it to the base presenter.
        requestDateNew(mPayService.getPayOrderDetailsService(order_id), "PAGE_LOADING", new BaseCallBack()
        {
            @Override
            public void onSuccess(Object obj)
            {
                // The cast assumes the success payload for this request is a PayOrderDetailsBean;
                // any other type throws ClassCastException here.
                PayOrderDetailsBean payOrderDetailsBean = (PayOrderDetailsBean) obj;
                mPayOrderDetailsView.getPayOrderDetailsSuccess(payOrderDetailsBean);
            }

            @Override
            public void onFaild(Object obj)
            {

            }

            @Override
            public void onNetWorkError(String erroMsg)
            {

            }
        });
    }
}
