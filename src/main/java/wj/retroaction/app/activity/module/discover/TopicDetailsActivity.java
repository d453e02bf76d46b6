/*
 * Shows one topic with its comment thread and lets the user comment on the topic, reply to a
 * comment, delete their own comment, or delete the topic. onCreate reads the intent extras and
 * takes one of two paths: it either renders the passed TalksBean and fetches comments directly
 * over HTTP, or asks CirclePresenter for the full detail, which arrives through the EventBus
 * subscriber tagged "tag_topic_detail". guangchangList (holding the single topic) and
 * commentBeanList (the flattened comments) feed the two list adapters. MAIN_PING_LUN and
 * clickCommentBean decide where a sent comment goes. The presenter reports the outcome of adds and
 * deletes through the tagged subscribers at the end, which reset that state and reload the
 * comments.
 */
package wj.retroaction.app.activity.module.discover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import android.widget.ScrollView;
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
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.base.BaseFragmentActivity;
import wj.retroaction.app.activity.bean.BaseResponse;
import wj.retroaction.app.activity.bean.CommentBean;
import wj.retroaction.app.activity.bean.TopicXiangQingBean;
import wj.retroaction.app.activity.module.discover.bean.TalksBean;
import wj.retroaction.app.activity.module.discover.presenter.CirclePresenter;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.DialogUtil;
import wj.retroaction.app.activity.utils.OnClickUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.widget.NoScrollListView;

/**
 * Besides being the screen, the class is the click target for emotion-grid items (onItemClick) and
 * for the emoji fragment's key and backspace callbacks, all of which edit et_emotion.
 */
