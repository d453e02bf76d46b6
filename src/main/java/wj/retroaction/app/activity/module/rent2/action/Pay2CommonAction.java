package wj.retroaction.app.activity.module.rent2.action;

import android.content.Context;
import android.util.Base64;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.util.SPUtils;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Locale;
import java.util.UUID;

/**
 * The pay channels of the rent screens. Alipay: settingsTaobao keeps the merchant's part of the
 * order answer, getOrderInfo builds the order text, sign signs it with the merchant key (RSA,
 * SHA1) and getSignType gives the pair to append. WeChat Pay: settingsWft reads the app id,
 * merchant id and key the order answer left in the preferences (DB_APP_ID, DB_MCH_ID, DB_API_KEY),
 * genPayReq makes the signed request for a prepay id and sendPayReq hands it to WeChat.
 */
public class Pay2CommonAction {

    private String orderNo;
    private String partner;
    private String seller;
    private String privateKey;
    private String notifyUrl;

    private String appId;
    private String mchId;
    private String apiKey;
    private PayReq req;

    public void settingsTaobao(String orderNo, String partner, String seller, String privateKey, String publicKey,
                               String notifyUrl) {
        this.orderNo = orderNo;
        this.partner = partner;
        this.seller = seller;
        this.privateKey = privateKey;
        this.notifyUrl = notifyUrl;
    }

    /** The order text, each value quoted; price in yuan. */
    public String getOrderInfo(String subject, String body, String price) {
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

    /** The Base64 RSA (SHA1) sign of the text with the PKCS8 merchant key; "" when the key is unusable. */
    public String sign(String content) {
        try {
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    public void settingsWft(Context context) {
        appId = String.valueOf(SPUtils.get("DB_APP_ID", ""));
        mchId = String.valueOf(SPUtils.get("DB_MCH_ID", ""));
        apiKey = String.valueOf(SPUtils.get("DB_API_KEY", ""));
    }

    public void genPayReq(String prepayId) {
        req = new PayReq();
        req.appId = appId;
        req.partnerId = mchId;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The keys in ascii order, then the merchant key; the MD5 in capitals.
        req.sign = md5("appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp
                + "&key=" + apiKey).toUpperCase(Locale.US);
    }

    public void sendPayReq() {
        BaseApplication.getInstance().getWeChatApi().registerApp(appId);
        BaseApplication.getInstance().getWeChatApi().sendReq(req);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
