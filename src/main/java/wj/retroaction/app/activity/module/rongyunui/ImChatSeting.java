/*
 * Shows and edits the settings for one private chat, whose target id arrives as the "uid" extra.
 * onCreate looks up the contact in the local database and sets the pin checkbox from the RongIM
 * conversation's top flag. It sets the block checkbox from a preference keyed by the target id.
 * clickMenuButton then routes taps: pinning calls the SDK and copies the flag into preferences,
 * blocking and unblocking post to the server through saveShieldPrivate or releaseShield, clearing
 * wipes local history, and the contact row opens the profile page. mTargetId, uid and token are
 * filled in onCreate and read by every later handler.
 */
package wj.retroaction.app.activity.module.rongyunui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.base.HttpRespData;
import wj.retroaction.app.activity.module.login.FriendAllBean;
import wj.retroaction.app.activity.module.mine.MyHomePage;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.BOOM_ImageOption;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DBService;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

public class ImChatSeting extends BaseActivity {

    /**
     * Fields marked with ViewInject stay null until ViewUtils.inject runs in onCreate, so no view
     * may be touched before that call.
     */
    @ViewInject(R.id.check_top)
    private CheckBox check_top;
    @ViewInject(R.id.re_clear)
    private RelativeLayout re_clear;
    /**
     * Loaded in onCreate from the preference "<targetId>IS_closetip" and used only to set the
     * block checkbox's starting state.
     */
    boolean closetip = false;

    boolean mtop = false;
    /**
     * Always PRIVATE once onCreate has run; the pin handler still checks it for null before
     * calling the SDK.
     */
    Conversation.ConversationType mConversationType;
    String mTargetId;

    @ViewInject(R.id.huati_layout)
    private LinearLayout huati_layout;//点击联系人到个人主页
    DBService dbService;
    /**
     * Stays null when the local database has no contact with this id; the avatar and name then
     * keep their layout defaults.
     */
    FriendAllBean friendbean;

    @ViewInject(R.id.friend_name)
    private TextView friend_name;
    @ViewInject(R.id.huati_icon)
    private ImageView huati_icon;
    @ViewInject(R.id.re_change_groupname)
    private RelativeLayout re_change_groupname;
    private HttpUtils httpUtils;
    @ViewInject(R.id.check_closetip)
    private CheckBox check_closetip;
    /**
     * The current user's id and token, read from preferences with an empty-string default; both
     * block requests send them.
     */
    String uid = "";
    String token = "";
    /**
     * Created in onStart of the block request and dismissed in both of its outcome callbacks; the
     * unblock request never uses it.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_setting);
        ViewUtils.inject(this);
        // Used by saveShieldPrivate; releaseShield puts a fresh instance into this field before
        // sending.
        httpUtils = new HttpUtils();
        mTargetId = getIntent().getStringExtra("uid");
        dbService = DBService.getInstance(this);
        uid = (String) SPUtils.get(this, "uid", "");
        token = (String) SPUtils.get(this, "token", "");
        Log.e("test", "*************mTargetId=" + mTargetId);
        // The contact lookup takes the integer form of the target id, so "42" becomes 42; a
        // missing or non-numeric extra throws NumberFormatException here and onCreate stops.
        friendbean = dbService.getFriendAllBeanByID(Integer.valueOf(mTargetId));
        mConversationType = Conversation.ConversationType.PRIVATE;
        new TitleBuilder(this).setTitleText("聊天详情")
                .setLeftImage(R.drawable.back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        // Any exception from the SDK lookup is swallowed. That exception, or a null conversation,
        // leaves the pin checkbox in its layout state.
        try {
            if (RongIM.getInstance().getRongIMClient().getConversation(Conversation.ConversationType.PRIVATE, mTargetId) != null) {

                if (RongIM.getInstance().getRongIMClient().getConversation(Conversation.ConversationType.PRIVATE, mTargetId).isTop()) {
                    check_top.setChecked(true);
                } else {
                    check_top.setChecked(false);
                }
            }
        } catch (Exception e) {
        }
        // Preference keys are the target id plus a suffix, so target 42 reads "42IS_closetip" and
        // "42IS_state". clickMenuButton writes the same keys, so the spelling must match in both
        // places.
        closetip = (Boolean) SPUtils.get(this, mTargetId + "IS_closetip", false);
        mtop = (Boolean) SPUtils.get(this, mTargetId + "IS_state", false);
        if (closetip) {
            check_closetip.setChecked(true);
        } else {
            check_closetip.setChecked(false);
        }
        if (friendbean != null) {
            ImageLoader.getInstance().displayImage(friendbean.getAvatar(), huati_icon, BOOM_ImageOption.getCircle20ImgOptions());
            friend_name.setText(friendbean.getNickname());
        }
    }


    /**
     * One handler serves all five bound ids; re_change_groupname falls through to default and does
     * nothing.
     */
    @OnClick({R.id.check_top, R.id.huati_layout, R.id.check_closetip, R.id.re_clear, R.id.re_change_groupname})
    public void clickMenuButton(View view) {
        switch (view.getId()) {
            case R.id.check_top:
                MobclickAgent.onEvent(ImChatSeting.this, ClickEventUtils.ChatTop);//聊天设置-》置顶

                // A CheckBox has already toggled when its click handler runs, so isChecked gives
                // the new state the user chose.
                if (check_top.isChecked()) {

                    if (mConversationType != null && StringUtils.isNotEmpty(mTargetId)) {
                        // The callback is null, so the preference is written at once whether or
                        // not the SDK call later succeeds.
                        RongIM.getInstance().getRongIMClient().setConversationToTop(mConversationType, mTargetId, true, null);
                        SPUtils.put(this, mTargetId + "IS_state", true);
                   }

                } else {
                    if (mConversationType != null && StringUtils.isNotEmpty(mTargetId)) {
                        RongIM.getInstance().getRongIMClient().setConversationToTop(mConversationType, mTargetId, false, null);
                        SPUtils.put(this, mTargetId + "IS_state", false);
                    }
                }

                break;
            case R.id.huati_layout:
                MobclickAgent.onEvent(ImChatSeting.this, ClickEventUtils.UserClick);//用户点击总次数

                Intent intent = new Intent(ImChatSeting.this, MyHomePage.class);
                // MyHomePage takes the profile's user id under the extra key "fuid".
                intent.putExtra("fuid", mTargetId);
                startActivity(intent);
                break;
            case R.id.check_closetip:
                MobclickAgent.onEvent(ImChatSeting.this, ClickEventUtils.ChatShield);//聊天屏蔽

                // The preference is written as soon as the request starts, so it keeps the user's
                // choice even if the server call fails; the failure toast is the only sign of a
                // failed call.
                if (check_closetip.isChecked()) {
                    saveShieldPrivate();
                    SPUtils.put(this, mTargetId + "IS_closetip", true);
                } else {
                    releaseShield();
                    SPUtils.put(this, mTargetId + "IS_closetip", false);
                }
                break;

            case R.id.re_clear:
                MobclickAgent.onEvent(ImChatSeting.this, ClickEventUtils.ChatHistoryDelete);//聊天删除

                // Only a true result shows the toast; a false result is silent.
                if (mConversationType != null && StringUtils.isNotEmpty(mTargetId) && RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                    Boolean istrue = RongIM.getInstance().getRongIMClient().clearMessages(Conversation.ConversationType.PRIVATE, mTargetId);
                    if (istrue) {
                        DG_Toast.show("清空成功！");
                    }

                }
                break;
            default:
                break;
        }
    }


