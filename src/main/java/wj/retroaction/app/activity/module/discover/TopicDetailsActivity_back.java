/*
 * Shows one discussion post above its comment thread. A logged-in user can comment on the post,
 * reply to a chosen comment, delete their own comment, or delete the post. The post arrives as a
 * serialized TalksBean in the launching Intent, and its id (M_ID) and author uid (M_UID) drive
 * every request. NET_WORK_GetPingLun fetches the comments and flattens them so each main comment
 * is followed by its children; it runs again after every successful send or comment delete.
 * MAIN_PING_LUN decides whether the next send is a comment or a reply: row clicks set it to false
 * along with parentId, mainCommentId, targetId and targetUid, and sends reset it. Results of
 * deleting the post arrive through the EventBus subscribers tagged tag_delete_topic and
 * tag_delete_topic_error, so the registration in onCreate pairs with the unregistration in
 * onDestroy.
 */
package wj.retroaction.app.activity.module.discover;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.adapter.EmotionGvAdapter;
import wj.retroaction.app.activity.adapter.TopicCommentAdapter;
import wj.retroaction.app.activity.base.BaseApplication;
import wj.retroaction.app.activity.base.BaseFragmentActivity;
import wj.retroaction.app.activity.bean.BaseResponse;
import wj.retroaction.app.activity.bean.BaseResponseBean;
import wj.retroaction.app.activity.bean.CommentBean;
import wj.retroaction.app.activity.module.discover.bean.TalksBean;
import wj.retroaction.app.activity.module.discover.presenter.CirclePresenter;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.DialogUtil;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.widget.NoScrollListView;

