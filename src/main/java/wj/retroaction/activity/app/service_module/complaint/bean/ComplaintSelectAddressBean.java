/*
 * Carries the list of addresses a complaint can be filed against. Each entry holds two contract
 * ids, an address string and a selector flag. The flag lives in the record itself, so marking an
 * entry selected changes that object for everyone holding a reference to it.
 */
package wj.retroaction.activity.app.service_module.complaint.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * 投诉地址bean
 * <p>
 */

public class ComplaintSelectAddressBean extends BaseBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public static class ObjBean {
        private String apartment_contract_id;
        private String house_contract_id;
        private String property_address;
        /**
         * Defaults to false for every new record. Setting it on one record does not clear the
         * others, so keeping a single selection is up to the caller.
         */
        private boolean selector;

        public String getApartment_contract_id() {
            return apartment_contract_id;
        }

        public void setApartment_contract_id(String apartment_contract_id) {
            this.apartment_contract_id = apartment_contract_id;
        }

        public String getHouse_contract_id() {
            return house_contract_id;
        }

        public void setHouse_contract_id(String house_contract_id) {
            this.house_contract_id = house_contract_id;
        }

        public String getProperty_address() {
            return property_address;
        }

        public void setProperty_address(String property_address) {
            this.property_address = property_address;
        }

        /**
         * This boolean accessor uses the get prefix rather than is.
         */
        public boolean getSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }
}
