/*
 * Groups orders by month: pay_month names the month, month_total_amount holds its total as text,
 * and pay_order_list holds the PayOrderListBean entries. The total is stored separately from the
 * list, so nothing here keeps it equal to the sum of those entries.
 */
package wj.retroaction.app.activity.service_module.pay.bean;

import java.util.List;

public class PayOrderObjBean
{
    private String month_total_amount;
    private String pay_month;
    private List<PayOrderListBean> pay_order_list;

    public String getMonth_total_amount()
    {
        return month_total_amount;
    }

    public void setMonth_total_amount(String month_total_amount)
    {
        this.month_total_amount = month_total_amount;
    }

    public String getPay_month()
    {
        return pay_month;
    }

    public void setPay_month(String pay_month)
    {
        this.pay_month = pay_month;
    }

    public List<PayOrderListBean> getPay_order_list()
    {
        return pay_order_list;
    }

    public void setPay_order_list(List<PayOrderListBean> pay_order_list)
    {
        this.pay_order_list = pay_order_list;
    }
}
