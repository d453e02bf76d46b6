/*
 * Holds a response listing the properties a user can pick an address from; each ObjBean pairs a
 * property address with two contract ids and a selector flag.
 */
package wj.retroaction.app.activity.service_module.complaint.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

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
         * Read by ComplaintSelectAddressAdapter to choose the selected or unselected icon. As a
         * primitive boolean it defaults to false, so every entry starts unselected until
         * setSelector(true) is called.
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

        public boolean getSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }
}
