/*
 * Holds the details of one payment order: ids, amounts, status, payment method, completion time, a
 * third-party transaction id, and the receipts grouped by property type through
 * PayBusinessListBean. All money and time values are strings, so they are shown or parsed as
 * given. Each accessor is a plain field read or write.
 */
package wj.retroaction.app.activity.service_module.pay.bean;

import java.util.List;

public class PayOrderDetailsObjBean
{
    /**
     * amount, discount_reduction and order_total_amount are three independent strings. Nothing
     * here computes or checks that the total minus the reduction equals amount, for example 100.00
     * less 5.00 against 95.00.
     */
    private String amount;
    private String discount_reduction;
    /**
     * order_id and order_no are separate strings, matching the same pair in PayOrderNoObjectBean.
     */
    private String order_id;
    private String order_no;
    private String order_total_amount;
    private List<PayBusinessListBean> pay_business_list;
    private String pay_complete_time;
    /**
     * pay_status holds the status value and pay_status_name its display text; the two are set
     * separately, so nothing keeps them in step.
     */
    private String pay_status;
    private String pay_status_name;
    private String pay_way_name;
    private String third_transaction_id;

    public String getPay_way_name()
    {
        return pay_way_name;
    }

    public void setPay_way_name(String pay_way_name)
    {
        this.pay_way_name = pay_way_name;
    }

    public String getAmount()
    {
        return amount;
    }

    public void setAmount(String amount)
    {
        this.amount = amount;
    }

    public String getPay_complete_time()
    {
        return pay_complete_time;
    }

    public void setPay_complete_time(String pay_complete_time)
    {
        this.pay_complete_time = pay_complete_time;
    }

    public String getOrder_total_amount()
    {
        return order_total_amount;
    }

    public void setOrder_total_amount(String order_total_amount)
    {
        this.order_total_amount = order_total_amount;
    }

    public String getDiscount_reduction()
    {
        return discount_reduction;
    }

    public void setDiscount_reduction(String discount_reduction)
    {
        this.discount_reduction = discount_reduction;
    }

    public String getOrder_id()
    {
        return order_id;
    }

    public void setOrder_id(String order_id)
    {
        this.order_id = order_id;
    }

    public String getOrder_no()
    {
        return order_no;
    }

    public void setOrder_no(String order_no)
    {
        this.order_no = order_no;
    }

    public String getPay_status()
    {
        return pay_status;
    }

    public void setPay_status(String pay_status)
    {
        this.pay_status = pay_status;
    }

    public String getPay_status_name()
    {
        return pay_status_name;
    }

    public void setPay_status_name(String pay_status_name)
    {
        this.pay_status_name = pay_status_name;
    }

    public String getThird_transaction_id()
    {
        return third_transaction_id;
    }

    public void setThird_transaction_id(String third_transaction_id)
    {
        this.third_transaction_id = third_transaction_id;
    }

    public List<PayBusinessListBean> getPay_business_list()
    {
        return pay_business_list;
    }

    public void setPay_business_list(List<PayBusinessListBean> pay_business_list)
    {
        this.pay_business_list = pay_business_list;
    }
}
