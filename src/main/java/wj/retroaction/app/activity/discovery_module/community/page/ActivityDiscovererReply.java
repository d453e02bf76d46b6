/*
 * Runs the screen where a user writes a comment on an article and sees the comments they have
 * already posted on it. Setup reads the article id and title from the launch parameters, binds the
 * views and asks the injected presenter for the user's comments. The presenter answers through the
 * View_Reply callbacks, which refill the list, show a tip and reset the submit button. Every view
 * click first goes through onClick, which hands a closure to the single-click aspect, and only
 * then reaches onClickBody, where back, the emoji toggle and submit are handled. The 140-character
 * limit appears in the counter text and in the emoji insertion check.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.KeyBoardUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.NoScrollListView;
import com.android.baselibrary.widget.TipTextView;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.widget.emoji.Emoji;
import com.android.businesslibrary.widget.emoji.EmojiUtil;
import com.android.businesslibrary.widget.emoji.FaceFragment;
import com.dd.CircularProgressButton;
import com.github.mzule.activityrouter.annotation.Router;
import com.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.discovery_module.community.adapter.MyReplyAdapter;
import wj.retroaction.app.activity.discovery_module.community.bean.MyReplyBean;
import wj.retroaction.app.activity.discovery_module.community.ioc.DaggerComponent_Community;
import wj.retroaction.app.activity.discovery_module.community.ioc.Module_Community;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_Reply;
import wj.retroaction.app.activity.discovery_module.community.view.View_Reply;
import wj.retroaction.app.activity.discovery_module.R;

/**
 * Registered under the route string below, so other screens open this page by that scheme string
 * rather than by class.
 */
@IshangzuApi(openAnimation = -1, swipeback = true)
@Router("scheme://discover/discoverer_reply_activity")//评论文章
public class ActivityDiscovererReply extends BaseActivity<Presenter_Reply> implements View.OnClickListener, FaceFragment.OnEmojiClickListener, View_Reply {
    /**
     * Page tag returned by getActivityTag.
     */
    private static final String TAG = "ArticleComment_page";
    /**
     * onClick的切面连接点
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    /**
     * 评论内容EmojiconEditText
     */
    EmojiconEditText eet_discover_reply_content;
    /**
     * 提交CircularProgressButton
     */
    CircularProgressButton btn_discover_reply_submit;
    /**
     * 文章标题TextView
     */
    TextView tv_discover_reply_title;
    /**
     * 评论文章字数TextView
     */
    TextView tv_discover_reply_content_size;
    /**
     * 表情ImageView
     */
    ImageView iv_discover_reply_emoji;
    /**
     * 表情容器
     */
    LinearLayout ll_discover_my_reply_emoji_container;
    /**
     * Wrapper around the comment list; it is shown only when the loaded list has at least one
     * entry and is hidden otherwise.
     */
    LinearLayout ll_my_reply_text;
    /**
     * 三角ImageView
     */
    ImageView iv_discover_reply_emoji_triangle;
    /**
     * NoScrollListView
     */
    NoScrollListView nslv_my_reply;
    /**
     * TipTextView
     */
    TipTextView ttv_discover_reply;
    /**
     *返回ImageView
     */
    ImageView iv_discover_reply_back;
    /**
     * Backing list for the adapter; it is created on the first successful load and then cleared
     * and refilled on each later load, so the same list object is reused.
     */
    private List<MyReplyBean.ObjBean.CommentListBean> commentBeanList;
    /**
     * 表情碎片
     */
    FaceFragment faceFragment;
    /**
     * Presenter_Reply
     */
    @Inject
    Presenter_Reply presenter_Reply;
    /**
     * 文章标题
     */
    private String articleTitle;
    /**
     * 文章ID
     */
    private String articleId;
    /**
     * 文章评论列表适配器
     */
    MyReplyAdapter myReplyAdapter;

    static {
        // Runs once when the class loads, so every instance's clicks share the same static
        // join-point part.
        initClickStaticPart();
    }

