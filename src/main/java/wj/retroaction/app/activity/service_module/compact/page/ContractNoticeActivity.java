/*
 * Shows in a ProgressWebView a page whose address and title come from launch parameters, and the
 * back button finishes the screen. There is nothing to inject and no presenter, so initInjector is
 * empty and getChildPresenter returns null. initUiAndListener turns on JavaScript, keeps link
 * navigation inside the same view and drives the view's progress bar from load progress, then
 * loads url.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.webview.ProgressWebView;
import com.github.mzule.activityrouter.annotation.Router;

import wj.retroaction.app.activity.service_module.R;

/**
 * desc   : 合同通知
 */
@IshangzuApi(openAnimation = -1)
@Router("ishangzu://service/notice_contract_activity")
public class ContractNoticeActivity extends BaseActivity {
    ProgressWebView webView;

    @Override public void initInjector() {

    }

    @Override protected int getLayoutView() {
        return R.layout.activity_contract_notice;
    }

    @Override protected void onTitleClickListen(TitleBuilder.TitleButton buttonType) {
        switch (buttonType) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override public void initToolBar(TitleBuilder mTitleBuilder) {
        // The title falls back to a fixed default when the caller passes none.
        String title = (String) getParamsFromActivity(CONTRACT_TITLE, "退租申请");
        mTitleBuilder.setMiddleTitleText(title)
                .setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override protected BasePresenter getChildPresenter() {
        return null;
    }

    String url = "";
    String beanStr = "";
    private final String CONTRACT_TITLE = "contract_title";
    private final String CONTRACT_BEAN = "contract_bean";
    private final String CONTRACT_URL = "contract_url";

    @Override public void initUiAndListener() {
        // The address defaults to empty when the caller passes none.
        url = (String) getParamsFromActivity(CONTRACT_URL, "");
        beanStr = (String) getParamsFromActivity(CONTRACT_BEAN, "");
        webView = (ProgressWebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }
        });

        WebChromeClient wcc = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Any lower value shows it again if hidden and sets its
                // progress, so each new page load brings the bar back.
                if (newProgress == 100) {
                    webView.progressbar.setVisibility(View.GONE);
                } else {
                    if (webView.progressbar.getVisibility() == View.GONE)
                        webView.progressbar.setVisibility(View.VISIBLE);
                    webView.progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        };
        webView.setWebChromeClient(wcc);
        webView.loadUrl(url);
    }
}
