/*
 * Hosts a web page inside a progress-bar WebView and adds a share button and three contact buttons
 * below it. The page address comes from the launching extras and is loaded once the UI is set up.
 * Link clicks stay inside the view, and page titles are copied into the title bar. Taps on the
 * contact buttons do not run their logic directly: onClick builds a join point and hands it to
 * AllClickSingleAspect, which runs onClickAroundBody through OnClickClosure.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.thirdpart.ShareContentBean;
import com.android.baselibrary.userinfo.ChatDetailBean;
import com.android.baselibrary.util.GetDevicedIDUtil;
import com.android.baselibrary.util.GetYSFOptions;
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.login.LoginActivity;
import com.android.businesslibrary.share.ShareToThirdPartUtil;
import com.android.businesslibrary.util.GetChatDetailBeanUtil;
import com.android.businesslibrary.webview.ProgressWebView;
import com.android.businesslibrary.webview.WebNormalActivity;
import com.github.mzule.activityrouter.annotation.Router;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.findhouse_module.R;

@IshangzuApi(swipeback = false, openAnimation = 4)
@Router("ishangzu://findhouse/webview_yezhu_activity")
public class WebViewYeZuActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key for the page address; initUiAndListener reads it with an empty-string default, and
     * the share target and the consult source both reuse that value.
     */
    public static final String KEY_URL = "url";
    // Join point of onClick, advised by AllClickSingleAspect
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Thumbnail address sent with the share content when the right title button is tapped.
     */
    private String share_img_url = "http://img.rental-app.example/woju/2016/11/30/22/6f6dea50-ad56-4e7e-b44d-4bb89f8092ed.jpg";
    ProgressWebView webview;
    private String url;
    /**
     * Source of login state, uid, nickname, mobile and avatar for the contact-button branches in
     * onClickAroundBody.
     */
    UserStorage mUserStorage = new UserStorage();

    static {
        // Runs once when the class loads, so onClickStaticPart is already set before any onClick
        // can build a join point from it.
        initJoinPoints();
    }

    /**
     * Describes onClick as a public void method taking one View named view, so every join point
     * made for a click carries that method's identity.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("WebViewYeZuActivity.java", WebViewYeZuActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.findhouse_module.findhouse.page.WebViewYeZuActivity", "android.view.View",
                "view", "", "void"), 165);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.commom_web_2;
    }

    /**
     * Set in initToolBar; the web clients call it when titles arrive, so they depend on
     * initToolBar having run first.
     */
    private TitleBuilder mTitleBuilder;

    @Override
    protected BasePresenter getChildPresenter() {
        return null;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar(TitleBuilder titleBuilder) {
        this.mTitleBuilder = titleBuilder;
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black);
        mTitleBuilder.setRightImageRes(R.mipmap.icon_title_share_black);
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // LEFT closes the page. RIGHT shares the currently loaded url with a fixed title and
        // description.
        switch (clicked) {
            case LEFT:
                this.finish();
                break;
            case RIGHT:
                ShareContentBean shareContentBean = new ShareContentBean();
                shareContentBean.setActivity(this);
                shareContentBean.setThumbResID(R.mipmap.ic_launcher);
                shareContentBean.setThumbUrl(share_img_url);
                shareContentBean.setTitle("业主入驻");
                shareContentBean.setDescription("分享来自安居家");
                shareContentBean.setDefaultText("分享来自安居家");
                shareContentBean.setTargetUrl(url);
                ShareToThirdPartUtil shareToThirdPartUtil = new ShareToThirdPartUtil();
                // A fresh helper replaces the old one on every share tap, and onActivityResult
                // forwards results only to this latest helper.
                mIShareHelper = new IShareHelper(WebViewYeZuActivity.this, shareToThirdPartUtil.mIShareListener);
                //展示分享弹框
                shareToThirdPartUtil.showShareDialog(mContext, shareContentBean, mIShareHelper);
                break;
        }
    }

    @Override
    public void initUiAndListener() {
        webview = (ProgressWebView) findViewById(R.id.webview);
        $(R.id.online).setOnClickListener(this);
        $(R.id.phone).setOnClickListener(this);
        $(R.id.weituo).setOnClickListener(this);
        url = (String) getParamsFromActivity(KEY_URL, "");
        //自定义进度条
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mTitleBuilder.setMiddleTitleText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Any lower value shows it again if hidden, so the bar comes
                // back when the next navigation starts after a finished load.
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
        webview.setWebChromeClient(wvcc);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                // Only http and https downloads are handed to another app through ACTION_VIEW;
                // null or other schemes are silently ignored.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the url here keeps every link inside this WebView.
                // The title set now is whatever the view reports at that moment; onReceivedTitle
                // replaces it when the new page's title arrives.
                webview.loadUrl(url);
                mTitleBuilder.setMiddleTitleText(webview.getTitle());
                return true;
            }
        });
        webview.loadUrl(url);
    }

    // Body of onClick, run by AllClickSingleAspect through OnClickClosure
    static final void onClickAroundBody(WebViewYeZuActivity activity, View view, JoinPoint point) {
        // Online support requires login: a guest is sent to LoginActivity and no chat is opened.
        // The analytics event is sent either way.
        if(view.getId() == R.id.online){//在线客服
            //发送GA请求相关数据
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "OwnerEnter_IM_click");
            if (!activity.mUserStorage.isLogin()) { //判断用户是否登录
                activity.openActivity(LoginActivity.class);
            } else {
                ChatDetailBean chatDetailBean = GetChatDetailBeanUtil.getChatDetailBean();
                //设置用户信息，请务必在您的用户登录之后调用
                GetYSFOptions getYSFOptions = new GetYSFOptions();
                // User info is set before the service screen opens, using chat details fetched for
                // the logged-in user.
                Unicorn.setUserInfo(getYSFOptions.getUserinfo(chatDetailBean));
                String title = "在线客服";
                ConsultSource source = new ConsultSource(activity.url, "业主入住", null);
                // The consult group comes from the chat detail's group id string, parsed to a
                // long.
                source.groupId = Long.parseLong(chatDetailBean.getGroupid());
                // Options carry the stored avatar and are applied just before the service activity
                // opens.
                Unicorn.updateOptions(getYSFOptions.options(activity.mUserStorage.getAvatar()));
                Unicorn.openServiceActivity(activity.mContext, title, source);
            }

        } else if(view.getId() == R.id.phone){//打电话
            // Dials a fixed number, then logs the telephone event.
            PhoneCallUtil.callPhone(activity.mContext, "400-000-0000");
            //发送GA请求相关数据
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "OwnerEnter_Telephone_click");
        } else if(view.getId() == R.id.weituo){//在线委托
            // A logged-in user gets uid, nickname, mobile and device id as query parameters; a
            // guest gets only the device id. The city abbreviation is a path segment in both
            // cases. Only the nickname goes through Uri.encode; the other values are appended as
            // they are.
            String weituoUrl = "";
            if(activity.mUserStorage.isLogin()){ //已登录
                String user_uid = activity.mUserStorage.getUid();
                String customer_name = activity.mUserStorage.getNickName();
                String phone = activity.mUserStorage.getMobile();
                weituoUrl = "http://m.rental-app.example/" + LocationManager.getCityNameForAbbr() + "/app/homeown/?uid=" + user_uid + "&customer_name=" + Uri.encode(customer_name) + "&phone=" + phone + "&deviceid="+GetDevicedIDUtil.getDevicedId();
            } else {
                weituoUrl = "http://m.rental-app.example/" + LocationManager.getCityNameForAbbr() + "/app/homeown/?deviceid="+GetDevicedIDUtil.getDevicedId();
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", weituoUrl);
            // Tells WebNormalActivity to show the delegation page without a share button.
            bundle.putBoolean("show_share_tag", false);
            activity.openActivity(WebNormalActivity.class, bundle);
            //发送GA请求相关数据
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "OwnerEnter_OnlineTrust_click");
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The click body is not called here; this, view and the join point are packed in that
            // order into the closure's state array, and the aspect's aroundSingleClick decides
            // whether the body runs.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundSingleClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Anything thrown by the aspect or the body propagates unchanged, including checked
            // throwables that onClick cannot declare.
            throw rethrow(undeclared);
        }
    }

    IShareHelper mIShareHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper stays null until the first share tap, so results that arrive before any share
        // are only passed to the base class.
        if (mIShareHelper != null) {
            mIShareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getActivityTag() {
        // Page tag string "OwnerEnter_page", matching the OwnerEnter prefix of the click events
        // sent above.
        return "OwnerEnter_page";
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any throwable is thrown as it is. The RuntimeException
        // return type lets callers write throw rethrow(x), although the method never returns.
        throw (T) thrown;
    }
}
