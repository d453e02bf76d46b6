/*
 * Creates a rent payment order on the server, then hands it to Alipay or WeChat Pay according to
 * the pay type given to init. Callers construct it with a pay action (normal or repay, kept in a
 * static field), call init with the context, the shared PayCommonAction helper and the order
 * details, then call NETWORK_getOrder. The order callback stores the order number in static fields
 * here and on Activity_Rent_Main. For Alipay it builds and signs an order string and runs PayTask
 * on a worker thread, whose result returns through mHandler; for WeChat it passes the prepay id
 * on. After an Alipay success the order is reported and a success page opens.
 */
package wj.retroaction.app.activity.old_moudle.rent.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.android.baselibrary.AppCommon;
import com.android.baselibrary.base.Constants;
import com.android.baselibrary.util.SPUtils;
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

import wj.retroaction.app.activity.old_moudle.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.old_moudle.pay_common.CommonPay;
import wj.retroaction.app.activity.old_moudle.rent.bean.Bean_OrderAlipay;
import wj.retroaction.app.activity.old_moudle.rent.bean.Bean_OrderWFT;
import wj.retroaction.app.activity.old_moudle.rent.bean.Response_PayOrder;
import wj.retroaction.app.activity.old_moudle.rent.bean.Response_Rent2;
import wj.retroaction.app.activity.old_moudle.rent.page.Activity_Rent_Main;
import wj.retroaction.app.activity.wxapi.WXPayEntryActivity;

public class PayRequestAction {

    private Context context;

    private PayCommonAction pay2CommonAction;

    /**
     * Only "zhifubao" and "weixin" select a channel; any other value sends no payWay and takes
     * neither branch once the order exists.
     */
    private String mPayType = "";

    private String businessType = "";
    private String amount = "";
    private String contractNum = "";
    private String cid = "";
    private String orderName = "";
    private String rentalType = "";
    private String signBody = "";
    private String payInfo = "";


    /**
     * The pay action goes into the static where_pay_action, so the most recently constructed
     * instance decides how every Alipay success is handled; expected values are NORMAL_PAY_ACTION
     * and REPAY_PAY_ACTION.
     */
    public PayRequestAction(int payType) {
        where_pay_action = payType;
    }

    // 初始化支付方案
    public void init(Context context, PayCommonAction pay2CommonAction, String mPayType, String businessType, String amount, String contractNum, String cid,
                     String orderName, String rentalType, String signBody, String payInfo) {
        // Must run before NETWORK_getOrder, which reads every field set here; amount must parse as
        // a double, so an empty amount throws NumberFormatException there.
        this.context = context;
        this.pay2CommonAction = pay2CommonAction;
        this.mPayType = mPayType;

        this.amount = amount;
        this.businessType = businessType;
        this.contractNum = contractNum;
        this.cid = cid;
        this.orderName = orderName;
        this.rentalType = rentalType;
        this.signBody = signBody;
        this.payInfo = payInfo;
    }

