/*
 * Turns a push message JSON string into local effects. dealPushMessage parses the outer envelope,
 * reads its numeric code and hands the envelope to one handler per code. Each handler parses the
 * envelope's obj payload into a typed bean and then combines several steps: storing it through
 * DBService, bumping a counter or red-point count in SPUtils, re-posting the envelope on EventBus
 * under the tag PushBeanEvent, and showing a system notification through openNotification. The
 * notification id counter lives in SPUtils, so numbering carries on across instances and app
 * restarts. The clean and repair handlers also keep, in SPUtils, a per-user list of order ids that
 * have unread updates.
 */
package com.android.businesslibrary.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.ActivityManager;
import com.android.baselibrary.businessbean.CleanOrderRedBean;
import com.android.baselibrary.businessbean.RepairOrderRedBean;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.util.LogUtils;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.DBService;
import com.android.businesslibrary.R;
import com.android.businesslibrary.bean.clean.CleanOrderBean;
import com.android.businesslibrary.bean.coupon.CouponPushBean;
import com.android.businesslibrary.bean.pushbean.PushCommunityBean;
import com.android.businesslibrary.bean.pushbean.PushCommunityContentBean;
import com.android.businesslibrary.bean.pushbean.PushNewInfoBean;
import com.android.businesslibrary.bean.pushbean.PushNewInfoContentBean;
import com.android.businesslibrary.bean.pushbean.PushPayOnLineBean;
import com.android.businesslibrary.bean.pushbean.PushPayOnlineContentBean;
import com.android.businesslibrary.bean.pushbean.PushRepairBean;
import com.android.businesslibrary.bean.pushbean.PushRepairContentBean;
import com.android.businesslibrary.bean.repair.RepairOrderBean;
import com.android.businesslibrary.event.CleanForMineRedEvent;
import com.android.businesslibrary.event.CleanOrderDetailEvent;
import com.android.businesslibrary.event.CouponGetSuccessEvent;
import com.android.businesslibrary.event.RepairForMineRedEvent;
import com.android.businesslibrary.event.RepairOrderRedEvent;
import com.android.businesslibrary.util.redpoint.RedPointUtils;
import com.igexin.sdk.GTServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class PushDataManage {

    /**
     * These constants mirror the code field of the push envelope. Only codes that have a case in
     * dealPushMessage trigger any handling.
     */
    public static final int PUSH_CODE_GUANGCHANG_INT = 1;    // 广场动态推送
    public static final int PUSH_CODE_AITUI_INT = 2;         // 活动推送
    public static final int PUSH_CODE_FOLLOW_INT = 3;        // 关注的人动态
    public static final int PUSH_CODE_CANCEL_FOLLOW_INT = 4; // 取消关注的人
    public static final int PUSH_CODE_TALKMESSAGE_INT = 5;   // 私聊信息
    public static final int PUSH_CODE_QUANXIAN_INT = 6;      // 权限调整
    public static final int PUSH_CODE_BAOJIE_INT = 7;        // 保洁提示
    public static final int PUSH_CODE_QUANZI_INT = 8;        // 圈子推送通知
    public static final int PUSH_CODE_FANGZU_INT = 9;        // 房租通知
    public static final int PUSH_CODE_BANNER_INT = 10;       // 首页banner改变
    public static final int PUSH_CODE_UPDATEVERSION_INT = 11;// 版本更新
    public static final int PUSH_CODE_BAOXIU_INT = 12;       // 报修通知
    public static final int PUSH_CODE_HUTI_INT = 13;         // 互踢下线
    public static final int PUSH_CODE_ONLINE_PAY_INT = 14;   // 账单提醒
    public static final int PUSH_CODE_RECENT_MESSAGE_INT = 15;   // 最新资讯
    public static final int PUSH_CODE_COMMUNITY_INT = 16;   // 社区活动通知
    public static final int PUSH_CODE_COUPON_INT = 17;   // 优惠券通知
    public static final int PUSH_CODE_CLEAN_INT = 18;     // 保洁通知
    public static final int PUSH_CODE_REPAIR_INT = 19;     // 维修通知

    public static int noticeNum = 0;
    /**
     * Database access used by the handlers that keep a history of notices: news, bills, repairs
     * and community activities.
     */
    DBService dbService;
    /**
     * Context used to build notifications and to start the router. The clean and repair handlers
     * also receive it as a parameter.
     */
    Context mContext;
    public static final int NOTICE_CODE = 1000;

    public PushDataManage(Context context) {
        dbService = DBService.getInstance(context);
        // Registers this instance with the default EventBus so that any subscriber methods on it
        // receive posted events.
        EventBus.getDefault().register(this);
        mContext = context;
    }

    /**
     * 推送信息的处理
     *
     * @param msg msg
     */
    public void dealPushMessage(String msg) {
        LogUtils.e("test", "************push msg=" + msg);
        try {
            // Only the fastjson JSONException is caught below. A malformed envelope, or a
            // malformed payload in a handler without its own try (repair, community, coupon,
            // clean, repair order), is printed and dropped at that catch.
            PushBeanEvent tempBean = JSON.parseObject(msg, PushBeanEvent.class);
            int code = tempBean.getCode();
            // Codes 12, 13, 14, 16 and 17 send an unlabelled new-message analytics event here.
            // Codes 15, 18 and 19 send their own labelled event inside their handlers, and 17 also
            // sends a second event labelled coupon.
            if (code == PUSH_CODE_BAOXIU_INT || code == PUSH_CODE_HUTI_INT || code == PUSH_CODE_HUTI_INT || code == PUSH_CODE_ONLINE_PAY_INT
                    || code == PUSH_CODE_COMMUNITY_INT || code == PUSH_CODE_COUPON_INT) {
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "DeskTop_NewMessage_click");
            }
            // Codes without a case, such as 1–5, 7, 8, 10 and 11, fall to default and are ignored.
            switch (code) {
                // 权限调整
                case PUSH_CODE_QUANXIAN_INT:
                    quanxian_push_manage(tempBean);
                    break;

                // 房租通知
                case PUSH_CODE_FANGZU_INT:
                    fangzu_push_manage();
                    break;

                // 报修通知
                case PUSH_CODE_BAOXIU_INT:
                    baoxiu_push_manage(tempBean);
                    break;

                // 互踢下线：关闭页面、清空本地数据并回到首页
                case PUSH_CODE_HUTI_INT:
                    ActivityManager.getAppManager().finishAllActivity();
                    // Clearing SPUtils removes the stored sp_login_object along with every counter
                    // this class keeps, before routing back to main.
                    SPUtils.clear();
                    RouterUtil.openActivityByRouter(mContext, "scheme://main?KEY_INTENT_ACTIVITY=trag");
                    break;

                // 账单提醒
                case PUSH_CODE_ONLINE_PAY_INT:
                    deal_pay_online_message(tempBean);
                    break;
                // 获取最新资讯推送
                case PUSH_CODE_RECENT_MESSAGE_INT:
                    deal_recent_info_message(tempBean);
                    break;
                // 获取社区活动通知
                case PUSH_CODE_COMMUNITY_INT:
                    action_push_manage(tempBean);
                    break;
                // 获取优惠券通知
                case PUSH_CODE_COUPON_INT:
                    coupon_push_manage(tempBean);
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "DeskTop_NewMessage_click", "coupon");
                    break;
                // 保洁通知
                case PUSH_CODE_CLEAN_INT:
                    clean_push_manage(tempBean, mContext);
                    break;
                // 维修通知
                case PUSH_CODE_REPAIR_INT:
                    repair_push_manage(tempBean, mContext);
                    break;
                default:
                    break;
            }
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 最新资讯推送
     *
     * @param tempBean
     */
    public void deal_recent_info_message(PushBeanEvent tempBean) {
        try {
            // The payload wraps the content with noticeTime and noticeType. Both are copied onto
            // the content bean so the stored row carries them.
            PushNewInfoBean baseResponseBean = JSON.parseObject(tempBean.getObj(), PushNewInfoBean.class);
            PushNewInfoContentBean tempNewsBean = baseResponseBean.getNoticeContent();
            tempNewsBean.setNoticeTime(baseResponseBean.getNoticeTime());
            tempNewsBean.setNoticeType(baseResponseBean.getNoticeType());
            String sourceUrl = "newmessage" + ":" + tempNewsBean.getTitle();
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "DeskTop_NewMessage_click", sourceUrl);
            // sp_new_info counts news notices, so a stored 4 becomes 5.
            int number = (int) SPUtils.get("sp_new_info", 0);
            number++;
            SPUtils.put("sp_new_info", number);
            dbService.insertPushNewInfoBean(tempNewsBean);
            // The envelope is reused as the event: its time and desc are filled from the notice
            // before it is posted under the tag PushBeanEvent.
            tempBean.setTime(tempNewsBean.getNoticeTime());
            tempBean.setDesc(tempNewsBean.getTitle());
            EventBus.getDefault().post(tempBean, "PushBeanEvent");

            String routerPath = "scheme://userinfo/new_information_activity";
            // Passes needLogin false, the only call to openNotification in this class that does.
            openNotification(baseResponseBean.getNoticeContent().getTitle(), routerPath, false);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 账单提醒
     *
     * @param tempBean
     */
    public void deal_pay_online_message(PushBeanEvent tempBean) {
        try {
            PushPayOnLineBean baseResponseBean = JSON.parseObject(tempBean.getObj(), PushPayOnLineBean.class);
            PushPayOnlineContentBean tempPayOnlineBean = baseResponseBean.getNoticeContent();
            tempPayOnlineBean.setNoticeTime(baseResponseBean.getNoticeTime());
            tempPayOnlineBean.setNoticeType(baseResponseBean.getNoticeType());
            // The row is stamped with the uid from RedPointUtils before insert, tying it to the
            // account that received it.
            tempPayOnlineBean.setUid(RedPointUtils.getUid());
            dbService.insertPushPayOnlineBean(tempPayOnlineBean);
            // Adds one to the pay-online red-point count for each bill notice.
            RedPointUtils.addPayOrActivityNum(1, RedPointUtils.PAYONLINE);
            tempBean.setTime(tempPayOnlineBean.getNoticeTime());
            tempBean.setDesc(tempPayOnlineBean.getTitle());
            EventBus.getDefault().post(tempBean, "PushBeanEvent");
            String routerPath = "scheme://userinfo/pay_online_activity";
            openNotification(tempPayOnlineBean.getTitle(), routerPath, true);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
    }

    public void talkMessage_push_manage() {
        // SPUtils.get returns the stored value, or the default 0, as an Object. The cast relies on
        // sp_talk_message having been written as an int, as the put below does.
        int talk_message = (int) SPUtils.get("sp_talk_message", 0);
        talk_message++;
        SPUtils.put("sp_talk_message", talk_message);
    }

    public void quanxian_push_manage(PushBeanEvent tempBean) {

        try {
            // obj holds a JSON object whose permission field is parsed again as a JSON object. If
            // permission, isCer or isRenter is missing, a JSONException is thrown and the stored
            // login stays unchanged.
            JSONObject jsonObject = new JSONObject(tempBean.getObj());
            JSONObject perInfo = new JSONObject(jsonObject.getString("permission"));
            int isCer = perInfo.getInt("isCer");
            int isRenter = perInfo.getInt("isRenter");
            LoginBean loginBean = SPUtils.getObject("sp_login_object", LoginBean.class);
            // Without a stored login object, the pushed flags are dropped.
            if (loginBean != null && loginBean.getObj() != null) {
                if (isRenter == 0 && loginBean.getObj().getIsRenter() == 1) {
                }

                // Both flags are overwritten with the pushed values, and the whole LoginBean is
                // written back under the same key.
                loginBean.getObj().setIsRenter(isRenter);
                loginBean.getObj().setIsCer(isCer);
                SPUtils.putObject("sp_login_object", loginBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void fangzu_push_manage() {
        // Only bumps the sp_fangzu counter; no event or notification follows.
        int fangzu_message = (int) SPUtils.get("sp_fangzu", 0);
        fangzu_message++;
        SPUtils.put("sp_fangzu", fangzu_message);
    }

    public void baoxiu_push_manage(PushBeanEvent tempSourceBean) {
        PushRepairBean tempBean = JSON.parseObject(tempSourceBean.getObj(), PushRepairBean.class);
        PushRepairContentBean baoxiuBean = tempBean.getNoticeContent();
        baoxiuBean.setNoticeTime(tempBean.getNoticeTime());
        baoxiuBean.setNoticeType(tempBean.getNoticeType());
        // The content's own id is copied into repairID before the row is stored.
        baoxiuBean.setRepairID(baoxiuBean.getId());
        dbService.insertPushRepairBean(baoxiuBean);
        // sp_baoxiu counts repair notices. This handler shows no notification.
        int baoxiu_message = (int) SPUtils.get("sp_baoxiu", 0);
        baoxiu_message++;
        SPUtils.put("sp_baoxiu", baoxiu_message);
        tempSourceBean.setTime(baoxiuBean.getNoticeTime());
        tempSourceBean.setDesc(baoxiuBean.getMainTitle());
        EventBus.getDefault().post(tempSourceBean, "PushBeanEvent");
        // Besides the tagged envelope, the content bean itself is posted untagged, for subscribers
        // that take a PushRepairContentBean.
        EventBus.getDefault().post(baoxiuBean);
    }

    /**
     * 社区活动解析保存
     */
    public void action_push_manage(PushBeanEvent tempBean) {
        PushCommunityBean baseResponseBean = JSON.parseObject(tempBean.getObj(), PushCommunityBean.class);
        PushCommunityContentBean tempActionBean = baseResponseBean.getNoticeContent();
        tempActionBean.setNoticeTime(baseResponseBean.getNoticeTime());
        tempActionBean.setNoticeType(baseResponseBean.getNoticeType());
        // The content id is copied to actionID, and the current uid is attached, before the row is
        // stored.
        tempActionBean.setActionID(tempActionBean.getId());
        tempActionBean.setUid(RedPointUtils.getUid());
        dbService.insertPushCommunityBean(tempActionBean);
        // Bumps the activity red-point count by one.
        RedPointUtils.addPayOrActivityNum(1, RedPointUtils.ACTIVITY);
        tempBean.setTime(tempActionBean.getNoticeTime());
        // The event desc uses mainTitle, while the notification at the end shows title.
        tempBean.setDesc(tempActionBean.getMainTitle());
        EventBus.getDefault().post(tempBean, "PushBeanEvent");

        String routerPath = "scheme://userinfo/community_activity";
        openNotification(tempActionBean.getTitle(), routerPath, true);
    }

    /**
     * 优惠券推送
     */
    public void coupon_push_manage(PushBeanEvent tempSourceBean) {
        // Login is checked with a UserStorage built on the push SDK service's context rather than
        // mContext. When no user is logged in, the coupon push is ignored entirely.
        UserStorage userStorage = new UserStorage(GTServiceManager.context);
        if (userStorage.isLogin()) {
            CouponPushBean coupon = JSON.parseObject(tempSourceBean.getObj(), CouponPushBean.class);

            // times is the number of new coupons, and it is added to the coupon red point even
            // when it is 0.
            int newNum = coupon.getTimes();
            LogUtils.e("newNum", newNum + "");
            RedPointUtils.addCouponPoint(newNum);
            EventBus.getDefault().post(new CouponGetSuccessEvent(), "CouponGetSuccess");

            String routerPath = "scheme://userinfo/coupon_activity";
            // The success event above is posted whatever the count, but a notification follows
            // only for a positive count. For example, times 0 posts the event and shows nothing,
            // while times 2 adds 2 and notifies.
            if (newNum > 0) {
                openNotification(coupon.getTitle(), routerPath, true);
            }
        }
    }

    /**
     * 保洁订单状态更新
     */
    public void clean_push_manage(PushBeanEvent tempSourceBean, Context context) {
        UserStorage userStorage = new UserStorage(context);
        if (userStorage.isLogin()) {
            CleanOrderBean cleanPushBean = JSON.parseObject(tempSourceBean.getObj(), CleanOrderBean.class);
            // A push without an order id is ignored: nothing is reported, stored, posted or shown.
            if (cleanPushBean != null && cleanPushBean.getOrder_id() != null) {
                String label = "clean" + ":" + cleanPushBean.getContent();
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "DeskTop_NewMessage_click", label);

                // sp_clean_order_red holds a map from user id to the ids of clean orders with
                // unread updates. A missing bean, map or per-user list is replaced by an empty
                // one.
                CleanOrderRedBean mCleanOrderRed = SPUtils.getObject("sp_clean_order_red", CleanOrderRedBean.class);
                if (mCleanOrderRed == null) {
                    mCleanOrderRed = new CleanOrderRedBean();
                }

                HashMap<String, List<String>> mCleanOrderBeans = new HashMap<>();
                mCleanOrderBeans = mCleanOrderRed.getCleanOrderBeans();
                if (mCleanOrderBeans == null) {
                    mCleanOrderBeans = new HashMap<>();
                }

                List<String> mCleanOrderBeanByUid = new ArrayList<>();

                mCleanOrderBeanByUid = mCleanOrderBeans.get(userStorage.getUid());
                if (mCleanOrderBeanByUid == null) {
                    mCleanOrderBeanByUid = new ArrayList<>();
                }
                // The id is appended without a duplicate check, so two pushes for order A under
                // uid u leave [A, A] in u's list.
                mCleanOrderBeanByUid.add(cleanPushBean.getOrder_id());
                // Putting the list back under the uid and saving the whole bean persists the
                // change; entries for other uids are kept.
                mCleanOrderBeans.put(userStorage.getUid(), mCleanOrderBeanByUid);
                mCleanOrderRed.setCleanOrderBeans(mCleanOrderBeans);
                SPUtils.putObject("sp_clean_order_red", mCleanOrderRed);

                // The first event carries the order id and the second carries no data; each is
                // posted under its own tag.
                EventBus.getDefault().post(new CleanOrderDetailEvent(cleanPushBean.getOrder_id()), "CleanOrderDetailEvent");
                EventBus.getDefault().post(new CleanForMineRedEvent(), "CleanForMineRedEvent");

                // The notification needs both text and an id. For order 88 the route ends
                // ?key_clean_order_id=88&key_clean_order_type=1.
                if (StringUtils.isNotEmpty(cleanPushBean.getContent()) && StringUtils.isNotEmpty(cleanPushBean.getOrder_id())) {
                    String routerPath = "scheme://service/clean_order_detail_activity" + "?key_clean_order_id=" + cleanPushBean.getOrder_id() + "&key_clean_order_type=1";
                    openNotification(cleanPushBean.getContent(), routerPath, true);
                }
            }
        }
    }

    /**
     * 维修订单状态更新
     */
    public void repair_push_manage(PushBeanEvent tempSourceBean, Context context) {
        // Same flow as clean_push_manage, with the repair keys: sp_repair_order_red,
        // RepairOrderRedEvent, RepairForMineRedEvent and the repair order detail route.
        UserStorage userStorage = new UserStorage(context);
        if (userStorage.isLogin()) {
            RepairOrderBean repairPushBean = JSON.parseObject(tempSourceBean.getObj(), RepairOrderBean.class);
            if (repairPushBean != null && repairPushBean.getOrder_id() != null) {
                String label = "repair" + ":" + repairPushBean.getContent();
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "DeskTop_NewMessage_click", label);

                RepairOrderRedBean mRepairOrderRed = SPUtils.getObject("sp_repair_order_red", RepairOrderRedBean.class);
                if (mRepairOrderRed == null) {
                    mRepairOrderRed = new RepairOrderRedBean();
                }

                HashMap<String, List<String>> mRepairOrderBeans = new HashMap<>();
                mRepairOrderBeans = mRepairOrderRed.getRepairOrderBeans();
                if (mRepairOrderBeans == null) {
                    mRepairOrderBeans = new HashMap<>();
                }

                List<String> mRepairOrderBeanByUid = new ArrayList<>();

                mRepairOrderBeanByUid = mRepairOrderBeans.get(userStorage.getUid());
                if (mRepairOrderBeanByUid == null) {
                    mRepairOrderBeanByUid = new ArrayList<>();
                }
                // As with the clean list, repeated pushes for one order append the id again.
                mRepairOrderBeanByUid.add(repairPushBean.getOrder_id());
                mRepairOrderBeans.put(userStorage.getUid(), mRepairOrderBeanByUid);
                mRepairOrderRed.setRepairOrderBeans(mRepairOrderBeans);
                SPUtils.putObject("sp_repair_order_red", mRepairOrderRed);

                EventBus.getDefault().post(new RepairOrderRedEvent(repairPushBean.getOrder_id()), "RepairOrderRedEvent");
                EventBus.getDefault().post(new RepairForMineRedEvent(), "RepairForMineRedEvent");

                if (StringUtils.isNotEmpty(repairPushBean.getContent()) && StringUtils.isNotEmpty(repairPushBean.getOrder_id())) {
                    String routerPath = "scheme://service/repair_order_detail_activity" + "?key_repair_order_id=" + repairPushBean.getOrder_id() + "&key_repair_order_type=1";
                    openNotification(repairPushBean.getContent(), routerPath, true);
                }
            }
        }
    }

    /**
     * Shows one auto-cancelling system notification. Tapping it broadcasts to NotificationReceiver
     * with the route and the needLogin flag as extras.
     */
    private void openNotification(String content, String routerPath, boolean needLogin) {
        // 通知编号从1200起递增，同时作为PendingIntent的requestCode
        int noticeNum = (int) SPUtils.get("sp_clean_notification", 0);
        noticeNum++;
        // The floor lifts a fresh counter into the 1200 range (stored 0, then 1, becomes 1200).
        // After that each call adds one, so a stored 1200 gives 1201.
        if (noticeNum < 1200) {
            noticeNum = 1200;
        }
        Intent mIntent = new Intent(mContext, NotificationReceiver.class);
        mIntent.putExtra("path", routerPath);
        mIntent.putExtra("needLogin", needLogin);
        // A distinct requestCode per notification keeps each PendingIntent separate, so
        // FLAG_UPDATE_CURRENT cannot overwrite the route of an earlier notification that is still
        // showing.
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(mContext, noticeNum, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
                .setContentTitle("乐居宝")
                .setContentText(content) // 设置内容
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.push))
                .setSmallIcon(R.drawable.push) // 设置小图标
                .setWhen(System.currentTimeMillis()) // 设置通知时间
                .setContentIntent(mPendingIntent)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND);

        NotificationManager manger = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The same number is the notification id, so each call adds a new notification instead of
        // replacing the last one.
        manger.notify(noticeNum, builder.build()); // 通过通知管理器发送通知
        // Saved only after notify, so the next call continues from this number.
        SPUtils.put("sp_clean_notification", noticeNum);
    }
}
