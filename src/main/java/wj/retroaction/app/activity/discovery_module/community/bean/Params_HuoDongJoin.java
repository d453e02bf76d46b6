/*
 * Request body for one sign-up, filled through setters from the form, the price and the chosen pay
 * way. orderNo and activityJoinId have getters but no setters in this class. Unless they are
 * assigned from outside its methods, they keep null and 0.
 */
package wj.retroaction.app.activity.discovery_module.community.bean;

/**
 * What a sign-up sends (CommunityService.submitHuoDong). A birthday or join id of 0 is left out.
 */
public class Params_HuoDongJoin {
    /**
     * A String here, while Response_HuoDongDetails carries the id as an int, so the value has to
     * be converted when it is copied over, e.g. 12 becomes "12".
     */
    private String activityId;
    /** 0 女, 1 男. */
    private int sex;
    /** Milliseconds. */
    private long birthday;
    /** Yuan. */
    private double cost;
    private String mobilePhone;
    private String orderNo;
    /** APPWECHAR or APPALIPAY. */
    private String payWay;
    private String realName;
    /**
     * Each remark is sent as a pair: the field's label in the Title field and the user's entry in
     * the matching Value field.
     */
    private String remarkOneTitle;
    private String remarkOneValue;
    private String remarkTwoTitle;
    private String remarkTwoValue;
    private String title;
    /**
     * A primitive int, so 0 is both the default and the value for no earlier sign-up. The details
     * answer holds this id as a String.
     */
    private int activityJoinId;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Any int is accepted; only 0 and 1 have a meaning.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public double getCost() {
        return cost;
    }

    /**
     * A double, so sums such as 0.1 + 0.2 are not exact; round before showing or comparing
     * amounts.
     */
    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRemarkOneTitle() {
        return remarkOneTitle;
    }

    public void setRemarkOneTitle(String remarkOneTitle) {
        this.remarkOneTitle = remarkOneTitle;
    }

    public String getRemarkOneValue() {
        return remarkOneValue;
    }

    public void setRemarkOneValue(String remarkOneValue) {
        this.remarkOneValue = remarkOneValue;
    }

    public String getRemarkTwoTitle() {
        return remarkTwoTitle;
    }

    public void setRemarkTwoTitle(String remarkTwoTitle) {
        this.remarkTwoTitle = remarkTwoTitle;
    }

    public String getRemarkTwoValue() {
        return remarkTwoValue;
    }

    public void setRemarkTwoValue(String remarkTwoValue) {
        this.remarkTwoValue = remarkTwoValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getActivityJoinId() {
        return activityJoinId;
    }
}
