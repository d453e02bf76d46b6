/*
 * Holds the data for one info row: a title, its content, a bottom padding, the resource id of a
 * right-side image and an optional service phone. The two constructors differ only in the phone:
 * the four-argument one leaves servicePhone null. paddingBottom is taken as an int but stored as a
 * float, so getPaddingBottom returns it widened, for example 12 becomes 12.0f.
 */
package wj.retroaction.app.activity.service_module.compact.bean;

public class BasicInfoBean {
    private String title;
    private String content;
    private float paddingBottom;
    private int rightRes;//资源Id
    private String servicePhone;

    /**
     * Sets all five fields, including the service phone.
     */
    public BasicInfoBean(String title, String content, int paddingBottom, int rightRes, String servicePhone) {
        this.title = title;
        this.content = content;
        this.paddingBottom = paddingBottom;
        this.rightRes = rightRes;
        this.servicePhone = servicePhone;
    }

    /**
     * servicePhone is not assigned here, so it stays null.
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