//讨论详情
public class TopicDetailsActivity_back extends BaseFragmentActivity implements AdapterView.OnItemClickListener, EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    /**
     * Holds only the post itself (one row built from mTalkBeanList); it is disabled in onCreate so
     * the row does not react to taps.
     */
    @ViewInject(R.id.topic_listview)
    private NoScrollListView topic_listview;

    /**
     * Lists the flattened comment thread; its item clicks choose between reply mode and delete
     * confirmation.
     */
    @ViewInject(R.id.linju_listview)
    NoScrollListView linju_listview;

    @ViewInject(R.id.et_emotion)
    EmojiconEditText et_emotion;           //评论输入框

    @ViewInject(R.id.emojicons)
    FrameLayout emojicons;                 //表情选择框架

    @ViewInject(R.id.linju_details_send)
    Button linju_details_send;             //评论发送按钮

    /**
     * Hidden whenever a non-empty comment is sent.
     */
    @ViewInject(R.id.ll_emotion_dashboard)
    LinearLayout ll_emotion_dashboard;

    /**
     * Deserialized from the launching Intent; its comment count is rewritten and broadcast after
     * each comment fetch when tag is set.
     */
    private TalksBean talksBean;

    /**
     * Flattened comments in display order; the row click handler indexes it by position, so it
     * must keep the same order the adapter shows.
     */
    private List<CommentBean> commentBeanList = new ArrayList<>();
    private int parentId;             //表示 回复别人的评论id   回复的那一条评论的id  commentId  == id
    private int mainCommentId;        //父评论id  ，主评论id   mainCommentId
    private int targetId;             //目标id （当前讨论的id）   targetId
    private int M_ID;                 //讨论的id号
    private int M_UID;                //用户id

    private TopicCommentAdapter adapter;
    //若 MAIN_PING_LUN = true  说明当前用户是点击的输入框，发布的是评论讨论
    //若 MAIN_PING_LUN = false 说明当前用户是点击的具体的评论条目，发布的是回复评论
    private boolean MAIN_PING_LUN = true;
    /**
     * Author uid of the last clicked comment; compared with the logged-in uid to choose delete or
     * reply, and sent as targetUid for a reply.
     */
    private int targetUid;
    /**
     * Read from the Intent extra INTENT_DETAILS_FLAG; picks which local broadcast action carries
     * the updated comment count.
     */
    public String tag = "";
    private Context context;

    /**
     * Unsent draft text, saved in onPause and before redirecting to login, restored in onResume
     * when not blank, and emptied when a send finishes.
     */
    private String hasInputString;

    BaseApplication mApplication;

    /**
     * Called from the back button after finish() when non-null.
     */
    private static ICallRefresh iCallRefresh = null;

    /**
     * Single-element list wrapping talksBean so the post can be shown through GuangChangAdapter;
     * index 0 gets the new comment count after each fetch.
     */
    private List<TalksBean> mTalkBeanList = new ArrayList<TalksBean>();
    private GuangChangAdapter mTopicAdapter;

    private CirclePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topick_details_layout);
        mPresenter = new CirclePresenter();
        EventBus.getDefault().register(this);
        // Injection must follow setContentView and come before any use of the @ViewInject fields,
        // such as et_emotion just below.
        ViewUtils.inject(this);
        mApplication = (BaseApplication) getApplication();
        this.context = this;
        et_emotion.clearFocus();
        et_emotion.requestFocus();
        et_emotion.setFocusable(true);
        et_emotion.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // When delete is pressed on text ending in ':', the whole text is cleared, e.g.
                // "abc:" becomes "". Returning false still lets the normal key handling run.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (et_emotion.getText().length() != 0) {
                        char selectChar = et_emotion.getText().charAt(et_emotion.getText().length() - 1);
                        if (selectChar == ':') {
                            et_emotion.setText("");
                        }
                    }
                }
                return false;
            }
        });

        et_emotion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button turns red while there is any text and black when the box is
                // empty.
                if (et_emotion.getText().length() > 0) {
                    linju_details_send.setTextColor(Color.RED);
                } else {
                    linju_details_send.setTextColor(Color.BLACK);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        Intent intent = getIntent();
        topic_listview.setEnabled(false);
        if (intent != null) {
            // talksBean is added to the list only when present; its id and uid are read right
            // after.
            talksBean = (TalksBean) intent.getSerializableExtra("talksBean");
            if (talksBean != null) {
                mTalkBeanList.add(talksBean);
                mTopicAdapter = new GuangChangAdapter(TopicDetailsActivity_back.this, mTalkBeanList);
                mTopicAdapter.isDetailActivity(true);
                topic_listview.setAdapter(mTopicAdapter);
            }
            M_ID = talksBean.getId();
            M_UID = talksBean.getUid();
            tag = intent.getStringExtra("INTENT_DETAILS_FLAG");
        }

        // The comment adapter also receives the input box.
        adapter = new TopicCommentAdapter(context, commentBeanList, et_emotion);
        linju_listview.setAdapter(adapter);

        linju_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The uid is stored as a String in SharedPreferences; an empty value is treated as
                // logged out and opens the login screen.
                String uid = (String) SPUtils.get(BaseApplication.context, "uid", "");
                if (StringUtils.isEmpty(uid)) {
                    Intent intent = new Intent();
                    intent.setClass(context, LoginActivity.class);
                    startActivity(intent);
                } else {

                    // mainCommentId comes from the clicked row. A main comment row has none, so its
                    // own id is used as the thread id for the next reply.
                    if (commentBeanList.get(position).getMainCommentId() != null) {
                        mainCommentId = commentBeanList.get(position).getMainCommentId();
                    } else {
                        mainCommentId = commentBeanList.get(position).getId();
                    }
                    // parentId is the clicked comment's id; it serves as the reply target and as
                    // the id passed to the comment delete request.
                    parentId = commentBeanList.get(position).getId();
                    targetUid = commentBeanList.get(position).getUid();
                    targetId = M_ID;                           //当前讨论的id
                    //判断是 删除评论,当前的评论是我自己发送的
                    if (Integer.parseInt(uid) == targetUid) {
                        DialogUtil.showDialog(context, "提示", "确定删除吗?", yesListenerPingLun, noListener);
                    } else {
                        MAIN_PING_LUN = false;
                        et_emotion.setHint("回复 " + commentBeanList.get(position).getNickname() + ":");
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
                        imm.showSoftInputFromInputMethod(et_emotion.getWindowToken(), 0);
                    }
                }
            }
        });

        // Fetched only after the adapter is attached, so onResponse can push data into it.
        NET_WORK_GetPingLun();
        setEmojiconFragment(false);
    }

    /**
     * Puts a new emoji picker fragment into the emojicons container, replacing any fragment
     * already there.
     */
    private void setEmojiconFragment(boolean useSystemDefault) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.emojicons, new EmojiconsFragment())
                .commit();
    }

    @OnClick({R.id.linju_details_back, R.id.linju_details_biaoqing, R.id.linju_details_send})
    public void clickMenuButton(View view) {
        switch (view.getId()) {
            case R.id.linju_details_back:
                finish();
                // The refresh callback runs after finish() is requested, while the activity object
                // is still alive.
                if (iCallRefresh != null) {
                    iCallRefresh.refresh();
                }
                break;
            case R.id.linju_details_biaoqing:
                // Toggles the emoji picker between shown and gone.
                emojicons.setVisibility(emojicons.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.linju_details_send:
                MobclickAgent.onEvent(context, ClickEventUtils.COMMENTCLICK);
                // A logged-out user's text is kept in hasInputString so onResume puts it back
                // after returning from login.
                if (!AppCommon.isLogin()) {
                    hasInputString = et_emotion.getText().toString();
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                // Only raw length is checked here; trimming happens in NET_WORK_AddPingLun.
                if (et_emotion.getText() != null && et_emotion.getText().length() > 0) {
                    ll_emotion_dashboard.setVisibility(View.GONE);
                    NET_WORK_AddPingLun(et_emotion.getText().toString());                 //添加评论
                } else {
                    Toast.makeText(context, "请填写评论内容", Toast.LENGTH_SHORT).show();
                }
                // The picker is hidden whether or not anything was sent.
                emojicons.setVisibility(View.GONE);
                break;
        }
    }

    /***********************************************************************
     * 功能描述：
     * 获取讨论评论列表
     ***********************************************************************/
    private void NET_WORK_GetPingLun() {
        // Posts talksId=M_ID; the loading dialog appears in onBefore and is dismissed in both
        // outcomes.
        List<OkHttpClientManager.Param> params = new ArrayList<>();

        final Dialog mDialog = AppCommon.createLoadingDialog(context, "获取评论");
        int customerTalkId = M_ID;
        params.add(new OkHttpClientManager.Param("talksId", customerTalkId + ""));
        OkHttpClientManager.postAsyn("http://app.example/api/common/0705", params, new MyResultCallback<List<CommentBean>>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                mDialog.show();
            }

            @Override
            public void onError(Request request, String msg, Exception e) {
                Toast.makeText(context, "获取评论失败，请重试", Toast.LENGTH_SHORT).show();
                // The dialog is dismissed only while the activity is not finishing, so a closing
                // window is not touched.
                Activity activity = (Activity) TopicDetailsActivity_back.this.context;
                if (activity != null && !activity.isFinishing()) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(List<CommentBean> response) {
                Activity activity = (Activity) TopicDetailsActivity_back.this.context;
                // Cleared first so a refetch replaces the thread instead of appending duplicates.
                commentBeanList.clear();
                if (activity != null && !activity.isFinishing()) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }

                // Flattening example: a response [A with children B and C, D] becomes [A, B, C,
                // D].
                for (int i = 0; i < response.size(); i++) {
                    CommentBean bean = response.get(i);
                    commentBeanList.add(bean);                                                  //将 所有的 评论 添加到list里面
                    if (bean.getCommentChildrens() != null && bean.getCommentChildrens().size() > 0) {
                        commentBeanList.addAll(bean.getCommentChildrens());                     // 将 所有的 主评论下的 子评论  添加到list里面
                    }
                }
                adapter.setDatas(commentBeanList);
                // The count includes replies: the example above gives 4.
                mTalkBeanList.get(0).setCommentCount(commentBeanList.size());
                mTopicAdapter.notifyDataSetChanged();

                // A non-blank tag maps "guangchang", "biaoqian" and "quanzi" to their own
                // broadcast actions, each carrying talksBean with the new count.
                if (tag != null && !StringUtil.isBlank(tag)) {
                    Intent intent = new Intent();
                    if (tag.equals("guangchang")) {
                        intent = new Intent("broadcast_guangchang_zan");
                    } else if (tag.equals("biaoqian")) {
                        intent = new Intent("broadcast_biaoqian_zan");
                    } else if (tag.equals("quanzi")) {
                        intent = new Intent("broadcast_quanzi_zan");
                    }
                    talksBean.setCommentCount(commentBeanList.size());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("talksBean", talksBean);
                    intent.putExtras(bundle);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }
        });

    }

    //发送评论：MAIN_PING_LUN = true 时评论讨论，否则回复 parentId 对应的评论
    private void NET_WORK_AddPingLun(String content) {
        // Content is sent trimmed.
        String mContent = content.trim();
        Log.e("test", "***********content=" + mContent);
        // The button stays unclickable until one of the callbacks re-enables it, which blocks
        // double submits while a request is in flight.
        linju_details_send.setClickable(false);
        final Dialog mDialog = AppCommon.createLoadingDialog(this, "正在发送");
        List<OkHttpClientManager.Param> params = new ArrayList<>();
        // A comment sends content, targetId and targetUid for the post. A reply sends five fields
        // taken from the clicked row and resets the flag at once, so the next send defaults to a
        // comment even if this one fails.
        if (MAIN_PING_LUN) {
            params.add(new OkHttpClientManager.Param("content", mContent));
            params.add(new OkHttpClientManager.Param("targetId", String.valueOf(M_ID)));
            params.add(new OkHttpClientManager.Param("targetUid", String.valueOf(M_UID)));
        } else {
            MAIN_PING_LUN = true;
            params.add(new OkHttpClientManager.Param("content", mContent));
            params.add(new OkHttpClientManager.Param("mainCommentId", mainCommentId + ""));
            params.add(new OkHttpClientManager.Param("parentId", parentId + ""));
            params.add(new OkHttpClientManager.Param("targetId", targetId + ""));
            params.add(new OkHttpClientManager.Param("targetUid", targetUid + ""));
        }
        OkHttpClientManager.postAsyn("http://app.example/api/common/0706", params, new MyResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                mDialog.show();
            }

            @Override
            public void onError(Request request, String response, Exception e) {
                // Clears the saved draft and the reply hint; the typed text stays in the box on
                // failure.
                hasInputString = "";
                et_emotion.setHint(hasInputString);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mDialog.cancel();
                linju_details_send.setClickable(true);

                // An error body may still be JSON carrying a message, which is shown when it
                // parses.
                if (response != null && response.length() > 0) {
                    try {
                        BaseResponseBean bean = JSON.parseObject(response, BaseResponseBean.class);
                        DG_Toast.show(bean.getMsg());
                    } catch (JSONException eu) {
                        eu.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(String response) {
                hasInputString = "";
                et_emotion.setHint(hasInputString);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mDialog.cancel();
                linju_details_send.setClickable(true);

                if (response != null && response.length() > 0) {
                    try {
                        BaseResponseBean bean = JSON.parseObject(response, BaseResponseBean.class);
                        // On "200" the text is cleared, the thread is refetched and the keyboard
                        // hidden; "200200" opens the login screen; any other code shows the server
                        // message.
                        if (bean.getCode().equals("200")) {
                            Toast.makeText(context, "成功", Toast.LENGTH_SHORT).show();
                            et_emotion.setText("");
                            MAIN_PING_LUN = true;                               //下次更改下标志
                            commentBeanList.clear();                            //先清除以前的数据，获取新的全部数据
                            NET_WORK_GetPingLun();                              //无刷新更新数据
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
                        } else if (bean.getCode().equals("200200")) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException eu) {
                        eu.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Handles taps in an emotion grid; the grid's last cell acts as backspace through a
        // synthesized delete key event.
        Adapter itemAdapter = parent.getAdapter();
        if (itemAdapter instanceof EmotionGvAdapter) {
            //点击的是表情，将[表情名称]变成表情的形式来显示
            //如果是删除按钮，则默认执行删除操作
            EmotionGvAdapter emotionGvAdapter = (EmotionGvAdapter) itemAdapter;
            if (position == emotionGvAdapter.getCount() - 1) {
                et_emotion.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                String emotionName = emotionGvAdapter.getItem(position);

                // The emotion name is inserted at the cursor and the cursor moved past it: text
                // "hi" with the cursor at 2 and name "[smile]" gives "hi[smile]" with the cursor
                // at 2 + 7 = 9.
                int curPosition = et_emotion.getSelectionStart();
                StringBuilder sb = new StringBuilder(et_emotion.getText().toString());
                sb.insert(curPosition, emotionName);

                //特殊文字处理,将表情等转换一下
                SpannableStringBuilder multiWord = new SpannableStringBuilder();
                multiWord.append(sb.toString());

                // StringUtils.getEmotionContent turns the inserted names in the text into
                // displayed emotions.
                et_emotion.setText(StringUtils.getEmotionContent(TopicDetailsActivity_back.this,
                        et_emotion, multiWord));
                //将光标设置到新增完表情的右侧;
                et_emotion.setSelection(curPosition + emotionName.length());
            }
        }
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // Emoji picker callbacks edit et_emotion directly.
        EmojiconsFragment.backspace(et_emotion);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(et_emotion, emojicon);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores a draft saved by onPause or by the login redirect and puts the cursor at its
        // end.
        if (!StringUtil.isBlank(hasInputString)) {
            et_emotion.setText(hasInputString);
            et_emotion.setSelection(hasInputString.length());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved on every pause, so a draft survives leaving for the login screen.
        hasInputString = et_emotion.getText().toString();        //记录上次输入的内容
    }

    /**********************************************************************
     * 功能描述：
     *         删除该评论      parentId  为当前评论的id
     * ********************************************************************/
    private void NET_WORK_DELETE_PINGLUN() {
        // parentId is the comment chosen by the row click that opened the confirm dialog; the
        // server message is shown, and a "200" code refetches the thread.
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        params.add(new OkHttpClientManager.Param("commentId", parentId + ""));
        params.add(new OkHttpClientManager.Param("talksId", M_ID + ""));
        OkHttpClientManager.postAsyn("http://app.example/api/common/0719", params,
                new MyResultCallback<String>() {
                    @Override
                    public void onError(Request request, String msg, Exception e) {
                        Toast.makeText(context, "删除失败，请重试", Toast.LENGTH_SHORT).show();
                        Activity activity = (Activity) TopicDetailsActivity_back.this.context;
                        if (activity != null && !activity.isFinishing()) {
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        if (response != null && response.length() > 0) {
                            try {
                                BaseResponse bean = JSON.parseObject(response, BaseResponse.class);
                                if (bean != null) {
                                    DG_Toast.show(bean.getMsg());
                                }
                                if (bean != null && bean.getCode().equals("200")) {
                                    NET_WORK_GetPingLun();
                                }
                            } catch (JSONException eu) {
                                eu.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Requires login. Otherwise it toggles the soft keyboard and resets to commenting on the post,
     * clearing any reply hint.
     */
    public void pinglun_click() {

        if (!AppCommon.isLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            InputMethodManager m = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            MAIN_PING_LUN = true;
            et_emotion.setHint("");
        }
    }

    /**
     * Asks for confirmation before deleting the whole post.
     */
    public void delete_topic() {
        DialogUtil.showDialog(context, "提示", "确定删除吗?", yesListener, noListener);
    }

    /**
     * The post was deleted, so this screen closes.
     */
    @Subscriber(tag = "tag_delete_topic")
    private void delte_topic_success(TalksBean talksBean) {
        finish();
    }

    @Subscriber(tag = "tag_delete_topic_error")
    private void delte_topic_error(String errorMsg) {
        Toast.makeText(context, "删除失败，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Callback run by the back button after the screen finishes.
     */
    interface ICallRefresh {
        void refresh();
    }


    /**
     * Logs an analytics event and asks CirclePresenter to delete the post; the outcome arrives
     * through the tagged subscribers above.
     */
    DialogUtil.OnClickYesListener yesListener = new DialogUtil.OnClickYesListener() {
        @Override
        public void onClickYes() {
            MobclickAgent.onEvent(context, ClickEventUtils.DeleteClick);
            mPresenter.deleteCircle(talksBean);
        }
    };

    /**
     * Logs the same analytics event, then deletes the comment chosen by the last row click.
     */
    DialogUtil.OnClickYesListener yesListenerPingLun = new DialogUtil.OnClickYesListener() {
        @Override
        public void onClickYes() {
            MobclickAgent.onEvent(context, ClickEventUtils.DeleteClick);
            NET_WORK_DELETE_PINGLUN();
        }
    };

    /**
     * Cancel does nothing beyond closing the dialog.
     */
    DialogUtil.OnClickNoListener noListener = new DialogUtil.OnClickNoListener() {
        @Override
        public void onClickNo() {

        }
    };
}
