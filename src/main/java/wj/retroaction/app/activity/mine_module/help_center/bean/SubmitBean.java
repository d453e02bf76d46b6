/*
 * Holds the feedback form's nine string values, set one at a time; with no getters, the class only
 * carries values out.
 */
package wj.retroaction.app.activity.mine_module.help_center.bean;

/**
 * The fields of a feedback (api/common/1602); sent field by field under these names.
 */
public class SubmitBean {
    /**
     * Every field stays null until its setter runs, so a form missing a value keeps null for that
     * field.
     */
    private String app_account;
    private String city_name;
    private String content;
    private String label_first_category;
    private String mobile_brand;
    private String mobile_system;
    private String user_name;
    private String user_phone;
    /**
     * img_ids is a single string rather than a list, so several image ids have to be combined into
     * one value before it is set.
     */
    private String img_ids;

    public void setApp_account(String app_account) {
        this.app_account = app_account;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLabel_first_category(String label_first_category) {
        this.label_first_category = label_first_category;
    }

    public void setMobile_brand(String mobile_brand) {
        this.mobile_brand = mobile_brand;
    }

    public void setMobile_system(String mobile_system) {
        this.mobile_system = mobile_system;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public void setImg_ids(String img_ids) {
        this.img_ids = img_ids;
    }
}
