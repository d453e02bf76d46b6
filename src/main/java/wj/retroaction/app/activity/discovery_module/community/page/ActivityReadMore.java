/*
 * Shows one article: the injected presenter loads its details by id, a WebView renders the article
 * URL, and the article's isComment flag picks a reading-only layout ("阅读") or an interaction
 * layout ("互动") with a reply list. The article's like state lives in item, which presenter
 * callbacks update and which is posted on EventBus under "LIKETAG" on likes, unlikes and back
 * presses. Comment likes update both commentBeanList and the matching row view. initInjector
 * creates the share helper and registers for events that onResume and onDestroy depend on, and
 * initUiAndListener then reads launch parameters and starts the first load. Clicks reach
 * onClickAroundBody0 only through the closure that onClick hands to AllClickSingleAspect.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.thirdpart.ShareContentBean;
import com.android.baselibrary.userinfo.LogoutEvent;
import com.android.baselibrary.util.JsonUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.NoScrollListView;
import com.android.baselibrary.widget.TipTextView;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.event.LoginSuccessEvent;
import com.android.businesslibrary.login.LoginActivity;
import com.android.businesslibrary.share.ShareToThirdPartUtil;
import com.android.businesslibrary.webview.ProgressWebView;
import com.android.businesslibrary.webview.WebNormalActivity;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.discovery_module.community.adapter.ReplyAdapter;
import wj.retroaction.app.activity.discovery_module.community.bean.LikeBean;
import wj.retroaction.app.activity.discovery_module.community.bean.ReplyBean;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_YueDu;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_YueDuDetails;
import wj.retroaction.app.activity.discovery_module.community.ioc.DaggerComponent_Community;
import wj.retroaction.app.activity.discovery_module.community.ioc.Module_Community;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_YueDuDetails;
import wj.retroaction.app.activity.discovery_module.community.view.View_YueDuDetails;
import wj.retroaction.app.activity.discovery_module.R;

@Router("scheme://discover/read_more_activity")
@IshangzuApi(openAnimation = -1,//隐藏动画
        swipeback = true)//是否支持侧滑返回
public class ActivityReadMore extends BaseActivity<Presenter_YueDuDetails> implements View_YueDuDetails, View.OnClickListener {
    private static final String TAG = "ArticleDetails_page";//页面标识
    public static final String CSS_STYLE = "<style>* {font-size:40px !important;line-height:60px !important;}p {color:#FFFFFF;} video{width:100% !important;}</style>";
    RelativeLayout rl_activity_read_more_reply;
    TipTextView ttv_read_more;
    ImageView ivReadMoreBack;//返回按钮
    ImageView ivReadMoreShare;//分享
    ImageView ivReadMoreLike;//点赞
    TextView tvReadMoreLikeNum;//点赞数
    @Inject
    UserStorage mUserStorage;

    @Inject
    Presenter_YueDuDetails presenter;

    @Override
    public void postNet() {
        // mId comes from the "bean" or "id" launch parameter, or from the id of the last loaded
        // article.
        presenter.loadArticleDetails(mId);
    }

    protected int getLayoutView() {
        return R.layout.activity_read_more;
    }

    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                // item is null when the screen was opened without a "bean" parameter and no
                // details have arrived yet, so there is nothing to post.
                if (item != null) {
                    // Posts the current like state under "LIKETAG" before closing, so subscribers
                    // get the latest count and thumb-up id.
                    EventBus.getDefault().post(item, "LIKETAG");
                }
                finish();
                break;

        }

    }

    ShareToThirdPartUtil shareToThirdPartUtil = new ShareToThirdPartUtil();
    private List<ReplyBean.ObjBean.ArticleCommentBean> commentBeanList;
    /**
     * Follows the article's isComment flag: true when it is "0" (reading mode, reply area hidden),
     * false otherwise (interaction mode). It also chooses the share link's query.
     */
    boolean isShowComment = false;
    /**
     * Index passed in the "position" launch parameter and copied into item and into like or unlike
     * requests; it stays -1 when the parameter is absent.
     */
    int position = -1;
    Response_YueDuDetails mResponse_yueDuDetails;
    @Override
    public void showYueDuDetails(final Response_YueDuDetails response_YueDuDetails) {
        // Kept so that onPageFinished and the reply click can read the article later; it must be
        // set before loadUrl so that onPageFinished finds it.
        mResponse_yueDuDetails=response_YueDuDetails;
        isShowComment = "0".equals(response_YueDuDetails.getObj().getArticle().getIsComment()) ? true : false;
        tv_activity_read_more_title.setText(isShowComment?"阅读":"互动");
        if (isShowComment) {
            tv_activity_read_more_title.setText("阅读");
            isShowComment(isShowComment);
        }else{
            tv_activity_read_more_title.setText("互动");
            // Runs before the reassignment below, so the reply request uses the id this screen was
            // launched with, not the one in the response.
            presenter.getReply(mId + "", "desc", "created_at");
        }
        mId=response_YueDuDetails.getObj().getArticle().getId();
        // Builds a like-state holder when the screen was opened by id only, so the like handlers
        // and the "LIKETAG" posts always have an object to fill.
        if (item==null){
            item=new Response_YueDu.ObjBean();
            item.setId(mId);
        }
        item.setIsThumbup(response_YueDuDetails.getObj().getArticle().getIsThumbup());
        item.setThumbupId(response_YueDuDetails.getObj().getArticle().getThumbupId());
        item.setTargetType(response_YueDuDetails.getObj().getArticle().getTargetType());
        item.setThumbupCountString(response_YueDuDetails.getObj().getArticle().getThumbupCountString());
        // initWebView sets LOAD_NO_CACHE again, so the page is always fetched fresh.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        initWebView();
        String urlString = response_YueDuDetails.getObj().getArticle().getMobileMainImg();
        share_img_url = urlString;
        if (response_YueDuDetails.getObj().getArticle() != null) {
            Response_YueDuDetails.ObjBean.ArticleBean articleBean = response_YueDuDetails.getObj().getArticle();
            yuedu_title = articleBean.getTitle();
            yuedu_desc = articleBean.getViceTitle();
            yuedu_url = articleBean.getUrl();
        }
        // A count of "0" shows an empty label rather than "0"; for example "12" is shown as 12.
        // The like handlers follow the same rule.
        if ("0".equals(response_YueDuDetails.getObj().getArticle().getThumbupCountString())) {
            tvReadMoreLikeNum.setText("");
        } else {
            tvReadMoreLikeNum.setText(response_YueDuDetails.getObj().getArticle().getThumbupCountString());
        }
        String isLike=response_YueDuDetails.getObj().getArticle().getIsThumbup();
        // Any value other than "1" or "0" keeps whatever icon is already showing.
        if ("1".equals(isLike)) {
            ivReadMoreLike.setImageResource(R.mipmap.icon_read_moer_like_solid);
        } else if ("0".equals(isLike)) {
            ivReadMoreLike.setImageResource(R.mipmap.icon_read_more_like_empty);
        }
        // Enables the reply button only now, because its click reads mResponse_yueDuDetails, which
        // is set above.
        tv_reply.setEnabled(true);
        // Appends query flags that ask the page to hide its own comments and to render for the
        // app.
        webview.loadUrl(yuedu_url + "?showcomment=false&isapp=android");
    }

    @Override
    public void showYueDuDetailsComment(Response_YueDuDetails response_yueDuDetails) {
    }

    @Override
    public void jumpLogin() {
        Intent intentBase = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intentBase);
    }

    @Override
    public void likeSuccess(Object o) {
        // The like button was disabled on click, and each like and unlike callback turns it back
        // on so that only one request is pending at a time.
        ivReadMoreLike.setEnabled(true);
        LikeBean likeBean = (LikeBean) o;
        ivReadMoreLike.setImageResource(R.mipmap.icon_discoverer_like_solid);
        if ("0".equals(likeBean.getObj().getThumbupCountString())) {
            tvReadMoreLikeNum.setText("");
        } else {
            tvReadMoreLikeNum.setText(likeBean.getObj().getThumbupCountString());
        }
        item.setThumbupCountString(likeBean.getObj().getThumbupCountString());
        item.setIsThumbup("1");
        item.setThumbupId(likeBean.getObj().getThumbupId() + "");
        showTips("点赞成功", R.mipmap.icon_read_more_success_like);
        // Other screens holding the same article can sync their like icon and count from this
        // event.
        EventBus.getDefault().post(item, "LIKETAG");
    }

    @Override
    public void likeFailed(Object o) {
        ivReadMoreLike.setEnabled(true);
        if (o instanceof String) {
            showTips("网络去火星了", R.mipmap.icon_tipview_failed);
        } else if (o instanceof BaseBean) {
            LikeBean likeBean = (LikeBean) o;
            showTips(likeBean.getMsg(), R.mipmap.icon_tipview_failed);
        }
    }

    @Override
    public void disLikeSuccess(Object o, int position) {
        LikeBean likeBean = (LikeBean) o;
        ivReadMoreLike.setEnabled(true);
        ivReadMoreLike.setImageResource(R.mipmap.icon_discoverer_like_empty);
        if ("0".equals(likeBean.getObj().getThumbupCountString())) {
            tvReadMoreLikeNum.setText("");
        } else {
            tvReadMoreLikeNum.setText(likeBean.getObj().getThumbupCountString());
        }
        item.setThumbupCountString(likeBean.getObj().getThumbupCountString());
        item.setIsThumbup("0");
        // Clears the thumb-up id because an unliked article has none; a later unlike needs the new
        // id from a fresh like.
        item.setThumbupId("");
        showTips("取消成功", R.mipmap.icon_read_more_success_like);
        EventBus.getDefault().post(item, "LIKETAG");
    }

    @Override
    public void disLikeFailed(Object o) {
        ivReadMoreLike.setEnabled(true);
        if (o instanceof String) {
            showTips("网络去火星了", R.mipmap.icon_tipview_failed);
        } else if (o instanceof BaseBean) {
            LikeBean likeBean = (LikeBean) o;
            showTips(likeBean.getMsg(), R.mipmap.icon_tipview_failed);
        }
    }

    ReplyAdapter replyAdapter;

    @Override
    public void getReplySuccess(Object obj) {
        ReplyBean replyBean = (ReplyBean) obj;
        // The reply list is kept in a field because the comment like callbacks later index into it
        // by position.
        commentBeanList = replyBean.getObj().getArticleComment();
        if (commentBeanList.size() > 0) {
            tv_discover_read_more_no_reply.setVisibility(View.GONE);
            replyAdapter = new ReplyAdapter(mContext, commentBeanList, presenter);
            nslv_reply.setAdapter(replyAdapter);
            // The header shows the server's total, for example "互动话题（5）" when getCommentCount
            // returns 5, not the size of the loaded list.
            tv_reply_num.setText("互动话题（" + replyBean.getObj().getCommentCount() + "）");
            ll_activity_read_more_text.setVisibility(View.VISIBLE);
        } else {
            ll_activity_read_more_text.setVisibility(View.GONE);
            tv_discover_read_more_no_reply.setVisibility(View.VISIBLE);
            nslv_reply.setVisibility(View.GONE);
        }
        // Scrolls back to the top after the reply area changes height, on success and on failure
        // alike.
        ll_read_more_root_view.smoothScrollTo(0, 0);
    }

    @Override
    public void getReplyFailed(Object o) {
        if (o instanceof String) {
            showTips("网络去火星了", R.mipmap.icon_tipview_failed);
        } else if (o instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) o;
            showTips(baseBean.getMsg(), R.mipmap.icon_tipview_failed);
        }
        ll_read_more_root_view.smoothScrollTo(0, 0);
    }

    @Override
    public void likeCommentSuccess(Object o) {
        LikeBean likeBean = (LikeBean) o;
        // The request carried the row index, and the response echoes it back; that index is used
        // for both the data list and the child view of the list.
        int position = likeBean.getObj().getPosition();
        commentBeanList.get(position).setIsThumbup(1);
        commentBeanList.get(position).setThumbupId(likeBean.getObj().getThumbupId() + "");
        commentBeanList.get(position).setThumbupCountString(likeBean.getObj().getThumbupCountString());
        // Makes the row's like icon clickable again, since the adapter presumably blocks it while
        // the request runs. Failure callbacks do the same.
        nslv_reply.getChildAt(position).findViewById(R.id.iv_discover_reply_like_icon).setClickable(true);
        ImageView img = (ImageView) nslv_reply.getChildAt(position).findViewById(R.id.iv_discover_reply_like_icon);
        img.setImageResource(R.mipmap.icon_reply_like_solid);
        TextView text = (TextView) nslv_reply.getChildAt(position).findViewById(R.id.tv_discover_reply_like_num);
        text.setText("0".equals(likeBean.getObj().getThumbupCountString()) ? "" : likeBean.getObj().getThumbupCountString());
        showTips("点赞成功", R.mipmap.icon_tipview_success);
    }

    @Override
    public void disLikeCommentSuccess(Object o) {
        LikeBean likeBean = (LikeBean) o;
        int position = likeBean.getObj().getPosition();
        // Takes the thumb-up id from the response just as a like does, so the row stays in line
        // with the server.
        commentBeanList.get(position).setIsThumbup(0);
        commentBeanList.get(position).setThumbupId(likeBean.getObj().getThumbupId() + "");
        commentBeanList.get(position).setThumbupCountString(likeBean.getObj().getThumbupCountString());
        nslv_reply.getChildAt(position).findViewById(R.id.iv_discover_reply_like_icon).setClickable(true);
        ImageView img = (ImageView) nslv_reply.getChildAt(position).findViewById(R.id.iv_discover_reply_like_icon);
        img.setImageResource(R.mipmap.icon_reply_like_empty);
        TextView text = (TextView) nslv_reply.getChildAt(position).findViewById(R.id.tv_discover_reply_like_num);
        text.setText("0".equals(likeBean.getObj().getThumbupCountString()) ? "" : likeBean.getObj().getThumbupCountString());
        showTips("取消成功", R.mipmap.icon_tipview_success);
    }

    @Override
    public void likeCommentFailed(Object o) {
        if (o instanceof String) {
            showTips("网络去火星了", R.mipmap.icon_tipview_failed);
        } else if (o instanceof BaseBean) {
            LikeBean likeBean = (LikeBean) o;
            int position = likeBean.getObj().getPosition();
            nslv_reply.getChildAt(position).findViewById(R.id.iv_discover_reply_like_icon).setClickable(true);
            showTips(likeBean.getMsg(), R.mipmap.icon_tipview_failed);
        }
    }

    @Override
    public void disLikeCommentFailed(Object o) {
        if (o instanceof String) {
            showTips("网络去火星了", R.mipmap.icon_tipview_failed);
        } else if (o instanceof BaseBean) {
            LikeBean likeBean = (LikeBean) o;
            int position = likeBean.getObj().getPosition();
            nslv_reply.getChildAt(position).findViewById(R.id.iv_discover_reply_like_icon).setClickable(true);
            showTips(likeBean.getMsg(), R.mipmap.icon_tipview_failed);
        }
    }

    TextView tv_reply;
    NestedScrollView ll_read_more_root_view;
    NoScrollListView nslv_reply;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);
    /**
     * Static flag shared across instances; initUiAndListener resets it to false once this screen
     * has started loading.
     */
    public static boolean IS_LOAD = false;
    TextView tv_discover_read_more_no_reply;
    TextView title;
    TextView type1;
    TextView type2;
    private View customView;
    ProgressWebView webview;
    LinearLayout ll_activity_read_more_iscomment;
    TextView tv_activity_read_more_title;
    LinearLayout ll_activity_read_more_text;

    TextView tv_text_tips;

    /**
     * Views are looked up either through the base class helper $ or through findViewById. The
     * click listeners set at the end all go to onClick.
     */
    private void initView() {
        tv_text_tips = (TextView) $(R.id.tv_text_tips);
        ll_read_more_root_view = (NestedScrollView) $(R.id.ll_read_more_root_view);
        rl_activity_read_more_reply = (RelativeLayout) $(R.id.rl_activity_read_more_reply);
        tv_activity_read_more_title = (TextView) $(R.id.tv_activity_read_more_title);
        ivReadMoreBack = (ImageView) findViewById(R.id.iv_read_more_back);
        ivReadMoreShare = (ImageView) findViewById(R.id.iv_read_more_share);
        ivReadMoreLike = (ImageView) findViewById(R.id.iv_read_more_like);
        tvReadMoreLikeNum = (TextView) findViewById(R.id.tv_read_more_like_num);
        tv_discover_read_more_no_reply = (TextView) $(R.id.tv_discover_read_more_no_reply);
        ttv_read_more = (TipTextView) findViewById(R.id.ttv_read_more);
        nslv_reply = (NoScrollListView) $(R.id.nslv_reply);
        title = (TextView) findViewById(R.id.title);

        type1 = (TextView) findViewById(R.id.type1);
        type2 = (TextView) findViewById(R.id.type2);
        webview = (ProgressWebView) $(R.id.webview);
        tv_reply = (TextView) findViewById(R.id.tv_reply);
        ll_activity_read_more_iscomment = (LinearLayout) $(R.id.ll_activity_read_more_iscomment);
        tv_reply_num = (TextView) $(R.id.tv_reply_num);
        ll_activity_read_more_text = (LinearLayout) $(R.id.ll_activity_read_more_text);
        ivReadMoreBack.setOnClickListener(this);
        ivReadMoreShare.setOnClickListener(this);
        ivReadMoreLike.setOnClickListener(this);
        tv_reply.setOnClickListener(this);
    }

    /**
     * 显示或隐藏互动
     *
     * @param eye true 显示阅读  false显示互动
     */
    private void isShowComment(boolean eye) {
        // true hides the reply header, the comment area and the reply count; false shows all
        // three.
        rl_activity_read_more_reply.setVisibility(eye ? View.GONE : View.VISIBLE);
        ll_activity_read_more_iscomment.setVisibility(eye ? View.GONE : View.VISIBLE);
        tv_reply_num.setVisibility(eye ? View.GONE : View.VISIBLE);
    }

    /**
     * Like state shared with other screens through "LIKETAG": it comes from the "bean" launch
     * parameter or is built in showYueDuDetails.
     */
    Response_YueDu.ObjBean item;
    private String mId;

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    IShareHelper mIShareHelper;
    @Override
    public void initInjector() {
        // Created before injection so that onActivityResult, onResume and onDestroy find a share
        // helper.
        mIShareHelper=new IShareHelper(this,shareToThirdPartUtil.mIShareListener);
        DaggerComponent_Community.builder().applicationComponent(getApplicationComponent()).module_Community(new Module_Community(this)).build().inject(this);
        // Paired with the unregister call in onDestroy; it enables the login and logout
        // subscribers below.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initUiAndListener() {
        initView();
        String positionStr = getParamsFromActivity("position", "");
        if (!StringUtils.isEmpty(positionStr)) {
            // A non-numeric "position" parameter makes parseInt throw and stops the setup.
            position = Integer.parseInt(positionStr);
        }
        String beanStr = getParamsFromActivity("bean", "");
        if (!StringUtils.isEmpty(beanStr)) {
            try {
                item = JsonUtil.jsonToBean(beanStr, Response_YueDu.ObjBean.class);
            } catch (MalformedJsonException e) {
                e.printStackTrace();
            }
            if (item != null) {
                mId = item.getId();
            }

        }
        String id = getParamsFromActivity("id", "");
        if (!StringUtils.isEmpty(id)) {
            // An explicit "id" parameter takes precedence over the id inside "bean".
            mId = id;
        }
        if (item != null) {
            item.setPosition(position);
        }
        fromBanner = getParamsFromActivity("fromBanner", "");
        fromPush = getParamsFromActivity("fromPush", "");
        // Reports the read and starts the detail load before the layout is chosen. If item exists,
        // the layout is set at once from it; otherwise showYueDuDetails sets it when the details
        // arrive.
        presenter.readStatistics(mId + "");
        postNet();
        if (item != null) {
            tv_activity_read_more_title.setText("0".equals(item.getIsComment())?"阅读":"互动");
            if ("0".equals(item.getIsComment())){
                tv_activity_read_more_title.setText("阅读");
                isShowComment("0".equals(item.getIsComment()) ? true : false);
            }else{
                tv_activity_read_more_title.setText("互动");
                presenter.getReply(mId + "", "desc", "created_at");
            }
        }
        IS_LOAD = false;
    }
    private String share_img_url = "";

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.ll_read_more_root_view);
    }

    @Override
    protected void onDestroy() {
        // The WebView is hidden and destroyed before the base teardown; unregistering here stops
        // EventBus from calling this destroyed activity.
        webview.setVisibility(View.GONE);
        webview.destroy();
        EventBus.getDefault().unregister(this);
        try {
            // A failure while closing the share helper is logged and does not stop the activity
            // from being destroyed.
            mIShareHelper.close();
        } catch (RuntimeException mE) {
            mE.printStackTrace();
        }
        super.onDestroy();
    }


    String fromBanner="";
    String fromPush="";
    private String yuedu_title;
    private String yuedu_url;
    private String yuedu_desc;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Share flows return through activity results, so the helper sees them once the base class
        // has handled them.
        if(mIShareHelper!=null) {
            mIShareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    public String getActivityTag() {
        return TAG;
    }



    TextView tv_reply_num;

    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        preClinit();
    }

    private static void preClinit() {
        // Builds the static join point descriptor for onClick once, when the class loads; onClick
        // reuses it for each click.
        Factory factory = new Factory("ActivityReadMore.java", ActivityReadMore.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.activity.app.discovery_module.community.page.ActivityReadMore",
                        "android.view.View", "view", "", "void"), 474);
    }

    /**
     * Holds the actual click logic. It is static and takes the activity as a parameter, so the
     * closure can call it with the state that onClick captured.
     */
    static final void onClickAroundBody0(ActivityReadMore activity, View view,
                                         JoinPoint joinPoint) {
        int i = view
                .getId();
        if (i == R.id.iv_read_more_back) {
            activity.finish();

        } else if (i == R.id.iv_read_more_share) {
            ShareContentBean shareContentBean = new ShareContentBean();
            shareContentBean.setActivity(activity);
            shareContentBean.setThumbResID(R.mipmap.ic_launcher);
            shareContentBean.setThumbUrl(activity.share_img_url);
            shareContentBean.setTitle(activity.yuedu_title);
            // Uses the subtitle as the description when it has text, and a fixed fallback
            // otherwise.
            shareContentBean.setDescription(StringUtils.isNotEmpty(activity.yuedu_desc)?activity.yuedu_desc:"分享来自示例应用");
            shareContentBean.setDefaultText("文章分享");
            // In reading mode the link ends with a bare "?"; in interaction mode it ends with
            // "?showcomment=true", so the shared page shows comments.
            shareContentBean.setTargetUrl(activity.isShowComment?activity.yuedu_url+"?":activity.yuedu_url+"?showcomment=true");
            shareContentBean.setKeytype(activity.mId+"");
            // A banner launch takes precedence over a push launch: banner gives fromType 4, push
            // gives 6, and anything else gives 2 with the article id as key type.
            if (StringUtils.isNotEmpty(activity.fromBanner)) {
                shareContentBean.setKeytype(ShareToThirdPartUtil.mFrom_id);
                shareContentBean.setFromType(4);
            }else if (StringUtils.isNotEmpty(activity.fromPush)) {
                shareContentBean.setKeytype(ShareToThirdPartUtil.mFrom_id);
                shareContentBean.setFromType(6);
            } else {
                shareContentBean.setFromType(2);
            }
            activity.shareToThirdPartUtil.showShareDialog(activity.mContext, shareContentBean,activity.mIShareHelper);

        } else if (i == R.id.iv_read_more_like) {
            // Disabled until a presenter callback answers; the not-logged-in branch turns it back
            // on right away because no request is sent.
            activity.ivReadMoreLike.setEnabled(false);
            if (!activity.mUserStorage.isLogin()) {
                activity.openActivity(LoginActivity.class);
                activity.ivReadMoreLike.setEnabled(true);

            } else {
                if (activity.item != null && activity.item.getIsThumbup() != null) {
                    // "1" means already liked, so it sends an unlike with the stored thumb-up id;
                    // "0" sends a like.
                    switch (activity.item.getIsThumbup()) {
                        case "1":
                            activity.presenter.disLike(activity.mId + "", activity.item.getTargetType(), activity.item.getThumbupId(), activity.position);
                            break;
                        case "0":
                            activity.presenter.like(activity.mId + "", activity.item.getTargetType(), activity.position);
                            break;
                    }
                }
            }

        } else if (i == R.id.tv_reply) {
            // The article title goes into the route query exactly as it is, together with mId.
            RouterUtil.openActivityByRouter(activity.mContext, "scheme://discover/discoverer_reply_activity?title=" + activity.mResponse_yueDuDetails.getObj().getArticle().getTitle() + "&id=" + activity.mId,true);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"ArticleDetails_NeedSpeak_click");

        }
    }

    @Override
    public void onClick(View view) {
        // 点击处理交给 AllClickSingleAspect 包装后执行
        try {
            // Wraps this click as a join point and passes a closure to AllClickSingleAspect; the
            // handling in onClickAroundBody0 runs only if the aspect invokes that closure.
            JoinPoint joinPoint = Factory
                    .makeJP(onClickJoinPoint, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundSingleClick(new ActivityReadMoreOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Anything the aspect throws, including checked exceptions, is rethrown as it is.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected void onPause() {
        super.onPause();
        webview.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        webview.onResume();
        // mIShareHelper is created in initInjector, so that method must have run before the first
        // resume.
        mIShareHelper.resume();
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        // Reloads only the article details; the reply list is fetched again by showYueDuDetails
        // when it is in interaction mode.
        presenter.loadArticleDetails(mId);
    }

    @Subscriber(tag = "LoginSuccess")
    public void refreshLogin(LoginSuccessEvent event) {
        // Reloads after login or logout so the article's like state matches the current user.
        onReloadClicked();
    }

    @Subscriber(tag = "LogoutEvent")
    public void refreshLogout(LogoutEvent event) {
        onReloadClicked();
    }

    /**
     * 显示提示文案
     *
     * @param text     提示文案
     * @param imageRes 图标资源文件
     */
    private void showTips(String text, int imageRes) {
        ttv_read_more.setText(text);
        Drawable nav_up = ContextCompat.getDrawable(mContext, imageRes);
        // Compound drawables need explicit bounds; this uses the drawable's minimum size.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        ttv_read_more.setCompoundDrawables(nav_up, null, null, null); //设置左图标
        ttv_read_more.showTips();
    }

    public void initWebView() {
        WebChromeClient wvcc = new WebChromeClient();
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // HTTP resources load inside HTTPS pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setWebChromeClient(wvcc);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        WebViewClient wvc = new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels the load on any SSL error, so such a page does not render.
                handler.cancel();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation inside the article opens in WebNormalActivity; returning true
                // keeps this WebView on the article.
                Intent intent = new Intent(mContext, WebNormalActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Applies the comment visibility again after the page finishes loading, using the
                // details stored in showYueDuDetails.
                isShowComment("0".equals(mResponse_yueDuDetails.getObj().getArticle().getIsComment()));
            }
        };
        WebChromeClient wcc = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the progress bar is hidden; any lower value shows it again if it was
                // hidden and updates its progress.
                if (newProgress == 100) {
                    webview.progressbar.setVisibility(View.GONE);
                } else {
                    if (webview.progressbar.getVisibility() == View.GONE) {
                        webview.progressbar.setVisibility(View.VISIBLE);
                    }
                    webview.progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        };
        // Replaces the plain WebChromeClient set above, so progress updates reach the bar.
        webview.setWebChromeClient(wcc);
        webview.setWebViewClient(wvc);
    }

    @Override
    public String getRemark() {
        // Returns the article id, which is null until it is set from launch parameters or from a
        // response.
        return mId;
    }
}
