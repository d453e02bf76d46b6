/*
 * Groups the PayNoBillInfoBean receivables of one property type together with a total_amount for
 * the group. The total is set separately from the list, so nothing here keeps it equal to the sum
 * of the items.
 */
package wj.retroaction.app.activity.service_module.pay.bean;

import java.util.List;

public class PayNoBillListBean
{
    private String house_property;
    private List<PayNoBillInfoBean> receivable_list;
    private double total_amount;

    public String getHouse_property()
    {
        return house_property;
    }

    public void setHouse_property(String house_property)
    {
        this.house_property = house_property;
    }

    public double getTotal_amount()
    {
        return total_amount;
    }

    public void setTotal_amount(double total_amount)
    {
        this.total_amount = total_amount;
    }

    public List<PayNoBillInfoBean> getReceivable_list()
    {
        return receivable_list;
    }

    public void setReceivable_list(List<PayNoBillInfoBean> receivable_list)
    {
        this.receivable_list = receivable_list;
    }
}
