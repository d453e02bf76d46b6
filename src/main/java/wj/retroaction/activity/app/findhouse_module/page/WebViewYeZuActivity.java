/*
 * Shows an owner-onboarding web page in a ProgressWebView, with a title bar that offers back and
 * share, and three buttons for online chat, a phone call and online entrustment. The page URL
 * comes from the "url" launch parameter and is also reused as the share link and the chat source.
 * Button clicks enter onClick, which builds a join point and a ClickClosure and hands both to
 * AllClickSingleAspect. When the aspect lets the click proceed, the closure calls the static
 * handleClick, which dispatches on the view id. The web callbacks write titles through
 * mTitleBuilder, which is set only in initToolBar.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.baselibrary.BuildConfigUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.thirdpart.ShareContentBean;
import com.android.baselibrary.userinfo.ChatDetailBean;
import com.android.baselibrary.util.GetDevicedIDUtil;
import com.android.baselibrary.util.GetYSFOptions;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.login.LoginActivity;
import com.android.businesslibrary.share.ShareToThirdPartUtil;
import com.android.businesslibrary.util.PhoneCallUtil;
import com.android.businesslibrary.webview.ProgressWebView;
import com.android.businesslibrary.webview.WebNormalActivity;
import com.github.mzule.activityrouter.annotation.Router;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.findhousemodule.R;

/**
 * 业主入驻 的页面，webviwe
 */
