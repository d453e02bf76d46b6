/*
 * Carries a pay-order response: an order number, a prepay id, a Bean_OrderWFT and a
 * Bean_OrderAlipay. getWx/setWx and getWft/setWft read and write the same wx field, so either pair
 * of names reaches one object. Only orderNo starts as an empty string; the other fields are null
 * until set.
 */
package wj.retroaction.app.activity.old_moudle.rent.bean;

public class Response_PayOrder {
    private String orderNo = "";   //交易号
    private String prepayId;

    public Bean_OrderWFT getWx() {
        return wx;
    }

    public void setWx(Bean_OrderWFT wx) {
        this.wx = wx;
    }

    private Bean_OrderWFT wx;    //微信

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public Bean_OrderAlipay getAlipay() {
        return alipay;
    }

    public void setAlipay(Bean_OrderAlipay alipay) {
        this.alipay = alipay;
    }

    private Bean_OrderAlipay alipay;  //支付宝



    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Bean_OrderWFT getWft() {
        return this.wx;

    }

    public void setWft(Bean_OrderWFT wx) {
        this.wx = wx;
    }

}
