/*
 * Holds one page of the city's activities for the list screen. Each row carries its id, image,
 * type text, sign-up count, deadline, state and price, read through getters only.
 */
package wj.retroaction.app.activity.discovery_module.community.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * 活动列表 of the city (api/common/1001), one page.
 */
public class Response_HuoDong extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private List<ActivityListBean> activityList;

        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        public static class ActivityListBean {
            /**
             * A String here but an int in Response_HuoDongDetails, so it has to be converted when
             * the details are requested for a row.
             */
            private String activityId;
            private String title;
            private String mainImg;
            private String typetext;
            private int joinNumber;
            /** Milliseconds. */
            private long endJoinTime;
            /** "0" 即将开始, "1" 正在进行, "2" 活动结束. */
            private String joinstatus;
            private double cost;

            public String getActivityId() {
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

            public int getJoinNumber() {
                return joinNumber;
            }

            /**
             * Milliseconds in a long, so it compares directly with System.currentTimeMillis()
             * without scaling.
             */
            public long getEndJoinTime() {
                return endJoinTime;
            }

            /**
             * A String, so test with e.g. "1".equals(getJoinstatus()), which is also false when
             * the value is null.
             */
            public String getJoinstatus() {
                return joinstatus;
            }

            public double getCost() {
                return cost;
            }
        }
    }
}
