/*
 * Holds renewal data in a nested obj with four string fields (rent type, apartment id, order id
 * and a phone number). Each field is read and written through plain accessors with no validation.
 */
package wj.retroaction.app.activity.service_module.compact.bean;

import com.android.baselibrary.base.BaseBean;

public class CompactRenewBean extends BaseBean {

    /**
     * Null until setObj is called; check it before reaching the inner fields.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        /**
         * All four fields are Strings, including the ids, so ids are compared as text and not as
         * numbers.
         */
        private String rent_type;
        private String apartment_id;
        private String order_id;
        /**
         * Stored exactly as set, with no format check on the phone number.
         */
        private String server_manage_phone;

        public String getRent_type() {
            return rent_type;
        }

        public void setRent_type(String rent_type) {
            this.rent_type = rent_type;
        }

        public String getApartment_id() {
            return apartment_id;
        }

        public void setApartment_id(String apartment_id) {
            this.apartment_id = apartment_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getServer_manage_phone() {
            return server_manage_phone;
        }

        public void setServer_manage_phone(String server_manage_phone) {
            this.server_manage_phone = server_manage_phone;
        }
    }
}
