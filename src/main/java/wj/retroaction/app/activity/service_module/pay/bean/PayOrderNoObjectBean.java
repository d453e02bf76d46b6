/*
 * Pairs an order's order_no and order_id with two payment-channel beans, one for Alipay and one
 * for WeChat Pay. Both channel fields are independent references, so either or both may be null
 * when not set, and callers pick which one to use.
 */
package wj.retroaction.app.activity.service_module.pay.bean;

public class PayOrderNoObjectBean
{
    private PayAlipayBean alipay;// 阿里支付
    private String order_no;
    private String order_id;
    private PayWechatBean wxpay;// 微信支付

    public PayAlipayBean getAlipay()
    {
        return alipay;
    }

    public void setAlipay(PayAlipayBean alipay)
    {
        this.alipay = alipay;
    }

    public String getOrder_no()
    {
        return order_no;
    }

    public void setOrder_no(String order_no)
    {
        this.order_no = order_no;
    }

    public PayWechatBean getWxpay()
    {
        return wxpay;
    }

    public void setWxpay(PayWechatBean wxpay)
    {
        this.wxpay = wxpay;
    }

    public String getOrder_id()
    {
        return order_id;
    }

    public void setOrder_id(String order_id)
    {
        this.order_id = order_id;
    }

}
