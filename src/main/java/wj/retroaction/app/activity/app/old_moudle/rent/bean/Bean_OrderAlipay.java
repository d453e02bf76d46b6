package wj.retroaction.app.activity.app.old_moudle.rent.bean;

import java.io.Serializable;

/**
 * The Alipay part of an order answer: the merchant's account, keys and the notice address.
 */
public class Bean_OrderAlipay implements Serializable {

    private String merchantId;
    private String account;
    private String privateKey;
    private String publicKey;
    private String notifyurl;

    public String getMerchantId() {
        return merchantId;
    }

    public String getAccount() {
        return account;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getNotifyurl() {
        return notifyurl;
    }
}
