/*
 * Shows a "my messages" screen with a customer-service chat row above a three-row RecyclerView of
 * message categories, built from the latest stored push records and updated by EventBus events.
 * dbService is assigned in initToolBar and read by iniData, so initToolBar has to run before
 * initUiAndListener. iniData fills messageBeanList in a fixed order (latest news, payment
 * reminder, activity), and receivePushBeanEvent relies on that order when it replaces rows by
 * index. On every resume, getLastMessage refreshes the chat row and pushes user info to the
 * Unicorn SDK, and checkRedPoint recomputes each row's red-dot flag. Clicks are handed to
 * QiYuClickListener and MessageItemClickListener, which are given this activity.
 */
package wj.retroaction.app.activity.mine_module.message.page;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.BuildConfigUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.userinfo.ChatDetailBean;
import com.android.baselibrary.util.GetYSFOptions;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.badgeview.MagicRedDotView;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.DBService;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.bean.pushbean.PushCommunityContentBean;
import com.android.businesslibrary.bean.pushbean.PushNewInfoContentBean;
import com.android.businesslibrary.bean.pushbean.PushPayOnlineContentBean;
import com.android.businesslibrary.login.LoginActivity;
import com.android.businesslibrary.push.PushBeanEvent;
import com.android.businesslibrary.util.redpoint.RedPointUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;
import com.qiyukf.unicorn.api.msg.UnicornMessage;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.mine_module.message.adapter.MessageAdapter;
import wj.retroaction.app.activity.mine_module.message.bean.MessageBean;
import wj.retroaction.app.activity.mine_module.R;

/**
 * 我的消息activity
 */
@IshangzuApi(openAnimation = 4)
@Router("scheme://userinfo/my_message_activity")
public class MyMessageActivity extends BaseActivity<BasePresenter> {

