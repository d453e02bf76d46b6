/*
 * Holds an activity's details. ObjBean is Serializable, so it can travel between screens as an
 * extra. Most fields have only getters. love and cost can also be set. payWay, name and phone have
 * setters but no getters, so within this class they are only written.
 */
package wj.retroaction.app.activity.discovery_module.community.bean;

import com.android.baselibrary.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 活动详情 (api/common/1002). The sign-up screens carry its obj along (HUODONG_OBJ) and fill in
 * the sign-up's price, pay way, name, phone, order number and join id.
 */
public class Response_HuoDongDetails extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    /**
     * Java serialization includes every field, so a field added here must be of a serializable
     * type, or passing the object between screens fails.
     */
    public static class ObjBean implements Serializable {
        /**
         * An int here, while the list answer and Params_HuoDongJoin hold the id as a String.
         */
        private int activityId;
        private String title;
        private String mainImg;
        private String typetext;
        private String address;
        /** Milliseconds. */
        private long startTime;
        /** Milliseconds. */
        private long endJoinTime;
        /** "0" 即将开始, "1" 正在进行, "2" 活动结束. */
        private String joinstatus;
        /**
         * Read with limitNumber: at 30 places with joinNumber 30 the activity is full, while with
         * limitNumber 0 no joinNumber fills it.
         */
        private int joinNumber;
        /** Places; 0 means no limit. */
        private int limitNumber;
        /**
         * One of only two server fields with a setter, so a screen's copy may hold the sign-up
         * price rather than the price this answer carried.
         */
        private double cost;
        /** The page shown below the head, as HTML. */
        private String content;
        private String url;
        /** 1 when the signed-in user saved the activity. */
        private int love;
        /** 1 when the signed-in user has signed up. */
        private int isJoin;
        /** 1 when the activity has highlights (精彩回顾). */
        private int hasReview;
        /**
         * No default is set, so this is null when the answer carries no avatars.
         */
        private List<String> userHeadImgs;
        private String payWay;
        private String name;
        private String phone;
        /**
         * Named order here, while the other answers call the order number orderNo.
         */
        private String order;
        /**
         * A String here but an int in Params_HuoDongJoin, so it has to be parsed when copied
         * there, e.g. "35" becomes 35.
         */
        private String activityJoinId;

        public int getActivityId() {
            return activityId;
        }

        public String getTitle() {
            return title;
        }

        public String getMainImg() {
            return mainImg;
        }

        public String getTypetext() {
            return typetext;
        }

        public String getAddress() {
            return address;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndJoinTime() {
            return endJoinTime;
        }

        public String getJoinstatus() {
            return joinstatus;
        }

        public int getJoinNumber() {
            return joinNumber;
        }

        public int getLimitNumber() {
            return limitNumber;
        }

        public double getCost() {
            return cost;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public int getLove() {
            return love;
        }

        public void setLove(int love) {
            this.love = love;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public int getHasReview() {
            return hasReview;
        }

        public List<String> getUserHeadImgs() {
            return userHeadImgs;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getActivityJoinId() {
            return activityJoinId;
        }

        public void setActivityJoinId(String activityJoinId) {
            this.activityJoinId = activityJoinId;
        }
    }
}
