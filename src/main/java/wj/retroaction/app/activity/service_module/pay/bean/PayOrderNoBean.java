/*
 * Extends BaseBean with obj, the PayOrderNoObjectBean carrying order ids and the Alipay and WeChat
 * payment beans.
 */
package wj.retroaction.app.activity.service_module.pay.bean;

import com.android.baselibrary.base.BaseBean;

public class PayOrderNoBean extends BaseBean
{
    private PayOrderNoObjectBean obj;

    public PayOrderNoObjectBean getObj()
    {
        return obj;
    }

    public void setObj(PayOrderNoObjectBean obj)
    {
        this.obj = obj;
    }
}