public class TopicDetailsActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener,
        EmojiconGridFragment.OnEmojiconClickedListener,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener {
    @ViewInject(R.id.topic_listview)
    private NoScrollListView topic_listview;
    /**
     * Adapter over guangchangList, which loadMainDetails clears and refills with one topic, so it
     * shows zero or one row.
     */
    private GuangChangAdapter mTopicAdapter;
    private int M_UID;
    /**
     * Topic id from the intent (0 if the extra is absent); it is sent as talksId in both HTTP
     * requests, passed to getTopicDetail and stamped on every main comment.
     */
    private int M_ID;
    /**
     * The topic being shown; it is the target of main comments and of topic deletion, and it is
     * posted on TAG_DETAIL_ADD_COMMENT after each comment reload.
     */
    private TalksBean talksBean;
    private CirclePresenter mPresenter;
    @ViewInject(R.id.linju_listview)
    NoScrollListView linju_listview;
    @ViewInject(R.id.ll_emotion_dashboard)
    LinearLayout ll_emotion_dashboard;
    @ViewInject(R.id.et_emotion)
    EmojiconEditText et_emotion;
    @ViewInject(R.id.linju_details_send)
    Button linju_details_send;
    @ViewInject(R.id.emojicons)
    FrameLayout emojicons;
    private TopicCommentAdapter adapter;
    /**
     * Flattened in display order, with each main comment followed by its children, so a list
     * position indexes this list directly.
     */
    private List<CommentBean> commentBeanList = new ArrayList<>();
    /**
     * It is set back to true after a successful add, after a failed add, and in pinglun_click.
     */
    private boolean MAIN_PING_LUN = true; // 标志位，表示当前是不是对主评论进行的评论
    private CommentBean clickCommentBean; // 对评论进行评论的时候，需要点中的Item
    /**
     * Tag under which NET_WORK_GetPingLun posts talksBean after it refreshes the comment count.
     */
    public static final String TAG_DETAIL_ADD_COMMENT = "detail_add_comment";
    private Context context;
    @ViewInject(R.id.baoxiu_details_info_content)
    ScrollView baoxiu_details_info_content;
    public String tag = "";
    /**
     * Saved in onPause, and when sending while logged out, then restored in onResume, so a draft
     * survives the trip to the login screen.
     */
    private String hasInputString;//存储未发送出去的评论
    private List<TalksBean> guangchangList = new ArrayList<>();// 话题详情页使用的数据
    public static final String IS_FROM_TALKMESSAGE = "is_from_talkmessage";//"是否从消息页面"
    private boolean is_from_talkmessage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topick_details_layout);
        ViewUtils.inject(this);
        mPresenter = new CirclePresenter();
        EventBus.getDefault().register(this);
        mTopicAdapter = new GuangChangAdapter(this, guangchangList);
        mTopicAdapter.isDetailActivity(true);//标志当前处于话题详情页面
        topic_listview.setAdapter(mTopicAdapter);
        topic_listview.setEnabled(false); // 禁用话题列表的点击
        context = this;
        // 编辑框获取焦点
        et_emotion.clearFocus();
        et_emotion.requestFocus();
        et_emotion.setFocusable(true);
        et_emotion.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // When delete is pressed and the text ends with ':', the whole field is cleared
                // rather than one character; for example "abc:" becomes "". Returning false still
                // lets the key reach the view.
                if (keyCode == KeyEvent.KEYCODE_DEL && et_emotion.getText().length() != 0
                        && ((et_emotion.getText().charAt(et_emotion.getText().length() - 1)) == ':')) {
                    et_emotion.setText("");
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
                // The send button's colour tracks whether there is anything to send.
                if (et_emotion.getText().length() > 0) {
                    // 有内容时发送按钮为红色，否则为黑色
                    linju_details_send.setTextColor(Color.RED);
                } else {
                    linju_details_send.setTextColor(Color.BLACK);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //获取上一个界面传递过来的数据
        Intent intent = this.getIntent();
        // Missing extras leave both ids at 0, tag at null, talksBean at null and the message flag
        // false.
        if (intent != null) {
            M_UID = intent.getIntExtra("INTENT_LINJU_DETAILS_UID", 0);
            talksBean = (TalksBean) intent.getSerializableExtra("talksBean");
            M_ID = intent.getIntExtra("INTENT_LINJU_DETAILS_ID", 0);
            tag = intent.getStringExtra("INTENT_DETAILS_FLAG");
            is_from_talkmessage = intent.getBooleanExtra(IS_FROM_TALKMESSAGE, false);
        }
        adapter = new TopicCommentAdapter(context, commentBeanList,et_emotion);
        linju_listview.setAdapter(adapter);
        linju_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A logged-in state is taken to mean that a non-empty uid is stored in SPUtils;
                // otherwise the user is sent to login.
                String uid = (String) SPUtils.get(BaseApplication.context, "uid", "");
                if (StringUtils.isEmpty(uid)) {
                    Intent intent = new Intent();
                    intent.setClass(TopicDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Positions match commentBeanList because initPingLun builds it in the order
                    // the rows are shown.
                    clickCommentBean = commentBeanList.get(position);
                    if (clickCommentBean == null) {
                        DG_Toast.show("抱歉，系统出错");
                    } else {
                        Log.e("test", "******uid=" + uid + "*******getuid=" + clickCommentBean.getUid());
                        Log.e("test", "*******M_id=" + M_ID + "*****mainID=" + clickCommentBean.getMainCommentId());
                        // Tapping your own comment asks for confirmation before deleting it via
                        // yesListenerPingLun; tapping anyone else's comment switches to reply
                        // mode.
                        if (Integer.parseInt(uid) == clickCommentBean.getUid()) {
                            DialogUtil.showDialog(TopicDetailsActivity.this, "提示", "确定删除吗?", yesListenerPingLun, noListener);
                        } else {
                            // Reply mode: the next send targets clickCommentBean, and the hint
                            // shows "回复 <nickname>:".
                            MAIN_PING_LUN = false;
                            et_emotion.setHint("回复 " + commentBeanList.get(position).getNickname() + ":");
                            //召唤键盘
                            InputMethodManager imm = (InputMethodManager) context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInputFromInputMethod(et_emotion.getWindowToken(), 0);
                        }
                    }

                }

            }
        });
        // When opened from the message screen, the detail is always fetched. Otherwise a passed
        // topic is shown at once and only its comments are fetched, and a missing topic falls back
        // to fetching the detail.
        if (is_from_talkmessage) {
            mPresenter.getTopicDetail(M_ID); // 直接请求话题详情
        } else {
            if (talksBean != null) {
                loadMainDetails(talksBean);
                NET_WORK_GetPingLun();
            } else {
                mPresenter.getTopicDetail(M_ID); // 直接请求话题详情
            }
        }
        setEmojiconFragment(false);
    }

    /**
     * Puts a fresh EmojiconsFragment into the emojicons container; its picks and backspaces come
     * back through onEmojiconClicked and onEmojiconBackspaceClicked.
     */
    private void setEmojiconFragment(boolean useSystemDefault) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.emojicons, new EmojiconsFragment())
                .commit();
    }

    // The ids this handler switches on (the annotation held raw numbers, which name no view here).
    @OnClick({R.id.linju_details_back, R.id.linju_details_send, R.id.linju_details_biaoqing})
    public void clickMenuButton(View view) {
        switch (view.getId()) {
            case R.id.linju_details_back:
                finish();
                break;
            case R.id.linju_details_send:
                // isFastClick swallows rapid repeat taps, so the same comment isn't submitted
                // twice.
                if(!OnClickUtils.isFastClick()){
                    MobclickAgent.onEvent(context, ClickEventUtils.COMMENTCLICK);
                    // A logged-out user's draft is stored before going to login, and onResume
                    // writes it back.
                    if (!AppCommon.isLogin()) {
                        //记录当前未发送出去的
                        hasInputString = et_emotion.getText().toString();
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        if (et_emotion.getText() != null && et_emotion.getText().length() > 0) {
                            ll_emotion_dashboard.setVisibility(View.GONE);
                            // The presenter's result comes back on "tag_add_comment" or
                            // "tag_add_comment_error".
                            if (MAIN_PING_LUN) {// 主评论
                                mPresenter.addComment(MAIN_PING_LUN,et_emotion.getText().toString(), talksBean);
                            } else {// 回复选中的评论
                                mPresenter.addComment(MAIN_PING_LUN,et_emotion.getText().toString(), clickCommentBean);
                            }
                        } else {
                            Toast.makeText(context, "请填写评论内容", Toast.LENGTH_SHORT).show();
                        }
                        // The emoji panel is hidden after any logged-in send attempt, including
                        // the empty-text case.
                        emojicons.setVisibility(View.GONE);
                    }
                }


                break;
            case R.id.linju_details_biaoqing:
                // Toggles the emoji panel between visible and gone.
                emojicons.setVisibility(emojicons.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * Fetches the comments for M_ID and rebuilds commentBeanList. It relies on guangchangList
     * already holding the topic at index 0, whose comment count is set to the flattened size; for
     * example, two main comments with one reply each give 4.
     */
    private void NET_WORK_GetPingLun() {
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        AppCommon.createLoadingDialog(context, "获取评论");
        int customerTalkId = M_ID;
        params.add(new OkHttpClientManager.Param("talksId", customerTalkId + ""));
        OkHttpClientManager.postAsyn("https://app.example/api/common/0705", params, new MyResultCallback<List<CommentBean>>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, String msg, Exception e) {
                Toast.makeText(TopicDetailsActivity.this.context, "获取评论失败，请重试", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

            @Override
            public void onResponse(List<CommentBean> response) {
                // Cleared first because initPingLun appends to the list rather than replacing it.
                commentBeanList.clear();
                initPingLun(response);
                adapter.setDatas(commentBeanList);
                // 更新话题的评论数
                TalksBean bean = guangchangList.get(0);
                if (bean != null) {
                    bean.setCommentCount(commentBeanList.size());
                }
                guangchangList.set(0, bean);
                mTopicAdapter.notifyDataSetChanged();
                // Posted after the adapters update, so subscribers see the topic with its new
                // count.
                EventBus.getDefault().post(talksBean, TAG_DETAIL_ADD_COMMENT);
            }

        });

    }

    /**
     * 加载话题详情
     */
    private void loadMainDetails(TalksBean talksBean) {
        // A null topic ends the screen, since there is nothing to show.
        if (talksBean == null) {
            DG_Toast.show("获取话题详情失败");
            finish();
        } else {
            this.talksBean = talksBean;
            guangchangList.clear();
            guangchangList.add(talksBean);
            mTopicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载话题评论，子评论紧跟在主评论之后
     */
    private void initPingLun(List<CommentBean> talksComments) {
        // Flattens the thread: main A with children a1 and a2, followed by main B, becomes A, a1,
        // a2, B. Only main comments get mainCommentId and topic id set here; children keep their
        // server values.
        for (int i = 0; i < talksComments.size(); i++) {
            CommentBean bean = talksComments.get(i);
            // A main comment's mainCommentId is its own id.
            bean.setMainCommentId(bean.getId());//mainId 默认为Id
            bean.setTopicID(M_ID);//话题id
            commentBeanList.add(bean);
            if (bean.getCommentChildrens() != null && bean.getCommentChildrens().size() > 0) {
                commentBeanList.addAll(bean.getCommentChildrens());
            }
        }
        adapter.setDatas(commentBeanList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only clicks from EmotionGvAdapter grids are handled; other adapters fall through and are
        // ignored.
        Adapter itemAdapter = parent.getAdapter();
        if (itemAdapter instanceof EmotionGvAdapter) {
            // 点击的是表情
            EmotionGvAdapter emotionGvAdapter = (EmotionGvAdapter) itemAdapter;
            // The grid's last cell acts as backspace. The dispatched DEL also passes through the
            // OnKeyListener, so a trailing ':' clears the field.
            if (position == emotionGvAdapter.getCount() - 1) {
                // 删除虚拟按键
                et_emotion.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                // 获取转义后的emotion
                String emotionName = emotionGvAdapter.getItem(position);
                // edittext光标所在位置
                int curPosition = et_emotion.getSelectionStart();
                // The emotion text is inserted at the cursor, the whole string is converted by
                // getEmotionContent, and the cursor is moved past the insertion; for example,
                // cursor 3 plus a 4-character name gives 7.
                StringBuilder sb = new StringBuilder(et_emotion.getText().toString());
                // 在光标所在位置插入emotion
                sb.insert(curPosition, emotionName);

                // 特殊文字处理,将表情等转换一下
                SpannableStringBuilder multiWord = new SpannableStringBuilder();
                multiWord.append(sb.toString());

                et_emotion.setText(StringUtils.getEmotionContent(this, et_emotion, multiWord));

                // 将光标设置到新增完表情的右侧
                et_emotion.setSelection(curPosition + emotionName.length());
            }
            return;
        }

    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // Delegates to the library, which deletes before the cursor in et_emotion.
        EmojiconsFragment.backspace(et_emotion);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // Delegates to the library, which inserts the picked emoji into et_emotion.
        EmojiconsFragment.input(et_emotion, emojicon);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //恢复上次未发送出去的评论
        if(!StringUtil.isBlank(hasInputString)){
            et_emotion.setText(hasInputString);
            et_emotion.setSelection(hasInputString.length());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //记录当前未发送出去的
        hasInputString = et_emotion.getText().toString();
    }

    /**
     * 删除评论
     */
    private void NET_WORK_DELETE_PINGLUN() {
        // Deletes clickCommentBean from topic M_ID. The server message is toasted whatever the
        // outcome, and the comments are reloaded only when the code is "200".
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        params.add(new OkHttpClientManager.Param("commentId", clickCommentBean.getId() + ""));
        params.add(new OkHttpClientManager.Param("talksId", M_ID + ""));
        OkHttpClientManager.postAsyn("https://app.example/api/common/0719",
                params, new MyResultCallback<String>() {
                    @Override
                    public void onError(Request request, String msg, Exception e) {
                        Toast.makeText(TopicDetailsActivity.this.context, "删除失败，请重试", Toast.LENGTH_SHORT).show();
                        Activity activity = (Activity) context;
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
                                if (bean.getCode().equals("200")) {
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
     * 评论话题：未登录时跳转登录，否则弹出键盘
     */
    public void pinglun_click() {
        // Returns to main-comment mode and clears any reply hint, so the next send targets the
        // topic; logged-out users go to login instead.
        if (!AppCommon.isLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            //弹出键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(TopicDetailsActivity.this.INPUT_METHOD_SERVICE);
            // Toggles the soft keyboard rather than only showing it.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            MAIN_PING_LUN = true;
            et_emotion.setHint("");
        }
    }

    /**
     * Confirms topic deletion through the presenter; success arrives on "tag_delete_topic", which
     * closes the screen.
     */
    DialogUtil.OnClickYesListener yesListener = new DialogUtil.OnClickYesListener() {
        @Override
        public void onClickYes() {
            MobclickAgent.onEvent(context, ClickEventUtils.DeleteClick);
            mPresenter.deleteCircle(talksBean);
        }
    };

    /**
     * Asks for confirmation before deleting the whole topic.
     */
    public void delete_topic() {
        DialogUtil.showDialog(context, "提示", "确定删除吗?", yesListener, noListener);
    }

    /**
     * Confirms deletion of the tapped own comment (clickCommentBean).
     */
    DialogUtil.OnClickYesListener yesListenerPingLun = new DialogUtil.OnClickYesListener() {
        @Override
        public void onClickYes() {
            MobclickAgent.onEvent(context, ClickEventUtils.DeleteClick);
            NET_WORK_DELETE_PINGLUN();
        }
    };
    /**
     * Cancel handler shared by both confirmation dialogs; it does nothing.
     */
    DialogUtil.OnClickNoListener noListener = new DialogUtil.OnClickNoListener() {
        @Override
        public void onClickNo() {

        }
    };

    /**
     * Detail path: shows the topic and appends its comments through initPingLun. Unlike
     * NET_WORK_GetPingLun, it does not clear the list first, update the count, or post
     * TAG_DETAIL_ADD_COMMENT.
     */
    @Subscriber(tag = "tag_topic_detail")
    private void get_topic_detail_success(TopicXiangQingBean topicDetailsActivity) {
        loadMainDetails(topicDetailsActivity.getTalks());
        initPingLun(topicDetailsActivity.getTalksComments());

    }

    /**
     * Shows the error text from a failed detail request.
     */
    @Subscriber(tag = "tag_topic_detail_error")
    private void get_topic_detail_error(String errorMsg) {
        DG_Toast.show(errorMsg);
    }

    /**
     * A successful topic delete closes the screen.
     */
    @Subscriber(tag = "tag_delete_topic")
    private void delte_topic_success(TalksBean talksBean) {
        finish();
    }

    /**
     * Shows the error text from a failed topic delete.
     */
    @Subscriber(tag = "tag_delete_topic_error")
    private void delte_topic_error(String errorMsg) {
        DG_Toast.show(errorMsg);
    }

    /**
     * After a successful add, this clears the input and hint, returns to main-comment mode,
     * reloads the comments from the server and hides the keyboard.
     */
    @Subscriber(tag = "tag_add_comment")
    private void add_comment_success(String rightMsg) {
        Log.e("test","******add_comment_success*****");
        baoxiu_details_info_content.fullScroll(130);
        et_emotion.setHint("");
        et_emotion.setText("");
        MAIN_PING_LUN = true;
        commentBeanList.clear();
        NET_WORK_GetPingLun();
        InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //隐藏软键盘
    }

    /**
     * The payload is cast to String for display. Typed text is kept, but the mode goes back to
     * main comment, so a retry targets the topic.
     */
    @Subscriber(tag = "tag_add_comment_error")
    private void add_comment_error(Object object) {
        DG_Toast.show((String) object);
        MAIN_PING_LUN = true;
    }


}
