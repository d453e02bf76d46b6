/*
 * Hosts a WebView for online contract signing: it loads the URL passed in the starting Intent and
 * turns named meta tags on later pages into native actions. Each navigation that reaches
 * shouldOverrideUrlLoading is taken over by the app. URLs containing "alipay" are handed to an
 * external app. Any other page is first fetched with Jsoup on a worker thread, its meta values are
 * stored in shared fields, and only then is it loaded into the WebView. Those values decide
 * whether a success dialog appears, the activity finishes with a result, or a face liveness check
 * starts in LivenessActivity. If that check returns OK, the page's return URL is loaded.
 */
package com.android.businesslibrary.webview;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.baselibrary.BuildConfigUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.util.InstallUtils;
import com.android.baselibrary.util.PermissionUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.R;
import com.sensetime.stlivenesslibrary.ui.LivenessActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * 通用的WEB 在线签约页面
 */
@IshangzuApi(swipeback=false, openAnimation = 4)
public class WebNormalSignActivity extends BaseActivity {

    private static final String TAG = "WapDetails_page";
    /**
     * Intent extra key for the first page to load; initUiAndListener reads it through getExtras(),
     * so the starting Intent must carry extras.
     */
    public static final String KEY_URL = "url";
    public static final String SHOW_SHARE_TAG = "show_share_tag";

    ProgressWebView webview;

    IShareHelper mIShareHelper;

    /**
     * Request code used both when starting LivenessActivity and when matching its result in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_OCR = 1300;

    private TitleBuilder mTitleBuilder;
    private String url;
    /**
     * Holds the page most recently parsed by getHtmlTag; it is overwritten on every fetch.
     */
    Document doc = null;
    /***meta 标签值**/
    String webview_close;
    /**
     * Each of these fields is written by getHtmlTag from the content of its matching meta tag, or
     * set to "" when the tag is absent, so after a fetch they reflect only the last fetched page.
     */
    String sign_success;
    String jump_ocr;
    String ocr_return;
    String ocr_sign_id;
    String ocr_order;

    @Override
    protected int getLayoutView() {
        return R.layout.commom_web;
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

    public String getRemark() {
        return url;
    }

    @Override
    public void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Back walks the WebView history first; only when no history is left does the activity
        // finish with RESULT_OK and no data Intent.
        switch (clicked) {
            case LEFT:
                if(webview.canGoBack()){
                    webview.goBack();
                }else{
                    setResult(RESULT_OK);
                    finish();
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
    }

    @Override
    public void initToolBar(TitleBuilder titleBuilder) {
        mTitleBuilder = titleBuilder;
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black)
                .setMiddleTitleText("在线签约");

    }

    @Override
    public void initUiAndListener() {
        webview = (ProgressWebView) findViewById(R.id.webview);
        // getExtras() returns null when the Intent has no extras, so the starting Intent must
        // include the KEY_URL extra.
        url = getIntent().getExtras().getString(KEY_URL);
        Log.e("test", "*****url=" + url);
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mTitleBuilder.setMiddleTitleText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 hides the bar; any lower value makes it visible again, so the bar
                // reappears for each new page load.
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
        // JavaScript is switched on for the signing pages loaded here.
        settings.setJavaScriptEnabled(true);

        webview.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Downloads are handed to whatever app handles an ACTION_VIEW of the URL;
                // non-http(s) schemes are silently ignored.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));
                }
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            // Returning true on every path means the WebView never navigates by itself; pages are
            // loaded only by the loadUrl at the end of getHtmlTag's worker thread, and the title
            // set here is the title of the page still showing.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.contains("alipay")) {
                    jumpToAlipay(url);
                } else {
                    getHtmlTag(url);
                }