@Router("scheme://findhouse/webview_yezhu_activity")
@IshangzuApi(openAnimation = 4,swipeback=false)
public class WebViewYeZuActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in initUiAndListener; the chrome client and web view client both read it later.
     */
    ProgressWebView webview;
    private TitleBuilder mTitleBuilder;
    /**
     * Stays null until the share button is first clicked; each share click replaces it with a new
     * helper.
     */
    IShareHelper mIShareHelper;
    UserStorage mUserStorage = new UserStorage();

    /**
     * 点击事件交给单击切面处理时用的连接点
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Built once when the class loads and describes the onClick(View) method; every click's
        // JoinPoint refers back to this static part.
        Factory factory = new Factory("WebViewYeZuActivity.java", WebViewYeZuActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.activity.app.findhouse_module.page.WebViewYeZuActivity", "android.view.View", "view",
                "", "void"), 160);
    }


    /**
     * 跳转识别的字段KEY
     */
    public static final String KEY_URL = "url";

    /**
     * Holds the launch URL, or "" when none was passed; the share target and the chat
     * ConsultSource both read it later.
     */
    private String url;
    /**
     * 分享用的缩略图地址
     */
    private String share_img_url = "http://img.rental-app.example/share/owner_enter.jpg";

    @Override
    protected int getLayoutView() {
        return R.layout.commom_web_2;
    }

    @Override
    public void initInjector() {

    }


    @Override
    public void initUiAndListener() {
        // The three buttons all route to this activity's onClick, so handleClick must recognise
        // each of their ids.
        webview = (ProgressWebView) findViewById(R.id.webview);
        $(R.id.online).setOnClickListener(this);
        $(R.id.phone).setOnClickListener(this);
        $(R.id.weituo).setOnClickListener(this);

        url = (String) getParamsFromActivity(KEY_URL, "");

        // 设置 ProgressWebView
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each page title the WebView reports replaces the toolbar title, including titles
                // from links followed inside the page.
                mTitleBuilder.setMiddleTitleText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it again if it is hidden, so a
                // later navigation that starts at, say, 10 makes it reappear at 10.
                if (newProgress == 100) {
                    // 网页加载完成
                    webview.progressbar.setVisibility(View.GONE);
                } else {
                    // 加载中
                    if (webview.progressbar.getVisibility() == View.GONE)
                        webview.progressbar.setVisibility(View.VISIBLE);
                    webview.progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        };
        webview.setWebChromeClient(wvcc);

        // 启用支持javascript
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        webview.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                if (url != null && url.startsWith("http://")) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            // Every link is loaded in this same web view, and returning true marks the navigation
            // as handled here. The title set right after loadUrl is replaced when onReceivedTitle
            // reports the new page's title.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webview.loadUrl(url);
                mTitleBuilder.setMiddleTitleText(webview.getTitle());
                return true;
            }
        });

        webview.loadUrl(url);
    }


    @Override
    public void initToolBar(TitleBuilder titleBuilder) {
        // Kept so that the web callbacks and the share flow can change the title bar after setup.
        mTitleBuilder = titleBuilder;
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black);
        mTitleBuilder.setRightImageRes(R.mipmap.icon_title_share_black);
    }


    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                // 点击右边的分享按钮
                ShareContentBean shareContentBean = new ShareContentBean();
                shareContentBean.setActivity(this);
                shareContentBean.setThumbResID(R.mipmap.ic_launcher);
                shareContentBean.setThumbUrl(share_img_url);
                shareContentBean.setTitle("业主入驻");
                shareContentBean.setDescription("分享来自示例应用");
                shareContentBean.setDefaultText("分享来自示例应用");
                shareContentBean.setTargetUrl(url);
                final ShareToThirdPartUtil shareToThirdPartUtil = new ShareToThirdPartUtil();
                // Kept in the field so that onActivityResult can forward third-party share results
                // to this helper.
                mIShareHelper = new IShareHelper(WebViewYeZuActivity.this, shareToThirdPartUtil.mIShareListener);
                shareToThirdPartUtil.showShareDialog(mContext
                        , shareContentBean
                        , mIShareHelper);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check skips forwarding when no share has been started, since the helper is still
        // null then.
        if(mIShareHelper!=null){
            mIShareHelper.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public String getActivityTag() {
        return "OwnerEnter_page";
    }


    @Override
    public void onClick(View v) {
        // 经由单击切面处理，防止重复点击
        try {
            // Makes a fresh JoinPoint for each click, with this activity as both this and target
            // and the clicked view as the argument.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order must match the indexes ClickClosure.run reads: activity at 0, view at 1,
            // join point at 2.
            Object[] args = {this, v, point};
            // The aspect decides whether the click goes on to the closure's run; a repeated click
            // it holds back never reaches handleClick.
            aspect.aroundSingleClick(new ClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // onClick cannot declare checked exceptions, so rethrow passes any Throwable from the
            // aspect through unchanged instead of wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Static so the closure can call it with the activity passed in explicitly. Ids other than the
     * three buttons fall through and do nothing.
     */
    static final void handleClick(WebViewYeZuActivity activity, View v, JoinPoint point) {
        if(v.getId()==R.id.online){
            /**在线客服*/
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"OwnerEnter_IM_click");
            // A logged-out user only gets the login screen; the chat does not open until the
            // button is clicked again after login.
            if (!activity.mUserStorage.isLogin()) {
                activity.openActivity(LoginActivity.class);
            } else {
                ChatDetailBean chatDetailBean=new ChatDetailBean();
                chatDetailBean.setReal_name("ANDROID-"+activity.mUserStorage.getNickName());
                chatDetailBean.setSource("ANDROID");
                chatDetailBean.setGroupid("");
                chatDetailBean.setUid(activity.mUserStorage.getUid());
                chatDetailBean.setPhone_code(activity.mUserStorage.getMobile());
                chatDetailBean.setCity_code(LocationManager.getCityPostCode(LocationManager.getCityCode()));
                String city_code = LocationManager.getCityCode();
                // The staff id depends on the build environment and the city code. For example, a
                // release build with city code "025" gets 166936. A city code that is empty or
                // matches none of the four leaves the staff id unset.
                if (BuildConfigUtil.BUILD_ENVIRONMENT.equals("release")) {
                    if (StringUtils.isNotEmpty(city_code)) {
                        if("0571".equals(city_code)){
                            chatDetailBean.setStaffid(175214L);
                        }else if("0512".equals(city_code)){
                            chatDetailBean.setStaffid(166935L);
                        }else if("025".equals(city_code)){
                            chatDetailBean.setStaffid(166936L);
                        }else if ("021".equals(city_code)){
                            chatDetailBean.setStaffid(176226L);
                        }
                    }
                }
                else {//测试环境
                    if (StringUtils.isNotEmpty(city_code)) {
                        if("0571".equals(city_code)){
                            chatDetailBean.setStaffid(176691L);
                        }else if("0512".equals(city_code)){
                            chatDetailBean.setStaffid(176692L);
                        }else if("025".equals(city_code)){
                            chatDetailBean.setStaffid(175727L);
                        }else if ("021".equals(city_code)){
                            chatDetailBean.setStaffid(173949L);
                        }
                    }
                }
                GetYSFOptions getYSFOptions = new GetYSFOptions();
                Unicorn.setUserInfo(getYSFOptions.getUserinfo(chatDetailBean));
                String title = "在线客服";
                // The chat source records the current page URL and a fixed title, and its staffId
                // is copied from the bean chosen above.
                ConsultSource source = new ConsultSource(activity.url, "业主入住", null);
                source.staffId = chatDetailBean.getStaffid();
                // The avatar options are applied just before the service screen opens, so each
                // chat session uses the current user's avatar.
                Unicorn.updateOptions(getYSFOptions.options(activity.mUserStorage.getAvatar()));   //设置头像
                Unicorn.openServiceActivity(activity.mContext, title, source);

            }
        }else if (v.getId()==R.id.phone){

            // Dials a fixed number and then logs the click event; unlike the chat button, no login
            // is required.
            PhoneCallUtil.callPhone(activity.mContext,"400-000-0000");
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"OwnerEnter_Telephone_click");

        }else if (v.getId()==R.id.weituo){
            /**在线委托*/
            String url;
            // A logged-in user's entrustment URL carries the uid, nickname, phone and device id as
            // query parameters. A logged-out user's URL carries only the device id. Both URLs
            // include the city abbreviation as a path segment.
            if (activity.mUserStorage.isLogin()) {
                String uid = activity.mUserStorage.getUid();
                String customer_name = activity.mUserStorage.getNickName();
                String phone = activity.mUserStorage.getMobile();
                url = "http://m.rental-app.example/" +
                        LocationManager.getCityNameForAbbr() + "/" +
                        "app/homeown/?uid=" + uid + "&customer_name=" + customer_name+"&phone="+phone+"&deviceid="+ GetDevicedIDUtil.getDevicedId();

            }else {
                url = "http://m.rental-app.example/" +
                        LocationManager.getCityNameForAbbr() + "/" +
                        "app/homeown/?deviceid="+GetDevicedIDUtil.getDevicedId();
            }

            Bundle bundle2 = new Bundle();
            bundle2.putString(KEY_URL, url);
            bundle2.putBoolean("show_share_tag", false);  //隐藏分享按鈕
            activity.openActivity(WebNormalActivity.class, bundle2);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"OwnerEnter_OnlineTrust_click");
        }
    }

    /**
     * The cast to T is unchecked and T is erased, so the original Throwable is thrown as is. The
     * RuntimeException return type lets a caller write "throw rethrow(...)" so that its method
     * ends in a throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
