/*
 * Carries one cleaning order record on top of BaseBean: a date range, a type code and its label, a
 * complaint flag, an id, a status code and its label, a picture address, premName, two phone
 * numbers and content. Every field is a String with a plain getter and setter. As a result,
 * numeric-looking values such as order_status or is_complaint arrive and leave as text, and any
 * comparison must be made on strings by the caller.
 */
package com.android.businesslibrary.bean.clean;

import com.android.baselibrary.base.BaseBean;

public class CleanOrderBean extends BaseBean {


    /**
     * cleaning_date : 2017/12/06 08:30-2017/12/06 22:30
     * cleaning_type : 1
     * cleaning_type_desc : 空气治理
     * is_complaint : 0
     * order_id : 39
     * order_status : 1
     * order_status_desc : 已支付
     * content : 1*30平方
     */

    private String cleaning_date;
    /**
     * The code and its label are separate fields. The bean never derives cleaning_type_desc from
     * cleaning_type, so the two can disagree if only one is set.
     */
    private String cleaning_type;
    private String cleaning_type_desc;
    /**
     * A text flag: "0" and "1" compare as strings, and null is the value before anything is set.
     */
    private String is_complaint;
    private String order_id;
    /**
     * As with the type pair, order_status_desc is not computed from order_status, and each must be
     * set on its own.
     */
    private String order_status;
    private String order_status_desc;
    /**
     * This field and the ones after it are not in the sample above and stay null unless set.
     */
    private String pic_address;
    private String premName;
    private String supplier_person_phone;
    /**
     * Two separate phone fields, neither checked for format.
     */
    private String service_phone;
    private String content;

    public String getCleaning_date() {
        return cleaning_date;
    }

    public void setCleaning_date(String cleaning_date) {
        this.cleaning_date = cleaning_date;
    }

    public String getCleaning_type() {
        return cleaning_type;
    }

    public void setCleaning_type(String cleaning_type) {
        this.cleaning_type = cleaning_type;
    }

    public String getCleaning_type_desc() {
        return cleaning_type_desc;
    }

    public void setCleaning_type_desc(String cleaning_type_desc) {
        this.cleaning_type_desc = cleaning_type_desc;
    }

    public String getIs_complaint() {
        return is_complaint;
    }

    public void setIs_complaint(String is_complaint) {
        this.is_complaint = is_complaint;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_status_desc() {
        return order_status_desc;
    }

    public void setOrder_status_desc(String order_status_desc) {
        this.order_status_desc = order_status_desc;
    }

    public String getPic_address() {
        return pic_address;
    }

    public void setPic_address(String pic_address) {
        this.pic_address = pic_address;
    }

    public String getPremName() {
        return premName;
    }

    public void setPremName(String premName) {
        this.premName = premName;
    }

    public String getSupplier_person_phone() {
        return supplier_person_phone;
    }

    public void setSupplier_person_phone(String supplier_person_phone) {
        this.supplier_person_phone = supplier_person_phone;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
