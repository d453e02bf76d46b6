/*
 * Runs the payment-confirmation screen's server calls and hands a chosen bill set to the Alipay
 * SDK or the "APPWECHAR" pay request. getPointPayment loads the bill list and total shown before
 * paying. getPayOrderNo asks the server for an order and branches on pay_way. On the Alipay
 * branch, callAliPay runs PayTask on a worker thread and posts the raw result string to
 * PayHandler, which opens the pay result route or posts a cancel event. The handler, the context
 * and the activity reference are shared state between these steps, so getPayOrderNo must run
 * before callAliPay.
 */
package wj.retroaction.app.activity.service_module.pay.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.EventBusUtil;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.pay.taobao.PayResult;

import java.lang.ref.SoftReference;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.pay.action.PayCommonAction;
import wj.retroaction.app.activity.service_module.pay.bean.PayAlipayBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayBillBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayBillObjectBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayOrderNoBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayOrderNoObjectBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayWechatBean;
import wj.retroaction.app.activity.service_module.pay.event.PayCancelEvent;
import wj.retroaction.app.activity.service_module.pay.retrofit.PayService;
import wj.retroaction.app.activity.service_module.pay.view.IPayConfirmView;

/**
 * **********************************************
 * Function : 支付确认
 * **********************************************
 */

public class PayConfirmPresenter extends BasePresenter {
    private IPayConfirmView mPayConfirmView;
    private PayService mPayService;
    private UserStorage mUserStorage;
    /**
     * Context passed in at construction; mContext is read from it once, and the handler is created
     * only if that read gives a non-null value.
     */
    private SoftReference<Context> mSoftReference;
    private Context mContext;
    private PayCommonAction payCommonAction = new PayCommonAction();
    /**
     * Set by getPayOrderNo and read later on the Alipay worker thread; it is null until
     * getPayOrderNo has been called.
     */
    private SoftReference<Activity> mSoftReferenceActivity;
    /**
     * Receives the Alipay result Message; it stays null when the constructor had no context, and
     * then results are dropped.
     */
    private PayHandler mHandler;

    /**
     * Message.what values that PayHandler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Static nested class, so it holds no reference to the presenter; it keeps only its own
     * Context, taken from the soft reference once in the constructor.
     */
    private static class PayHandler extends Handler {
        private Context mContext;
        private SoftReference<Context> mSoftReference;

