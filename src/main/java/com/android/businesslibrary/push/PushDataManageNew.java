/*
 * Turns a raw push JSON string into local side effects. dealPushMessage parses it into a
 * PushBeanEvent and dispatches on its numeric code. Most handlers parse the nested obj into a
 * type-specific bean, copy wrapper fields such as time and task id onto it, store it through
 * DBService, bump red-point or counter state and post an event. The caller's mode string decides
 * the last step: FROM_NOTIFICATION builds a system notification whose tap reaches
 * NotificationReceiver, and FROM_FIRST_LOAD stores a route in mRouterPath for getRouterPath to
 * return. Codes 13 and 21 instead close every activity, clear preferences and route to main.
 */
package com.android.businesslibrary.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.ActivityManager;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.EventBusUtil;
import com.android.baselibrary.util.LogUtils;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.DBService;
import com.android.businesslibrary.R;
import com.android.businesslibrary.bean.coupon.CouponPushBean;
import com.android.businesslibrary.bean.pushbean.ArticleNotificationBean;
import com.android.businesslibrary.bean.pushbean.PushCommunityBean;
import com.android.businesslibrary.bean.pushbean.PushCommunityContentBean;
import com.android.businesslibrary.bean.pushbean.PushNotificationEventBean;
import com.android.businesslibrary.bean.pushbean.PushRecommendBean;
import com.android.businesslibrary.bean.pushbean.PushRecommendContentBean;
import com.android.businesslibrary.bean.pushbean.RenterOfflineBean;
import com.android.businesslibrary.bean.pushbean.ServiceNotificationBean;
import com.android.businesslibrary.event.CouponGetSuccessEvent;
import com.android.businesslibrary.util.redpoint.RedPointUtils;
import com.igexin.sdk.GTServiceManager;

import org.simple.eventbus.EventBus;

public class PushDataManageNew {

    /**
     * Codes compared with PushBeanEvent.getCode() in dealPushMessage and service_push_manage; a
     * code with no matching case is parsed and then ignored.
     */
    private static final int PUSH_CODE_HUTI_INT = 13;
    private static final int PUSH_CODE_ONLINE_PAY_INT = 14;
    public static final int PUSH_CODE_RECENT_MESSAGE_INT = 15;
    private static final int PUSH_CODE_COMMUNITY_INT = 16;
    private static final int PUSH_CODE_COUPON_INT = 17;
    private static final int PUSH_CODE_CLEAN_INT = 18;
    private static final int PUSH_CODE_REPAIR_INT = 19;
    private static final int PUSH_CODE_INTERACTIVE_INT = 20;
    private static final int PUSH_CODE_RENT_INT = 21;

    private static final int PUSH_CODE_UPDATEVERSION_INT = 11;

    /**
     * Route chosen in FROM_FIRST_LOAD mode; it stays null until a handler sets it and afterwards
     * holds the last route set.
     */
    private String mRouterPath;
    /**
     * Mode values passed as isReceiveedMessageNoties; any other value, including null, makes
     * handlers store and post data but neither notify nor record a route.
     */
    public static final String FROM_NOTIFICATION = "from_notification";
    public static final String FROM_FIRST_LOAD = "from_first_load";

    DBService dbService;
    Context mContext;

    public PushDataManageNew(Context context) {
        dbService = DBService.getInstance(context);
        // Each instance registers itself with the default EventBus; PushIntentService creates a
        // fresh instance for every received message.
        EventBus.getDefault().register(this);
        mContext = context;
    }

