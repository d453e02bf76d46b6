/*
 * Shows a web page inside a BridgeWebView, with a toolbar and an optional share button. The URL,
 * source, share flag and title come from the launching intent. initViewData loads the page and
 * links the page's loading and title events to the progress bar and the toolbar title. It then
 * registers the handlers the page can call for routing, top tips, alerts and confirm dialogs. A
 * confirm choice goes back to the page through confirmCallBack. JavaScript is turned off in onStop
 * and back on in onResume, and onDestroy detaches and destroys the web view.
 */
package com.android.businesslibrary.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.baselibrary.BuildConfigUtil;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.thirdpart.ShareContentBean;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.DialogUtil;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.R;
import com.android.businesslibrary.share.ShareToThirdPartUtil;
import com.android.businesslibrary.widget.JsConfirmDialog;
import com.android.businesslibrary.widget.jsbridge.BridgeHandler;
import com.android.businesslibrary.widget.jsbridge.BridgeWebView;
import com.android.businesslibrary.widget.jsbridge.CallBackFunction;
import com.sina.weibo.sdk.utils.LogUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 带JsBridge的H5通用页面
 */

@IshangzuApi(openAnimation = 4)
public class BaseJsBridgeWebViewActivity extends BaseActivity {

    /**
     * Log tag used for the progress messages in onProgressChanged.
     */
    public static final String TAG = BaseJsBridgeWebViewActivity.class.getSimpleName();
    /**
     * Intent extra keys; all four are read once in initUiAndListener.
     */
    public static final String KEY_URL = "url";
    public static final String KEY_FROM = "from";
    public static final int REQUEST_CODE_OCR = 1300;

    private TitleBuilder mTitleBuilder;
    /**
     * Page loaded at start, and also the target URL of any share.
     */
    private String url;

    /**
     * Source of the launch: "fromBanner" gives share fromType 4 and "fromPush" gives 6. Any other
     * non-empty value sets only the keytype.
     */
    String mFrom;

    private IShareHelper mIShareHelper;
    private BridgeWebView webview;
    private RelativeLayout root_layout;

    /**
     * Thumbnail URL passed to the share content.
     */
    private String share_img_url = "";

    private ProgressBar web_progressbar;

    ShareToThirdPartUtil shareToThirdPartUtil;


    public static final String SHOW_SHARE_TAG = "show_share_tag";
    public static final String TITLE_TAG = "title_tag";

    /**
     * Starts as true, but initUiAndListener always overwrites it from the intent with a default of
     * false. So the share button and the share click both need the SHOW_SHARE_TAG extra set to
     * true.
     */
    private boolean showTag = true;

    private String mTitle = "";


    @Override
    protected int getLayoutView() {
        return R.layout.activity_jsbridge_webview;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton id) {
        // LEFT closes the page, and RIGHT shares the current URL only when sharing was enabled at
        // launch.
        switch (id) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                // Checked again here because the right icon is only added when showTag is true.
                if (showTag) {
                    //分享
                    ShareContentBean shareContentBean = new ShareContentBean();
                    shareContentBean.setActivity(this);
                    shareContentBean.setThumbResID(R.mipmap.ic_launcher);
                    shareContentBean.setThumbUrl(share_img_url);
                    shareContentBean.setTitle("示例应用分享");
                    shareContentBean.setDefaultText("示例应用分享");
                    shareContentBean.setTargetUrl(url);

                    // With an empty or missing source, neither keytype nor fromType is set on the
                    // share content.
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
        }
    }

    @Override
    protected BasePresenter getChildPresenter() {
        // This page has no presenter.
        return null;
    }


    @Override
    public void initInjector() {
        // Must be created first, because its listener is handed to the IShareHelper on the next
        // line.
        shareToThirdPartUtil = new ShareToThirdPartUtil();
        mIShareHelper = new IShareHelper(this, shareToThirdPartUtil.mIShareListener);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // Kept for later title and icon changes, so this must run before initUiAndListener and the
        // page callbacks, which use it without a null check.
        this.mTitleBuilder = mTitleBuilder;

    }


