/*
 * Help and feedback screen that shows a URL from the launching intent in a progress web view,
 * keeps the title in step with the page shown, and offers phone support, a feedback form and
 * third-party sharing. Clicks on the two rows pass through the single-click aspect: onClick builds
 * a join point and a closure, and the aspect decides whether onClickAroundBody runs. The count
 * field tracks in-view navigations, so the back button can restore the list title.
 */
package wj.retroaction.activity.app.mine_module.help_center.page;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.thirdpart.ShareContentBean;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.share.ShareToThirdPartUtil;
import com.android.businesslibrary.util.PhoneCallUtil;
import com.android.businesslibrary.webview.ProgressWebView;
import com.github.mzule.activityrouter.annotation.Router;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.minemodule.R;

/*
 * 帮助反馈列表详情页
 */
@IshangzuApi(closAnimatione = 4, openAnimation = 4, swipeback = false)
@Router("scheme://userinfo/help_activity")
public class HelpActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "HelpCenterList_page";
    public static final String KEY_URL = "url";
    /**
     * Static description of the onClick execution point, filled once by preClinit when the class
     * loads and reused for every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private String shareUrl;
    private String share_img_url;
    /*
     * 客服电话
     */
    RelativeLayout rlKefu;
    /*
     * 我要反馈
     */
    RelativeLayout rlFankui;
    private String url;
    /**
     * Links opened inside the web view minus back steps; the list title is restored when it
     * returns to zero.
     */
    int count;

    {
        share_img_url = "http://img.rental.example/share/thumb.jpg";
        count = 0;
    }

    static {
        // Runs at class load, so onClickStaticPart exists before any click.
        preClinit();
    }

    // 为 onClick 建立切面连接点
    private static void preClinit() {
        Factory factory = new Factory("HelpActivity.java", HelpActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.activity.app.mine_module.help_center.page.HelpActivity", "android.view.View", "v", "",
                "void"), 171);
    }


    @Override
    protected int getLayoutView() {
        return R.layout.activity_help;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton id) {
        switch (id) {
            case LEFT:
                // Back first walks the web history. For example, after two in-page links count is
                // 2, two presses bring it to 0 and restore the list title, and a third press
                // finishes the activity.
                if (webview.canGoBack()) {
                    webview.goBack();
                    count--;
                    if (count == 0
                            ) {
                        mTitleBuilder.setMiddleTitleText("帮助反馈");
                    }
                } else {
                    finish();
                }
                break;
            case RIGHT:
                // The share title is whatever the middle title currently shows, and the target is
                // the last URL opened inside the view, which stays null until a link is followed.
                ShareContentBean shareContentBean = new ShareContentBean();
                shareContentBean.setActivity(this);
                shareContentBean.setThumbResID(R.mipmap.ic_launcher);
                shareContentBean.setThumbUrl(share_img_url);
                shareContentBean.setTitle(mTitleBuilder.getMiddleTextView().getText().toString());
                shareContentBean.setDescription("分享来自示例应用");
                shareContentBean.setDefaultText("分享来自示例应用");
                shareContentBean.setTargetUrl(shareUrl);
                //调用第三方分享
                ShareToThirdPartUtil shareToThirdPartUtil = new ShareToThirdPartUtil();
                // The helper is kept in a field so onActivityResult can forward results from the
                // share flow to it.
                mIShareHelper = new IShareHelper(this, shareToThirdPartUtil.mIShareListener);
                shareToThirdPartUtil.showShareDialog(mContext, shareContentBean, mIShareHelper);
                break;
        }
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder
                .setMiddleTitleText("帮助反馈")
                .setLeftDrawable(R.mipmap.icon_title_back_black)
                .setRightImageRes(-1);
    }

    ProgressWebView webview;

    @Override
    public void initUiAndListener() {
        rlKefu = (RelativeLayout) $(R.id.rl_kefu);
        rlFankui = (RelativeLayout) $(R.id.rl_fankui);
        webview = (ProgressWebView) $(R.id.webview);

        rlKefu.setOnClickListener(this);
        rlFankui.setOnClickListener(this);
        // The launching intent is expected to put the page address under KEY_URL; it is loaded and
        // tested below as is.
        url = getIntent().getStringExtra(KEY_URL);
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };
        webview.setWebChromeClient(wvcc);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Only plain http download links are handed to an external viewer; other schemes
                // are dropped.
                if (url != null && url.startsWith("http://")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link clicked inside the page is loaded here rather than by the system,
                // remembered as the share target and counted. The title switches to the details
                // text when the address contains "detail".
                shareUrl = url;
                webview.loadUrl(url);
                if (url.contains("detail")) {
                    mTitleBuilder.setMiddleTitleText("帮助详情");
                } else {
                    mTitleBuilder.setMiddleTitleText("帮助反馈");
                }
                count++;
                return true;
            }
        });
        WebChromeClient wcc = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //隐藏进度条
                if (newProgress == 100) {
                    webview.progressbar.setVisibility(View.GONE);
                } else {
                    if (webview.progressbar.getVisibility() == View.GONE)
                        webview.progressbar.setVisibility(View.VISIBLE);
                    webview.progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        };
        webview.setWebChromeClient(wcc);
        webview.loadUrl(url);
        // Applies the same title rule as link clicks to the start page.
        if (url.contains("detail")) {
            mTitleBuilder.setMiddleTitleText("帮助详情");
        } else {
            mTitleBuilder.setMiddleTitleText("帮助反馈");
        }
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

    /**
     * Real click handling, reached only through the closure once the aspect lets the click
     * through. The customer-service row dials the support number and the feedback row opens
     * SubmitSuggestionActivity, and each also sends an action event; other views do nothing.
     */
    static final void onClickAroundBody(HelpActivity activity, View view, JoinPoint point) {
        if (view.getId() == R.id.rl_kefu) {
            PhoneCallUtil.callPhone(activity.mContext, "400-000-0000");
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HelpCenterList_telephone_click");
        } else if (view.getId() == R.id.rl_fankui) {
            activity.openActivity(SubmitSuggestionActivity.class);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HelpCenterList_Feedback_click");
        }
    }

    // 点击事件交由单击切面处理
    @Override
    public void onClick(View view) {
        try {
            // The join point records this activity as both this and target, with the clicked view
            // as the single argument, matching the static part built in preClinit.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundSingleClick(new HelpActivity$OnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow throws the original throwable itself, including checked ones, without
            // wrapping; the outer throw only marks this line as never completing normally.
            throw rethrow(throwable);
        }
    }

    IShareHelper mIShareHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper is null until a share dialog has been opened, so results are forwarded only
        // after sharing starts.
        if (mIShareHelper != null) {
            mIShareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
