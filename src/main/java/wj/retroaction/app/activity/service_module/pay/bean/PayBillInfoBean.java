/*
 * Holds one receivable charge: its contract, money type, billing period, due date and amounts,
 * plus flags kept as strings. Apart from the two fields given starting values, each accessor just
 * reads or writes its field with no checks. Values are therefore stored exactly as passed in, null
 * included. Instances are grouped per apartment in PayBillListBean.receivable_list.
 */
package wj.retroaction.app.activity.service_module.pay.bean;

public class PayBillInfoBean
{
    /**
     * contract_id and contract_num are stored side by side and set independently; nothing here
     * derives one from the other.
     */
    private String contract_id;
    private String end_date;
    private String money_type;
    private String money_type_name;
    private String overdue_remiding;
    private String receivable_date;
    private String receivable_id;
    /**
     * Kept as a double, unlike the string amount in PayNoBillInfoBean, so any arithmetic on it is
     * binary floating point: 0.1 plus 0.2 gives 0.30000000000000004, not 0.3.
     */
    private double receivable_money;
    private String start_date;
    /**
     * is_uncheck and is_overdue are strings rather than booleans, so callers test them by text
     * comparison, and nothing here restricts their values.
     */
    private String is_uncheck;
    private String is_overdue;//逾期（String）
    /**
     * Set to 0.0 explicitly, the same as the double default, so a bean whose setter is never
     * called reports no arrears.
     */
    private double unpaid_amount = 0.0;// 欠费金额
    /**
     * A bean created with new starts selected; only setIs_select(false) clears it.
     */
    private boolean is_select = true;// 是否选中(初始化状态 为 选中)（boolean）
    private double paid_money;//已付款金额
    private String contract_num;//合同编号

    public String getContract_id()
    {
        return contract_id;
    }

    public void setContract_id(String contract_id)
    {
        this.contract_id = contract_id;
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

    public String getOverdue_remiding()
    {
        return overdue_remiding;
    }

    public void setOverdue_remiding(String overdue_remiding)
    {
        this.overdue_remiding = overdue_remiding;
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

    public double getReceivable_money()
    {
        return receivable_money;
    }

    public void setReceivable_money(double receivable_money)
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

    public String getIs_uncheck()
    {
        return is_uncheck;
    }

    public void setIs_uncheck(String is_uncheck)
    {
        this.is_uncheck = is_uncheck;
    }

    public String getIs_overdue()
    {
        return is_overdue;
    }

    public void setIs_overdue(String is_overdue)
    {
        this.is_overdue = is_overdue;
    }

    public double getUnpaid_amount()
    {
        return unpaid_amount;
    }

    public void setUnpaid_amount(double unpaid_amount)
    {
        this.unpaid_amount = unpaid_amount;
    }

    /**
     * Named isIs_select because the boolean getter puts the is prefix in front of the field name.
     */
    public boolean isIs_select()
    {
        return is_select;
    }

    public void setIs_select(boolean is_select)
    {
        this.is_select = is_select;
    }

    public double getPaid_money()
    {
        return paid_money;
    }

    public void setPaid_money(double paid_money)
    {
        this.paid_money = paid_money;
    }

    public String getContract_num()
    {
        return contract_num;
    }

    public void setContract_num(String contract_num)
    {
        this.contract_num = contract_num;
    }
}
