/*
 * Holds one collected activity entry as a plain data record, and each field is read and written
 * only through its own getter and setter, with no checks and no derived values.
 * ActionCollectObjectBean groups a list of these entries with a time value. The collect-list
 * fragment uses an entry's activity ID in three ways: it opens the entry's detail page, it sends a
 * click event, and it finds and removes the entry when a removal event arrives.
 */
package wj.retroaction.activity.app.mine_module.collect.bean;

import com.android.baselibrary.base.BaseBean;

public class ActionCollectBean extends BaseBean {
    /**
     * 已参加人员
     */
    private int joinNumber;
    /**
     * 活动ID
     */
    private String activityId;
    /**
     * Price is a double here, but HouseCollectBean stores its price as a String.
     */
    private double price;
    /**
     * 状态文字
     */
    private String joinStatusText;
    /**
     * 活动结束时间
     */
    private long endJoinTime;
    /**
     * 标题
     */
    private String activityTitle;
    /**
     * 状态
     */
    private String joinStatus;
    private String projectType;
    /**
     * 图片
     */
    private String indexImg;
    /**
     * 活动类型
     */
    private String activityType;
    /**
     * 活动类型文字
     */
    private String activityTypeText;

    public int getJoinNumber() {
        return joinNumber;
    }

    public void setJoinNumber(int joinNumber) {
        this.joinNumber = joinNumber;
    }


    /**
     * The fragment parses this ID with Integer.valueOf when a row is tapped, so a non-numeric ID
     * throws NumberFormatException there. The fragment's event handler also calls equals on this
     * ID, so a null ID throws NullPointerException in that loop.
     */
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