    @Override
    public void initUiAndListener() {
        url = getIntent().getStringExtra(KEY_URL);
        mFrom = getIntent().getStringExtra(KEY_FROM);
        // Without the extra, the toolbar shows only the back icon.
        showTag = getIntent().getBooleanExtra(SHOW_SHARE_TAG, false);
        mTitle = getIntent().getStringExtra(TITLE_TAG);


        // The intent title is shown only until the page reports its own title, which then replaces
        // it.
        if (StringUtils.isNotEmpty(mTitle)) {
            mTitleBuilder.setMiddleTitleText(mTitle);
        }


        //设置标题

        if (showTag) {
            mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black)
                    .setRightImageRes(R.mipmap.icon_title_share_black);

        } else {
            mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black);
        }
        webview = (BridgeWebView) findViewById(R.id.activity_web_wv);
        web_progressbar = (ProgressBar) findViewById(R.id.web_progressbar);
        root_layout = (RelativeLayout) $(R.id.root_layout);
        // Needs webview and web_progressbar found above, because it uses both at once.
        initViewData();
    }

    private void initViewData() {
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Only http and https downloads are handed to an outside app through ACTION_VIEW,
                // and any other scheme is ignored.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });

        webview.setBridgeWebViewLoadingListener(new BridgeWebView.BridgeWebViewLoadingListener() {
            @Override
            public void jsBridgeOnPageStarted(WebView view, String url, Bitmap favicon) {
                web_progressbar.setVisibility(View.VISIBLE);
                web_progressbar.setProgress(0);
            }

            @Override
            public void jsBridgeOnPageFinished(WebView view, String url) {
                web_progressbar.setVisibility(View.GONE);
                // The document title replaces any title passed in the intent.
                mTitleBuilder.setMiddleTitleText(view.getTitle());

            }

            @Override
            public void jsBridgeOnReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mTitleBuilder.setMiddleTitleText(view.getTitle());
            }

            @Override
            public boolean jsBridgeOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load every link itself.
                return false;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                mTitleBuilder.setMiddleTitleText(title);

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.d(TAG, "onProgressChanged: " + newProgress);
                web_progressbar.setProgress(newProgress);
                // At 100 the bar hides. Any lower value makes it visible again, so a 45 after a
                // finished load shows the bar at 45.
                if (newProgress == 100) {
                    web_progressbar.setVisibility(View.GONE);
                } else {
                    if (web_progressbar.getVisibility() == View.GONE)
                        web_progressbar.setVisibility(View.VISIBLE);
                    web_progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                Log.d("Console", cm.message() + " line:" + cm.lineNumber());
                // Returning true marks the message as handled after it is logged with its line
                // number.
                return true;
            }

            //关闭所有的alert弹窗
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // cancel() ends the alert at once, and returning true stops the web view from
                // showing its own dialog, so the page is never blocked.
                result.cancel();
                return true;
            }
        });

        webview.requestFocus();
        // The handlers are registered right after loading starts, and the page is then told the
        // platform and app version.
        webview.loadUrl(url);
        registerJavascriptBridgeHandler();
        sendCallHandler();
    }

    private void sendCallHandler() {

        try {
            JSONObject jsonObject = new JSONObject();
            // The payload looks like {"os":"android","version":VERSION_NAME}, and the page's reply
            // is only logged.
            jsonObject.put("os", "android");
            jsonObject.put("version", BuildConfigUtil.VERSION_NAME);
            webview.callHandler("isz_init_app_callback", jsonObject.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtil.d("isz_init_app_callback", data);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Relies on initInjector having created mIShareHelper.
        mIShareHelper.resume();
        if (null != webview) {
            WebSettings webSettings = webview.getSettings();
            // Turns JavaScript back on after onStop switched it off.
            if (!webSettings.getJavaScriptEnabled()) {
                webSettings.setJavaScriptEnabled(true);
            }
        }
    }

    private void registerJavascriptBridgeHandler() {


        /***router 跳转原生页面**/
        webview.registerHandler("isz_toUrlSchema", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Empty data is ignored. A body without a "url" key throws JSONException, which is
                // caught, so nothing opens and nothing is logged as an event.
                if (StringUtils.isNotEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String router_url = jsonObject.getString("url");
                        RouterUtil.openActivityByRouter(mContext, router_url);

                        // Runs after the route opens, to log an analytics event for some contract
                        // pages.
                        sendAction(router_url);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        //顶部提示
        webview.registerHandler("isz_console", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Expects {"msg": text}; the text is shown as a top tip with a warning icon.
                    String toastStr = jsonObject.getString("msg");
                    showTopTip(toastStr,R.mipmap.icon_warning);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //弹框
        webview.registerHandler("isz_alert", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Shows the "msg" text in a plain dialog; the page gets no reply from it.
                    String msg = jsonObject.getString("msg");
                    DialogUtil.showNormalDialog(mContext, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //确认 弹窗
        webview.registerHandler("isz_confirm", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // All five keys are required. If any is missing, getString throws, the
                    // exception is caught, and no dialog appears.
                    String msg = jsonObject.getString("msg");
                    String buttonName0 = jsonObject.getString("buttonName0");
                    String buttonColor0 = jsonObject.getString("buttonColor0");
                    String buttonName1 = jsonObject.getString("buttonName1");
                    String buttonColor1 = jsonObject.getString("buttonColor1");
                    JsConfirmDialog jsConfirmDialog = new JsConfirmDialog(mContext, R.style.dialog);
                    // Each listener is given this activity and the dialog it belongs to.
                    jsConfirmDialog.setContent(msg, buttonName0, buttonColor0, buttonName1, buttonColor1,
                            new ConfirmPositiveListener(BaseJsBridgeWebViewActivity.this, jsConfirmDialog),
                            new ConfirmNegativeListener(BaseJsBridgeWebViewActivity.this, jsConfirmDialog));
                    jsConfirmDialog.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Dismisses the confirm dialog and sends {"select": select} to the page's isz_confirm_callback
     * handler; the page's answer is only logged.
     */
    final void confirmCallBack(JsConfirmDialog jsConfirmDialog, String select) {
        // Dismissal is skipped while the activity is finishing. The choice is still sent to the
        // page.
        if (null != jsConfirmDialog && !isFinishing()) {
            jsConfirmDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("select", select);
            webview.callHandler("isz_confirm_callback", jsonObject.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtil.d("isz_confirm_callback", data);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        if(null != webview){
            // Stops scripts from running while the page is not visible, and onResume turns them
            // back on.
            webview.getSettings().setJavaScriptEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // A RuntimeException from closing is caught, so the web view teardown and
            // super.onDestroy still run.
            mIShareHelper.close();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (null != webview) {
            // The web view is taken out of the layout and emptied before destroy() is called.
            root_layout.removeView(webview);
            webview.removeAllViews();
            webview.destroy();
        }


        super.onDestroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share helper when it exists.
        if (null != mIShareHelper)
            mIShareHelper.onActivityResult(requestCode, resultCode, data);
    }


    private void sendAction(String routerUrl) {

        // The match uses contains, so a URL with extra parameters still counts. The three contract
        // pages share one event, and the sublease agreement page logs a different one.
        if (routerUrl.contains("ishangzu://service/service_compact_sublet_activity") ||
                routerUrl.contains("ishangzu://service/service_compact_renew_activity") ||
                routerUrl.contains("ishangzu://service/service_compact_surrender_activity")

                ) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RentContractApply_Read_click");
        } else if (routerUrl.contains("ishangzu://service/service_compact_sublease_agreement_activity")) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RentContractApplyPDF_next_click");
        }
    }

    @Override
    public String getActivityTag() {
        // Page name used to tag this screen.
        return "WapDetails_page";
    }
}
