/*
 * Holds the sign-up answer: the join id, the order number, a prepayId and two separate payment
 * objects, wx and alipay. They are separate fields, so a caller reads the one for the pay way it
 * sent and checks it for null. Every field has only a getter.
 */
package wj.retroaction.app.activity.discovery_module.community.bean;

import com.android.baselibrary.base.BaseBean;

/**
 * Answer to a sign-up (api/common/1012): its join id and order number ("FREE" for a free
 * activity), and what the chosen payment needs.
 */
public class Response_HuoDongJoinAction extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String activityJoinId;
        private String orderNo;
        /**
         * Kept beside the two payment objects rather than inside wx.
         */
        private String prepayId;
        private WxBean wx;
        private AlipayBean alipay;

        public String getActivityJoinId() {
            return activityJoinId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public WxBean getWx() {
            return wx;
        }

        public AlipayBean getAlipay() {
            return alipay;
        }

        /**
         * Values are held as the answer gave them; nothing in this class checks them.
         */
        public static class WxBean {
            private String appid;
            private String merchantId;
            private String privateKey;
            private String notifyurl;

            public String getAppid() {
                return appid;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public String getPrivateKey() {
                return privateKey;
            }

            public String getNotifyurl() {
                return notifyurl;
            }
        }

        /**
         * Five fields, all Strings, all with getters only.
         */
        public static class AlipayBean {
            private String account;
            private String merchantId;
            private String publicKey;
            private String privateKey;
            private String notifyurl;

            public String getAccount() {
                return account;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public String getPublicKey() {
                return publicKey;
            }

            public String getPrivateKey() {
                return privateKey;
            }

            public String getNotifyurl() {
                return notifyurl;
            }
        }
    }
}