    /**
     * 请求服务器，生成订单
     */
    public void NETWORK_getOrder() {

        // Shown in onBefore and dismissed at the start of both onError and onResponse, so it
        // closes whichever way the request ends.
        final KProgressHUD dialog = AppCommon.createDialog(context);

        String token = (String) SPUtils.get("token", "");
        String uid = (String) SPUtils.get("uid", "");

        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        params.add(new OkHttpClientManager.Param("token", "" + token));
        params.add(new OkHttpClientManager.Param("uid", "" + uid));
        params.add(new OkHttpClientManager.Param("version", Constants.API_VERSION));

        // The amount is scaled by 100 and rounded rather than truncated: "0.29" gives
        // 28.999999999999996, which rounds to 29, where a plain int cast would give 28.
        double mAmount = Double.valueOf(amount) * 100;
        int intmAmount = (int) Math.round(mAmount);
        params.add(new OkHttpClientManager.Param("amount", "" + intmAmount));

        params.add(new OkHttpClientManager.Param("businessType", businessType));
        params.add(new OkHttpClientManager.Param("channelId", "1"));

        params.add(new OkHttpClientManager.Param("contractNum", contractNum));
        params.add(new OkHttpClientManager.Param("customerId", cid));
        params.add(new OkHttpClientManager.Param("orderName", "示例寓房租"));
        params.add(new OkHttpClientManager.Param("orderDesc", Activity_Rent_Main.hourseName));
        params.add(new OkHttpClientManager.Param("payInfo", payInfo));
        if (mPayType.equals("zhifubao")) {
            params.add(new OkHttpClientManager.Param("payWay", "APPALIPAY"));
        } else if (mPayType.equals("weixin")) {
            params.add(new OkHttpClientManager.Param("payWay", "APPWECHAR"));
        }
        params.add(new OkHttpClientManager.Param("rentalType", rentalType));
        params.add(new OkHttpClientManager.Param("signBody", signBody));
        params.add(new OkHttpClientManager.Param("contractId", Activity_Rent_Main.contractId));

        // The callbacks below read fields of this instance, so init values must stay unchanged
        // until the response arrives.
        OkHttpClientManager.postAsyn(Constants.URL_RENT_PAY_ORDER3, params, new MyResultCallback<Response_PayOrder>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                dialog.show();
            }

            @Override
            public void onError(Request request, String msg, Exception e) {

                dialog.dismiss();

                // Kept as the toast text when msg is not JSON or has no "msg"; if "msg" is read
                // but "code" is missing, the server's message is still shown.
                String errorMsg = "加载失败,请重试";
                try {
                    JSONTokener jsonParser = new JSONTokener(msg);
                    JSONObject json = (JSONObject) jsonParser.nextValue();
                    errorMsg = json.getString("msg");
                    int code = json.getInt("code");
                    // Code 400302 opens WXPayEntryActivity with tag "chuli" in addition to the
                    // error toast.
                    if (code == 400302) {
                        Intent intent = new Intent(context, WXPayEntryActivity.class);
                        intent.putExtra("tag", "chuli");
                        context.startActivity(intent);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                ToastUtil.showToast(errorMsg);
                e.printStackTrace();
            }

            @Override
            public void onResponse(Response_PayOrder response) {

                dialog.dismiss();

                String orderNo = response.getOrderNo();

                // These are assigned before the orderNo check, so an empty or null response still
                // overwrites them; with null, RESULT_ORDERNO becomes the text "null" via
                // String.valueOf.
                ORDERNO = response.getOrderNo();
                Activity_Rent_Main.orderName = "示例寓房租-" + ORDERNO;
                PayRequestAction.this.orderName = "示例寓房租-" + ORDERNO;
                Activity_Rent_Main.RESULT_ORDERNO = String.valueOf(ORDERNO);
                if (orderNo != null && orderNo.length() > 0) {
                    if (mPayType.equals("zhifubao")) {
                        Activity_Rent_Main.RESULT_PAYWAY = "zhifubao";
                        PayRequestAction.this.orderName = "示例寓房租-" + Activity_Rent_Main.RESULT_ORDERNO;
                        try {

                            // Any exception while reading the Alipay data, such as a missing
                            // alipay object, is caught and shown as an order failure.
                            Bean_OrderAlipay item = response.getAlipay();

                            String notifyurl = item.getNotifyurl();
                            String PARTNER = item.getMerchantId();
                            String SELLER = item.getAccount();
                            String RSA_PRIVATE = item.getPrivateKey();
                            String RSA_PUBLIC = item.getPublicKey();

                            // 调用第三方Lib
                            callTaoBaoPay(orderNo, PARTNER, SELLER, RSA_PRIVATE, RSA_PUBLIC, notifyurl);
                        } catch (Exception e) {

                            ToastUtil.showToast("订单生成失败,请重试");
                            e.printStackTrace();

                        }

                    } else if (mPayType.equals("weixin")) {
                        Activity_Rent_Main.RESULT_PAYWAY = "weixin";
                        try {
                            Bean_OrderWFT item = response.getWft();
                            String appid = item.getAppid();
                            String merchantId = item.getMerchantId();
                            String notifyurl = item.getNotifyurl();
                            String privateKey = item.getPrivateKey();

                            // The WeChat settings are written to preferences before callWXPay
                            // runs, and the key entry is removed as soon as that call returns.
                            SPUtils.put("DB_APP_ID", appid);
                            SPUtils.put("DB_MCH_ID", merchantId);
                            SPUtils.put("DB_NOTIFYURL", notifyurl);
                            SPUtils.put("DB_API_KEY", privateKey);

                            callWXPay(response.getPrepayId());
                            SPUtils.remove("DB_API_KEY");
                            // Set only when the WeChat request was sent without throwing.
                            CommonPay.BUSINESS_TYPE = 1;
                        } catch (Exception e) {
                            ToastUtil.showToast("订单生成失败,请重试");
                            e.printStackTrace();
                        }
                    }
                } else {
                    ToastUtil.showToast("订单生成失败,请重试");
                }

            }
        });

    }

    /**
     * Shared across instances; set from each order response and posted by NETWORK_reportOrder.
     */
    public static String ORDERNO = "";
    public static int NORMAL_PAY_ACTION = 0;
    public static int REPAY_PAY_ACTION = 1;
    public static int where_pay_action = 0;

