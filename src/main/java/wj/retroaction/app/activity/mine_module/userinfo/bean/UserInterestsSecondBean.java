/*
 * Holds one interest's string id and display name; TagUserInterestsAdapter shows the name and
 * selects by the id.
 */
package wj.retroaction.app.activity.mine_module.userinfo.bean;

/**
 * An interest inside an interest group (UserInterestsFirstBean.childrenlist).
 */
public class UserInterestsSecondBean {
    /**
     * Selection uses List.contains on this value, so it must equal a chosen id string exactly.
     */
    private String interest_tag_id;
    private String tag_name;

    public String getInterest_tag_id() {
        return interest_tag_id;
    }

    public void setInterest_tag_id(String interest_tag_id) {
        this.interest_tag_id = interest_tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
