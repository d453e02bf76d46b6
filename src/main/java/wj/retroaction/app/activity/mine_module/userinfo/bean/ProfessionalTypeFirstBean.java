/*
 * Holds one top-level entry of a two-level tag tree: an icon URL string, a tag id kept as a
 * String, a display name and a child list of ProfessionalTypeSecondBean entries. The accessors
 * store and return values as given, so the child list is shared by reference and is null when it
 * was never set.
 */
package wj.retroaction.app.activity.mine_module.userinfo.bean;

import java.util.List;

public class ProfessionalTypeFirstBean {

    private String icon_url;
    private String occupation_tag_id;
    private String tag_name;
    private List<ProfessionalTypeSecondBean> childrenlist;

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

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

    public List<ProfessionalTypeSecondBean> getChildrenlist() {
        return childrenlist;
    }

    public void setChildrenlist(List<ProfessionalTypeSecondBean> childrenlist) {
        this.childrenlist = childrenlist;
    }
}