    /**
     * 调用淘宝第三方支付
     */
    private void callTaoBaoPay(String orderNo, String PARTNER, String SELLER, final String RSA_PRIVATE, String RSA_PUBLIC, String notifyurl) {

        // 1.为Lib配合网络数据结果进行参数预设置
        pay2CommonAction.settingsTaobao(orderNo, PARTNER, SELLER, RSA_PRIVATE, RSA_PUBLIC, notifyurl);

        // 2.拼装获取到的各种参数信息
        double mAmount = Double.valueOf(amount) / 100;
        // The same amount string is divided by 100 and passed as text, e.g. "12.34" becomes 0.1234
        // and "0.1234"; orderName, already "示例寓房租-" plus the order number, is used twice.
        final String orderInfo = pay2CommonAction.getOrderInfo(orderName, orderName, String.valueOf(mAmount));

        // 3.使用Lib的签名算法生成签字
        String sign = pay2CommonAction.sign(orderInfo);
        // UTF-8 is always supported, so the catch should not be reached; if it were, the unencoded
        // sign would be used.
        try {
            sign = URLEncoder.encode(sign, "UTF-8");// 对签名做编码
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 对最终的订单信息做一个再拼接
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + pay2CommonAction.getSignType();// 包含签名

        // 使用子线程发起支付请求
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // Context must be an Activity or this cast throws on the worker thread; pay blocks
                // until the Alipay flow finishes, which is why it runs off the main thread, and
                // the raw result string is posted to mHandler as SDK_PAY_FLAG.
                PayTask alipay = new PayTask((Activity) context);
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Constructed without a Looper, this Handler binds to the thread that creates the
     * PayRequestAction, so the instance must be created on a thread with a Looper (normally the
     * main thread) for the toasts and activity starts below to run there.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    // PayResult splits the raw Alipay string; only the status is used for the
                    // decision.
                    PayResult payResult = new PayResult((String) msg.obj);

                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {

                        // Reporting starts before the success page opens; the report itself posts
                        // the static ORDERNO.
                        NETWORK_reportOrder(Activity_Rent_Main.RESULT_ORDERNO);// 通知结果

                        ToastUtil.showToast("支付成功");
                        // Both actions open the same success page; the repay action also finishes
                        // the current screen, which again requires context to be an Activity.
                        if (where_pay_action == NORMAL_PAY_ACTION) {
                            Intent intent = new Intent(context, WXPayEntryActivity.class); // 支付成功页面
                            context.startActivity(intent);

                        } else if (where_pay_action == REPAY_PAY_ACTION) {
                            Intent intent = new Intent(context, WXPayEntryActivity.class); // 支付成功页面
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        }

                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异  步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.showToast("支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ToastUtil.showToast("取消支付");

                        }
                    }
                }
                break;
                case SDK_CHECK_FLAG: {
                    ToastUtil.showToast("检查结果为：" + msg.obj);
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * 上报支付结果
     */
    private void NETWORK_reportOrder(String orderNo) {

        // Same token, uid and version parameters as the order request, read from preferences with
        // empty defaults.
        String token = (String) SPUtils.get("token", "");
        String uid = (String) SPUtils.get("uid", "");

        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        params.add(new OkHttpClientManager.Param("token", "" + token));
        params.add(new OkHttpClientManager.Param("uid", "" + uid));
        params.add(new OkHttpClientManager.Param("version", Constants.API_VERSION));
        params.add(new OkHttpClientManager.Param("orderNo", ORDERNO));

        // Failures are only printed; the "PAY_OVER" event, tagged "PAY_OVER" on the default
        // EventBus, is posted only when the report succeeds, so subscribers hear nothing if it
        // fails.
        OkHttpClientManager.postAsyn(Constants.URL_QUERY_PAY2, params, new MyResultCallback<Response_Rent2>() {

            @Override
            public void onError(Request request, String msg, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Response_Rent2 response) {

                EventBus.getDefault().post("PAY_OVER", "PAY_OVER");
            }
        });
    }

    /**
     * 调用微信支付
     */
    private void callWXPay(String orderNo) {
        // 1.为Lib配合网络数据结果进行参数预设置
        pay2CommonAction.settingsWft(context);

        // 2.为支付请求提供所需的参数信息
        pay2CommonAction.genPayReq(orderNo);

        // 3.发送支付请求
        pay2CommonAction.sendPayReq();

    }

    /**
     * Adds nothing to ResultCallback; as a non-static inner class, each anonymous callback keeps a
     * reference to this PayRequestAction and reads its fields.
     */
    public abstract class MyResultCallback<T> extends OkHttpClientManager.ResultCallback<T> {
    }

}
