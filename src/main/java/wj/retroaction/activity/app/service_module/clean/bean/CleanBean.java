/*
 * Serializable record of one cleaning order as a list item, every property a String with a plain
 * getter and setter. CleanQueryFragment.newInstance puts it in a Bundle with putSerializable,
 * which is why it implements Serializable. updateContent reads the fields to fill the card and
 * choose buttons, and affirmSuccess writes back order_status, order_status_desc and is_complaint.
 */
package wj.retroaction.activity.app.service_module.clean.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it and makes earlier serialized copies unreadable.
 */
public class CleanBean implements Serializable  {

    private String cleaning_type;
    private String service_phone;
    private String order_id;
    private String roomNum;
    /**
     * Inserted into a resource string that goes through Html.fromHtml, so markup in it is rendered
     * rather than shown literally.
     */
    private String order_status_desc;
    private String premName;
    private String supplier_person_phone;
    /**
     * Reformatted by AppCommon.stringToDateString to yyyy/MM/dd for display; when null or empty
     * the date text is left untouched.
     */
    private String cleaning_date;
    private String unitName;
    private String cleaning_type_desc;
    /**
     * Shown with a 室 suffix only when non-empty, e.g. "3" becomes "3室", placed between unitName
     * and roomNum in the address line.
     */
    private String houseNo;
    private String buildingName;
    /**
     * Only the exact value "Y" counts; in EVALUATE status it shows the complaint button, and
     * affirmSuccess sets it to "Y" after a matching confirmation.
     */
    private String is_complaint;
    /**
     * Drives the button layout: STAYCONFIRM and STAYDISTRIBUTION hide buttons two and three,
     * SERVICE and EVALUATE show them, and null or other values leave them as they were.
     */
    private String order_status;

    public String getCleaning_type() {
        return cleaning_type;
    }

    public void setCleaning_type(String cleaning_type) {
        this.cleaning_type = cleaning_type;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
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

    public String getSupplier_person_phone() {
        return supplier_person_phone;
    }

    public void setSupplier_person_phone(String supplier_person_phone) {
        this.supplier_person_phone = supplier_person_phone;
    }

    public String getCleaning_date() {
        return cleaning_date;
    }

    public void setCleaning_date(String cleaning_date) {
        this.cleaning_date = cleaning_date;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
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

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getIs_complaint() {
        return is_complaint;
    }

    public void setIs_complaint(String is_complaint) {
        this.is_complaint = is_complaint;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }
}
