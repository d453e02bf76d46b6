/*
 * Extends BaseBean with obj, a PayResultInfoBean; the getter and setter only read and replace that
 * reference.
 */
package wj.retroaction.app.activity.service_module.pay.bean;

import com.android.baselibrary.base.BaseBean;

public class PayResultBean extends BaseBean
{
    private PayResultInfoBean obj;

    public PayResultInfoBean getObj()
    {
        return obj;
    }

    public void setObj(PayResultInfoBean obj)
    {
        this.obj = obj;
    }
}
