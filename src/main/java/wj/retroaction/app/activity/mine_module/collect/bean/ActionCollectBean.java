/*
 * Holds one favourited activity entry as plain fields with getters and setters on top of BaseBean;
 * ActionCollectObjectBean carries a list of these together with a currentTime.
 */
package wj.retroaction.app.activity.mine_module.collect.bean;

import com.android.baselibrary.base.BaseBean;

public class ActionCollectBean extends BaseBean {
    /**
     * A long, like the currentTime kept beside the list in ActionCollectObjectBean.
     */
    private long endJoinTime;
    private int joinNumber;
    private String activityId;
    private String indexImg;
    private String activityTitle;
    /**
     * Kept as a double here, while HouseCollectBean keeps its price as a String.
     */
    private double price;
    /**
     * joinStatus and joinStatusText are set separately, and nothing in this class keeps the two
     * consistent.
     */
    private String joinStatusText;
    private String activityType;
    /**
     * activityType and activityTypeText are likewise two independent fields.
     */
    private String activityTypeText;
    private String joinStatus;
    private String projectType;


    public int getJoinNumber() {
        return joinNumber;
    }

    public void setJoinNumber(int joinNumber) {
        this.joinNumber = joinNumber;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getJoinStatusText() {
        return joinStatusText;
    }

    public void setJoinStatusText(String joinStatusText) {
        this.joinStatusText = joinStatusText;
    }

    public long getEndJoinTime() {
        return endJoinTime;
    }

    public void setEndJoinTime(long endJoinTime) {
        this.endJoinTime = endJoinTime;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(String joinStatus) {
        this.joinStatus = joinStatus;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getIndexImg() {
        return indexImg;
    }

    public void setIndexImg(String indexImg) {
        this.indexImg = indexImg;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getActivityTypeText() {
        return activityTypeText;
    }

    public void setActivityTypeText(String activityTypeText) {
        this.activityTypeText = activityTypeText;
    }
}