    //屏蔽个人消息
    private void saveShieldPrivate() {
        // Sends uid, token, version and the blocked user's id as query parameters on a POST. A
        // loading dialog is shown from onStart until either outcome.
        RequestParams params1 = new RequestParams();
        params1.addQueryStringParameter("uid", uid);
        params1.addQueryStringParameter("token", token);
        params1.addQueryStringParameter("version", "2.4.1");
        params1.addQueryStringParameter("becareuid", mTargetId);
        Log.i("info", "Shieldhttps://api.app.example/api/common/0610");
        Log.i("info", "frienduid" + mTargetId);
        // 1000 × 10 = 10,000 ms timeout.
        httpUtils.configTimeout(1000 * 10);//设置超时时间
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.app.example/api/common/0610", params1, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // Both outcome callbacks dismiss this dialog, so they depend on onStart having
                // assigned it first.
                dialog = AppCommon.createLoadingDialog(ImChatSeting.this, "正在保存");
                dialog.show();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                dialog.dismiss();
                Log.i("info", msg);
                DG_Toast.show("屏蔽失败，请重试...");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                Log.i("info", responseInfo.result);
                // Only result code "200" shows success; any other code is silent, and the checkbox
                // and preference stay as the user set them.
                HttpRespData httpRespData = HttpRespData.createFromStr(responseInfo.result);
                if (httpRespData.getResultCode().equals("200")) {
                    DG_Toast.show("屏蔽成功！");
                }


            }
        });
    }

    //取消屏蔽
    private void releaseShield() {
        // Swaps in a new HttpUtils before building the same four parameters as saveShieldPrivate;
        // this request shows no loading dialog.
        httpUtils = new HttpUtils();
        RequestParams params1 = new RequestParams();
        params1.addQueryStringParameter("uid", uid);
        params1.addQueryStringParameter("token", token);
        params1.addQueryStringParameter("version", "2.4.1");
        params1.addQueryStringParameter("becareuid", mTargetId);
        httpUtils.configTimeout(1000 * 10);//设置超时时间
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.app.example/api/common/0611", params1, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.i("info", msg);
                DG_Toast.show("解除失败，请重试");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("info", responseInfo.result);
                HttpRespData httpRespData = HttpRespData.createFromStr(responseInfo.result);
                // As with blocking, only result code "200" produces a toast; other codes give no
                // feedback.
                if (httpRespData.getResultCode().equals("200")) {
                    DG_Toast.show("解除成功！");
                }

            }
        });
    }


}
