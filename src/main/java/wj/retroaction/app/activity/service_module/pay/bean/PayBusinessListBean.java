/*
 * Lists the receipts under one property type and is read back through
 * PayOrderDetailsObjBean.pay_business_list; both accessors just store and return references.
 */
package wj.retroaction.app.activity.service_module.pay.bean;

import java.util.List;

public class PayBusinessListBean
{
    private String house_property;
    /**
     * Null until set.
     */
    private List<ReceiptsListBean> receipts_list;

    public String getHouse_property()
    {
        return house_property;
    }

    public void setHouse_property(String house_property)
    {
        this.house_property = house_property;
    }

    public List<ReceiptsListBean> getReceipts_list()
    {
        return receipts_list;
    }

    public void setReceipts_list(List<ReceiptsListBean> receipts_list)
    {
        this.receipts_list = receipts_list;
    }
}
