/*
 * Gathers the values sent when a complaint is submitted: user and account details, the chosen
 * address with its contract ids, the text, image ids, a category label and a type. Unlike the two
 * list beans it does not extend BaseBean, so it carries only its own thirteen string fields. Every
 * field starts null and is set one at a time through setters; no constructor or check ties the
 * fields together, so a partly filled object is possible.
 */
package wj.retroaction.activity.app.service_module.complaint.bean;

/**
 * 投诉提交bean
 * <p>
 */

public class ComplaintSubmitParamBean {
    /**
     * apartment_contract_id, house_contract_id and property_address share their names and String
     * types with ComplaintSelectAddressBean.ObjBean. A chosen address can therefore be copied
     * across field by field.
     */
    private String apartment_contract_id;
    private String app_account;
    private String city_name;
    private String content;
    private String house_contract_id;
    /**
     * One string holds all image ids; any separator between several ids is not defined in this
     * class.
     */
    private String img_ids;
    /**
     * Only one category label is carried, named for the first level. The other category levels
     * found in order list records have no field here.
     */
    private String label_first_category;
    private String property_address;
    /**
     * The name and phone fields mirror the fields of the same names in
     * ComplaintOrderListBean.ObjBean.
     */
    private String server_manage_name;
    private String server_manage_phone;
    /**
     * A free-form string; this class defines no set of allowed values.
     */
    private String type;
    private String user_name;
    private String user_phone;

    public String getApartment_contract_id() {
        return apartment_contract_id;
    }

    public void setApartment_contract_id(String apartment_contract_id) {
        this.apartment_contract_id = apartment_contract_id;
    }

    public String getApp_account() {
        return app_account;
    }

    public void setApp_account(String app_account) {
        this.app_account = app_account;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHouse_contract_id() {
        return house_contract_id;
    }

    public void setHouse_contract_id(String house_contract_id) {
        this.house_contract_id = house_contract_id;
    }

    public String getImg_ids() {
        return img_ids;
    }

    public void setImg_ids(String img_ids) {
        this.img_ids = img_ids;
    }

    public String getLabel_first_category() {
        return label_first_category;
    }

    public void setLabel_first_category(String label_first_category) {
        this.label_first_category = label_first_category;
    }

    public String getProperty_address() {
        return property_address;
    }

    public void setProperty_address(String property_address) {
        this.property_address = property_address;
    }

    public String getServer_manage_name() {
        return server_manage_name;
    }

    public void setServer_manage_name(String server_manage_name) {
        this.server_manage_name = server_manage_name;
    }

    public String getServer_manage_phone() {
        return server_manage_phone;
    }

    public void setServer_manage_phone(String server_manage_phone) {
        this.server_manage_phone = server_manage_phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }
}
