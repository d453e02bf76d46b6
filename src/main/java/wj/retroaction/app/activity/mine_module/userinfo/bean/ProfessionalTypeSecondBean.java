/*
 * Holds one occupation's string id and display name, read and set as plain fields.
 */
package wj.retroaction.app.activity.mine_module.userinfo.bean;

/**
 * An occupation inside an occupation group (ProfessionalTypeFirstBean.childrenlist).
 */
public class ProfessionalTypeSecondBean {
    /**
     * The id is a string, so matching it against chosen ids has to use equals, not ==.
     */
    private String occupation_tag_id;
    private String tag_name;

    public String getOccupation_tag_id() {
        return occupation_tag_id;
    }

    public void setOccupation_tag_id(String occupation_tag_id) {
        this.occupation_tag_id = occupation_tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
