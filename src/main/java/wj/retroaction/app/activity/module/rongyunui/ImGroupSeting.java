/*
 * Shows the settings for a group chat: a pin switch, history clearing and a grid of group members.
 * onCreate strips a six-character prefix from the "groupid" extra and requests page 1 of the
 * members with that bare id. It then adds "group_" back, so the pin and clear handlers address the
 * RongIM conversation by its prefixed id. beanArrayList is replaced by each non-empty server
 * response, and the grid's click listener reads it to open either one member's profile or the full
 * member list.
 */
package wj.retroaction.app.activity.module.rongyunui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.squareup.okhttp.Request;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.adapter.GroupSetingAdapter;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.module.login.Friend;
import wj.retroaction.app.activity.module.message.GroupListActivity;
import wj.retroaction.app.activity.module.mine.MyHomePage;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

public class ImGroupSeting extends BaseActivity implements AdapterView.OnItemClickListener {


    @ViewInject(R.id.check_top)
    private CheckBox check_top;
    @ViewInject(R.id.re_clear)
    private RelativeLayout re_clear;


    boolean mtop = false;
    Conversation.ConversationType mConversationType;
    /**
     * Holds the bare group id only until onCreate adds the "group_" prefix; every later use sees
     * the prefixed form.
     */
    String mTargetId;
    /**
     * Keeps the bare id after mTargetId is prefixed; it is passed to the full member list screen
     * as "Group".
     */
    String targetID;
    private GridView gridview;
    private GroupSetingAdapter statusImgsAdapter;
    /**
     * Handed to the adapter at construction and replaced by each non-empty response; the click
     * listener indexes into it.
     */
    private List<Friend> beanArrayList = new ArrayList<>();// 数据集合


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_setting);
        ViewUtils.inject(this);
        // Drops the first six characters and assumes the extra starts with "group_", so "group_15"
        // becomes "15"; an extra shorter than six characters throws
        // StringIndexOutOfBoundsException.
        mTargetId = getIntent().getStringExtra("groupid").substring(6);
        mConversationType = Conversation.ConversationType.GROUP;
        new TitleBuilder(this).setTitleText("聊天详情")
                .setLeftImage(R.drawable.back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });


        gridview = (GridView) findViewById(R.id.gridView_groupset);
        statusImgsAdapter = new GroupSetingAdapter(this, beanArrayList,
                gridview);
        gridview.setAdapter(statusImgsAdapter);
        // Runs before the prefix is added back below, so the member request carries the bare id;
        // results arrive later on the callback.
        httpPost(1);

        mtop = (Boolean) SPUtils.get(this, "group_" + mTargetId + "IS_Groupclosetip", false);
        targetID = mTargetId;
        Log.e("test", "***************targetID=" + targetID);
        // From here on, the conversation and preference calls use the prefixed id, e.g.
        // "group_15".
        mTargetId = "group_" + mTargetId;
        // The pin checkbox follows the conversation's top flag; a null conversation leaves it in
        // its layout state.
        if (RongIM.getInstance().getRongIMClient().getConversation(Conversation.ConversationType.GROUP, mTargetId) != null) {
            if (RongIM.getInstance().getRongIMClient().getConversation(Conversation.ConversationType.GROUP, mTargetId).isTop()) {
                check_top.setChecked(true);
            } else {
                check_top.setChecked(false);
            }
        }
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() // 设置内容项的单击事件监听器
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // With seven or more members, position 7 is the show-all cell. For example, with
                // 10 members, tapping index 3 opens member 3's profile and index 7 opens
                // GroupListActivity.
                if (beanArrayList.size() >= 7) {
                    if ((position == 7)) {// 查看全部群成员
                        Intent intent = new Intent();
                        intent.putExtra("Group", targetID);
                        intent.setClass(ImGroupSeting.this, GroupListActivity.class);
                        startActivity(intent);
                    } else { // 查看成员主页
                        Intent intent = new Intent(ImGroupSeting.this, MyHomePage.class);
                        intent.putExtra("fuid", "" + beanArrayList.get(position).getUid());
                        startActivity(intent);
                    }
                } else {
                    // With fewer than seven members, the cell just after the last member is
                    // show-all: with 3 members, position 3 opens the list and positions 0–2 open
                    // profiles.
                    if (position == beanArrayList.size()) { // 查看全部群成员
                        Intent intent = new Intent();
                        intent.putExtra("Group", targetID);
                        intent.setClass(ImGroupSeting.this, GroupListActivity.class);
                        startActivity(intent);
                    } else if (beanArrayList.size() == 0) {
                        DG_Toast.show("没有更多成员");
                    } else {    // 查看成员主页
                        Intent intent = new Intent(ImGroupSeting.this, MyHomePage.class);
                        intent.putExtra("fuid", "" + beanArrayList.get(position).getUid());
                        startActivity(intent);
                    }

                }
            }
        });

    }


    /**
     * Posts the bare group id and page number. A non-empty result replaces both the list and the
     * adapter data; a null or empty result leaves the current members on screen.
     */
    public void httpPost(int page) {
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        params.add(new OkHttpClientManager.Param("groupId", mTargetId));
        params.add(new OkHttpClientManager.Param("page", "" + page));
        OkHttpClientManager.postAsyn("http://api.app.example/api/common/0609", params, new MyResultCallback<List<Friend>>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                e.printStackTrace();
                // On failure the grid keeps whatever it showed before; only a toast reports the
                // error.
                DG_Toast.show("获取群成员列表失败");
            }

            @Override
            public void onResponse(List<Friend> response) {
                if (null != response && response.size() > 0) {
                    // The field is reassigned rather than filled, so the click listener reads the
                    // new list, and setDatas gives the adapter the same reference.
                    beanArrayList = response;
                    statusImgsAdapter.setDatas(response);
                }
            }
        });

    }


    /**
     * The pin state is stored under the prefixed id plus "IS_groupState", e.g.
     * "group_15IS_groupState".
     */
    @OnClick({R.id.check_top, R.id.re_clear})
    public void clickMenuButton(View view) {//聊天详情
        switch (view.getId()) {
            case R.id.check_top:

                // The CheckBox has already toggled, so this is the state the user just chose.
                if (check_top.isChecked()) {

                    if (mConversationType != null && StringUtils.isNotEmpty(mTargetId)) {
                        RongIM.getInstance().getRongIMClient().setConversationToTop(mConversationType, mTargetId, true, null);
                        SPUtils.put(this, mTargetId + "IS_groupState", true);
                    }

                } else {
                    if (mConversationType != null && StringUtils.isNotEmpty(mTargetId)) {
                        RongIM.getInstance().getRongIMClient().setConversationToTop(mConversationType, mTargetId, false, null);
                        SPUtils.put(this, mTargetId + "IS_groupState", false);
                    }
                }
                break;

            case R.id.re_clear:
                if (mConversationType != null && StringUtils.isNotEmpty(mTargetId)) {
                    Boolean istrue = RongIM.getInstance().getRongIMClient().clearMessages(Conversation.ConversationType.GROUP, mTargetId);
                    // Only a true result from clearMessages shows the toast.
                    if (istrue) {
                        DG_Toast.show("清空成功！");
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter itemAdapter = parent.getAdapter();
        if (itemAdapter instanceof GroupSetingAdapter && position != statusImgsAdapter.getCount() - 1
                && position == statusImgsAdapter.getCount() - 2) {
        }

    }
}
