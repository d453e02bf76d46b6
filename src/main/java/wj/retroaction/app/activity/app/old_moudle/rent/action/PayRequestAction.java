/*
 * Creates a rent payment order on the server and then hands that order to Alipay or WeChat payment
 * through a PayCommonAction helper. Callers construct the object with the kind of pay action, call
 * init, and then call NETWORK_getOrder. The order response stores the order number in the static
 * ORDERNO and in static fields of Activity_Rent_Main, then branches on mPayType. For "zhifubao" it
 * builds a signed order string, runs the Alipay PayTask on a background thread and handles the
 * result in mHandler. On status 9000 it reports the order and opens WXPayEntryActivity; for
 * "weixin" it stores app values in SPUtils and calls callWXPay.
 */
package wj.retroaction.app.activity.app.old_moudle.rent.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.android.baselibrary.AppCommon;
import com.android.baselibrary.base.Constants;
import com.android.baselibrary.base.UrlConstants;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.pay.taobao.PayResult;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.okhttp.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.app.R;
import wj.retroaction.app.activity.app.old_moudle.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.app.old_moudle.pay_common.CommonPay;
import wj.retroaction.app.activity.app.old_moudle.rent.bean.Bean_OrderAlipay;
import wj.retroaction.app.activity.app.old_moudle.rent.bean.Bean_OrderWFT;
import wj.retroaction.app.activity.app.old_moudle.rent.bean.Response_PayOrder;
import wj.retroaction.app.activity.app.old_moudle.rent.bean.Response_Rent2;
import wj.retroaction.app.activity.app.old_moudle.rent.page.Activity_Rent_Main;
import wj.retroaction.app.activity.wxapi.WXPayEntryActivity;
import wj.retroaction.app.activity.utils.SPUtils;

public class PayRequestAction {
    /**
     * Static and overwritten by every order response, so all instances share the most recent order
     * number; NETWORK_reportOrder sends this value.
     */
    public static String ORDERNO = "";
    /**
     * Compared with where_pay_action in mHandler. Both values open WXPayEntryActivity after a
     * successful Alipay payment, and REPAY_PAY_ACTION also finishes the hosting Activity.
     */
    public static int NORMAL_PAY_ACTION = 0;
    public static int REPAY_PAY_ACTION = 1;
    /**
     * Static, so each constructor call overwrites it and the most recently built instance decides
     * the post-payment navigation for every instance.
     */
    public static int where_pay_action = 0;

    /**
     * Message codes for mHandler; the Alipay thread sends SDK_PAY_FLAG with the raw result string
     * as obj.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Cast to Activity for PayTask and for finish(), so on the Alipay path this must be an
     * Activity.
     */
    private Context context;
    // 支付类型
    private String mPayType = "";
    // 业务类型
    private String businessType = "";
    // 支付金额
    private String amount = "";
    // 合同号
    private String contractNum = "";
    private String cid = "";
    // 订单名称
    private String orderName = "";
    // 租赁类型
    private String rentalType = "";
    private String signBody = "";
    private String payInfo = "";
    private PayCommonAction pay2CommonAction;

    /**
     * The argument is NORMAL_PAY_ACTION or REPAY_PAY_ACTION, not a payment method; the method
     * comes later through init.
     */
    public PayRequestAction(int payType) {
        PayRequestAction.where_pay_action = payType;
    }

    /**
     * Must run before NETWORK_getOrder. amount must parse as a double, and mPayType is matched
     * against "zhifubao" and "weixin"; any other value sends no payWay and nothing is paid after
     * the order response.
     */
    public void init(Context context, PayCommonAction pay2CommonAction, String mPayType, String businessType,
                     String amount, String contractNum, String cid, String orderName, String rentalType, String signBody,
                     String payInfo) {
        this.context = context;
        this.pay2CommonAction = pay2CommonAction;
        this.mPayType = mPayType;// 支付类型
        this.amount = amount;// 支付金额
        this.businessType = businessType;// 业务类型
        this.contractNum = contractNum;// 合同号
        this.cid = cid;
        this.orderName = orderName;// 订单名称
        this.rentalType = rentalType;// 租赁类型
        this.signBody = signBody;
        this.payInfo = payInfo;
    }