    /**
     * Returned by getActivityTag.
     */
    private static final String TAG = "Mymessage_page";
    DBService dbService;
    MessageAdapter adapter;
    UserStorage mUserStorage;
    RecyclerView rv_my_message;
    LinearLayoutManager mLayoutManager;
    /**
     * Backing rows for the adapter: index 0 is latest news, 1 is payment reminder, 2 is activity,
     * and these positions never change.
     */
    List<MessageBean> messageBeanList = new ArrayList<>();
    GetYSFOptions ysfOptions = new GetYSFOptions();
    /**
     * Filled by getQiQuUserinfo; gotoQiYu later reads its staff id.
     */
    ChatDetailBean chatDetailBean = new ChatDetailBean();
    /**
     * This view and the three TextViews below belong to the chat row, not to the RecyclerView.
     */
    MagicRedDotView mrd_message_dot;
    TextView tv_message_title;
    TextView tv_message_abstract;
    TextView tv_message_time;

    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black).setMiddleTitleText("我的消息");
        // Must be set before iniData runs, because iniData queries it for the three push records.
        dbService = DBService.getInstance(mContext);
    }

    @Override
    public void initUiAndListener() {
        rv_my_message = $(R.id.rv_my_message);
        tv_message_title = $(R.id.tv_message_title);
        tv_message_abstract = $(R.id.tv_message_abstract);
        tv_message_time = $(R.id.tv_message_time);
        mrd_message_dot = $(R.id.mrd_message_dot);
        // Tapping the chat row goes to QiYuClickListener, which receives this activity.
        $(R.id.rl_message).setOnClickListener(new QiYuClickListener(this));
        // iniData also creates mUserStorage, which getLastMessage (on resume) and gotoQiYu depend
        // on.
        iniData();
        initAdapter();
        rv_my_message.addOnItemTouchListener(new MessageItemClickListener(this));
    }

    /**
     * Empty body; onResume calls it only while hidden is false.
     */
    public void refresh() {

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * 获取七鱼客服的Userinfo
     */
    final void getQiQuUserinfo() {
        // When logged out nothing is sent to Unicorn, and chatDetailBean keeps whatever it held
        // before.
        if (mUserStorage.isLogin()) {
            // The nickname gets a prefix, so a nickname "abc" becomes "ANDROID-abc".
            chatDetailBean.setReal_name("ANDROID-" + mUserStorage.getNickName());
            chatDetailBean.setSource("ANDROID");
            chatDetailBean.setGroupid("");
            chatDetailBean.setUid(mUserStorage.getUid());
            chatDetailBean.setCity_code(LocationManager.getCityPostCode(LocationManager.getCityCode()));
            chatDetailBean.setPhone_code(mUserStorage.getMobile());
            String cityCode = LocationManager.getCityCode();
            // Release builds take staff ids from the first table and every other environment takes
            // them from the second; a city code outside the four listed, or an empty one, leaves
            // staffid unchanged.
            if (BuildConfigUtil.BUILD_ENVIRONMENT.equals("release")) {
                if (StringUtils.isNotEmpty(cityCode)) {
                    if ("0571".equals(cityCode)) {
                        chatDetailBean.setStaffid(175214L);
                    } else if ("0512".equals(cityCode)) {
                        chatDetailBean.setStaffid(166935L);
                    } else if ("025".equals(cityCode)) {
                        chatDetailBean.setStaffid(166936L);
                    } else if ("021".equals(cityCode)) {
                        chatDetailBean.setStaffid(176226L);
                    }
                }
            } else {
                if (StringUtils.isNotEmpty(cityCode)) {
                    if ("0571".equals(cityCode)) {
                        chatDetailBean.setStaffid(176691L);
                    } else if ("0512".equals(cityCode)) {
                        chatDetailBean.setStaffid(176692L);
                    } else if ("025".equals(cityCode)) {
                        chatDetailBean.setStaffid(175727L);
                    } else if ("021".equals(cityCode)) {
                        chatDetailBean.setStaffid(173949L);
                    }
                }
            }
            // Sends the filled bean to Unicorn as the current user's info, converted through
            // ysfOptions.
            Unicorn.setUserInfo(ysfOptions.getUserinfo(chatDetailBean));
        }

    }

    /**
     * 启动七鱼客服
     */
    final void gotoQiYu() {
        // Logged-out users are sent to LoginActivity, and no chat screen opens.
        if (!mUserStorage.isLogin()) {
            openActivity(LoginActivity.class);
        } else {
            // Sets SP_IM_KEFU back to 0 before the chat screen opens.
            SPUtils.put("SP_IM_KEFU", 0);

            String title = "在线客服";
            ConsultSource source = new ConsultSource("", "我的消息", null);
            // Uses the staff id from the most recent getQiQuUserinfo call, which getLastMessage
            // makes on every resume.
            source.staffId = chatDetailBean.getStaffid();
            Unicorn.updateOptions(ysfOptions.options(mUserStorage.getAvatar()));
            Unicorn.openServiceActivity(mContext, title, source);
        }
    }


    /**
     * Builds the three rows. Each row shows the stored record's title and date when one exists, or
     * the placeholder "暂无最新消息" with an empty date and no red dot.
     */
    private void iniData() {
        mUserStorage = new UserStorage(this);
        // Latest news is read whether or not the user is logged in; the two rows below show a
        // record only after login.
        PushNewInfoContentBean pushNewInfoContentBean = dbService.findRecentPushNewInfoBean();
        MessageBean msg = null;
        if (pushNewInfoContentBean != null) {
            String date = AppCommon.getStandardDate("" + pushNewInfoContentBean.getNoticeTime());
            // The stored count decides the red dot. For example, 3 gives tag true and 0 (the
            // default when no value is stored) gives false.
            int number = (int) SPUtils.get("sp_recommend", 0);
            if (number > 0) {
                msg = new MessageBean(R.mipmap.my_message_newmessage, "最新消息", pushNewInfoContentBean.getTitle(),
                        date, true);
            } else {
                msg = new MessageBean(R.mipmap.my_message_newmessage, "最新消息", pushNewInfoContentBean.getTitle(),
                        date, false);
            }
        } else {
            msg = new MessageBean(R.mipmap.my_message_newmessage, "最新消息", "暂无最新消息", "", false);
        }
        MessageBean payonline = null;
        PushPayOnlineContentBean pushPayOnlineContentBean = dbService.findPushPayOnlineContentBean();
        // A logged-out user always gets the placeholder row, even when a payment record exists.
        if (mUserStorage.isLogin()) {
            if (pushPayOnlineContentBean != null) {
                String date = AppCommon.getStandardDate("" + pushPayOnlineContentBean.getNoticeTime());
                int number = (int) SPUtils.get("sp_pay_online", 0);
                if (number > 0) {
                    payonline = new MessageBean(R.mipmap.my_message_payonline, "缴费提醒", pushPayOnlineContentBean.getTitle(),
                            date, true);
                } else {
                    payonline = new MessageBean(R.mipmap.my_message_payonline, "缴费提醒", pushPayOnlineContentBean.getTitle(),
                            date, false);
                }

            } else {
                payonline = new MessageBean(R.mipmap.my_message_payonline, "缴费提醒", "暂无最新消息", "", false);
            }
        } else {
            payonline = new MessageBean(R.mipmap.my_message_payonline, "缴费提醒", "暂无最新消息", "", false);
        }
        MessageBean activity = null;
        PushCommunityContentBean pushCommunityContentBean = dbService.findPushCommunityContentBean();
        // Same login gate as the payment row, using the SP_COMMUNITY count for the dot.
        if (mUserStorage.isLogin()) {
            if (pushCommunityContentBean != null) {
                String date = AppCommon.getStandardDate("" + pushCommunityContentBean.getNoticeTime());
                int number = (int) SPUtils.get("SP_COMMUNITY", 0);
                if (number > 0) {
                    activity = new MessageBean(R.mipmap.my_message_activitys, "活动消息", pushCommunityContentBean.getTitle(),
                            date, true);
                } else {
                    activity = new MessageBean(R.mipmap.my_message_activitys, "活动消息", pushCommunityContentBean.getTitle(),
                            date, false);
                }

            } else {
                activity = new MessageBean(R.mipmap.my_message_activitys, "活动消息", "暂无最新消息", "", false);
            }
        } else {
            activity = new MessageBean(R.mipmap.my_message_activitys, "活动消息", "暂无最新消息", "", false);
        }
        // Positions 0, 1 and 2 are fixed here; receivePushBeanEvent writes to these indexes
        // directly.
        messageBeanList.add(msg);//最新消息
        messageBeanList.add(payonline);//缴费提醒
        messageBeanList.add(activity);//活动消息

    }

    private void initAdapter() {
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_my_message.setLayoutManager(mLayoutManager);
        // The list always holds exactly three rows, so its size never changes.
        rv_my_message.setHasFixedSize(true);
        adapter = new MessageAdapter(R.layout.item_my_message, messageBeanList);
        rv_my_message.setAdapter(adapter);
    }

    protected boolean isConflict;
    protected boolean hidden;

    @Override
    public void onResume() {
        super.onResume();
        // hidden is read here and never assigned in this class, so refresh runs unless something
        // else sets it.
        if (!hidden) {
            refresh();
        }
        // Also refreshes the Unicorn user info and staff id before the chat row can be tapped.
        getLastMessage();
        // Registers again on every resume; the only unregister happens in onDestroy.
        EventBus.getDefault().register(this);
        // Recomputes the dots that iniData set only once, so rows reflect state changes made while
        // the screen was away.
        checkRedPoint();

    }

    /**
     * 获取最后一条IM消息
     */
    private void getLastMessage() {
        // Runs first so that chatDetailBean's staff id is current.
        getQiQuUserinfo();
        int unreadCount = Unicorn.getUnreadCount();

        UnicornMessage message = Unicorn.queryLastMessage();
        // A positive unread count shows the dot with that number; zero hides the dot completely.
        if (unreadCount > 0) {
            mrd_message_dot.setVisibility(View.VISIBLE);
            mrd_message_dot.setUnreadCount(unreadCount);
        } else {
            mrd_message_dot.setVisibility(View.GONE);
        }
        if (message != null) {

            // The message time is turned into a string and formatted by AppCommon.getStandardDate.
            String date = AppCommon.getStandardDate("" + message.getTime());
            tv_message_time.setText(date);
            String content = "";
            MsgTypeEnum msgType = message.getMsgType();
            if (msgType != null) {
                String strText = msgType.toString();
                // The type is matched by its string form. Tips, notification and text messages
                // show their content directly; any other type shows its attachment's session-list
                // text, and a null attachment leaves content empty.
                if ("tips".equals(strText) || "notification".equals(strText) || "text".equals(strText)) {
                    content = message.getContent();
                } else {
                    if (message.getAttachment() != null) {
                        content = message.getAttachment().getSessionListContent(this.mContext);
                    }
                }
            }
            // Empty content, whether from a missing type or a missing attachment, falls back to
            // "暂无消息".
            if (StringUtils.isNotEmpty(content)) {
                tv_message_abstract.setText(content);
            } else {
                tv_message_abstract.setText("暂无消息");
            }
        } else {
            tv_message_abstract.setText("暂无消息");
        }
    }

    /**
     * 检查消息列表各项的红点
     */
    private void checkRedPoint() {
        Logger.e("-----checkRedPoint------");
        // Rows are matched by title rather than index. Latest news uses the sp_recommend count;
        // the other two ask RedPointUtils with PAYONLINE or ACTIVITY.
        for (int i = 0; i < messageBeanList.size(); i++) {
            if (messageBeanList.get(i).getTitle().equals("最新消息")) {
                int imPoint = (int) SPUtils.get("sp_recommend", 0);
                if (imPoint == 0) {
                    messageBeanList.get(i).setTag(false);
                } else {
                    messageBeanList.get(i).setTag(true);
                }
            }
            if (messageBeanList.get(i).getTitle().equals("缴费提醒")) {
                if (!RedPointUtils.isHavePayOrActivityInfo(RedPointUtils.PAYONLINE)) {
                    messageBeanList.get(i).setTag(false);
                } else {
                    messageBeanList.get(i).setTag(true);
                }

            }
            if (messageBeanList.get(i).getTitle().equals("活动消息")) {
                if (!RedPointUtils.isHavePayOrActivityInfo(RedPointUtils.ACTIVITY)) {
                    messageBeanList.get(i).setTag(false);
                } else {
                    messageBeanList.get(i).setTag(true);
                }

            }
        }
        // One notify after the loop covers every tag change made above.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super so that no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left (back) button is handled; other buttons do nothing.
        switch (clicked) {
        case LEFT:
            finish();
            break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is written only when isConflict is true, so a false value leaves the bundle
        // without it.
        if (isConflict) {
            outState.putBoolean("isConflict", true);
        }
    }

    @Subscriber(tag = "PushBeanEvent")
    public void receivePushBeanEvent(PushBeanEvent event) {
        Log.e("test", "**********receivePushBeanEvent**********event=" + event.getCode());
        // Codes 16, 14 and 15 replace rows 2, 1 and 0 with the event's desc and time, always with
        // the dot on. For example, code 14 with desc "x" makes row 1 a payment reminder showing
        // "x". Other codes change nothing.
        switch (event.getCode()) {

        case 16:// 社区活动消息
            String activityDate = AppCommon.getStandardDate("" + event.getTime());
            MessageBean activity = new MessageBean(R.mipmap.my_message_activitys, "活动消息", event.getDesc(), activityDate, true);
            // set needs iniData to have already added all three rows; a shorter list would throw
            // IndexOutOfBoundsException.
            messageBeanList.set(2, activity);
            break;
        case 14:// 缴费在线消息
            String payOnlineDate = AppCommon.getStandardDate("" + event.getTime());
            MessageBean payonline = new MessageBean(R.mipmap.my_message_payonline, "缴费提醒", event.getDesc(), payOnlineDate, true);
            messageBeanList.set(1, payonline);
            break;
        case 15:// 最新消息
            String newMessageDate = AppCommon.getStandardDate("" + event.getTime());
            MessageBean newmessage = new MessageBean(R.mipmap.my_message_newmessage, "最新消息", event.getDesc(), newMessageDate,
                    true);
            messageBeanList.set(0, newmessage);
            break;
        default:
            break;
        }
        // Runs even for codes that changed nothing.
        adapter.notifyDataSetChanged();

    }

    @Subscriber(tag = "IM_PUSH")
    public void showPoint_IM(String temp) {
        Log.e("--->", "【change list message】");
        getLastMessage();
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }
}
