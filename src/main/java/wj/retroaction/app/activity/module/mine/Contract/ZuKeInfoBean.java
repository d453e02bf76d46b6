/*
 * A read-only holder with no setters. It keeps the tenant's own details as flat fields beside a
 * list of occupant registrations, each of which carries its own review status.
 */
package wj.retroaction.app.activity.module.mine.Contract;

import java.io.Serializable;
import java.util.List;

/** The answer of 0320: the tenant who signed a contract, and the occupants registered for it. */
public class ZuKeInfoBean implements Serializable {
    private String customerId;
    private String name;
    private String phone;
    private String cardTypeDesc;
    private String idcardNum;
    private String gender;
    private List<LivingCustomerListBean> livingCustomerList;

    public String getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCardTypeDesc() {
        return cardTypeDesc;
    }

    public String getIdcardNum() {
        return idcardNum;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Each entry has its own status, while the tenant's fields above have none.
     */
    public List<LivingCustomerListBean> getLivingCustomerList() {
        return livingCustomerList;
    }
}
