/*
 * Holds the answer to the pay confirmation: paystatus, plus activityJoinObj, which wraps a list of
 * sign-up rows. Each row carries the sign-up details and the ticket url. Every field has only a
 * getter.
 */
package wj.retroaction.app.activity.discovery_module.community.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * Answer to the pay confirmation (api/common/1011): the payment state and the sign-up it belongs
 * to.
 */
public class Response_HuoDongPaySuccess extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        /** "1" paid, "0" not paid. */
        private String paystatus;
        private ActivityJoinObjBean activityJoinObj;

        public String getPaystatus() {
            return paystatus;
        }

        public ActivityJoinObjBean getActivityJoinObj() {
            return activityJoinObj;
        }

        public static class ActivityJoinObjBean {
            /**
             * Its rows share a class name with the rows of Response_HuoDongManager but are a
             * different class: fewer fields and not Serializable.
             */
            private List<JoinActivityListBean> joinActivityList;

            public List<JoinActivityListBean> getJoinActivityList() {
                return joinActivityList;
            }

            public static class JoinActivityListBean {
                private String type;
                private String title;
                /** Seconds. */
                private String startTime;
                /** Milliseconds. */
                private String joinTime;
                private String realName;
                private String mobilePhone;
                private String orderNo;
                private String joinStatusText;
                private String payWay;
                /**
                 * A double, so sums such as 0.1 + 0.2 are not exact; round before showing amounts.
                 */
                private double cost;
                /** The ticket the QR code shows; empty until paid. */
                private String url;

                public String getType() {
                    return type;
                }

                public String getTitle() {
                    return title;
                }

                /**
                 * The start time is in seconds and the join time in milliseconds, both as Strings,
                 * so multiply the start by 1000 before comparing, e.g. "1500000000" becomes
                 * 1500000000000.
                 */
                public String getStartTime() {
                    return startTime;
                }

                public String getJoinTime() {
                    return joinTime;
                }

                public String getRealName() {
                    return realName;
                }

                public String getMobilePhone() {
                    return mobilePhone;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public String getJoinStatusText() {
                    return joinStatusText;
                }

                public String getPayWay() {
                    return payWay;
                }

                public double getCost() {
                    return cost;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