        public PayHandler(Context ctx) {
            mSoftReference = new SoftReference<Context>(ctx);
            mContext = mSoftReference.get();
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            // For SDK_PAY_FLAG, "9000" and "8000" both open the pay result route for the order.
            // Any other status, including null or empty, posts a PayCancelEvent with the order id
            // and shows a cancel toast, because TextUtils.equals is null-safe and never matches
            // there.
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((String) msg.obj);
                    // msg.obj is the raw string returned by PayTask.pay; PayResult parses it, and
                    // only the status is read.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // The order id travels in the Message's Bundle, put there by the runnable in
                    // callAliPay.
                    Bundle bundle = msg.getData();
                    String order_id = bundle.getString("order_id");

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (mContext != null) {
                            // The order id is appended as the extra_order_id query value; nothing
                            // opens when the handler's context is null.
                            RouterUtil.openActivityByRouter(mContext, "ishangzu://service/pay_result_activity?extra_order_id=" + order_id);
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // A status of "8000" takes exactly the same route as "9000".
                        if (mContext != null) {
                            RouterUtil.openActivityByRouter(mContext, "ishangzu://service/pay_result_activity?extra_order_id=" + order_id);
                        }
                    } else {
                        //取消支付
                        EventBusUtil.postEventByEventBus(new PayCancelEvent(order_id), "PayCancelEvent");
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.showToast("取消支付", R.mipmap.icon_warning);
                    }
                    break;
                // Shows msg.obj in a warning toast.
                case SDK_CHECK_FLAG:
                    ToastUtil.showToast("检查结果为：" + msg.obj, R.mipmap.icon_warning);
                    break;
            }
        }
    }

    /**
     * Built through PayConfirmPresenter_Factory with a view, a service, user storage and a
     * Context.
     */
    @Inject
    public PayConfirmPresenter(IPayConfirmView mPayConfirmView, PayService mPayService, UserStorage mUserStorage, Context context) {
        this.mPayConfirmView = mPayConfirmView;
        this.mPayService = mPayService;
        this.mUserStorage = mUserStorage;
        mSoftReference = new SoftReference<Context>(context);
        mContext = mSoftReference.get();
        // The no-argument Handler constructor binds to the Looper of the thread running this
        // constructor, so handleMessage runs on that thread.
        if (mContext != null) {
            mHandler = new PayHandler(mContext);
        }
    }


    /**
     * 取消支付
     *
     * @param order_id
     */
    public void cancelPay(final String order_id) {
        // Fire-and-forget: passes null instead of a loading mode, and every callback is empty, so
        // the view never learns the outcome.
        requestDate(mPayService.cancelPay(order_id), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {

            }

            @Override
            public void onFaild(Object obj) {

            }

            @Override
            public void onNetWorkError(String errorMsg) {

            }
        });
    }


    /**
     * 获取支付清单
     *
     * @param part_pay_amount
     * @param payable_bill_info
     */
    public void getPointPayment(String part_pay_amount, String payable_bill_info) {
        // Shows the dialog loader while the server computes the bill list for a part amount and
        // the selected bills.
        requestDateNew(mPayService.getPointPayment(part_pay_amount, payable_bill_info), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // Copies only the bill list and the total into a fresh bean before handing it to
                // the view.
                PayBillObjectBean objectBean = new PayBillObjectBean();
                PayBillBean payBillBean = (PayBillBean) obj;
                if (payBillBean != null && payBillBean.getObj() != null) {
                    objectBean.setPayable_bill_list(payBillBean.getObj().getPayable_bill_list());
                    objectBean.setTotal_amount(payBillBean.getObj().getTotal_amount());

                    mPayConfirmView.updateContent(objectBean);
                } else {
                    // A null response or a null payload counts as an error and shows the empty
                    // view.
                    mPayConfirmView.showEmptyView("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }

            @Override
            public void onFaild(Object obj) {
                // The view is told of the failure before the error page is shown, and this happens
                // in both the failure path and the network-error path.
                mPayConfirmView.pointPaymentFail();
                BaseBean baseBean = (BaseBean) obj;
                mPayConfirmView.showNetError(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mPayConfirmView.pointPaymentFail();
                // Reads connectivity at callback time to choose between the offline message and
                // the generic error.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mPayConfirmView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                } else {
                    mPayConfirmView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }
        });
    }


    /**
     * 获取跟支付方式的订单号
     *
     * @param pay_way
     * @param payable_bill_info
     * @param total_amount
     */
    public void getPayOrderNo(Activity activity, final String pay_way, final String payable_bill_info, final double total_amount) {
        // Must be stored before the request, because the Alipay runnable returns early when this
        // reference is null or cleared.
        mSoftReferenceActivity = new SoftReference<Activity>(activity);
        String payer_id = mUserStorage.getUid();
        // The amount is sent as String.valueOf(double), so 120.5 becomes "120.5" and 100 becomes
        // "100.0".
        requestDate(mPayService.getPayOrderNo(pay_way, payable_bill_info, payer_id, String.valueOf(total_amount)), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                final PayOrderNoBean payOrderNoBean = (PayOrderNoBean) obj;
                PayOrderNoObjectBean payOrderNoObjectBean = payOrderNoBean.getObj();
                // An order counts as created only if its order_no is non-empty; otherwise a retry
                // tip is shown.
                if (payOrderNoObjectBean != null && StringUtils.isNotEmpty(payOrderNoObjectBean.getOrder_no())) {
                    // Only "APPALIPAY" and "APPWECHAR" are handled; any other pay_way succeeds
                    // silently with nothing shown.
                    if ("APPALIPAY".equals(pay_way)) {
                        try {
                            PayAlipayBean payAlipayBean = payOrderNoObjectBean.getAlipay();
                            // A null Alipay payload skips payment with no message; an exception
                            // while building the order shows a toast.
                            if (payAlipayBean != null) {
                                //拼装订单参数
                                callAliPay(payOrderNoObjectBean.getOrder_id(),payOrderNoObjectBean.getOrder_no(), payAlipayBean);
                            }
                        } catch (Exception e) {
                            // Unlike the other branch, which uses the view's top tip, this failure
                            // goes through a global toast.
                            ToastUtil.showToast("订单生成失败,请重试", R.mipmap.icon_tipview_failed);
                            e.printStackTrace();
                        }
                    } else if ("APPWECHAR".equals(pay_way)) {
                        try {
                            PayWechatBean payWechatBean = payOrderNoObjectBean.getWxpay();
                            if (payWechatBean != null) {
                                // The order id is written to SPUtils under "db_order_id" before
                                // the pay request is sent, so it stays stored even if sendPayReq
                                // throws.
                                SPUtils.put("db_order_id", payOrderNoObjectBean.getOrder_id());
                                payCommonAction.sendPayReq(payWechatBean);
                            }
                        } catch (Exception e) {
                            mPayConfirmView.showTopTip("订单生成失败,请重试", R.mipmap.icon_tipview_failed);
                            e.printStackTrace();
                        }
                    }
                } else {
                    mPayConfirmView.showTopTip("订单生成失败,请重试", R.mipmap.icon_tipview_failed);
                }
            }

            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;
                // Code 1000000 shows the server message in a warning dialog, but only while
                // mContext is non-null; otherwise nothing is shown. All other failures show a top
                // tip with the server message or a generic one.
                if (baseBean != null && baseBean.getCode() == 1000000) {
                    if (mContext != null) {
                        mPayConfirmView.showWarningDialog(baseBean.getMsg());
                    }
                } else {
                    mPayConfirmView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mPayConfirmView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                } else {
                    mPayConfirmView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }
        });
    }

    /**
     * Builds the payment string, then calls PayTask on a new thread and hands the result to
     * mHandler with orderId in the Bundle.
     */
    private void callAliPay(final String orderId,final String orderNo, final PayAlipayBean payAlipayBean) {
        // The signature is quoted and appended after the order info, followed by the sign type, so
        // with orderInfo "a=1" and sign "S" the string starts a=1&sign="S"& and ends with
        // getSignType().
        String orderInfo = payCommonAction.getOrderInfo(orderNo, payAlipayBean);
        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        final String payInfo = orderInfo + "&sign=\"" + payAlipayBean.getSign() + "\"&"
                + payCommonAction.getSignType();

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // Checked on the worker thread just before paying, so a missing context or a
                // cleared activity ends the attempt with no message.
                if (mContext == null || mSoftReferenceActivity == null || mSoftReferenceActivity.get() == null) {
                    return;
                }
                // PayTask.pay blocks until the SDK returns a result, which is why it runs here and
                // not on the handler's thread.
                PayTask alipay = new PayTask(mSoftReferenceActivity.get());
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                // SDK_PAY_FLAG makes PayHandler treat obj as the PayResult source string.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;


                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderId);
                msg.setData(bundle);

                // If no handler was created, the result is dropped and no pay result screen or
                // cancel event follows.
                if (mHandler != null) {
                    mHandler.sendMessage(msg);
                }
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // A new thread is started for each payment attempt.
        payThread.start();
    }

    /**
     * Lets BasePresenter reach the view for the loading modes passed to requestDate and
     * requestDateNew.
     */
    @Override
    protected BaseView getView() {
        return mPayConfirmView;
    }

}
