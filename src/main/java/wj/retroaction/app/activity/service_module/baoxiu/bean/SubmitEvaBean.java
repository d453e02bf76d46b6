/*
 * Mutable holder with one getter and setter per field and no checks; every value is a String, the
 * score and the time included, and stays null until its setter is called.
 */
package wj.retroaction.app.activity.service_module.baoxiu.bean;

/**
 * The fields of an evaluation as the evaluation screen fills them: text, chosen labels (names and
 * ids), star score, order, user and the order's update time.
 */
public class SubmitEvaBean {

    private String content;
    /**
     * Label names and their ids are kept in two separate strings; nothing here keeps them
     * matching, so both must be set from the same chosen labels.
     */
    private String content_lable;
    private String content_lable_ids;
    private String lable_score;
    private String order_id;
    private String uid;
    /**
     * Carried as given; nothing here compares it with the order's current time.
     */
    private String update_time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_lable() {
        return content_lable;
    }

    public void setContent_lable(String content_lable) {
        this.content_lable = content_lable;
    }

    public String getContent_lable_ids() {
        return content_lable_ids;
    }

    public void setContent_lable_ids(String content_lable_ids) {
        this.content_lable_ids = content_lable_ids;
    }

    public String getLable_score() {
        return lable_score;
    }

    public void setLable_score(String lable_score) {
        this.lable_score = lable_score;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
