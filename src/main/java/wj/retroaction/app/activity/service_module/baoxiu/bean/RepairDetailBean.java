/*
 * Holds one repair order detail as text fields plus a list of image sources, with a getter and
 * setter per field and no logic. Implementing Serializable lets it go through Java object
 * serialization, which succeeds only if the list actually stored in repairsImgSrcs is itself
 * serializable.
 */
package wj.retroaction.app.activity.service_module.baoxiu.bean;

import java.io.Serializable;
import java.util.List;

public class RepairDetailBean implements Serializable {

    private String supplier_person_phone;
    private String repairs_type_name;
    private String repairs_reason;
    private String invited_date;
    /**
     * order_status and order_status_name are stored side by side; nothing here derives one from
     * the other, so setting one leaves the other unchanged.
     */
    private String order_status;
    private String repairs_area_name;
    /**
     * Times are kept as text, so no parsing or time zone handling happens in this class.
     */
    private String create_time;
    private String repairs_project_name;
    private String linkman_name;
    private String linkman_phone;
    private String service_name;
    private String order_id;
    private String house_address;
    private String service_phone;
    private String update_time;
    private String order_no;
    private String order_status_name;


    /**
     * update_time_show is separate from update_time; setUpdate_time does not refresh it, so a
     * display value has to be set on its own.
     */
    private String update_time_show;


    /**
     * Image sources as a list of Strings; null until set, and an empty list stays empty rather
     * than being turned into null.
     */
    private List<String> repairsImgSrcs;

    public String getSupplier_person_phone() {
        return supplier_person_phone;
    }

    public void setSupplier_person_phone(String supplier_person_phone) {
        this.supplier_person_phone = supplier_person_phone;
    }

    public String getRepairs_type_name() {
        return repairs_type_name;
    }

    public void setRepairs_type_name(String repairs_type_name) {
        this.repairs_type_name = repairs_type_name;
    }

    public String getRepairs_reason() {
        return repairs_reason;
    }

    public void setRepairs_reason(String repairs_reason) {
        this.repairs_reason = repairs_reason;
    }

    public String getInvited_date() {
        return invited_date;
    }

    public void setInvited_date(String invited_date) {
        this.invited_date = invited_date;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getRepairs_area_name() {
        return repairs_area_name;
    }

    public void setRepairs_area_name(String repairs_area_name) {
        this.repairs_area_name = repairs_area_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getRepairs_project_name() {
        return repairs_project_name;
    }

    public void setRepairs_project_name(String repairs_project_name) {
        this.repairs_project_name = repairs_project_name;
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

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getHouse_address() {
        return house_address;
    }

    public void setHouse_address(String house_address) {
        this.house_address = house_address;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public void setOrder_status_name(String order_status_name) {
        this.order_status_name = order_status_name;
    }

    /**
     * Returns the stored list itself, so edits a caller makes to it change this bean.
     */
    public List<String> getRepairsImgSrcs() {
        return repairsImgSrcs;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list
     * also show up here.
     */
    public void setRepairsImgSrcs(List<String> repairsImgSrcs) {
        this.repairsImgSrcs = repairsImgSrcs;
    }

    public String getUpdate_time_show() {
        return update_time_show;
    }

    public void setUpdate_time_show(String update_time_show) {
        this.update_time_show = update_time_show;
    }
}
