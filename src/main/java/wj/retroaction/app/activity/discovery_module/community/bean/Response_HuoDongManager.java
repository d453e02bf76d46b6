/*
 * Holds the signed-in user's sign-ups as a list of rows. Only the row class is Serializable, so a
 * single row, not the whole answer, can be passed to another screen. Of the row's fields, only
 * activityJoinId and orderNo have setters; they are the two values the pay screen replaces.
 */
package wj.retroaction.app.activity.discovery_module.community.bean;

import com.android.baselibrary.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 活动管理: the signed-in user's sign-ups (api/common/1004). A row travels to the pay screen
 * (INTENT_HUODONG_OBJ), which fills in a new join id and order number.
 */
public class Response_HuoDongManager extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private List<JoinActivityListBean> joinActivityList;

        public List<JoinActivityListBean> getJoinActivityList() {
            return joinActivityList;
        }

        /**
         * The outer ObjBean and the answer itself are not Serializable; keep any new field here
         * serializable too.
         */
        public static class JoinActivityListBean implements Serializable {
            private String activityJoinId;
            private int activityId;
            private String title;
            private String mainImg;
            /** 1 DIY, 2 运动, 3 主题节, 4 演出, 5 多人聚会, 6 下午茶、租客福利. */
            private String type;
            /** Seconds. */
            private String startTime;
            /** Seconds. */
            private String joinTime;
            /** "0" 待支付, "1" 报名成功, "2" 已参加, "4" 已取消, "5" 已过期. */
            private String joinStatus;
            /**
             * Server-made text beside the joinStatus code; nothing in this class keeps the two in
             * step.
             */
            private String joinStatusText;
            private double cost;
            private String orderNo;
            private String payWay;
            private String realName;
            private String mobilePhone;
            /**
             * An int like Params_HuoDongJoin.sex, so it can be copied there directly when the user
             * pays again.
             */
            private int sex;
            /**
             * A long like Params_HuoDongJoin.birthday, so it copies across without conversion.
             */
            private long birthday;
            /**
             * The two remark pairs mirror the four remark fields of Params_HuoDongJoin one to one.
             */
            private String remarkOneTitle;
            private String remarkOneValue;
            private String remarkTwoTitle;
            private String remarkTwoValue;

            public String getActivityJoinId() {
                return activityJoinId;
            }

            public void setActivityJoinId(String activityJoinId) {
                this.activityJoinId = activityJoinId;
            }

            public int getActivityId() {
                return activityId;
            }

            public String getTitle() {
                return title;
            }

            public String getMainImg() {
                return mainImg;
            }

            public String getType() {
                return type;
            }

            /**
             * Seconds in a String, while Response_HuoDongDetails gives startTime in milliseconds
             * as a long, so "1500000000" here matches 1500000000000L there.
             */
            public String getStartTime() {
                return startTime;
            }

            public String getJoinTime() {
                return joinTime;
            }

            public String getJoinStatus() {
                return joinStatus;
            }

            public String getJoinStatusText() {
                return joinStatusText;
            }

            public double getCost() {
                return cost;
            }

            public String getOrderNo() {
                return orderNo;
            }

            /**
             * The pay screen's new order number replaces the old one on the same row object, so
             * any screen holding that row sees the change.
             */
            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getPayWay() {
                return payWay;
            }

            public String getRealName() {
                return realName;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public int getSex() {
                return sex;
            }

            public long getBirthday() {
                return birthday;
            }

            public String getRemarkOneTitle() {
                return remarkOneTitle;
            }

            public String getRemarkOneValue() {
                return remarkOneValue;
            }

            public String getRemarkTwoTitle() {
                return remarkTwoTitle;
            }

            public String getRemarkTwoValue() {
                return remarkTwoValue;
            }
        }
    }
}
