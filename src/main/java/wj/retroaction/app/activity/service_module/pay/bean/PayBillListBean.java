/*
 * Groups the receivables of one apartment: its code, id and property type, and the PayBillInfoBean
 * items held in receivable_list. The list is stored and returned by reference, so changes made
 * through getReceivable_list() show up in this bean.
 */
package wj.retroaction.app.activity.service_module.pay.bean;

import java.util.List;

public class PayBillListBean
{
    private String apartment_code;
    private String apartment_id;
    private String house_property;
    /**
     * Stays null until setReceivable_list is called.
     */
    private List<PayBillInfoBean> receivable_list;

    public String getApartment_code()
    {
        return apartment_code;
    }

    public void setApartment_code(String apartment_code)
    {
        this.apartment_code = apartment_code;
    }

    public String getApartment_id()
    {
        return apartment_id;
    }

    public void setApartment_id(String apartment_id)
    {
        this.apartment_id = apartment_id;
    }

    public String getHouse_property()
    {
        return house_property;
    }

    public void setHouse_property(String house_property)
    {
        this.house_property = house_property;
    }

    public List<PayBillInfoBean> getReceivable_list()
    {
        return receivable_list;
    }

    public void setReceivable_list(List<PayBillInfoBean> receivable_list)
    {
        this.receivable_list = receivable_list;
    }

}
