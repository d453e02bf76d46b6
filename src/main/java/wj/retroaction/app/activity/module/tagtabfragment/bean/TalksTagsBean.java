package wj.retroaction.app.activity.module.tagtabfragment.bean;

import java.io.Serializable;

/** The tag a tag page shows at its top: its logo and description. */
public class TalksTagsBean implements Serializable {
    /**
     * id and tag have no getters; only logo and remark are read outside.
     */
    private int id;
    private String tag;
    private String logo;
    private String remark;

    public String getLogo() {
        return logo;
    }

    public String getRemark() {
        return remark;
    }
}
