package wj.retroaction.app.activity.discovery_module.community.pay_common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.android.baselibrary.base.BaseApplication;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Locale;
import java.util.UUID;

/**
 * Pays an activity sign-up. WeChat Pay hands a signed PayReq to the WeChat app (its answer comes
 * back as the "A_WINXIN_PAY_SUCCESS" event); Alipay runs PayTask on a worker thread and hands its
 * answer to the screen's handler as message SDK_PAY_FLAG.
 */
public class CommonPay {
    /**
     * The what of the message carrying the Alipay result. The screen's handler matches on it.
     */
    public static final int SDK_PAY_FLAG = 1;

    /**
     * @param key       the merchant key the sign is made with
     * @param notifyUrl where WeChat tells the server of the payment (the server's part of the order)
     * @param type      the payment's kind (2 an activity sign-up); only logged
     */
    public static void doWxPay(Context context, String notifyUrl, String key, String appId, String partnerId, String prepayId, int type) {
        Log.e("[pay]", "doWxPay type=" + type + " notify=" + notifyUrl);
        sendWxPay(wxPayReq(appId, partnerId, prepayId, key));
    }

    /** The WeChat Pay request for a prepay id, signed with the merchant key. */
    public static PayReq wxPayReq(String appId, String partnerId, String prepayId, String key) {
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        // The fixed package value that WeChat expects for an app payment.
        req.packageValue = "Sign=WXPay";
        // A random UUID has 36 characters; dropping its 4 dashes leaves 32 hex characters.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        // In seconds, e.g. 12345678 ms gives "12345".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The keys in ascii order, then the merchant key; the MD5 in capitals.
        req.sign = md5("appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp
                + "&key=" + key).toUpperCase(Locale.US);
        return req;
    }

    /** Hands the request to the WeChat app. */
    public static void sendWxPay(PayReq req) {
        // Registers the appId of this request before each send.
        BaseApplication.getInstance().getWeChatApi().registerApp(req.appId);
        BaseApplication.getInstance().getWeChatApi().sendReq(req);
    }

    /**
     * @param price yuan, e.g. "25.0"
     */
    public static void doAliPay(final Context context, final Handler handler, String price, String notifyUrl, String publicKey,
                                String privateKey, String account, String partner, String orderNo) {
        String orderInfo = aliOrderInfo(partner, account, orderNo, "活动报名", "活动报名", price, notifyUrl);
        String sign = sign(orderInfo, privateKey);
        // sign and sign_type are appended after signing and are not part of the signed text. The
        // sign is already url-encoded.
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";
        // PayTask.pay blocks until the Alipay flow ends, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // context must be an Activity. Any other Context throws a ClassCastException here,
                // on the worker thread.
                String result = new PayTask((Activity) context).pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result string reaches the handler's thread as msg.obj.
                handler.sendMessage(msg);
            }
        }).start();
    }

    /** The Alipay order text, each value quoted; price in yuan. */
    public static String aliOrderInfo(String partner, String seller, String orderNo, String subject, String body,
                                      String price, String notifyUrl) {
        // This exact text, with its key order and quotes, is what gets signed. Any change to it is
        // a change to the signed content.
        return "partner=\"" + partner + "\""
                + "&seller_id=\"" + seller + "\""
                + "&out_trade_no=\"" + orderNo + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + price + "\""
                + "&notify_url=\"" + notifyUrl + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\""
                + "&it_b_pay=\"30m\"";
    }

    /** The RSA (SHA1) sign of the order with the PKCS8 key, url-encoded; "" when the key is unusable. */
    static String sign(String content, String privateKey) {
        try {
            // An empty sign stays "" after encoding. UTF-8 is always supported, so the catch is
            // not expected to run.
            return URLEncoder.encode(rsaSign(content, privateKey), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The Base64 RSA (SHA1) sign of the text with the PKCS8 key; "" when the key is unusable. */
    public static String rsaSign(String content, String privateKey) {
        try {
            // Base64.DEFAULT also accepts a key with line breaks in it.
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(spec);
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            // NO_WRAP keeps the sign on one line, so no line break gets into the order text.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e("[pay]", "sign: " + e);
            // Any failure here, whether a bad key or null input, gives "" and a log line instead
            // of an exception.
            return "";
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // %02x gives two hex digits per byte, so the result is always 32 characters. For
            // example, byte 0x0a gives "0a" and byte -1 gives "ff".
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // MD5 and UTF-8 are always present on the platform.
            throw new IllegalStateException(e);
        }
    }
}
