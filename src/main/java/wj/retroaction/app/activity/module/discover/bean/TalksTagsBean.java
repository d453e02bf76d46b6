package wj.retroaction.app.activity.module.discover.bean;

import java.io.Serializable;

/** A topic tag shown above the feeds: its name (tag), its round logo and its description. */
public class TalksTagsBean implements Serializable {
    /**
     * The class has no setters, so its fields come only from the server's answer.
     */
    private int id;
    private String tag;
    private String logo;
    private String remark;

    public int getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public String getLogo() {
        return logo;
    }

    public String getRemark() {
        return remark;
    }
}
