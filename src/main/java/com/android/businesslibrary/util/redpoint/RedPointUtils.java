package com.android.businesslibrary.util.redpoint;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.baselibrary.base.Constants;
import com.android.baselibrary.businessbean.CleanOrderRedBean;
import com.android.baselibrary.businessbean.RepairOrderRedBean;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.R;
import com.android.businesslibrary.bean.pushbean.ArticleRedPointBean;
import com.android.businesslibrary.bean.pushbean.ServiceRedPointBean;

import java.util.HashMap;
import java.util.List;

public class RedPointUtils {

    /**
     * Returns "" when no login is stored, so per-user lookups then use the empty key.
     */
    public static String getUid() {
        LoginBean user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj()) {
            return user.getObj().getUid();
        }
        return "";
    }

    /**
     * True whenever a login object is stored, even if its inner obj is null.
     */
    private static boolean isLogin() {
        LoginBean loginBean = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != loginBean) {
            return true;
        }
        return false;
    }



    /**
     * 增加优惠券消息数量
     */
    public static void addCouponPoint(int newNum) {
        // Read-modify-write on shared storage; concurrent calls can lose counts.
        CouponRedPointBean couponInfo = SPUtils.getObject("sp_coupon", CouponRedPointBean.class);
        if (null == couponInfo) {
            couponInfo = new CouponRedPointBean();
        }
        HashMap<String, Integer> couponMap = couponInfo.getCouponInfo();
        if (null == couponMap) couponMap = new HashMap<>();
        Integer couponNum = 0;
        // Count is keyed by SendGaRequectUtil's uid, not this class's getUid; both must agree.
        if (null != couponMap.get(SendGaRequectUtil.getUid()) ) {
            couponNum = couponMap.get(SendGaRequectUtil.getUid());
        }
        // Example: stored 3, newNum 2, saves 5.
        couponMap.put(SendGaRequectUtil.getUid(), couponNum + newNum);
        couponInfo.setCouponInfo(couponMap);
        SPUtils.putObject("sp_coupon", couponInfo);
    }

    /**
     * 清除优惠券消息数量
     */
    public static void clearCouponPoint() {
        CouponRedPointBean couponInfo = SPUtils.getObject("sp_coupon", CouponRedPointBean.class);
        if (null == couponInfo) {
            couponInfo = new CouponRedPointBean();
        }
        HashMap<String, Integer> couponMap = couponInfo.getCouponInfo();
        if (null == couponMap) couponMap = new HashMap<>();

        // Sets the current user's count to zero and keeps other users' entries.
        couponMap.put(SendGaRequectUtil.getUid(), 0);
        couponInfo.setCouponInfo(couponMap);
        SPUtils.putObject("sp_coupon", couponInfo);
    }
    /**
     * 是否有打扫阿姨的订单红点
     */
    public static boolean isHaveClearRedPoint() {
        CleanOrderRedBean mCleanOrderRed = SPUtils.getObject("sp_clean_order_red", CleanOrderRedBean.class);

        if (null != mCleanOrderRed) {
            HashMap<String, List<String>> mReds = mCleanOrderRed.getCleanOrderBeans();
            if (null != mReds) {
                // Red point only if the current user has at least one order id listed.
                List<String> orderIds = mReds.get(getUid());
                if (null != orderIds && orderIds.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否有维修订单的红点
     */
    public static boolean isHaveRepairRedPoint() {
        RepairOrderRedBean mRepairOrderRed = SPUtils.getObject("sp_repair_order_red", RepairOrderRedBean.class);

        if (null != mRepairOrderRed) {
            HashMap<String, List<String>> mReds = mRepairOrderRed.getRepairOrderBeans();
            if (null != mReds) {
                List<String> orderIds = mReds.get(getUid());
                if (null != orderIds && orderIds.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取优惠券红点数量
     */

    public static int getCouponRedPointNum() {
        // Logged-out users always get 0.
        Integer couponPoint = 0;
        if (isLogin()) {
            CouponRedPointBean couponInfo = SPUtils.getObject("sp_coupon", CouponRedPointBean.class);
            if (null == couponInfo) {
                couponInfo = new CouponRedPointBean();
            }
            HashMap<String, Integer> couponMap = couponInfo.getCouponInfo();
            if (null == couponMap) couponMap = new HashMap<>();
            if (null != couponMap.get(SendGaRequectUtil.getUid()) ) {
                couponPoint = couponMap.get(SendGaRequectUtil.getUid());
            }
        }
        return couponPoint;
    }


    /**
     * 是否有消息红点,通知,信息，我的消息合并
     */
    public static boolean isHaveMessageRedPoint() {
        // Combines the IM and recommend counters with the per-user flags; any non-zero shows the
        // point.
        int im_Point = (int) SPUtils.get("SP_IM_KEFU", 0);
        int new_InfoPoint = (int) SPUtils.get("sp_recommend", 0);
        return im_Point != 0 || new_InfoPoint != 0 || isHaveArticleRedPoint(getUid()) || isHaveServiceRedPoint(getUid()) || isHaveIMNum();
    }

    /**
     * 是否有我的的红点
     */
    public static boolean isHaveMineRedPoint() {
        boolean haveServiceRed = isHaveServiceRedPoint(getUid());
        boolean haveArticleRed = isHaveArticleRedPoint(getUid());
        // Service and article flags are also checked inside isHaveMessageRedPoint, so they are
        // counted twice.
        return isHaveMessageRedPoint() || haveServiceRed || haveArticleRed || getCouponRedPointNum() != 0;
    }

    /**
     * 设置红点
     */
    public static View setRedPoint(Context mContext) {
        ImageView imageView = new ImageView(mContext);
        // Size is 20 raw pixels, not dp, so it looks smaller on dense screens.
        int width = 20;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        params.setMargins(0, 0, 0, 0);
        imageView.setLayoutParams(params);
        imageView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_conner_red_point));
        return imageView;
    }

    public static View setNewTag(Context mContext) {
        int width = DisplayUtil.dp2px(mContext, 12);
        int hight = DisplayUtil.dp2px(mContext, 24);
        ImageView imageView = new ImageView(mContext);
        // Width 24dp and height 12dp; the names are swapped relative to use.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(hight, width);
        params.setMargins(0, 0, 0, 0);
        imageView.setLayoutParams(params);
        imageView.setImageResource(R.mipmap.ic_mine_new);
        return imageView;
    }


    public static final int PAYONLINE = 2;
    public static final int ACTIVITY = 3;

    /**
     * 增加活动或者付款数量
     *
     * @param num  新接口给的数量
     * @param type 2为线上付款 3为活动
     */
    public static void addPayOrActivityNum(int num, int type) {
        // Stored in the "ishangzu_user_data" file under the user id, one bean per user.
        RedPointInfoBean redPointInfoBean = SPUtils.getObject(getUid(), RedPointInfoBean.class, "ishangzu_user_data");
        if (null == redPointInfoBean) {
            redPointInfoBean = new RedPointInfoBean();
        }
        // An unknown type changes neither counter but still adds to newInfoNum.
        switch (type) {
            case PAYONLINE:
                redPointInfoBean.setPayOnlineNum(redPointInfoBean.getPayOnlineNum() + num);
                break;
            case ACTIVITY:
                redPointInfoBean.setActivityNum(redPointInfoBean.getActivityNum() + num);
                break;
            default:
                break;
        }
        // Example: newInfoNum 1, num 2, saves 3 for any type.
        redPointInfoBean.setNewInfoNum(redPointInfoBean.getNewInfoNum() + num);
        SPUtils.putObject(getUid(), redPointInfoBean, "ishangzu_user_data");
    }

    /**
     * 删减活动或者付款数量
     *
     * @param num  新接口给的数量
     * @param type 2为线上付款 3为活动
     */
    public static void deltePayOrActivityNum(int num, int type) {
        RedPointInfoBean redPointInfoBean = SPUtils.getObject(getUid(), RedPointInfoBean.class, "ishangzu_user_data");
        if (null == redPointInfoBean) {
            redPointInfoBean = new RedPointInfoBean();
        }
        // No floor at zero; deleting more than was added leaves a negative count.
        switch (type) {
            case PAYONLINE:
                redPointInfoBean.setPayOnlineNum(redPointInfoBean.getPayOnlineNum() - num);
                break;
            case ACTIVITY:
                redPointInfoBean.setActivityNum(redPointInfoBean.getActivityNum() - num);
                break;
            default:
                break;
        }
        SPUtils.putObject(getUid(), redPointInfoBean, "ishangzu_user_data");
    }

    /**
     * 增加IM数量
     *
     * @param num 新接口给的数量
     */
    public static void addIMNum(int num) {
        RedPointInfoBean redPointInfoBean = SPUtils.getObject(getUid(), RedPointInfoBean.class, "ishangzu_user_data");
        if (null == redPointInfoBean) {
            redPointInfoBean = new RedPointInfoBean();
        }
        // Replaces the IM count with num instead of adding to it.
        redPointInfoBean.setImNum(num);
        SPUtils.putObject(getUid(), redPointInfoBean, "ishangzu_user_data");
    }

    /**
     * 删减IM数量
     */
    public static void delteIMNum() {
        RedPointInfoBean redPointInfoBean = SPUtils.getObject(getUid(), RedPointInfoBean.class, "ishangzu_user_data");
        if (null == redPointInfoBean) {
            redPointInfoBean = new RedPointInfoBean();
        }
        redPointInfoBean.setImNum(0);
        SPUtils.putObject(getUid(), redPointInfoBean, "ishangzu_user_data");
    }


    /**
     * 是否有活动，或者付款消息
     *
     * @param type 2为线上付款 3为活动
     */
    public static boolean isHavePayOrActivityInfo(int type) {
        // With no user id, both types report false.
        if(!StringUtils.isEmpty(getUid())){
            RedPointInfoBean redPointInfoBean = SPUtils.getObject(getUid(), RedPointInfoBean.class, "ishangzu_user_data");
            if (null == redPointInfoBean) {
                redPointInfoBean = new RedPointInfoBean();
            }
            // Any non-zero count, including a negative one, reports true.
            switch (type) {
                case PAYONLINE:
                    if (redPointInfoBean.getPayOnlineNum() == 0) {
                        return false;
                    } else {
                        return true;
                    }
                case ACTIVITY:
                    if (redPointInfoBean.getActivityNum() == 0) {
                        return false;
                    } else {
                        return true;
                    }
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * 是否有IM消息
     */
    public static boolean isHaveIMNum() {
        // Unlike other readers, a missing bean here means no IM messages.
        if(!StringUtils.isEmpty(getUid())){
            RedPointInfoBean redPointInfoBean = SPUtils.getObject(getUid(), RedPointInfoBean.class, "ishangzu_user_data");
            if (null != redPointInfoBean) {
                if (redPointInfoBean.getImNum() == 0) {
                    return false;
                } else {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 设置系统通知是否有红点，独立于异常消息
     *
     * @param uid      用户UID
     * @param isHavePoint 是否有消息
     */
    public static void setArticleRedPoint(String uid, boolean isHavePoint) {
        // An empty uid is ignored, so nothing is saved.
        if(!StringUtils.isEmpty(uid)){
            ArticleRedPointBean articleRedPointBean = SPUtils.getObject("SP_ARTICLENOTIFICATION", ArticleRedPointBean.class, Constants.TN_MY_MESSAGE);
            if (articleRedPointBean == null) {
                articleRedPointBean = new ArticleRedPointBean();
            }
            // Assumes getMap() never returns null on a new or loaded bean.
            articleRedPointBean.getMap().put(uid, isHavePoint);
            SPUtils.putObject("SP_ARTICLENOTIFICATION", articleRedPointBean, Constants.TN_MY_MESSAGE);
        }
    }

    /**
     * 系统通知是否有红点
     *
     * @return 系统通知红点
     */
    public static boolean isHaveArticleRedPoint(String uid) {
        ArticleRedPointBean articleRedPointBean = SPUtils.getObject("SP_ARTICLENOTIFICATION", ArticleRedPointBean.class, Constants.TN_MY_MESSAGE);
        if (articleRedPointBean != null) {
            // A missing entry means no red point.
            Object obj = articleRedPointBean.getMap().get(uid);
            if (obj != null) {
                return (boolean) obj;
            }
        }
        return false;
    }


    /**
     * 设置异常消息是否有红点，独立于系统消息
     *
     * @param uid      用户UID
     * @param isHavePoint 是否有消息
     */
    public static void setServiceRedPoint(String uid, boolean isHavePoint) {
        // Kept in a separate key from the article flags so each can be cleared alone.
        if(!StringUtils.isEmpty(uid)){
            ServiceRedPointBean serviceRedPointBean = SPUtils.getObject("SP_SERVICENOTIFICATION", ServiceRedPointBean.class, Constants.TN_MY_MESSAGE);
            if (serviceRedPointBean == null) {
                serviceRedPointBean = new ServiceRedPointBean();
            }
            serviceRedPointBean.getMap().put(uid, isHavePoint);
            SPUtils.putObject("SP_SERVICENOTIFICATION", serviceRedPointBean, Constants.TN_MY_MESSAGE);
        }
    }

    /**
     * 异常消息是否有红点
     *
     * @return 异常消息红点
     */
    public static boolean isHaveServiceRedPoint(String uid) {
        ServiceRedPointBean serviceRedPointBean = SPUtils.getObject("SP_SERVICENOTIFICATION", ServiceRedPointBean.class, Constants.TN_MY_MESSAGE);
        if (serviceRedPointBean != null) {
            Object obj = serviceRedPointBean.getMap().get(uid);
            if (obj != null) {
                return (boolean) obj;
            }
        }
        return false;
    }
}
