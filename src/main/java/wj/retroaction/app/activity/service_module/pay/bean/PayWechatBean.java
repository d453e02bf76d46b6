/*
 * Plain holder of seven string fields, each with a getter and setter. Nothing here checks, derives
 * or formats a value, so whatever the server sent reaches the PayReq unchanged.
 */
package wj.retroaction.app.activity.service_module.pay.bean;

/**
 * The WeChat Pay order the server made for a rent payment (prepay id and sign), handed to WeChat
 * as a PayReq.
 */
public class PayWechatBean {

    private String appid;
    private String merchant_id;
    private String prepay_id;
    /**
     * Named packageValue rather than package because package is a Java keyword and can't be used
     * as a field name.
     */
    private String packageValue;
    private String noncestr;
    private String timestamp;
    /**
     * Stored only as the text received. Nothing here computes it or checks it against the other
     * fields.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
