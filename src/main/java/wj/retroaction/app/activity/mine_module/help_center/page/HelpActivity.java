/*
 * Shows help pages in a web view, loading the URL from the launching intent and switching the
 * title between 帮助反馈 and 帮助详情 depending on whether the current URL contains "detail". Links tapped
 * inside the page load in the same view and are counted in count. The title bar's back button uses
 * count to step back through web history before it finishes the activity. Two rows start a phone
 * call or open SubmitSuggestionActivity; those clicks pass through AllClickSingleAspect, whose
 * around advice decides whether onClick_aroundBody0 runs. Downloads of http or https links are
 * handed to an outside viewer.
 */
package wj.retroaction.app.activity.mine_module.help_center.page;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.webview.ProgressWebView;
import com.github.mzule.activityrouter.annotation.Router;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.mine_module.R;

/**
 * 帮助H5页面
 */
@Router(value = "ishangzu://userinfo/help_activity")
@IshangzuApi(closAnimatione = 4, openAnimation = 4, swipeback = false)
public class HelpActivity extends BaseActivity implements View.OnClickListener {
    private final static String TAG = "HelpCenterList_page";
    public static final String KEY_URL = "url";
    /**
     * Describes the onClick execution; it is built once in ajc$preClinit and shared by every
     * click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    RelativeLayout rlKefu;
    RelativeLayout rlFankui;
    ProgressWebView webview;
    IShareHelper mIShareHelper;

    private String url;
    private String share_img_url ="http://img.example/images/share.jpg";
    private String shareUrl;

    static {
        // Runs at class load, so ajc$tjp_0 is set before any onClick can use it.
        ajc$preClinit();
    }

    // 为 onClick 的单击切面准备连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("HelpActivity.java", HelpActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.mine_module.help_center.page.HelpActivity", "android.view.View", "v", "",
                "void"), 174);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_help;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton button) {
        switch (button) {
            case LEFT:
                    // Back goes through web history first; for example, two link taps then two
                    // backs take count from 2 to 0, which restores the list title.
                    if (webview.canGoBack()){
                        webview.goBack();
                        count--;
                        if (count ==0){
                            mTitleBuilder.setMiddleTitleText("帮助反馈");
                        }
                    }else{
                        // With no history left, back leaves the help screen.
                        finish();
                    }
                break;
        }
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return null;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initToolBar(TitleBuilder titleBuilder) {
        titleBuilder.setMiddleTitleText("帮助反馈").setLeftDrawable(R.mipmap.icon_title_back_black).setRightImageRes(-1);
    }

    @Override
    public void initUiAndListener() {


        rlKefu = (RelativeLayout) $(R.id.rl_kefu);
        rlFankui = (RelativeLayout) $(R.id.rl_fankui);
        webview = (ProgressWebView) $(R.id.webview);
        rlKefu.setOnClickListener(this);
        rlFankui.setOnClickListener(this);
        //帮助Url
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
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                // Only http and https downloads go out through an ACTION_VIEW intent; null or
                // other schemes are ignored.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every tapped link stays in this view, and returning true stops the default
                // handling; the last URL is kept in shareUrl.
                shareUrl = url;
                webview.loadUrl(url);
                if (url.contains("detail")){
                    mTitleBuilder.setMiddleTitleText("帮助详情");
                }else{
                    mTitleBuilder.setMiddleTitleText("帮助反馈");
                }
                // One step per intercepted navigation, which the back handling later unwinds.
                count++;
                return true;
            }
        });
        WebChromeClient wcc = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again if hidden, so each new load
                // re-displays it.
                if (newProgress == 100) {
                    webview.progressbar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (webview.progressbar.getVisibility() == View.GONE){
                        webview.progressbar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    webview.progressbar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }
        };
        webview.setWebChromeClient(wcc);
        webview.loadUrl(url);

        // KEY_URL must be present in the intent: a null url throws here.
        if (url.contains("detail")){
            mTitleBuilder.setMiddleTitleText("帮助详情");
        }else{
            mTitleBuilder.setMiddleTitleText("帮助反馈");
        }


    }


    @Override
    public String getActivityTag() {
        return TAG;
    }

    /**
     * Counts in-page navigations not yet undone by the title back button; it starts at 0, which
     * means the entry page.
     */
    int count = 0;


    /**
     * The actual click handling; it is static, so it gets the activity explicitly through the
     * closure's state.
     */
    static final void onClick_aroundBody0(HelpActivity activity, View v, JoinPoint point) {
        if (v.getId() == R.id.rl_kefu) {
            PhoneCallUtil.callPhone(activity.mContext, "400-000-0000");
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HelpCenterList_telephone_click");
        } else if (v.getId() == R.id.rl_fankui) {

            activity.openActivity(SubmitSuggestionActivity.class);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HelpCenterList_Feedback_click");
        }
    }

    // 点击经由单击切面处理，防止重复点击
    @Override
    public void onClick(View v) {
        try {
            // Builds a fresh join point per click and packs it with this and v into the closure;
            // the aspect decides whether the body proceeds.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundSingleClick(new HelpActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the advice is rethrown unchanged, even a checked one.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Results go to mIShareHelper only when it has been set.
        if (mIShareHelper != null) {
            mIShareHelper.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause; it never
     * returns, and the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
