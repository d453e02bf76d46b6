/*
 * Serializable holder for one cleaning order as it appears in an order list, with a plain getter
 * and setter for each String field and no logic of its own. Being Serializable lets
 * CleanQueryFragment.newInstance put it into a Bundle. The fragment reads the address, type, date,
 * status and phone fields to fill its views and buttons. After an arrival is confirmed, it
 * rewrites order_status, order_status_desc and is_complaint in place and redraws.
 */
package wj.retroaction.app.activity.service_module.clean.bean;

import java.io.Serializable;

public class CleanBean implements Serializable {

    /**
     * buildingName : string
     * cleaning_type : string
     * cleaning_type_desc : string
     * houseNo : string
     * order_id : string
     * order_status : string
     * order_status_desc : string
     * premName : string
     * roomNum : string
     * service_phone : string
     * supplier_person_phone : string
     * unitName : string
     */

    private String buildingName;
    /**
     * Raw date text. CleanQueryFragment formats it to yyyy/MM/dd through
     * AppCommon.stringToDateString, and only when it is non-empty.
     */
    private String cleaning_date;
    private String cleaning_type;
    private String cleaning_type_desc;
    /**
     * When non-empty, the fragment appends the 室 suffix to it while building the address line;
     * when empty, it contributes nothing.
     */
    private String houseNo;
    /**
     * Key of the order in the query fragment. It is matched against confirmation results and
     * passed to the complaint page, the comment page and the detail route.
     */
    private String order_id;
    /**
     * Status code that the fragment switches on: STAYCONFIRM, STAYDISTRIBUTION, SERVICE and
     * EVALUATE each choose which buttons show. Any other value leaves the second and third buttons
     * as they were.
     */
    private String order_status;
    private String order_status_desc;
    private String premName;
    private String roomNum;
    /**
     * An empty or null value hides the first button; any other value shows it, whatever the
     * status.
     */
    private String service_phone;
    /**
     * Dialled from the second button only while the status is SERVICE; an empty value hides that
     * button in SERVICE.
     */
    private String supplier_person_phone;
    private String unitName;
	/**
	 * String flag, not a boolean. In EVALUATE only the exact value "Y" shows the complaint button.
	 * The fragment sets it to "Y" itself after a matching confirmation.
	 */
	private String is_complaint;

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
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

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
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

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

	public String getIs_complaint() {
		return is_complaint;
	}

	public void setIs_complaint(String is_complaint) {
		this.is_complaint = is_complaint;
	}
}
