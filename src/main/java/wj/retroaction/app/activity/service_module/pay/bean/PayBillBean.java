/*
 * Wraps a single PayBillObjectBean in obj on top of BaseBean; the getter and setter only read and
 * replace that reference.
 */
package wj.retroaction.app.activity.service_module.pay.bean;

import com.android.baselibrary.base.BaseBean;

public class PayBillBean extends BaseBean
{
    private PayBillObjectBean obj;

    public PayBillObjectBean getObj()
    {
        return obj;
    }

    public void setObj(PayBillObjectBean obj)
    {
        this.obj = obj;
    }
}
