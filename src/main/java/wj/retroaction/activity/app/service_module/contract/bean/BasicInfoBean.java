/*
 * Holds one titled row of content with a bottom padding, an int rightRes value and an optional
 * service phone, with no logic beyond its constructors and accessors.
 */
package wj.retroaction.activity.app.service_module.contract.bean;

/**
 * @Package wj.retroaction.activity.app.service_module.contract.bean
 */
public class BasicInfoBean {
    private String title;
    private String content;
    /**
     * Stored as a float, although both constructors take an int that is widened on assignment;
     * only the setter can store a fractional value.
     */
    private float paddingBottom;
    private int rightRes;
    private String servicePhone;

    public BasicInfoBean(String title, String content, int paddingBottom, int rightRes, String servicePhone) {
        this.title = title;
        this.content = content;
        this.paddingBottom = paddingBottom;
        this.rightRes = rightRes;
        this.servicePhone = servicePhone;
    }

    /**
     * Leaves servicePhone null, so getServicePhone returns null for beans built this way.
     */
    public BasicInfoBean(String title, String content, int paddingBottom, int rightRes) {
        this.title = title;
        this.content = content;
        this.paddingBottom = paddingBottom;
        this.rightRes = rightRes;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(float paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public int getRightRes() {
        return rightRes;
    }

    public void setRightRes(int rightRes) {
        this.rightRes = rightRes;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }
}
