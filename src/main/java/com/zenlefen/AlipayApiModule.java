/*
 * Bridges a JavaScript call into an Alipay payment. pay checks for required keys, builds a quoted
 * key="value" order string, appends a URL-encoded signature and the RSA sign type, then runs the
 * SDK's PayTask on a new thread. The JS callback only reports a missing argument or that the
 * payment was started. The real outcome arrives later as a "Pay_Res" device event carrying type,
 * errCode, result and msg. sign is a static helper that produces a Base64 SHA1withRSA signature
 * from a Base64 PKCS#8 private key.
 */
package com.zenlefen;

import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.zenlefen.util.Base64;
import com.zenlefen.util.IszUtil;
import com.android.businesslibrary.pay.taobao.PayResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

public class AlipayApiModule extends ReactContextBaseJavaModule {
    /**
     * getName returns this name, and JavaScript code uses it to find the module among the native
     * modules.
     */
    private static final String MODULE_NAME = "AlipayApi";
    public AlipayApiModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void pay(ReadableMap params,final Callback callback) {

        // The reply starts as a failure with errCode -1 and an empty msg. Each check below
        // overwrites only msg and returns early, so only the first missing key, in the order pid
        // to notify_url, is reported.
        final WritableMap map = Arguments.createMap();
        map.putInt("errCode",-1);
        map.putString("msg","");
        if (!params.hasKey("pid")) {
            map.putString("msg","invalid argument of pid");
            IszUtil.jsCallBackInvoke(callback,map);
            return;
        }

        if (!params.hasKey("account")) {
            map.putString("msg","invalid argument of account");
            IszUtil.jsCallBackInvoke(callback,map);
            return;
        }

        if (!params.hasKey("amount")) {
            map.putString("msg","invalid argument of amount");
            IszUtil.jsCallBackInvoke(callback,map);
            return;
        }

        if (!params.hasKey("sign")) {
            map.putString("msg","invalid argument of sign");
            IszUtil.jsCallBackInvoke(callback,map);
            return;
        }

        if (!params.hasKey("orderNo")) {
            map.putString("msg","invalid argument of orderNo");
            IszUtil.jsCallBackInvoke(callback,map);
            return;
        }

        if (!params.hasKey("service")) {
            map.putString("msg","invalid argument of service");
            IszUtil.jsCallBackInvoke(callback,map);
            return;
        }

        if (!params.hasKey("subject")) {
            map.putString("msg","invalid argument of subject");
            IszUtil.jsCallBackInvoke(callback,map);
            return;
        }

        if (!params.hasKey("notify_url")) {
            map.putString("msg","invalid argument of notify_url");
            IszUtil.jsCallBackInvoke(callback,map);
            return;
        }

        // 构造支付订单参数列表
        String orderInfo = "partner=\"" + params.getString("pid") + "\"";
        orderInfo = orderInfo + "&seller_id=\"" + params.getString("account") + "\"";
        orderInfo = orderInfo + "&out_trade_no=\"" + params.getString("orderNo") + "\"";
        orderInfo = orderInfo + "&subject=\"" + params.getString("subject") + "\"";
        // Optional keys get defaults when they are absent. body reuses orderNo, and payment_type,
        // _input_charset, it_b_pay and return_url get the fixed values shown. Every value is
        // inserted as given, between double quotes, with no escaping.
        orderInfo = orderInfo + "&body=\"" + (params.hasKey("body") ? params.getString("body") : params.getString("orderNo")) + "\"";
        orderInfo = orderInfo + "&total_fee=\"" + params.getString("amount") + "\"";
        orderInfo = orderInfo + "&notify_url=\"" + params.getString("notify_url") + "\"";
        orderInfo = orderInfo + "&service=\""+(params.hasKey("service") ? params.getString("service") : "mobile.securitypay.pay")+"\"";
        orderInfo = orderInfo + "&payment_type=\""+(params.hasKey("paymentType") ? params.getString("paymentType") : "1")+"\"";
        orderInfo = orderInfo + "&_input_charset=\""+(params.hasKey("inputCharset") ? params.getString("inputCharset") : "utf-8")+"\"";
        orderInfo = orderInfo + "&it_b_pay=\""+(params.hasKey("timeout_express") ? params.getString("timeout_express") : ("30m"))+"\"";
        orderInfo = orderInfo + "&return_url=\"" + (params.hasKey("return_url") ? params.getString("return_url") : "m.alipay.com") + "\"";

        // The signature comes from params when present. Otherwise it is computed over this exact
        // orderInfo string, so changing the field order or quoting above changes what gets signed.
        String sign = "";
        if(params.hasKey("sign")) {
            sign = params.getString("sign");
        } else {
            sign = sign(orderInfo,params.getString("private_key"));
        }

        try {
            // URL-encoding turns the Base64 characters '+', '/' and '=' into percent escapes, for
            // example "ab+/=" becomes "ab%2B%2F%3D". If the encoding call fails, sign keeps its
            // unencoded value.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final String payInfo = orderInfo
                + "&sign=\""  + sign + "\""
                + "&"
                + "sign_type=\"RSA\"";

        // PayTask.pay waits for the user to finish the payment screen, so it runs on its own
        // thread. That way pay can return and answer the callback at once.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(getCurrentActivity());
                //调用支付接口，获取支付结果
                WritableMap map = Arguments.createMap();
                String result = alipay.pay(payInfo, true);

                PayResult payResult = new PayResult(result);
                String resultStatus = payResult.getResultStatus();
                // Status mapping: "9000" gives 0, "6001" gives 1 and "8000" stays 8000. Any other
                // numeric status passes through as its integer, so "4000" gives 4000. A null or
                // non-numeric status makes Integer.valueOf throw, and errCode falls back to 2.
                int errCode = 2;
                if ("9000".equals(resultStatus)) {
                    errCode = 0;
                } else if ("6001".equals(resultStatus)) {
                    errCode = 1;
                } else if ("8000".equals(resultStatus)) {

                    errCode = 8000;

                } else {
                    try {
                        errCode = Integer.valueOf(resultStatus);
                    } catch (Exception e) {
                        errCode = 2;
                    }
                }
                map.putString("type","AliPayRes");
                map.putInt("errCode", errCode);
                map.putString("result",payResult.getResult());
                map.putString("msg",payResult.getMemo());
                // The result is sent as a global event instead of through callback, because a
                // React Native callback can be invoked only once and it is answered below as soon
                // as the thread starts.
                getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("Pay_Res",map);
            }
        });
        thread.start();
        // This reuses the validation map, so the immediate reply is errCode 0 with an empty msg.
        // It is sent before the payment finishes and only means the task was launched.
        map.putInt("errCode",0);
        IszUtil.jsCallBackInvoke(callback,map);
    }

    /**
     * Decodes the Base64 PKCS#8 key, signs the UTF-8 bytes of content with SHA1withRSA, and
     * returns the signature in Base64. Any failure, such as bad Base64 or an invalid key, is
     * printed and null is returned.
     */
    public static String sign(String content, String privateKey) {
        String charset = "UTF-8";
        try
        {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
                    Base64.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            java.security.Signature signature = java.security.Signature
                    .getInstance("SHA1WithRSA");
            signature.initSign(priKey);
            signature.update(content.getBytes(charset));

            byte[] signed = signature.sign();
            return Base64.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