                mTitleBuilder.setMiddleTitleText(webview.getTitle());
                return true;
            }


            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);

            }

        });
        webview.loadUrl(url);

    }

    private void jumpToAlipay(String url) {
        if (InstallUtils.checkAliPayInstalled(getApplicationContext())) {
            try {
                // URI_INTENT_SCHEME parses "intent:" style URLs into a full Intent; clearing
                // component and selector and adding BROWSABLE makes it resolve like a browser
                // link, not name an explicit target.
                Intent intent = Intent.parseUri(url,
                        Intent.URI_INTENT_SCHEME);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.addCategory("android.intent.category.BROWSABLE");
                startActivity(intent);
            } catch (URISyntaxException e) {
                // A URL that cannot be parsed shows the same "not installed" tip as a missing app.
                showTopTip(getString(R.string.no_install_alipay), R.mipmap.icon_warning);
            }
        } else {
            showTopTip(getString(R.string.no_install_alipay), R.mipmap.icon_warning);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK liveness result reloads the page's return URL; a cancelled result leaves the
        // current page as is, and other request codes go to the share helper when one is set.
        if (requestCode == REQUEST_CODE_OCR) {
            if (resultCode == RESULT_OK) {
                webview.loadUrl(ocr_return);
            }

        } else {
            if (mIShareHelper != null) {
                mIShareHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /*** 获取网页中的meta标签***/
    private void getHtmlTag(final String url) {

        // Jsoup does blocking network I/O, which Android forbids on the main thread, so the fetch
        // and parsing run on a new thread and UI work is posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    // The page is fetched a second time here, apart from the WebView, with a 3000
                    // ms timeout.
                    doc = Jsoup.connect(url).timeout(3000).get();

                    // For each tag name, only the first matching meta element's content attribute
                    // is used; later duplicates are ignored.
                    if (doc.select("meta[name=ishangzu_app_webview_close]").size() > 0) {
                        webview_close = doc.select("meta[name=ishangzu_app_webview_close]").get(0).attr("content");
                    } else {
                        webview_close = "";
                    }

                    if (doc.select("meta[name=ishangzu_app_sign_success]").size() > 0) {
                        sign_success = doc.select("meta[name=ishangzu_app_sign_success]").get(0).attr("content");
                    } else {
                        sign_success = "";
                    }

                    if (doc.select("meta[name=ishangzu_app_ocr]").size() > 0) {
                        jump_ocr = doc.select("meta[name=ishangzu_app_ocr]").get(0).attr("content");
                    } else {
                        jump_ocr = "";
                    }

                    if (doc.select("meta[name=ishangzu_app_sign_id]").size() > 0) {
                        ocr_sign_id = doc.select("meta[name=ishangzu_app_sign_id]").get(0).attr("content");
                    } else {
                        ocr_sign_id = "";
                    }

                    if (doc.select("meta[name=ishangzu_app_ocr_return]").size() > 0) {
                        ocr_return = doc.select("meta[name=ishangzu_app_ocr_return]").get(0).attr("content");
                    } else {
                        ocr_return = "";

                    }

                    if (doc.select("meta[name=ishangzu_app_ocr_order]").size() > 0) {
                        ocr_order = doc.select("meta[name=ishangzu_app_ocr_order]").get(0).attr("content");
                    } else {
                        ocr_order = "";
                    }


                    // The flags are checked in priority order: success, then close, then OCR. Only
                    // the exact string "true" triggers an action, and at most one branch runs per
                    // page.
                    if (StringUtils.filterNull(sign_success).equals("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //签约成功
                                showDialogSignSuccess(sign_success);
                            }
                        });
                    } else if (StringUtils.filterNull(webview_close).equals("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //关闭页面并回传结果
                                Intent intent = new Intent();
                                // In this branch sign_success is not "true"; it is passed back as
                                // found, which is "" when the page had no such tag.
                                intent.putExtra("sign_success", sign_success);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });

                    } else if (StringUtils.filterNull(jump_ocr).equals("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //ocr部分
                                if (!TextUtils.isEmpty(ocr_sign_id) && !TextUtils.isEmpty(ocr_return)) {

                                    showDialogOcr();
                                } else {
                                    showTopTip(getString(R.string.get_extra_fail), R.mipmap.icon_tipview_failed);
                                }
                            }
                        });


                    }

                } catch (MalformedURLException | IllegalArgumentException e1) {
                    // Malformed or rejected URLs are sent to the crash reporter and I/O failures
                    // only printed; in both cases execution falls through to the load below.
                    CrashReport.postCatchedException(e1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Whether parsing succeeded, failed or triggered a dialog or finish(), the
                // intercepted URL is still loaded into the WebView.
                runOnUiThread(new Runnable() {

                    public void run() {
                        webview.loadUrl(url);
                    }
                });

            }
        }).start();

    }

    private void showDialogOcr() {
        // The dialog cannot be dismissed by back or an outside touch, so the user must pick one of
        // its two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setCancelable(false);
        builder.setMessage("为保障居住安全，每个租客都需要完成人脸识别");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setPositiveButton("立即识别",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //跳转到ocr
                        startLiveness();
                    }
                });
            }
        });

        builder.setNegativeButton("暂不识别",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Skipping the check goes straight to the return URL, the same page an OK
                        // liveness result would load.
                        webview.loadUrl(ocr_return);

                    }
                });

            }
        });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Showing a dialog after the activity has started finishing would fail, so it is shown
        // only while the activity is still active.
        if (dialog != null && !dialog.isShowing() && !isFinishing()) {
            dialog.show();
        }
    }


    private void startLiveness() {
        // All four permissions must already be granted; otherwise only the permission dialog is
        // shown and no liveness check starts.
        if (PermissionUtil.checkPermission(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE})) {
            try {
                Bundle bundle = new Bundle();
                StringBuilder sBuilder = new StringBuilder();
                String[] ocrOrders = null;
                if (!TextUtils.isEmpty(ocr_order)) {
                     // ocr_order is a comma-separated list of motions, e.g. "BLINK,NOD" gives
                     // "BLINK NOD " (each item followed by a space). A value such as "," splits to
                     // zero items and falls back to the default sequence.
                     ocrOrders = ocr_order.split(",");
                }

                if (ocrOrders == null || ocrOrders.length == 0) {
                    //默认动作
                    sBuilder.append("BLINK ");
                    sBuilder.append("MOUTH ");
                    sBuilder.append("NOD ");
                    sBuilder.append("YAW ");

                } else {
                    //网页指定的动作
                    for (int i = 0; i < ocrOrders.length; i++) {
                        sBuilder.append(ocrOrders[i] + " ");
                    }
                }

                // These extras configure LivenessActivity: output type, motion sequence, sound
                // prompts, difficulty, the sign id from the page, and the base URL chosen below.
                bundle.putString("outType", "multiImg");
                bundle.putString("com.sensetime.liveness.motionSequence", sBuilder.toString());
                bundle.putBoolean("soundNotice", true);
                bundle.putString("complexity", "easy");
                bundle.putString("sign_id", ocr_sign_id);
                String baseUrl;
                // The base URL depends on BuildConfigUtil.BUILD_ENVIRONMENT: "debug" and
                // "emulation" each get their own host, and any other value gets the production
                // host.
                if (BuildConfigUtil.BUILD_ENVIRONMENT.equals("debug")) {//开发环境
                    baseUrl = "http://203.0.113.74:9112/spiderapp";
                } else if (BuildConfigUtil.BUILD_ENVIRONMENT.equals("emulation")) {//仿真环境
                    baseUrl = "http://192.168.0.202:8090/spiderapp";
                } else {
                    baseUrl = "https://spider-app.example/spiderapp";
                }
                bundle.putString("base_url", baseUrl);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(this, LivenessActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_OCR);

            } catch (Exception e) {
                // Any failure while building or starting the request is only printed, so the user
                // stays on the current page with no message.
                e.printStackTrace();
            }
        } else {
            PermissionUtil.showDialog(mContext);
        }
    }

    /*********
     * 签约成功
     *********/
    private void showDialogSignSuccess(final String sign_success) {
        // Shown on the UI thread when the page declares signing success. Its only button finishes
        // the activity with RESULT_OK and the captured flag in the "sign_success" extra.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setCancelable(false);
        builder.setMessage("签约成功，欢迎入住悦居");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setPositiveButton("好的",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //关闭页面并回传结果
                        Intent intent = new Intent();
                        // Here the value is always "true", because this dialog opens only from the
                        // success branch.
                        intent.putExtra("sign_success", sign_success);
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                });
            }
        });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing() && !isFinishing()) {
            dialog.show();
        }
    }

}