    /**
     * taskId comes from the push SDK message and is set on the parsed bean so handlers can put it
     * into stored rows and GA remarks.
     */
    public void dealPushMessage(String msg, String isReceiveedMessageNoties, String taskId) {
        LogUtils.e("test", "************push msg=" + msg);
        try {
            PushBeanEvent baseResponseBean = JSON.parseObject(msg, PushBeanEvent.class);
            if (baseResponseBean != null) {
                baseResponseBean.setTaskId(taskId);
                int code = baseResponseBean.getCode();
                // Only codes 13, 14, 16 and 17 send this GA action, before their handler runs;
                // codes 15 and 18 to 21 go straight to dispatch.
                if (code == PUSH_CODE_HUTI_INT || code == PUSH_CODE_ONLINE_PAY_INT ||
                        code == PUSH_CODE_COMMUNITY_INT || code == PUSH_CODE_COUPON_INT) {
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "DeskTop_NewMessage_click");
                }
                switch (code) {
                    //退出所有Activity，清空本地数据并回到首页
                    case PUSH_CODE_HUTI_INT:
                        ActivityManager.getAppManager().finishAllActivity();
                        SPUtils.clear();
                        RouterUtil.openActivityByRouter(mContext, "ishangzu://main?KEY_INTENT_ACTIVITY=trag");
                        break;
                    case PUSH_CODE_ONLINE_PAY_INT://线上支付
                        service_push_manage(baseResponseBean, mContext, isReceiveedMessageNoties);
                        break;
                    case PUSH_CODE_COMMUNITY_INT://我的小区，活动通知
                        action_push_manage(baseResponseBean, isReceiveedMessageNoties);
                        break;
                    case PUSH_CODE_COUPON_INT://优惠券
                        coupon_push_manage(baseResponseBean, isReceiveedMessageNoties);
                        break;
                    case PUSH_CODE_RECENT_MESSAGE_INT://最新推荐信息
                        deal_recent_info_message(baseResponseBean, isReceiveedMessageNoties);
                        break;
                    case PUSH_CODE_CLEAN_INT:
                        service_push_manage(baseResponseBean, mContext, isReceiveedMessageNoties);
                        break;
                    case PUSH_CODE_REPAIR_INT:
                        service_push_manage(baseResponseBean, mContext, isReceiveedMessageNoties);
                        break;
                    case PUSH_CODE_INTERACTIVE_INT:
                        interactive_push_manage(baseResponseBean, mContext, isReceiveedMessageNoties);
                        break;
                    case PUSH_CODE_RENT_INT:
                        // After renterOffline, control runs on into default, which only breaks.
                        renterOffline(msg);

                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            // Only fastjson parse errors are caught, including those thrown inside handlers that
            // have no catch of their own; other runtime exceptions reach the caller.
            e.printStackTrace();
        }
    }

    /**
     * 处理最新推荐信息的消息推送 便于在推荐界面显示与本地数据库查询
     * @param baseResponseBean
     */


    public void deal_recent_info_message(PushBeanEvent baseResponseBean, String isReceiveedMessageNoties) {
        try {
            PushRecommendBean pushRecommendBean = JSON.parseObject(baseResponseBean.getObj(), PushRecommendBean.class);
            PushRecommendContentBean recommendContentBean = pushRecommendBean.getNoticeContent();
            // Notice code, time and type live on the outer bean and are copied onto the content
            // bean so the stored row carries them.
            recommendContentBean.setNoticeCode(pushRecommendBean.getNoticeCode());
            recommendContentBean.setNoticeTime(pushRecommendBean.getNoticeTime());
            recommendContentBean.setNoticeType(pushRecommendBean.getNoticeType());
            recommendContentBean.setTaskId(baseResponseBean.getTaskId());
            // Unread recommend counter kept through SPUtils: a stored 3 becomes 4, and an absent
            // key defaults to 0 so the first message stores 1.
            int newMessageNum = (int) SPUtils.get("sp_recommend", 0);
            newMessageNum++;
            SPUtils.put("sp_recommend", newMessageNum);
            dbService.insertPushNewInfoBean(recommendContentBean);
            // The wrapper event is reused as the EventBus payload, carrying the notice time and
            // title as its time and desc.
            baseResponseBean.setTime(recommendContentBean.getNoticeTime());
            baseResponseBean.setDesc(recommendContentBean.getTitle());
            EventBus.getDefault().post(baseResponseBean, "PushBeanEvent");
            String path = "ishangzu://userinfo/recommend_activity";
            // Recommend notifications pass needLogin false, so a tap opens the recommend screen
            // even when logged out; the GA remark is newmessage plus the task id.
            if (FROM_NOTIFICATION.equals(isReceiveedMessageNoties)) {
                //通知栏做通知
                openNotification(pushRecommendBean.getNoticeContent().getTitle(), path, false, pushRecommendBean.getNoticeTime(), "newmessage;taskId:" + recommendContentBean.getTaskId());
            } else if (FROM_FIRST_LOAD.equals(isReceiveedMessageNoties)) {
                setRouterPath(path, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param baseResponseBean
     * @desc 我的小区活动消息的处理
     * isReceiveedMessageNoties参数：FROM_NOTIFICATION表示显示通知，FROM_FIRST_LOAD表示记录路由地址
     */
    public void action_push_manage(PushBeanEvent baseResponseBean, String isReceiveedMessageNoties) {
        // Parse errors are not caught here and propagate to dealPushMessage's catch.
        PushCommunityBean pushCommunityBean = JSON.parseObject(baseResponseBean.getObj(), PushCommunityBean.class);
        PushCommunityContentBean pushCommunityContentBean = pushCommunityBean.getNoticeContent();
        pushCommunityContentBean.setNoticeTime(pushCommunityBean.getNoticeTime());
        pushCommunityContentBean.setNoticeType(pushCommunityBean.getNoticeType());
        // The content id is copied into actionID and the current red-point uid is stamped on the
        // row before it is inserted.
        pushCommunityContentBean.setActionID(pushCommunityContentBean.getId());
        pushCommunityContentBean.setUid(RedPointUtils.getUid());
        pushCommunityContentBean.setTaskId(baseResponseBean.getTaskId());
        dbService.insertPushCommunityBean(pushCommunityContentBean);
        // The activity red point grows by one per message; the insert's outcome is not consulted.
        RedPointUtils.addPayOrActivityNum(1, RedPointUtils.ACTIVITY);
        baseResponseBean.setTime(pushCommunityContentBean.getNoticeTime());
        baseResponseBean.setDesc(pushCommunityContentBean.getMainTitle());
        EventBus.getDefault().post(baseResponseBean, "PushBeanEvent");
        String path = "ishangzu://userinfo/community_activity";
        if (FROM_NOTIFICATION.equals(isReceiveedMessageNoties)) {
            // The notification shows the content title while the posted event's desc uses the main
            // title; the GA remark is empty.
            openNotification(pushCommunityContentBean.getTitle(), path, true, pushCommunityBean.getNoticeTime(), "");
        } else if (FROM_FIRST_LOAD.equals(isReceiveedMessageNoties)) {
            setRouterPath(path, true);
        }
    }

    /**
     * @param baseResponseBean
     * @desc 优惠券处理
     * isReceiveedMessageNoties参数：FROM_NOTIFICATION表示显示通知，FROM_FIRST_LOAD表示记录路由地址
     */
    public void coupon_push_manage(PushBeanEvent baseResponseBean, String isReceiveedMessageNoties) {
        // Login state is read through the push SDK's static context rather than mContext; a
        // logged-out user gets no coupon handling at all.
        UserStorage mUserStorage = new UserStorage(GTServiceManager.context);
        if (mUserStorage.isLogin()) {
            CouponPushBean mPushBean = JSON.parseObject(baseResponseBean.getObj(), CouponPushBean.class);
            // times is added to the coupon red point and also gates the notification. Example:
            // times 2 adds 2 and notifies; times 0 adds nothing and neither notifies nor sets a
            // route.
            int newNum = mPushBean.getTimes();
            LogUtils.e("newNum", "" + newNum);
            RedPointUtils.addCouponPoint(newNum);
            // The CouponGetSuccess event is posted even when times is 0.
            EventBus.getDefault().post(new CouponGetSuccessEvent(), "CouponGetSuccess");
            String path = "ishangzu://userinfo/coupon_activity";
            String remark = "coupon;taskId:" + baseResponseBean.getTaskId();
            if (newNum > 0) {
                if (FROM_NOTIFICATION.equals(isReceiveedMessageNoties)) {
                    // Coupon pushes carry no time here, so the notification is stamped with the
                    // current time.
                    openNotification(mPushBean.getTitle(), path, true, System.currentTimeMillis(), remark);
                } else if (FROM_FIRST_LOAD.equals(isReceiveedMessageNoties)) {
                    setRouterPath(path, true);
                }
            }
        }
    }


    /**
     * @param baseResponseBean
     * @desc 在线支付、保洁、维修等服务消息的处理
     * isReceiveedMessageNoties参数：FROM_NOTIFICATION表示显示通知，FROM_FIRST_LOAD表示记录路由地址
     */
    public void service_push_manage(PushBeanEvent baseResponseBean, Context context, String isReceiveedMessageNoties) {
        UserStorage mUserStorage = new UserStorage(context);
        // Serves codes 14, 18 and 19; nothing happens for a logged-out user.
        if (mUserStorage.isLogin()) {
            ServiceNotificationBean mPushBean = JSON.parseObject(baseResponseBean.getObj(), ServiceNotificationBean.class);
            if (mPushBean != null) {
                // The local receive time, not a server time, becomes both the stored notice time
                // and the notification's when value.
                long currentCreatetime = System.currentTimeMillis();
                mPushBean.setNoticeTime(currentCreatetime);
                mPushBean.setNoticeCode(baseResponseBean.getCode());
                mPushBean.setUid(RedPointUtils.getUid());
                mPushBean.setTaskId(baseResponseBean.getTaskId());
                String remark = "";
                // The remark prefix names the service type. Example: code 18 with task t1 gives
                // clean;taskId:t1; a code outside these three leaves the remark empty.
                switch (baseResponseBean.getCode()) {
                    case PUSH_CODE_ONLINE_PAY_INT:
                        remark = "pay;taskId:" + mPushBean.getTaskId();
                        break;
                    case PUSH_CODE_CLEAN_INT:
                        remark = "clean;taskId:" + mPushBean.getTaskId();
                        break;
                    case PUSH_CODE_REPAIR_INT:
                        remark = "repair;taskId:" + mPushBean.getTaskId();
                        break;
                }

                // The red point and the service_tag event follow only a successful insert, but the
                // notification or route below is produced either way.
                boolean isInsertSuccess = dbService.insertPushServiceBean(mPushBean);
                if (isInsertSuccess) {
                    RedPointUtils.setServiceRedPoint(mUserStorage.getUid(), true);//显示小区服务的消息红点
                    EventBusUtil.postEventByEventBus(new PushNotificationEventBean(), "service_tag");
                }
                // The notification text is the push content, and needLogin true sends logged-out
                // taps to the login screen.
                String path = "ishangzu://userinfo/service_notification_activity";
                if (FROM_NOTIFICATION.equals(isReceiveedMessageNoties)) {
                    openNotification(mPushBean.getContent(), path, true, currentCreatetime, remark);
                } else if (FROM_FIRST_LOAD.equals(isReceiveedMessageNoties)) {
                    setRouterPath(path, true);
                }
            }
        }
    }

    /**
     * 添加包路由地址
     *
     * @param routerPath 路由地址
     * @param needLogin  是否需要登录才可跳转
     */
    private void setRouterPath(String routerPath, boolean needLogin) {
        // Example: community route with needLogin true while logged out stores the login route;
        // when logged in, it stores the community route itself.
        if (needLogin && !NotificationReceiver.userStorage.isLogin()) {
            mRouterPath = "ishangzu://userinfo/login_activity";
        } else {
            mRouterPath = routerPath;
        }
    }

    /**
     * 获取路由地址
     */
    public String getRouterPath() {
        // Returns null if no FROM_FIRST_LOAD handler has run on this instance.
        return mRouterPath;
    }


    /**
     * @param baseResponseBean
     * @desc 互动交流
     * isReceiveedMessageNoties参数：FROM_NOTIFICATION表示显示通知，FROM_FIRST_LOAD表示记录路由地址
     */
    public void interactive_push_manage(PushBeanEvent baseResponseBean, Context context, String isReceiveedMessageNoties) {
        // Same flow as service_push_manage, for interaction messages; nothing happens for a
        // logged-out user.
        UserStorage mUserStorage = new UserStorage(context);
        if (mUserStorage.isLogin()) {
            ArticleNotificationBean mPushBean = JSON.parseObject(baseResponseBean.getObj(), ArticleNotificationBean.class);
            if (mPushBean != null) {

                // The local receive time serves as both the stored notice time and the
                // notification time.
                long currentCreatetime = System.currentTimeMillis();

                mPushBean.setNoticeTime(currentCreatetime);
                mPushBean.setNoticeCode(baseResponseBean.getCode());
                mPushBean.setUid(RedPointUtils.getUid());
                mPushBean.setTaskId(baseResponseBean.getTaskId());
                String remark = "";
                // The head is checked for 回复 first, then 入选; a head containing both yields revert,
                // and one containing neither gives an empty remark.
                if (mPushBean.getHead().contains("回复")) {
                    remark = "revert;taskId:" + mPushBean.getTaskId();
                } else if (mPushBean.getHead().contains("入选")) {
                    remark = "show;taskId:" + mPushBean.getTaskId();

                }
                // Only a successful insert raises the article red point and the article_tag event;
                // the notification or route follows regardless.
                boolean isInsertSuccess = dbService.insertPushInteractiveBean(mPushBean);
                if (isInsertSuccess) {//设置是否存在，互动交流红点
                    RedPointUtils.setArticleRedPoint(mUserStorage.getUid(), true);
                    EventBusUtil.postEventByEventBus(new PushNotificationEventBean(), "article_tag");
                }
                String path = "ishangzu://userinfo/article_notification_activity";
                if (FROM_NOTIFICATION.equals(isReceiveedMessageNoties)) {
                    // The notification shows the notice field rather than the head.
                    openNotification(mPushBean.getNotice(), path, true, currentCreatetime, remark);
                } else if (FROM_FIRST_LOAD.equals(isReceiveedMessageNoties)) {
                    setRouterPath(path, true);
                }
            }
        }
    }

    /**
     * 调用系统方法显示通知
     *
     * @param text       通知文字
     * @param path       通知跳转的路径
     * @param needLogin  是否需要登录才可以点击通知
     * @param time       通知时间
     * @param gaBehavior ga参数
     */
    private void openNotification(String text, String path, boolean needLogin, long time, String gaBehavior) {
        // Example: a stored 0 becomes 1, which is raised to 1200; a stored 1200 becomes 1201.
        int requestCode = (int) SPUtils.get("sp_clean_notification", 0);//获取当前的请求码
        //请求码每次递增1，最小为1200
        if (++requestCode < 1200) {
            requestCode = 1200;
        }
        // path, needLogin and remark are the extras NotificationReceiver.getPath reads back on
        // tap.
        Intent receiverIntent = new Intent(mContext, NotificationReceiver.class);
        receiverIntent.putExtra("path", path);
        receiverIntent.putExtra("needLogin", needLogin);
        receiverIntent.putExtra("remark", gaBehavior);
        // 点击通知时发送广播给NotificationReceiver
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, requestCode, receiverIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // The title is fixed; text failing StringUtils.isNotEmpty is shown as an empty string, the
        // push drawable serves as both icons, and auto-cancel removes the notification once
        // tapped.
        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(mContext)
                .setContentTitle("爱上租")
                .setContentText(StringUtils.isNotEmpty(text) ? text : "")
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.push))
                .setSmallIcon(R.drawable.push)
                .setWhen(time)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS);

        NotificationManager notify = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The counter is both the notification id and the PendingIntent request code, so each call
        // posts a separate notification with its own extras instead of replacing the previous one
        // under FLAG_UPDATE_CURRENT.
        notify.notify(requestCode, mNotifyBuilder.build());
        // Saved only after notify, so an exception above leaves the stored counter unchanged.
        SPUtils.put("sp_clean_notification", requestCode);
    }

    private void renterOffline(String msg) {
        // Parses the whole message, not the nested obj string, into RenterOfflineBean.
        RenterOfflineBean renterOfflineBean = JSON.parseObject(msg, RenterOfflineBean.class);
        ActivityManager.getAppManager().finishAllActivity();
        SPUtils.clear();
        // content is appended to the route query as given; for example, content abc yields
        // main?KEY_INTENT_ACTIVITY=rent&content=abc.
        RouterUtil.openActivityByRouter(mContext, "ishangzu://main?KEY_INTENT_ACTIVITY=rent" + "&content=" + renterOfflineBean.getObj().getContent());
    }

}
