package wj.retroaction.app.activity.module.rent2.action;

import android.content.Context;

import com.android.baselibrary.util.SPUtils;
import com.tencent.mm.sdk.modelpay.PayReq;

import wj.retroaction.app.activity.discovery_module.community.pay_common.CommonPay;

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
        return CommonPay.aliOrderInfo(partner, seller, orderNo, subject, body, price, notifyUrl);
    }

    /** The Base64 RSA (SHA1) sign of the text with the PKCS8 merchant key; "" when the key is unusable. */
    public String sign(String content) {
        return CommonPay.rsaSign(content, privateKey);
    }

    /**
     * The value is quoted like the order text's values, so the pair can be appended as it stands.
     */
    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    public void settingsWft(Context context) {
        appId = String.valueOf(SPUtils.get("DB_APP_ID", ""));
        mchId = String.valueOf(SPUtils.get("DB_MCH_ID", ""));
        apiKey = String.valueOf(SPUtils.get("DB_API_KEY", ""));
    }

    /**
     * Call settingsWft first, because the request is built from the app id, merchant id and key
     * read there.
     */
    public void genPayReq(String prepayId) {
        req = CommonPay.wxPayReq(appId, mchId, prepayId, apiKey);
    }

    /**
     * This sends the request built by the last genPayReq call; call genPayReq first or req is
     * null.
     */
    public void sendPayReq() {
        CommonPay.sendWxPay(req);
    }
}
