/*
 * Carries one order string, two nested order objects and a prepay id; only the order string starts
 * non-null, so the others read as null until set.
 */
package wj.retroaction.app.activity.app.old_moudle.rent.bean;

public class Response_PayOrder {

    private Bean_OrderAlipay alipay;
    private String orderNo = "";
    private Bean_OrderWFT wx;
    private String prepayId;

    public Bean_OrderWFT getWx() {
        return wx;
    }

    public void setWx(Bean_OrderWFT wx) {
        this.wx = wx;
    }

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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * getWft and setWft read and write the same field as getWx and setWx, so both name pairs
     * expose one value.
     */
    public Bean_OrderWFT getWft() {
        return wx;
    }

    public void setWft(Bean_OrderWFT wx) {
        this.wx = wx;
    }

}
