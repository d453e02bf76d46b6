/*
 * Queries the outcome of a payment for one order and tells the result view when it succeeded.
 * getPayResult hands the service's request for the order id to the base presenter's requestDate,
 * with no tag and a callback. On success it reads the result flag from the bean's payload, and
 * only when that flag is true does it pass the payload's amount to paySuccess.
 */
package wj.retroaction.app.activity.service_module.pay.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.pay.bean.PayResultBean;
import wj.retroaction.app.activity.service_module.pay.retrofit.PayService;
import wj.retroaction.app.activity.service_module.pay.view.IPayResultView;

/**
 * 支付结果Presenter
 */
public class PayResultPresenter extends BasePresenter
{
    private IPayResultView mPayResultView;
    private PayService mPayService;
    private UserStorage mUserStorage;

    @Inject
    public PayResultPresenter(IPayResultView mPayResultView, PayService mPayService, UserStorage mUserStorage)
    {
        this.mPayResultView = mPayResultView;
        this.mPayService = mPayService;
        this.mUserStorage = mUserStorage;
    }

    @Override
    protected BaseView getView()
    {
        // Returning the injected result view lets the base presenter work with it as a plain
        // BaseView.
        return mPayResultView;
    }


    public void getPayResult(String order_id)
    {
        requestDate(mPayService.getPayResultService(order_id), null, new BaseCallBack()
        {
            @Override
            public void onSuccess(Object obj)
            {
                // The cast expects a PayResultBean; when its result flag is false the view
                // receives no call at all.
                PayResultBean payResultBean=(PayResultBean)obj;
                if (payResultBean.getObj().getResult()){
                    mPayResultView.paySuccess(payResultBean.getObj().getAmount());
                }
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
