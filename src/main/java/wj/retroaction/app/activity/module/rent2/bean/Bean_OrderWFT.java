package wj.retroaction.app.activity.module.rent2.bean;

import java.io.Serializable;

/**
 * The WeChat Pay part of an order answer: app id, merchant id, key and the notice address.
 */
public class Bean_OrderWFT implements Serializable {

    /**
     * Nothing in this class sets these fields, so they are null unless filled from the order
     * answer.
     */
    private String appid;
    private String merchantId;
    private String privateKey;
    private String notifyurl;

    public String getAppid() {
        return appid;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getNotifyurl() {
        return notifyurl;
    }
}
