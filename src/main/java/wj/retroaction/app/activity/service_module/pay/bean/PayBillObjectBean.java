/*
 * Carries the bill-payment summary: whether payment is allowed and whether anything is overdue
 * (both as strings), the minimum and total amounts, two display texts, and a list of
 * PayBillListBean groups. This bean is the obj of PayBillBean. The data tree therefore runs from
 * PayBillBean to this bean, then to the apartment groups, then to single PayBillInfoBean
 * receivables.
 */
package wj.retroaction.app.activity.service_module.pay.bean;

import java.util.List;

public class PayBillObjectBean
{
    private String is_can_pay;//是否可缴费(String)
    private String is_overdue;//是否逾期(String)
    /**
     * min_pay_money and total_amount are doubles that stay 0.0 when never set; nothing here checks
     * that the minimum is at most the total.
     */
    private double min_pay_money;
    private String overdue_desc;
    private String pay_dialog_msg;
    private List<PayBillListBean> payable_bill_list;
    private double total_amount;

    public String getIs_can_pay()
    {
        return is_can_pay;
    }

    public void setIs_can_pay(String is_can_pay)
    {
        this.is_can_pay = is_can_pay;
    }

    public String getIs_overdue()
    {
        return is_overdue;
    }

    public void setIs_overdue(String is_overdue)
    {
        this.is_overdue = is_overdue;
    }

    public String getOverdue_desc()
    {
        return overdue_desc;
    }

    public void setOverdue_desc(String overdue_desc)
    {
        this.overdue_desc = overdue_desc;
    }

    public List<PayBillListBean> getPayable_bill_list()
    {
        return payable_bill_list;
    }

    public void setPayable_bill_list(List<PayBillListBean> payable_bill_list)
    {
        this.payable_bill_list = payable_bill_list;
    }

    public double getTotal_amount()
    {
        return total_amount;
    }

    public void setTotal_amount(double total_amount)
    {
        this.total_amount = total_amount;
    }

    public double getMin_pay_money()
    {
        return min_pay_money;
    }

    public void setMin_pay_money(double min_pay_money)
    {
        this.min_pay_money = min_pay_money;
    }

    public String getPay_dialog_msg()
    {
        return pay_dialog_msg;
    }

    public void setPay_dialog_msg(String pay_dialog_msg)
    {
        this.pay_dialog_msg = pay_dialog_msg;
    }
}
