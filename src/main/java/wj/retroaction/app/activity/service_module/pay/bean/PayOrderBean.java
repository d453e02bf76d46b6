/*
 * Extends BaseBean with obj, a list of PayOrderObjBean entries, each grouping one month's orders.
 */
package wj.retroaction.app.activity.service_module.pay.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class PayOrderBean extends BaseBean
{
    private List<PayOrderObjBean> obj;// 数据列表 [PayOrderObjBean]

    public List<PayOrderObjBean> getObj()
    {
        return obj;
    }

    public void setObj(List<PayOrderObjBean> obj)
    {
        this.obj = obj;
    }
}
