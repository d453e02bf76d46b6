/*
 * One progress entry of a cleaning order with plain accessors. Unlike the other clean beans it is
 * not Serializable, so it cannot go into a Bundle with putSerializable.
 */
package wj.retroaction.activity.app.service_module.clean.bean;

public class CleanProgressBean {

    private String supplier_person_phone;
    private String create_time;
    private String order_status;
    /**
     * An int, so an unset score reads as 0, whereas the String fields read as null.
     */
    private int lable_score;
    private String content;
    private String content_title;

    public String getSupplier_person_phone() {
        return supplier_person_phone;
    }

    public void setSupplier_person_phone(String supplier_person_phone) {
        this.supplier_person_phone = supplier_person_phone;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public int getLable_score() {
        return lable_score;
    }

    public void setLable_score(int lable_score) {
        this.lable_score = lable_score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_title() {
        return content_title;
    }

    public void setContent_title(String content_title) {
        this.content_title = content_title;
    }
}
