package wj.retroaction.app.activity.module.rongyunui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongContext;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

/**
 * 会话页面，按会话类型设置标题栏及右侧设置入口。
 */
public class ImSingleChatActivity extends FragmentActivity {
    List<String> arryString = new ArrayList<String>();
    /**
     * Parsed from the last path segment of the intent's data URI in onCreate and passed to
     * enterFragment.
     */
    private Conversation.ConversationType mConversationType;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first, so the close broadcast is caught for the whole life of the screen;
        // onDestroy holds the matching unregister, and the two calls must stay paired.
        registerBoradcastReceiver();
        setContentView(R.layout.activity_single_chat);
        // The data URI must carry both title and targetId; if either is missing, toString() throws
        // NullPointerException.
        String title = getIntent().getData().getQueryParameter("title").toString();
        final String targetId = getIntent().getData().getQueryParameter("targetId").toString();
        // A path ending in "private" becomes "PRIVATE" and maps to ConversationType.PRIVATE; a
        // segment with no matching constant makes valueOf throw IllegalArgumentException.
        mConversationType = Conversation.ConversationType.valueOf(getIntent().getData().getLastPathSegment().toUpperCase(Locale.getDefault()));
        enterFragment(mConversationType, targetId);
        // The test uses contains, not a prefix check, so any id that holds "group_" takes this
        // branch; ImGroupSeting then drops its first six characters.
        if (targetId.contains("group_")) {
            new TitleBuilder(this).setTitleText(title)
                    .setLeftImage(R.drawable.back)
                    .setRightImage(R.mipmap.icon_double)
                    .setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            MobclickAgent.onEvent(ImSingleChatActivity.this, ClickEventUtils.MOREBTNCLICK);//标题栏更多按钮点击总次数

                            Intent i = new Intent();
                            i.putExtra("groupid", targetId);
                            i.setClass(ImSingleChatActivity.this, ImGroupSeting.class);
                            startActivity(i);
                        }
                    }).setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });

        } else if (targetId.contains("discussion_")) {
            new TitleBuilder(this).setTitleText(title)
                    .setLeftImage(R.drawable.back)
                    .setRightImage(R.mipmap.icon_double)
                    .setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }).setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
        } else {
            new TitleBuilder(this).setTitleText(title)
                    .setLeftImage(R.drawable.back)
                    .setRightImage(R.mipmap.more)
                    .setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent();
                            // ImChatSeting parses this id as an integer, so it has to be numeric.
                            i.putExtra("uid", targetId);
                            i.setClass(ImSingleChatActivity.this, ImChatSeting.class);
                            startActivity(i);

                        }
                    }).setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each restart adds another isShowExtendInputs=false pair to the stored data URI;
        // appendQueryParameter appends another copy rather than replacing the earlier one.
        getIntent().setData(getIntent().getData().buildUpon().appendQueryParameter("isShowExtendInputs", "false").build());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The filter admits only the "close" action, and this receiver finishes the activity when it
     * arrives.
     */
    private BroadcastReceiver attentionshuxinBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(SHUXIN)) {
                finish();
            }
        }
    };
    /**
     * Shared by the intent filter and the receiver's action check, so both always use the same
     * string.
     */
    public static final String SHUXIN = "close";

    private void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(SHUXIN);
        // 注册广播
        registerReceiver(attentionshuxinBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();//注销广播
        unregisterReceiver(attentionshuxinBroadcastReceiver);
    }

    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {
        try {
            ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                    .appendQueryParameter("targetId", mTargetId).build();
            if (fragment != null) {
                fragment.setUri(uri);
                Intent intent = new Intent("shuxin");
                intent.putExtra("shuxin", "shuxin");
                intent.putExtra("shuxin2", "shuxin2");
                sendBroadcast(intent);
            }
        } catch (Exception e) {
        }
    }

    private void refreshUserInfo(UserInfo userInfo) {

        // Null input is rejected with IllegalArgumentException before the cache is touched.
        if (userInfo == null) {
            throw new IllegalArgumentException();
        }

        // The user is stored in the RongContext cache under its own user id; without a RongContext
        // instance nothing is stored.
        if (RongContext.getInstance() != null) {
            RongContext.getInstance().getUserInfoCache().put(userInfo.getUserId(), userInfo);
        }
    }


}
