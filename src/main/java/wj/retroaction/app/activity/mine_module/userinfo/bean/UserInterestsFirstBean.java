/*
 * Holds one top-level interest entry: a tag id kept as a String, a display name and a child list
 * of UserInterestsSecondBean entries. The accessors store and return values as given, so the child
 * list is shared by reference and is null until set.
 */
package wj.retroaction.app.activity.mine_module.userinfo.bean;

import java.util.List;

public class UserInterestsFirstBean {

    private String interest_tag_id;
    private String tag_name;
    private List<UserInterestsSecondBean> childrenlist;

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

    public List<UserInterestsSecondBean> getChildrenlist() {
        return childrenlist;
    }

    public void setChildrenlist(List<UserInterestsSecondBean> childrenlist) {
        this.childrenlist = childrenlist;
    }
}
