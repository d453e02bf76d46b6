/*
 * Fetches the user's list of payment orders and routes the outcome to the order list view.
 * getPayOrderList sends the service request through the base presenter with an anonymous callback.
 * A non-empty result goes to getPayOrderListSuccess, and an empty or missing list shows an
 * empty-state view. A server failure shows the server's message or a fallback text, and a network
 * error shows a network-error state.
 */
package wj.retroaction.app.activity.service_module.pay.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.StringUtils;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.pay.bean.PayOrderBean;
import wj.retroaction.app.activity.service_module.pay.retrofit.PayService;
import wj.retroaction.app.activity.service_module.pay.view.IPayOrderView;

public class PayOrderPresenter extends BasePresenter
{
    private IPayOrderView mPayOrderView;
    private PayService mPayService;
    private UserStorage mUserStorage;

    @Inject
    public PayOrderPresenter(IPayOrderView mPayOrderView, PayService mPayService, UserStorage mUserStorage)
    {
        this.mPayOrderView = mPayOrderView;
        this.mPayService = mPayService;
        this.mUserStorage = mUserStorage;
    }

    @Override
    protected BaseView getView()
    {
        return mPayOrderView;
    }


    public void getPayOrderList(boolean isFirst)
    {
        // isFirst selects the loading tag: true passes "PAGE_LOADING", while false passes null, so
        // a later refresh called with false sends no tag.
        requestDateNew(mPayService.getPayOrderListService(), isFirst ? "PAGE_LOADING" : null, new BaseCallBack()
        {
            @Override
            public void onSuccess(Object obj)
            {
                PayOrderBean payOrderBean = (PayOrderBean) obj;
                // A null list and a zero-size list both count as no records, and the early return
                // keeps the success method from receiving an empty bean.
                if (payOrderBean.getObj() == null || payOrderBean.getObj().size() == 0)
                {
                    mPayOrderView.showEmptyView("暂无支付记录", R.mipmap.icon_no_date_baoxiu);
                    return;
                }
                mPayOrderView.getPayOrderListSuccess(payOrderBean);

            }

            @Override
            public void onFaild(Object obj)
            {
                // The failure payload is cast to BaseBean; an empty message falls back to fixed
                // text, with the same system-error icon either way.
                BaseBean baseBean = (BaseBean) obj;
                if (!StringUtils.isEmpty(baseBean.getMsg()))
                {
                    mPayOrderView.showNetError(baseBean.getMsg(), R.mipmap.ic_system_error);
                }else {
                    mPayOrderView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                }
            }

            @Override
            public void onNetWorkError(String erroMsg)
            {
                mPayOrderView.showNetError("网络去火星了", R.mipmap.icon_net_error);

            }
        });
    }
}
