/*
 * Serializable detail record for one cleaning order, all values Strings with plain accessors, and
 * CleanOrderDetailInfoBean carries one as its obj. Beside the fields CleanBean also has, it holds
 * create_time, create_time_order, customer_name, order_no, phone and service_name. Nothing here
 * converts or checks values, so unset properties stay null.
 */
package wj.retroaction.activity.app.service_module.clean.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the derived one changes with any field change, including the
 * three fields declared further down; copies serialized before such a change then fail to
 * deserialize.
 */
public class CleanOrderDetailBean implements Serializable {

    private String order_id;
    private String cleaning_date;
    private String cleaning_type;
    private String cleaning_type_desc;
    /**
     * create_time and create_time_order are independent strings; nothing here keeps them
     * consistent with each other.
     */
    private String create_time;
    private String create_time_order;
    private String customer_name;
    private String houseNo;
    private String order_no;
    /**
     * Same name as the CleanBean field whose values STAYCONFIRM, STAYDISTRIBUTION, SERVICE and
     * EVALUATE steer CleanQueryFragment's buttons; here it is only stored.
     */
    private String order_status;
    private String order_status_desc;
    private String phone;
    private String premName;
    private String roomNum;
    private String service_name;
    private String unitName;

    private String buildingName;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time_order() {
        return create_time_order;
    }

    public void setCreate_time_order(String create_time_order) {
        this.create_time_order = create_time_order;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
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

    public String getOrder_status_desc() {
        return order_status_desc;
    }

    public void setOrder_status_desc(String order_status_desc) {
        this.order_status_desc = order_status_desc;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPremName() {
        return premName;
    }

    public void setPremName(String premName) {
        this.premName = premName;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    /**
     * This field and the two below sit among the accessors rather than with the others at the top,
     * but they are ordinary instance fields like the rest.
     */
    private String service_phone;


    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }
    private  String  supplier_person_phone;

    public String getSupplier_person_phone() {
        return supplier_person_phone;
    }

    public void setSupplier_person_phone(String supplier_person_phone) {
        this.supplier_person_phone = supplier_person_phone;
    }

    /**
     * Held as a String; CleanQueryFragment treats only the exact value "Y" on the matching
     * CleanBean field as true.
     */
    private String   is_complaint;

    public String getIs_complaint() {
        return is_complaint;
    }

    public void setIs_complaint(String is_complaint) {
        this.is_complaint = is_complaint;
    }

}
