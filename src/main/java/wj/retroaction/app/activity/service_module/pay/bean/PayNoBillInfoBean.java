/*
 * Describes one receivable in the no-bill listing. It has the same period, type and id fields as
 * PayBillInfoBean. It has account_reminding instead of the overdue and selection fields, and it
 * keeps the amount as text. Every accessor is a plain field read or write.
 */
package wj.retroaction.app.activity.service_module.pay.bean;

public class PayNoBillInfoBean
{
    private String account_reminding;
    private String end_date;
    private String money_type;
    private String money_type_name;
    private String receivable_date;
    private String receivable_id;
    /**
     * A String here while PayBillInfoBean uses a double. Code that totals these values must parse
     * them first, and text that is not a number makes Double.parseDouble throw
     * NumberFormatException.
     */
    private String receivable_money;
    private String start_date;

    public String getAccount_reminding()
    {
        return account_reminding;
    }

    public void setAccount_reminding(String account_reminding)
    {
        this.account_reminding = account_reminding;
    }

    public String getEnd_date()
    {
        return end_date;
    }

    public void setEnd_date(String end_date)
    {
        this.end_date = end_date;
    }

    public String getMoney_type()
    {
        return money_type;
    }

    public void setMoney_type(String money_type)
    {
        this.money_type = money_type;
    }

    public String getMoney_type_name()
    {
        return money_type_name;
    }

    public void setMoney_type_name(String money_type_name)
    {
        this.money_type_name = money_type_name;
    }

    public String getReceivable_date()
    {
        return receivable_date;
    }

    public void setReceivable_date(String receivable_date)
    {
        this.receivable_date = receivable_date;
    }

    public String getReceivable_id()
    {
        return receivable_id;
    }

    public void setReceivable_id(String receivable_id)
    {
        this.receivable_id = receivable_id;
    }

    public String getReceivable_money()
    {
        return receivable_money;
    }

    public void setReceivable_money(String receivable_money)
    {
        this.receivable_money = receivable_money;
    }

    public String getStart_date()
    {
        return start_date;
    }

    public void setStart_date(String start_date)
    {
        this.start_date = start_date;
    }

}
