/*
 * Serializable holder for the full record of one cleaning order, with every value, including times
 * and the complaint flag, kept as a String and given a plain getter and setter. It repeats
 * CleanBean's address, type, status and phone fields and adds customer, order number, service name
 * and creation time fields. Nothing here validates or converts a value, so any parsing of dates,
 * times or status codes is left to the code that reads the bean.
 */
package wj.retroaction.app.activity.service_module.clean.bean;

import java.io.Serializable;

public class CleanOrderDetailBean implements Serializable {
    /**
     * Kept apart from order_no below; the class never derives one from the other. In the shown
     * query code, orders are keyed by the order_id of the list bean.
     */
    private String order_id;
    /**
     * Unparsed date text. The list view formats the matching CleanBean field only when it is
     * non-empty, so readers here should expect empty or null too.
     */
    private String cleaning_date;
    private String cleaning_type;
    private String cleaning_type_desc;
    /**
     * Separate from create_time_order below; both are free strings and no ordering or format
     * between them is enforced here.
     */
    private String create_time;
    private String create_time_order;
    private String customer_name;
    private String houseNo;
    private String order_no;
    /**
     * Raw status code. order_status_desc holds separately supplied display text, and nothing in
     * this class keeps the two in step when one setter is called without the other.
     */
    private String order_status;
    private String order_status_desc;
    /**
     * One of three independent phone fields, along with service_phone and supplier_person_phone;
     * none is checked or normalised here.
     */
    private String phone;
    private String premName;
    private String roomNum;
    private String service_name;
    private String unitName;
    private String buildingName;
    /**
     * The list view uses the same-named CleanBean field to decide whether the call-steward button
     * shows, treating null and empty alike.
     */
    private String service_phone;
    private String supplier_person_phone;
	/**
	 * String flag rather than boolean. The list view tests its CleanBean counterpart against
	 * exactly "Y", so null, lower case or any other text counts as no complaint.
	 */
	private String is_complaint;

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

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getSupplier_person_phone() {
        return supplier_person_phone;
    }

    public void setSupplier_person_phone(String supplier_person_phone) {
        this.supplier_person_phone = supplier_person_phone;
    }

	public String getIs_complaint() {
		return is_complaint;
	}

	public void setIs_complaint(String is_complaint) {
		this.is_complaint = is_complaint;
	}
}
