/*
 * Shows a web page in a ProgressWebView, configured from intent extras for the URL, a source
 * label, a share-button switch and an optional fixed title. initInjector builds the share utility
 * and the IShareHelper that uses its listener. initToolBar stores the title builder, which
 * initUiAndListener then fills, so the toolbar must be set up before the UI is initialised. Links
 * and title updates are handled by the WebView clients set here. The share helper follows the
 * activity's resume, destroy and activity-result callbacks.
 */
package com.android.businesslibrary.webview;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.thirdpart.ShareContentBean;
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.R;
import com.android.businesslibrary.share.ShareToThirdPartUtil;
import com.github.mzule.activityrouter.annotation.Router;

import java.io.IOException;

/**
 *  通用的WEB view
 */
@Router(value = {"ishangzu://web_normal"},booleanParams = {"show_share_tag"})
@IshangzuApi( swipeback = false,openAnimation = 4)
public class WebNormalActivity extends BaseActivity {


    // Value returned by getActivityTag; WebNormalSignActivity uses the same string.
    private static final String TAG = "WapDetails_page";
    // Intent extra keys read in initUiAndListener; SHOW_SHARE_TAG matches the router's boolean
    // parameter name, so a routed link can switch sharing off.
    public static final String KEY_URL = "url";
    public static final String KEY_FROM = "from";
    public static final String SHOW_SHARE_TAG = "show_share_tag";
    public static final String TITLE_TAG = "title_tag";

    ProgressWebView webview;
    ShareToThirdPartUtil shareToThirdPartUtil;

    private TitleBuilder mTitleBuilder;
    // Overwritten from the intent, and stays true when the extra is absent.
    private boolean showTag = true;
    // A non-empty value fixes the toolbar title, and page titles are then ignored.
    private String mTitle = "";
    private String url;

    private IShareHelper mIShareHelper;
    // Not reassigned anywhere in this class, so the share bean always receives the empty string as
    // its thumbnail URL.
    private String share_img_url = "";
    String mFrom;

    @Override
    protected int getLayoutView() {
        return R.layout.commom_web;
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

    // The URL read from the intent; null until initUiAndListener has run.
    public String getRemark() {
        return url;
    }

    @Override
    public void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                // The share icon is only placed when showTag is true, and this check also ignores
                // the right button otherwise.
                if (showTag) {
                    ShareContentBean shareContentBean = new ShareContentBean();
                    shareContentBean.setActivity(this);
                    shareContentBean.setThumbResID(R.mipmap.ic_launcher);
                    shareContentBean.setThumbUrl(share_img_url);
                    shareContentBean.setTitle("悦居分享");
                    shareContentBean.setDefaultText("悦居分享");
                    shareContentBean.setTargetUrl(url);
                    // Only a non-empty source sets the key type; "fromBanner" gives from type 4
                    // and "fromPush" gives 6, and any other label such as "fromList" keeps the key
                    // type but sets no from type.
                    if (StringUtils.isNotEmpty(mFrom)) {
                        shareContentBean.setKeytype(ShareToThirdPartUtil.mFrom_id);
                        if (mFrom.equals("fromBanner")) {
                            shareContentBean.setFromType(4);
                        } else if (mFrom.equals("fromPush")) {
                            shareContentBean.setFromType(6);
                        }
                    }

                    shareToThirdPartUtil.showShareDialog(mContext, shareContentBean, mIShareHelper);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return null;
    }

    @Override
    public void initInjector() {
        // Created before the helper because the helper is constructed with this utility's share
        // listener.
        shareToThirdPartUtil = new ShareToThirdPartUtil();

        mIShareHelper = new IShareHelper(this, shareToThirdPartUtil.mIShareListener);
    }

    @Override
    public void initToolBar(TitleBuilder titleBuilder) {
        mTitleBuilder = titleBuilder;

    }

    @Override
    public void initUiAndListener() {

        webview = (ProgressWebView) findViewById(R.id.webview);

        // getStringExtra yields null for a missing key, so a missing title just skips the fixed
        // title below.
        url = getIntent().getStringExtra(KEY_URL);
        mFrom = getIntent().getStringExtra(KEY_FROM);
        showTag = getIntent().getBooleanExtra(SHOW_SHARE_TAG, true);
        mTitle = getIntent().getStringExtra(TITLE_TAG);
        if (StringUtils.isNotEmpty(mTitle)) {
            mTitleBuilder.setMiddleTitleText(mTitle);
        }
        if (showTag) {
            mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black)
                    .setRightImageRes(R.mipmap.icon_title_share_black);
        } else {
            mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black);

        }


        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Page titles only fill the bar when no fixed title came in the intent.
                if(StringUtils.isEmpty(mTitle)){
                    mTitleBuilder.setMiddleTitleText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value re-shows it if hidden and sets its
                // position, e.g. 35 shows a bar at 35.
                if (newProgress == 100) {
                    webview.progressbar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (webview.progressbar.getVisibility() == View.GONE)//开始加载网页时显示进度条
                        webview.progressbar.setVisibility(View.VISIBLE);
                    webview.progressbar.setProgress(newProgress);//设置进度值
                }

                super.onProgressChanged(view, newProgress);

            }
        };

        webview.setWebChromeClient(wvcc);
        WebSettings settings = webview.getSettings();


        settings.setJavaScriptEnabled(true);

        // Wide viewport with overview mode fits the page width to the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDisplayZoomControls(false);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webview.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Downloads are handed to an external viewer only for http and https links; other
                // schemes are ignored.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));
                }
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The dialer gets the number with every "tel:" removed, e.g. "tel:10086" becomes
                // "10086".
                if (url.startsWith("tel:")) {
                    PhoneCallUtil.callPhone(mContext, url.replaceAll("tel:", ""));
                } else if (url.startsWith("http") || url.startsWith("www")) {
                    // loadUrl is asynchronous, so getTitle here can still return the previous
                    // page's title until onReceivedTitle corrects it.
                    webview.loadUrl(url);
                    if(StringUtils.isEmpty(mTitle)){
                        mTitleBuilder.setMiddleTitleText(webview.getTitle());
                    }
                }
                // Always true, so the WebView never navigates on its own, and links with other
                // schemes are dropped.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops any page whose certificate fails validation from loading.
                handler.cancel();//证书有问题时不加载
            }

        });


        webview.loadUrl(url);


    }

    @Override
    protected void onResume() {
        super.onResume();
        mIShareHelper.resume();
    }

    @Override
    protected void onDestroy() {
        // A failing close is caught so that the WebView teardown below still runs.
        try {
            mIShareHelper.close();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        // The view is hidden and destroyed before super.onDestroy.
        webview.setVisibility(View.GONE);
        webview.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results, such as those of share targets, to the helper.
        if (mIShareHelper != null) {
            mIShareHelper.onActivityResult(requestCode, resultCode, data);
        }

    }
}
