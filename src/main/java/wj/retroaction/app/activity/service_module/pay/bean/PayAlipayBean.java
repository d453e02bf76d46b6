/*
 * Plain mutable holder of twelve strings with a getter and setter each; it extends no base class,
 * and nothing here checks, formats or joins the values.
 */
package wj.retroaction.app.activity.service_module.pay.bean;

/**
 * The Alipay order the server made for a rent payment: the fields of the order string the Alipay
 * app is given, and its RSA sign.
 */
public class PayAlipayBean {

    private String merchant_id;
    private String account;
    private String subject;
    private String body;
    /**
     * A string, so the amount keeps the exact text the server sent with no floating-point
     * rounding; it must be parsed before any arithmetic.
     */
    private String total_fee;
    private String notify_url;
    private String service;
    private String payment_type;
    /**
     * The leading underscore carries into the accessors, which are get_input_charset and
     * set_input_charset rather than camel case.
     */
    private String _input_charset;
    private String it_b_pay;
    private String return_url;
    /**
     * Made over the other values, so changing any of them after the sign is set leaves a signature
     * that no longer matches.
     */
    private String sign;

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String get_input_charset() {
        return _input_charset;
    }

    public void set_input_charset(String _input_charset) {
        this._input_charset = _input_charset;
    }

    public String getIt_b_pay() {
        return it_b_pay;
    }

    public void setIt_b_pay(String it_b_pay) {
        this.it_b_pay = it_b_pay;
    }

    public String getReturn_url() {
        return return_url;
    }

    public void setReturn_url(String return_url) {
        this.return_url = return_url;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Setting it does not recompute or check anything; the value is stored as given.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }
}