    public void NETWORK_getOrder() {
        // Shown in onBefore and dismissed in both onError and onResponse.
        final KProgressHUD dialog = AppCommon.createDialog(context);
        // Stored login values default to empty strings when missing, and the request is still
        // sent.
        String token = (String) SPUtils.get(context, "token", "");
        String uid = (String) SPUtils.get(context, "uid", "");

        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        params.add(new OkHttpClientManager.Param("token", "" + token));
        params.add(new OkHttpClientManager.Param("uid", "" + uid));
        params.add(new OkHttpClientManager.Param("version", Constants.API_VERSION));
        // Converts the yuan amount to fen. Math.round guards against floating error: 0.29 * 100 is
        // 28.999999999999996, which rounds to 29 where an int cast would give 28.
        double mAmount = (Double.valueOf(amount) * 100);
        int intmAmount = (int) Math.round(mAmount);
        // 分为单位
        params.add(new OkHttpClientManager.Param("amount", "" + intmAmount));

        params.add(new OkHttpClientManager.Param("businessType", businessType));
        params.add(new OkHttpClientManager.Param("channelId", "1"));// 通道ID
        params.add(new OkHttpClientManager.Param("contractNum", contractNum));// 合同号
        params.add(new OkHttpClientManager.Param("customerId", cid));
        // A fixed order name is sent here; the orderName field is rebuilt from the order number
        // once the response arrives.
        params.add(new OkHttpClientManager.Param("orderName", "爱上租房租"));// 订单名称
        // orderDesc and contractId come from static fields of Activity_Rent_Main, so they carry
        // whatever that screen last stored.
        params.add(new OkHttpClientManager.Param("orderDesc", Activity_Rent_Main.hourseName));
        params.add(new OkHttpClientManager.Param("payInfo", payInfo));
        if ("zhifubao".equals(mPayType)) {// 支付方式
            // 支付宝：APPALIPAY
            // 微信：APPWECHAR
            params.add(new OkHttpClientManager.Param("payWay", "APPALIPAY"));
        } else if ("weixin".equals(mPayType)) {
            params.add(new OkHttpClientManager.Param("payWay", "APPWECHAR"));
        }
        params.add(new OkHttpClientManager.Param("rentalType", rentalType));
        // 签名用户信息
        params.add(new OkHttpClientManager.Param("signBody", signBody));
        params.add(new OkHttpClientManager.Param("contractId", Activity_Rent_Main.contractId));

        OkHttpClientManager.postAsyn(UrlConstants.URL_RENT_PAY_ORDER3, params,
                new MyResultCallback<Response_PayOrder>() {
                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                        dialog.show();
                    }

                    @Override
                    public void onError(Request request, String msg, Exception e) {
                        dialog.dismiss();
                        // Kept when msg is not a JSON object or has no "msg" key; the
                        // ClassCastException or JSONException is caught below and the toast still
                        // shows.
                        String errorMsg = "" + "加载失败,请重试";
                        try {
                            JSONTokener jsonParser = new JSONTokener(msg);
                            JSONObject json = (JSONObject) jsonParser.nextValue();
                            errorMsg = json.getString("msg");
                            int code = json.getInt("code");

                            // For code 400302 the WXPayEntryActivity screen opens with tag
                            // "chuli", and the server message toast is still shown afterwards.
                            if (code == 400302) {
                                Intent intent = new Intent(context, WXPayEntryActivity.class);
                                intent.putExtra("tag", "chuli");
                                context.startActivity(intent);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        ToastUtil.showToast(errorMsg, R.mipmap.icon_tipview_failed);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Response_PayOrder response) {
                        dialog.dismiss();
                        // The static assignments below run before the order number is checked, so
                        // a null number leaves RESULT_ORDERNO as the text "null".
                        String orderNo = response.getOrderNo();
                        ORDERNO = response.getOrderNo();
                        Activity_Rent_Main.orderName = "爱上租房租-" + ORDERNO;
                        orderName = "爱上租房租-" + ORDERNO;
                        Activity_Rent_Main.RESULT_ORDERNO = String.valueOf(ORDERNO);
                        if (orderNo != null && orderNo.length() > 0) {
                            if ("zhifubao".equals(mPayType)) {
                                Activity_Rent_Main.RESULT_PAYWAY = "zhifubao";
                                orderName = "爱上租房租-" + Activity_Rent_Main.RESULT_ORDERNO;

                                // A missing alipay block or any failure while signing lands in the
                                // catch and shows the order-failed toast.
                                try {
                                    Bean_OrderAlipay item = response.getAlipay();
                                    String notifyurl = item.getNotifyurl();
                                    String PARTNER = item.getMerchantId();
                                    String SELLER = item.getAccount();
                                    String RSA_PRIVATE = item.getPrivateKey();
                                    String RSA_PUBLIC = item.getPublicKey();

                                    callTaoBaoPay(orderNo, PARTNER, SELLER, RSA_PRIVATE, RSA_PUBLIC, notifyurl);
                                } catch (Exception e) {
                                    ToastUtil.showToast("订单生成失败,请重试", R.mipmap.icon_tipview_failed);
                                    e.printStackTrace();
                                }
                            } else if ("weixin".equals(mPayType)) {
                                Activity_Rent_Main.RESULT_PAYWAY = "weixin";
                                try {
                                    Bean_OrderWFT item = response.getWft();
                                    String appid = item.getAppid();
                                    String merchantId = item.getMerchantId();
                                    String notifyurl = item.getNotifyurl();
                                    String privateKey = item.getPrivateKey();
                                    // The server-supplied WeChat values go into SPUtils before
                                    // callWXPay; DB_API_KEY is removed as soon as that call
                                    // returns, while the other three keys stay stored.
                                    SPUtils.put("DB_APP_ID", appid);
                                    SPUtils.put("DB_MCH_ID", merchantId);
                                    SPUtils.put("DB_NOTIFYURL", notifyurl);
                                    SPUtils.put("DB_API_KEY", privateKey);

                                    callWXPay(response.getPrepayId());
                                    SPUtils.remove("DB_API_KEY");
                                    // Set only when callWXPay returns without throwing.
                                    CommonPay.BUSINESS_TYPE = 1;
                                } catch (Exception e) {
                                    ToastUtil.showToast("订单生成失败,请重试", R.mipmap.icon_tipview_failed);
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            ToastUtil.showToast("订单生成失败,请重试", R.mipmap.icon_tipview_failed);
                        }
                    }
                });
    }

    /**
     * A non-static inner class, so each anonymous callback holds the enclosing PayRequestAction
     * and can read and write its fields such as orderName and mPayType.
     */
    public abstract class MyResultCallback<T> extends OkHttpClientManager.ResultCallback<T> {

    }

    //调用支付宝支付接口
    private void callTaoBaoPay(String orderNo, String PARTNER, String SELLER, String RSA_PRIVATE, String RSA_PUBLIC, String notifyurl) {
        // The credentials must be handed over first, because getOrderInfo, sign and getSignType
        // below run on the same helper after this call.
        this.pay2CommonAction.settingsTaobao(orderNo, PARTNER, SELLER, RSA_PRIVATE, RSA_PUBLIC, notifyurl);

        double mAmount = (Double.valueOf(amount) / 100);
        String orderInfo = this.pay2CommonAction.getOrderInfo(orderName, orderName, String.valueOf(mAmount));
        String sign = this.pay2CommonAction.sign(orderInfo);
        try {
            // Encoding fails only if UTF-8 is unsupported, in which case the unencoded signature
            // is used.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Produces orderInfo&sign="<encoded sign>"&<sign type part>, the single string passed to
        // PayTask.pay.
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + this.pay2CommonAction.getSignType();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the user finishes, which is why it runs on a new
                // thread; the result reaches the UI thread only through mHandler.
                PayTask alipay = new PayTask((Activity) context);
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * A Handler built without a Looper binds to the thread that creates this object, so the object
     * must be created on the main thread for the toasts and activity starts below.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    PayResult payResult = new PayResult((String) msg.obj);

                    payResult.getResult();

                    // "9000" is success, "8000" means the result is still being confirmed, and any
                    // other status, null included, shows the cancel toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        //支付成功之后调用接口上报租房
                        NETWORK_reportOrder(Activity_Rent_Main.RESULT_ORDERNO);
                        ToastUtil.showToast("支付成功", R.mipmap.icon_tipview_success);
                        // Success first sends the report request, then navigates; the report runs
                        // asynchronously and may finish after the screen changes.
                        if (where_pay_action == NORMAL_PAY_ACTION) {
                            Intent intent = new Intent(context, WXPayEntryActivity.class);
                            context.startActivity(intent);
                        } else if (where_pay_action == REPAY_PAY_ACTION) {
                            Intent intent = new Intent(context, WXPayEntryActivity.class);
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.showToast("支付结果确认中", R.mipmap.icon_warning);
                    } else {// 如果显示"取消"则代表支付失败

                        ToastUtil.showToast("取消支付", R.mipmap.icon_warning);
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // Appends msg.obj to the toast text, so a null obj shows as "null".
                    ToastUtil.showToast("检查结果为：" + msg.obj, R.mipmap.icon_warning);
                    break;
                }
            }
        }
    };

    //支付完成之后的上报
    private void NETWORK_reportOrder(String orderNo) {
        // Uses the same stored token and uid as the order request; the order number sent is the
        // static ORDERNO from the last order response.
        String token = (String) SPUtils.get(context, "token", "");
        String uid = (String) SPUtils.get(context, "uid", "");
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        params.add(new OkHttpClientManager.Param("token", "" + token));
        params.add(new OkHttpClientManager.Param("uid", "" + uid));
        params.add(new OkHttpClientManager.Param("version", Constants.API_VERSION));
        params.add(new OkHttpClientManager.Param("orderNo", ORDERNO));

        OkHttpClientManager.postAsyn(UrlConstants.URL_QUERY_PAY2, params, new MyResultCallback<Response_Rent2>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                // A failed report is only logged, so no PAY_OVER event is posted and listeners do
                // not refresh.
                e.printStackTrace();
            }

            // Posts the event "PAY_OVER" under tag "PAY_OVER" so EventBus subscribers with that
            // tag refresh their screens.
            @Override
            public void onResponse(Response_Rent2 response) {
                //通知刷新界面
                EventBus.getDefault().post("PAY_OVER", "PAY_OVER");
            }
        });
    }

    /**
     * 调用微信支付
     */
    private void callWXPay(String prepayId) {
        // WeChat settings are applied first, then the request is built from the prepay id, then
        // sent; genPayReq must precede sendPayReq.
        pay2CommonAction.settingsWft(context);
        pay2CommonAction.genPayReq(prepayId);
        pay2CommonAction.sendPayReq();
    }
}
