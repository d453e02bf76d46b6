/*
 * Holds one repair order as a serializable bean of seventeen String fields with snake_case names.
 * Each field has a plain getter and setter that store and return the value with no checks or
 * conversion. Every field is null until it is set.
 */
package com.android.businesslibrary.bean.repair;

import java.io.Serializable;

public class RepairOrderBean implements Serializable {

    /**
     * The accessors mirror the underscore spelling, as in getHouse_address, so renaming a field
     * means renaming its getter and setter together.
     */
    private String house_address;
    private String img_src;
    /**
     * invited_date and update_time are kept as raw text; no parsing or format check happens here.
     */
    private String invited_date;
    /**
     * linkman_name and linkman_phone form one contact pair, which is stored separately from
     * supplier_person_phone.
     */
    private String linkman_name;
    private String linkman_phone;
    /**
     * order_id and order_no are two separate identifiers stored side by side; neither is derived
     * from the other.
     */
    private String order_id;
    private String order_no;
    /**
     * order_status holds the raw status value and order_status_name holds its display text;
     * setting one does not update the other, so callers must keep the two in step.
     */
    private String order_status;
    private String order_status_name;
    private String repairs_area_name;
    private String repairs_project_name;
    private String repairs_type_name;
    private String service_name;
    private String update_time;
    /**
     * repairs_reason, supplier_person_phone and content are plain strings like the rest, and they
     * stay null until set.
     */
    private String repairs_reason;
    private String supplier_person_phone;
    private String content;

    public String getRepairs_reason() {
        return repairs_reason;
    }

    public void setRepairs_reason(String repairs_reason) {
        this.repairs_reason = repairs_reason;
    }

    public String getHouse_address() {
        return house_address;
    }

    public void setHouse_address(String house_address) {
        this.house_address = house_address;
    }

    public String getImg_src() {
        return img_src;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public String getInvited_date() {
        return invited_date;
    }

    public void setInvited_date(String invited_date) {
        this.invited_date = invited_date;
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

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public void setOrder_status_name(String order_status_name) {
        this.order_status_name = order_status_name;
    }

    public String getRepairs_area_name() {
        return repairs_area_name;
    }

    public void setRepairs_area_name(String repairs_area_name) {
        this.repairs_area_name = repairs_area_name;
    }

    public String getRepairs_project_name() {
        return repairs_project_name;
    }

    public void setRepairs_project_name(String repairs_project_name) {
        this.repairs_project_name = repairs_project_name;
    }

    public String getRepairs_type_name() {
        return repairs_type_name;
    }

    public void setRepairs_type_name(String repairs_type_name) {
        this.repairs_type_name = repairs_type_name;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getSupplier_person_phone() {
        return supplier_person_phone;
    }

    public void setSupplier_person_phone(String supplier_person_phone) {
        this.supplier_person_phone = supplier_person_phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
