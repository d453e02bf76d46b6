/*
 * Bridges the RongCloud IM SDK and the app through one process-wide instance created by init. That
 * instance is the user and group info provider, the conversation click handler, and the message
 * and connection listener. User and group lookups read the local DBService cache first. A user
 * missing from the cache is fetched over HTTP while the calling thread waits on a CountDownLatch
 * until the async callback fills the shared userInfoBean field. The constructor registers the
 * providers at once and the unread-count listener 500 ms later; message, connection and
 * input-panel setup waits until setOtherListener is called.
 */
package wj.retroaction.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongIMClientWrapper;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imkit.widget.provider.TextInputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.notification.PushNotificationMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.jsoup.helper.StringUtil;

import wj.retroaction.app.activity.base.AppManager;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.bean.GroupBean;
import wj.retroaction.app.activity.bean.MyPageInfoBean;
import wj.retroaction.app.activity.interfacepush.ICutBadgeViewListen;
import wj.retroaction.app.activity.module.login.FriendAllBean;
import wj.retroaction.app.activity.module.mine.MyHomePage;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DBService;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.widget.SingleTouchImageViewActivity;

/**
 * 融云相关监听 事件集合类<br>
 */
public class RongCloudEvent implements RongIMClient.OnReceiveMessageListener, RongIM.OnSendMessageListener,
        RongIM.ConversationBehaviorListener, RongIMClient.ConnectionStatusListener,
        RongIMClient.OnReceivePushMessageListener, RongIM.UserInfoProvider, RongIM.GroupInfoProvider {
    /**
     * Scratch slot shared by getUserInfo and the HTTP callback in getUserInfoHttp. It is reset to
     * null before each request and read only after the latch is released, while the lock on this
     * is held.
     */
    FriendAllBean userInfoBean;
    // 未读消息监听器.
    public RongIM.OnReceiveUnreadCountChangedListener mCountListener = new RongIM.OnReceiveUnreadCountChangedListener() {

        // The count argument is ignored; any increase only asks the badge callback to refresh, and
        // nothing happens until setBadgeChande has set one.
        @Override
        public void onMessageIncreased(int count) {
            if (badgeChangeCallBack != null)
                badgeChangeCallBack.cutBadgeCallBack();
        }
    };
    private Handler mHandler;
    DBService dbService;

    /**
     * Set once by init; getInstance returns null before that.
     */
    private static RongCloudEvent mRongCloudInstance;
    private Context mContext;
    private static final String TAG = RongCloudEvent.class.getSimpleName();

    /**
     * 初始化 RongCloud.
     *
     * @param context
     */
    public static void init(Context context) {
        // Double-checked creation so concurrent callers build at most one instance; later calls
        // keep the first context and ignore theirs.
        if (mRongCloudInstance == null) {
            synchronized (RongCloudEvent.class) {
                if (mRongCloudInstance == null) {

                    mRongCloudInstance = new RongCloudEvent(context);
                }
            }
        }
    }

    /**
     * 获取RongCloud 实例。
     *
     * @return RongCloud.
     */
    public static RongCloudEvent getInstance() {

        return mRongCloudInstance;
    }

    /**
     * dbService is assigned before the providers are registered because getUserInfo and
     * getGroupInfo read it. new Handler() in initUnreadMessageListen needs a Looper on the
     * constructing thread, so init must run on such a thread.
     */
    private RongCloudEvent(Context context) {
        dbService = DBService.getInstance(context);
        mContext = context;
        initDefaultListener();
        initUnreadMessageListen();
    }

    private void initUnreadMessageListen() {
        final Conversation.ConversationType[] conversationTypes = {
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP};
        // The local Handler is bound to the current thread's Looper, so the SDK registration later
        // runs on that same thread instead of during construction.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RongIM.getInstance().setOnReceiveUnreadCountChangedListener(
                        mCountListener, conversationTypes);
            }
        }, 500); // 延迟500毫秒 发送handler消息，
    }

    ICutBadgeViewListen badgeChangeCallBack;

    public void setBadgeChande(ICutBadgeViewListen pushCallBack) {
        this.badgeChangeCallBack = pushCallBack;
    }

    /**
     * init Listener
     */
    private void initDefaultListener() {
        RongIM.setUserInfoProvider(this, true);// 设置用户信息提供者
        RongIM.setGroupInfoProvider(this, true);// 设置群组信息
        RongIM.setConversationBehaviorListener(this);// 设置会话界面操作的监听器
    }

    /**
     * init other Listener
     */
    public void setOtherListener() {
        // onReceived and onChanged are registered only here, so they stay silent until a caller
        // invokes this method. The getRongIMClient results are discarded; the static wrapper
        // setters do the registration.
        RongIM.getInstance().getRongIMClient();
        RongIMClientWrapper.setOnReceiveMessageListener(this);
        RongIM.getInstance().getRongIMClient();
        RongIMClientWrapper.setConnectionStatusListener(this); // 设置连接状态变化的监听器.
        // 设置自定义消息输入板
        TextInputProvider textInputProvider = new TextInputProvider(
                RongContext.getInstance());
        RongIM.setPrimaryInputProvider(textInputProvider);
        // The same image and camera extension array is installed for both private and group
        // conversations.
        InputProvider.ExtendProvider[] provider = {
                new ImageInputProvider(RongContext.getInstance()),// 自定义 扩展消息在会话界面 的展示和点击后的动作。
                new CameraInputProvider(RongContext.getInstance()),// 自定义
        };
        RongIM.getInstance();
        RongIM.resetInputExtensionProvider(
                Conversation.ConversationType.PRIVATE, provider);
        RongIM.getInstance();
        RongIM.resetInputExtensionProvider(Conversation.ConversationType.GROUP,
                provider);
    }

    @Override
    public boolean onReceivePushMessage(PushNotificationMessage message) {
        Log.e("test", "**********!!!!!onReceivePushMessage*********");
        // Both this method and onReceived answer with the stored "pi_Notice" preference, which is
        // false when it was never saved.
        return (boolean) SPUtils.get(mContext, "pi_Notice", false);// 返回true表示用户自已处理消息提醒
    }

    @Override
    public boolean onReceived(Message message, int nLeft) {
            MessageContent messageContent = message.getContent();
            if (message.getConversationType().equals(
                    Conversation.ConversationType.SYSTEM)) {// 处理系统消息
                if (messageContent instanceof TextMessage) {
                    TextMessage systemMessage = (TextMessage) messageContent;
                    String extra = systemMessage.getExtra();
                    String content = systemMessage.getContent();
                    if (content != null) {
                    }
                }
            }
        return (boolean) SPUtils.get(mContext, "pi_Notice", false);
    }

    @Override
    public UserInfo getUserInfo(String userid) {
        // A blank or null id yields null. A non-numeric id makes Integer.valueOf throw
        // NumberFormatException, which is not caught here.
        if (!StringUtil.isBlank(userid)) {
            final int id = Integer.valueOf(userid).intValue();
            Log.e("test", "*****getUserInfo**********id=" + id);
            FriendAllBean friendAllBean = dbService.getFriendAllBeanByID(id);
            // The cached row is used only if it exists with a non-zero uid, an avatar and a
            // nickname; any gap sends the lookup to the server.
            if (friendAllBean == null || friendAllBean.getUid() == 0 || StringUtil.isBlank(friendAllBean.getAvatar()) || StringUtil.isBlank(friendAllBean.getNickname())) {
                // Locking on this serialises network lookups, because each one reuses the single
                // userInfoBean field.
                synchronized (this) {
                // A count of 1 is enough because getUserInfoHttp counts down once, in either
                // onResponse or onError.
                CountDownLatch countDownLatch = new CountDownLatch(1);
                userInfoBean = null;
                getUserInfoHttp(userid, countDownLatch);
                try {
                    // Blocks the SDK's calling thread until the HTTP callback fires. An interrupt
                    // ends the wait early, leaving userInfoBean possibly null.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (userInfoBean != null) {
                    // The fetched profile is cached under the requested id, so the next call for
                    // it takes the cached branch when the avatar and nickname are non-blank.
                    FriendAllBean friendAllBean1 = new FriendAllBean();
                    friendAllBean1.setAvatar(userInfoBean.getAvatar());
                    friendAllBean1.setNickname(userInfoBean.getNickname());
                    friendAllBean1.setUid(id);
                    dbService.insertFriendAllBean(friendAllBean1);
                    return new UserInfo(userid, userInfoBean.getNickname(), Uri.parse(userInfoBean.getAvatar() + "@100h_100w_1e_1c"));
                }
                // Reached when the request failed or returned no person info.
                return null;
                }
            } else {
                UserInfo userInfo = new UserInfo(userid, friendAllBean.getNickname(), Uri.parse(friendAllBean.getAvatar() + "@100h_100w_1e_1c"));
                Log.e("user", "*****return*********id=" + id);
                return userInfo;
            }

        }
        return null;
    }

    @Override
    public Group getGroupInfo(String s) {
        String groupid;
        // An id containing "group_" loses its first six characters, so "group_42" gives "42". Any
        // other id loses its first eleven characters. The rest must be numeric, and an id shorter
        // than the cut makes substring throw.
        if (s.contains("group_"))
            groupid = s.substring(6);
        else
            groupid = s.substring(11);
        Log.e("test", "*****getGroupInfo**********groupid=" + groupid + "*****s=" + s);
        GroupBean groupBean = dbService.getGroup(Integer.valueOf(groupid));
        if (groupBean != null) {
            return new Group(s, groupBean.getGroupName(), Uri.parse(groupBean.getGroupImg()));
        }
        return null;
    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        // Only the kicked-offline status is handled; other status changes are ignored.
        if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
            // 异地登录
            AppManager.getAppManager().finishAllActivity();
            SPUtils.clear(mContext);
            Intent it = new Intent(mContext, MainActivity.class);
            it.putExtra("trag", "down");
            // mContext need not be an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK to
            // start an activity from a non-Activity context.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(it);
        }
    }

    @Override
    public Message onSend(Message message) {
        return null;
    }

    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        return false;
    }

    @Override
    public boolean onUserPortraitClick(Context context, final Conversation.ConversationType conversationType, UserInfo userInfo) {
        // Logs an analytics click event, then opens MyHomePage with the tapped user's id and name
        // as "fuid" and "fname".
        MobclickAgent.onEvent(context, ClickEventUtils.HEADCLICK);
        Intent it = new Intent(context, MyHomePage.class);
        it.putExtra("fuid", userInfo.getUserId());
        it.putExtra("fname", userInfo.getName());
        context.startActivity(it);
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, final Conversation.ConversationType conversationType,
                                           UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        MessageContent messageContent = message.getContent();
        // Only image messages react to a click. The local URI is preferred, the remote one is the
        // fallback, and the chosen URI is passed as the "photo" extra.
        if (messageContent instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) message.getContent();
            Intent in = new Intent(context, SingleTouchImageViewActivity.class);
            in.putExtra("photo", imageMessage.getLocalUri() == null ? imageMessage.getRemoteUri() : imageMessage.getLocalUri());
            context.startActivity(in);
        }
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    public abstract class MyResultCallback<T> extends OkHttpClientManager.ResultCallback<T> {
    }

    /**
     * Posts the saved "uid" (empty if none) and the friend's uid asynchronously. Either outcome
     * counts the latch down, which releases the thread waiting in getUserInfo; a null response
     * leaves userInfoBean null.
     */
    private void getUserInfoHttp(String friendUid, final CountDownLatch countDownLatch) {
        List<OkHttpClientManager.Param> params = new ArrayList<>();
        String uid = (String) SPUtils.get(BaseApplication.context, "uid", "");
        params.add(new OkHttpClientManager.Param("uid", uid));
        params.add(new OkHttpClientManager.Param("frienduid", friendUid));
        String url = "http://api.example/api/common/0304";
        OkHttpClientManager.postAsyn(url,
                params, new MyResultCallback<MyPageInfoBean>() {
                    @Override
                    public void onError(Request request, String msg, Exception e) {
                        e.printStackTrace();
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onResponse(MyPageInfoBean response) {
                        if (response != null) {
                            userInfoBean = response.getPersonInfo();
                        }
                        countDownLatch.countDown();
                    }
                });
    }
}
