/*
 * Wraps one service application in a BaseBean response whose obj carries the record's fields.
 * Every field of ObjBean is a String with a snake_case name, including times, dates, types and
 * yes/no flags. Callers therefore compare or parse text rather than numbers or booleans. obj is
 * null until setObj is called, and each ObjBean field is null until its setter runs.
 */
package wj.retroaction.app.activity.service_module.compact.bean;

import com.android.baselibrary.base.BaseBean;

public class CompactApplyDetailBean extends BaseBean {

    /**
     * Null until setObj is called, so callers must check it before reading fields.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Each getter returns its stored String unchanged, and each setter replaces it; no field is
     * validated or converted.
     */
    public static class ObjBean {

        private String apartment_id;
        private String application_reason;
        /**
         * Status is held three times, as a code, a description and a name. Nothing here keeps the
         * three in step; each is set on its own.
         */
        private String application_status;
        private String application_status_desc;
        private String application_status_name;
        /**
         * The type is held as a code and as a display name, each with its own setter.
         */
        private String application_type;
        private String application_type_name;
        /**
         * The creation time is kept as raw text, with no parsing or formatting here.
         */
        private String create_time;
        private String house_address;
        private String is_agreement;
        /**
         * The contact name and phone are plain strings passed through unchanged.
         */
        private String linkman_name;
        private String linkman_phone;
        private String look_date_desc;
        /**
         * The order id and order number are separate fields, each set and read on its own.
         */
        private String order_id;
        private String order_no;
        /**
         * The renewal date and type and the rent date and type are all raw text. Any date
         * formatting or type lookup has to happen in the caller.
         */
        private String relet_date;
        private String relet_type;
        private String rent_date;
        private String rent_type;
        private String is_can_cancel; //是否取消申请 0:不可取消 1:可取消申请

        public String getApartment_id() {
            return apartment_id;
        }

        public void setApartment_id(String apartment_id) {
            this.apartment_id = apartment_id;
        }

        public String getApplication_reason() {
            return application_reason;
        }

        public void setApplication_reason(String application_reason) {
            this.application_reason = application_reason;
        }

        public String getApplication_status() {
            return application_status;
        }

        public void setApplication_status(String application_status) {
            this.application_status = application_status;
        }

        public String getApplication_status_desc() {
            return application_status_desc;
        }

        public void setApplication_status_desc(String application_status_desc) {
            this.application_status_desc = application_status_desc;
        }

        public String getApplication_status_name() {
            return application_status_name;
        }

        public void setApplication_status_name(String application_status_name) {
            this.application_status_name = application_status_name;
        }

        public String getApplication_type() {
            return application_type;
        }

        public void setApplication_type(String application_type) {
            this.application_type = application_type;
        }

        public String getApplication_type_name() {
            return application_type_name;
        }

        public void setApplication_type_name(String application_type_name) {
            this.application_type_name = application_type_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getHouse_address() {
            return house_address;
        }

        public void setHouse_address(String house_address) {
            this.house_address = house_address;
        }

        public String getIs_agreement() {
            return is_agreement;
        }

        public void setIs_agreement(String is_agreement) {
            this.is_agreement = is_agreement;
        }

        public String getLinkman_name() {
            return linkman_name;
        }

        public void setLinkman_name(String linkman_name) {
            this.linkman_name = linkman_name;
        }

        public String getLinkman_phone() {
            return linkman_phone;
        }

        public void setLinkman_phone(String linkman_phone) {
            this.linkman_phone = linkman_phone;
        }

        public String getLook_date_desc() {
            return look_date_desc;
        }

        public void setLook_date_desc(String look_date_desc) {
            this.look_date_desc = look_date_desc;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getRelet_date() {
            return relet_date;
        }

        public void setRelet_date(String relet_date) {
            this.relet_date = relet_date;
        }

        public String getRelet_type() {
            return relet_type;
        }

        public void setRelet_type(String relet_type) {
            this.relet_type = relet_type;
        }

        public String getRent_date() {
            return rent_date;
        }

        public void setRent_date(String rent_date) {
            this.rent_date = rent_date;
        }

        public String getRent_type() {
            return rent_type;
        }

        public void setRent_type(String rent_type) {
            this.rent_type = rent_type;
        }

        /**
         * Returns the flag as text, so callers compare it with "0" or "1" instead of reading a
         * boolean.
         */
        public String getIs_can_cancel() {
            return is_can_cancel;
        }

        public void setIs_can_cancel(String is_can_cancel) {
            this.is_can_cancel = is_can_cancel;
        }
    }
}
