/*
 * A topic tag's id, name, logo and remark, each with a plain getter and setter and no checks.
 */
package wj.retroaction.app.activity.bean;

/** A topic tag as the composer lists it: id, name, logo, remark. */
public class TalksTagsBean extends BaseBean {

    /**
     * A boxed Integer, so an absent id stays null and unboxing it into an int would throw.
     */
    private Integer id;
    private String name;
    private String logo;
    private String remark;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
