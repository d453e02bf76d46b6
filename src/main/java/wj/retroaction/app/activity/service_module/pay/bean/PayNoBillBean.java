/*
 * Extends BaseBean with obj, a list of PayNoBillListBean groups, where PayBillBean instead holds a
 * single object.
 */
package wj.retroaction.app.activity.service_module.pay.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class PayNoBillBean extends BaseBean
{
    private List<PayNoBillListBean> obj;

    public List<PayNoBillListBean> getObj()
    {
        return obj;
    }

    public void setObj(List<PayNoBillListBean> obj)
    {
        this.obj = obj;
    }
}
