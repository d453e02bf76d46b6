/*
 * Extends BaseBean with obj, holding the PayOrderDetailsObjBean for one order; the accessors only
 * store and return it.
 */
package wj.retroaction.app.activity.service_module.pay.bean;

import com.android.baselibrary.base.BaseBean;

public class PayOrderDetailsBean extends BaseBean
{
    private PayOrderDetailsObjBean obj;// 详情数据

    public PayOrderDetailsObjBean getObj()
    {
        return obj;
    }

    public void setObj(PayOrderDetailsObjBean obj)
    {
        this.obj = obj;
    }
}
