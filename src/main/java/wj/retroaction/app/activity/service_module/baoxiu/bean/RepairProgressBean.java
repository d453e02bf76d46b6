/*
 * Describes one entry of a repair progress list: an int icon, text for content, title, time,
 * status and a supplier person's name and phone, and an int lable_score. It is a plain holder with
 * no logic and, unlike several sibling beans, implements neither Serializable nor Parcelable.
 */
package wj.retroaction.app.activity.service_module.baoxiu.bean;

public class RepairProgressBean {

    /**
     * icon and lable_score are primitive int, so both read 0 until set.
     */
    private int icon;

    private String content;
    private String content_title;
    private String create_time;
    private int lable_score;
    private String order_status;
    private String supplier_person_phone;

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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getLable_score() {
        return lable_score;
    }

    public void setLable_score(int lable_score) {
        this.lable_score = lable_score;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getSupplier_person_phone() {
        return supplier_person_phone;
    }

    public void setSupplier_person_phone(String supplier_person_phone) {
        this.supplier_person_phone = supplier_person_phone;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Declared after the other accessors but an ordinary private field like the rest; null until
     * set.
     */
    private String supplier_person_name;

    public String getSupplier_person_name() {
        return supplier_person_name;
    }

    public void setSupplier_person_name(String supplier_person_name) {
        this.supplier_person_name = supplier_person_name;
    }
}
