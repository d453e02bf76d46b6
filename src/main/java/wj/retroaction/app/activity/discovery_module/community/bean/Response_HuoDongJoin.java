package wj.retroaction.app.activity.discovery_module.community.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * 活动报名信息 (api/common/1010): the price of a place and the fields the sign-up form asks for.
 */
public class Response_HuoDongJoin extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    /**
     * The sign-up terms of one activity.
     */
    public static class ObjBean {
        /**
         * Price of one place, as the server sends it.
         */
        private double cost;
        private List<ActivityKeyListBean> activityKeyList;

        public double getCost() {
            return cost;
        }

        public List<ActivityKeyListBean> getActivityKeyList() {
            return activityKeyList;
        }

        /** One form field: NAME, PHONE, SEX, BIRTHDAY, REMARKONE or REMARKTWO, with its label. */
        public static class ActivityKeyListBean {
            /**
             * Which field this is, one of the six names listed above.
             */
            private String keytype;
            /**
             * The label shown beside the field.
             */
            private String keyname;
            /** 1 shows the field and requires it. */
            private int notempty;

            public String getKeytype() {
                return keytype;
            }

            public String getKeyname() {
                return keyname;
            }

            public int getNotempty() {
                return notempty;
            }
        }
    }
}