    /**
     * Builds the static part of the join point that onClick passes to the single-click aspect; the
     * signature describes onClick taking one View and returning void.
     */
    private static void initClickStaticPart() {
        Factory factory = new Factory("ActivityDiscovererReply.java", ActivityDiscovererReply.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.activity.app.discovery_module.community.page.ActivityDiscovererReply",
                        "android.view.View", "view", "", "void"), 143);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_discoverer_reply;
    }

    /**
     * titleBuilder点击事件
     *
     * @param clicked titleBuilder点击按钮
     */
    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left title button is handled, and it goes through the same unsaved-text check
        // as the back icon.
        switch (clicked) {
            case LEFT://返回
                checkBack();
                break;
            default:
                break;
        }
    }

    @Override
    public void initInjector() {
        // Builds the community component with this activity as the module argument and injects
        // presenter_Reply; that field stays null until this has run, and initUiAndListener calls
        // it.
        DaggerComponent_Community.builder()
                .applicationComponent(getApplicationComponent())
                .module_Community(new Module_Community(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // The page relies on its own back icon in the layout instead of the shared toolbar.
        setToolBarVisible(View.GONE);
    }

    @Override
    public void initUiAndListener() {
        // Views are bound first because the title line below and every presenter callback write to
        // them.
        initView();
        articleId = getParamsFromActivity("id", "");
        articleTitle = getParamsFromActivity("title", "");
        // The comment list is fetched only for a non-empty id; when the empty fallback is
        // returned, the list stays unloaded.
        if (StringUtils.isNotEmpty(articleId)) {
            presenter_Reply.getMyReply(articleId);
        }
        if (articleTitle != null) {
            tv_discover_reply_title.setText(articleTitle);
        }
    }

    /**
     * Binds each view by id through $ and registers this activity as the click listener on back,
     * emoji and submit, so all three clicks pass through onClick and the aspect.
     */
    private void initView() {
        ll_my_reply_text = $(R.id.ll_my_reply_text);
        eet_discover_reply_content = $(R.id.eet_discover_reply_content);
        btn_discover_reply_submit = $(R.id.btn_discover_reply_submit);
        tv_discover_reply_content_size = $(R.id.tv_discover_reply_content_size);
        iv_discover_reply_emoji = $(R.id.iv_discover_reply_emoji);
        tv_discover_reply_title = $(R.id.tv_discover_reply_title);
        ll_discover_my_reply_emoji_container = $(R.id.ll_discover_my_reply_emoji_container);
        iv_discover_reply_emoji_triangle = $(R.id.iv_discover_reply_emoji_triangle);
        nslv_my_reply = $(R.id.nslv_my_reply);
        ttv_discover_reply = $(R.id.ttv_discover_reply);
        iv_discover_reply_back = $(R.id.iv_discover_reply_back);

        iv_discover_reply_back.setOnClickListener(this);
        iv_discover_reply_emoji.setOnClickListener(this);
        btn_discover_reply_submit.setOnClickListener(this);

        // Keeps the character counter and the submit button's enabled state in step with every
        // edit.
        eet_discover_reply_content.addTextChangedListener(new emojiconEditTextListener());

    }

    /**
     * 评论单击的实际处理
     *
     * @param activity 当前页面
     * @param view     控件
     * @param point    切面连接点
     */
    static final void onClickBody(ActivityDiscovererReply activity, View view, JoinPoint point) {
        // Dispatches on the view id; a click on any view other than the three handled ones does
        // nothing.
        int viewId = view.getId();
        //返回
        if (viewId == R.id.iv_discover_reply_back) {
            activity.checkBack();
        //表情
        } else if (viewId == R.id.iv_discover_reply_emoji) {
            // The container's visibility serves as the toggle state: GONE opens the panel, VISIBLE
            // closes it, and INVISIBLE, which nothing here sets, does nothing.
            int isShowEmoji = activity.ll_discover_my_reply_emoji_container.getVisibility();
            if (isShowEmoji == View.GONE) {
                activity.showEmoji();
            } else if (isShowEmoji == View.VISIBLE) {
                activity.hideEmoji();
            }
        //提交
        } else if (viewId == R.id.btn_discover_reply_submit) {
            // The button is disabled before anything else so a second tap cannot submit twice;
            // submitReplySuccess or submitReplyFailed enables it again, and the not-logged-in
            // branch enables it at once.
            activity.btn_discover_reply_submit.setEnabled(false);
            if (AppCommon.isLogin()) {
                // Shows partial progress while the request is pending; both result callbacks reset
                // it to 0.
                activity.btn_discover_reply_submit.setProgress(80);
                activity.presenter_Reply.submitReply(activity.articleId, activity.eet_discover_reply_content.getText().toString());
            } else {
                activity.btn_discover_reply_submit.setEnabled(true);
                //跳转到登陆
                RouterUtil.openActivityByRouter(activity.mContext, "scheme://userinfo/login_activity");
            }
            // The analytics event is sent on every submit tap, whether or not the user is logged
            // in.
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ArticleComment_Submit_click");
        }
    }

    /**
     * 评论单击，经防重复点击切面处理
     *
     * @param view 控件
     */
    @Override
    public void onClick(View view) {
        // Instead of handling the click here, packs this activity, the view and a fresh join point
        // into a state array, wraps it in ActivityDiscovererReplyClickClosure and passes it to the
        // aspect's around advice, which decides whether onClickBody runs.
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundSingleClick(new ActivityDiscovererReplyClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the advice throws, checked or not, is rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 评论内容变化
     */
    class emojiconEditTextListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter shows the raw length with spaces and newlines included; for example, "ab
            // c" gives 4/140.
            tv_discover_reply_content_size.setText(s.length() + "/140");
            // Submit is enabled only if text remains after all spaces and newlines are removed;
            // for input of two spaces and a newline, content is empty and the button is disabled.
            String content = s.toString().replaceAll(" +", "").replaceAll("\n", "");
            if (content.length() > 0 && StringUtils.isNotEmpty(content)) {
                btn_discover_reply_submit.setEnabled(true);
            } else {
                btn_discover_reply_submit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void onEmojiDelete() {
    }

    /**
     * 表情点击监听
     *
     * @param emoji 表情对象
     */
    @Override
    public void onEmojiClick(Emoji emoji) {
        try {
            String typedText = eet_discover_reply_content.getText().toString();
            // Inserts only when the room left is strictly greater than the emoji text length; with
            // 136 characters typed and a 4-character emoji, 140 - 136 = 4 is not greater than 4,
            // so nothing is inserted.
            if ((140 - typedText.length()) > (emoji.getContent().length())) {
                int index = eet_discover_reply_content.getSelectionStart();//获取光标所在位置
                Editable editable = eet_discover_reply_content.getText();//获取EditText的文字
                editable.insert(index, emoji.getContent());//光标所在位置插入文字
                //展示表情
                eet_discover_reply_content.setText(EmojiUtil.handlerTextToEmojiSpannable(editable.toString(), mContext));
                eet_discover_reply_content.setSelection(index + emoji.getContent().length());
            }
        } catch (Exception e) {
            // Any exception is caught and not rethrown, so a failed insertion does not end the
            // page.
            e.getStackTrace();
        }
    }

    /**
     * 获取评论列表成功
     */
    @Override
    public void getMyReplySuccess(Object object) {
        // Clearing the input and closing the emoji panel here also resets the editor after a
        // submit or a delete, because both success callbacks reload the list through this method.
        eet_discover_reply_content.setText("");
        hideEmoji();
        MyReplyBean myReplyBean = (MyReplyBean) object;
        // The title is replaced from the response only when the label text is literally the word
        // null.
        if ("null".equals(tv_discover_reply_title.getText().toString())) {
            tv_discover_reply_title.setText(myReplyBean.getObj().getArticleTitle());
        }
        if (commentBeanList == null) {
            commentBeanList = new ArrayList<>();
        }
        if (myReplyBean.getObj().getCommentList().size() > 0) {
            ll_my_reply_text.setVisibility(View.VISIBLE);
        } else {
            ll_my_reply_text.setVisibility(View.GONE);
        }
        commentBeanList.clear();
        commentBeanList.addAll(myReplyBean.getObj().getCommentList());
        // A new adapter is built on each load and is given the presenter and the article id along
        // with the list.
        myReplyAdapter = new MyReplyAdapter(mContext, commentBeanList, presenter_Reply, articleId);
        nslv_my_reply.setAdapter(myReplyAdapter);
    }

    /**
     * 删除评论成功
     */
    @Override
    public void delMyReplySuccess(Object object) {
        // Reloads the list from the presenter so the deleted comment disappears, and the reload in
        // turn clears the input.
        presenter_Reply.getMyReply(articleId);
        showTips("删除成功", R.mipmap.icon_tipview_success);
    }

    /**
     * 提交评论成功
     */
    @Override
    public void submitReplySuccess(Object object) {
        // The submit button is enabled again here because onClickBody disabled it before sending.
        btn_discover_reply_submit.setEnabled(true);
        presenter_Reply.getMyReply(articleId);
        showTips("提交成功", R.mipmap.icon_tipview_success);
        btn_discover_reply_submit.setProgress(0);
        // Closing the keyboard after a successful post leaves the refreshed list in view.
        KeyBoardUtils.closeKeybord(eet_discover_reply_content, mContext);
    }

    /**
     * 提交评论失败
     */
    @Override
    public void submitReplyFailed(Object object) {
        btn_discover_reply_submit.setEnabled(true);
        // A String result gets the generic network message, a BaseBean shows its server message,
        // and any other type shows no tip; the button is reset in every case.
        if (object instanceof String) {
            showTips("网络去火星了", R.mipmap.icon_tipview_failed);
        } else if (object instanceof BaseBean) {
            showTips(((BaseBean) object).getMsg(), R.mipmap.icon_tipview_failed);
        }
        btn_discover_reply_submit.setProgress(0);
    }

    /**
     * 获取评论列表失败
     */
    @Override
    public void getMyReplyFailed(Object object) {
        // Same mapping as the submit failure: a String gets the generic message, a BaseBean its
        // own message, and any other type gets no tip.
        if (object instanceof String) {
            showTips("网络去火星了", R.mipmap.icon_tipview_failed);
        } else if (object instanceof BaseBean) {
            showTips(((BaseBean) object).getMsg(), R.mipmap.icon_tipview_failed);
        }
    }

    /**
     * 删除评论失败
     */
    @Override
    public void delMyReplyFailed(Object object) {
        if (object instanceof String) {
            showTips("网络去火星了", R.mipmap.icon_tipview_failed);
        } else if (object instanceof BaseBean) {
            showTips(((BaseBean) object).getMsg(), R.mipmap.icon_tipview_failed);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading indicator is attached to the page's outer container view.
        return findViewById(R.id.sv_discover_reply_parent);
    }

    /**
     * 显示表情
     */
    private void showEmoji() {
        // The panel fragment is created lazily and kept, so later opens reuse the same instance.
        if (faceFragment == null) {
            faceFragment = FaceFragment.Instance();
        }
        ll_discover_my_reply_emoji_container.setVisibility(View.VISIBLE);
        iv_discover_reply_emoji_triangle.setVisibility(View.VISIBLE);
        KeyBoardUtils.closeKeybord(eet_discover_reply_content, mContext);
        // Opening closes the soft keyboard so it does not cover the panel, then adds the fragment
        // into the container.
        getSupportFragmentManager().beginTransaction().add(R.id.ll_discover_my_reply_emoji_container, faceFragment).commit();
    }

    /**
     * 隐藏表情
     */
    private void hideEmoji() {
        // Creates the fragment when it is absent so remove always receives a non-null fragment;
        // this runs on every list load, even if the panel was never opened.
        if (faceFragment == null) {
            faceFragment = FaceFragment.Instance();
        }
        ll_discover_my_reply_emoji_container.setVisibility(View.GONE);
        iv_discover_reply_emoji_triangle.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().remove(faceFragment).commit();
    }

    /**
     * 显示TipTextView
     *
     * @param tips 提示文字
     * @param icon 提示图标
     */
    private void showTips(String tips, int icon) {
        ttv_discover_reply.setText(tips);
        // setCompoundDrawables draws with the drawable's current bounds, which start at zero size,
        // so the bounds are set to the drawable's minimum size first.
        Drawable nav_up = ContextCompat.getDrawable(mContext, icon);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        ttv_discover_reply.setCompoundDrawables(nav_up, null, null, null);
        ttv_discover_reply.showTips();
    }

    /**
     * 检测返回
     */
    private void checkBack() {
        // With text in the editor, a confirmation dialog is shown and the listener passed to it
        // finishes the page; with no text, the page closes at once.
        if (AppCommon.isHaveContent(eet_discover_reply_content)) {
            AppCommon.showDialog(mContext, "", "确定取消编辑？", "确认", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

    @Override
    public String getRemark() {
        // Returns the article id, which is the empty fallback when none was passed.
        return articleId;
    }

    /**
     * 不经包装地重新抛出切面中的异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the original throwable, checked or not, leaves
        // unchanged; the method never returns, and its RuntimeException return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
