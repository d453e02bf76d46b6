package com.android.businesslibrary.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a thin loading bar along its top; the screens that host it show, hide and move
 * progressbar from their WebChromeClient.onProgressChanged.
 */
public class ProgressWebView extends WebView {

    /**
     * Public so the host's WebChromeClient can drive it directly; its range is 0 to 100, matching
     * onProgressChanged's values.
     */
    public ProgressBar progressbar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setMax(100);
        // Three dp in pixels, truncated: at density 2.0 the bar is 6 px high.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        progressbar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // The bar is a child of the WebView, so it is laid out in page coordinates and scrolls
        // with the page unless moved in onScrollChanged.
        addView(progressbar);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The bar stays at the top of the visible page while it scrolls.
        progressbar.layout(l, t, l + progressbar.getWidth(), t + progressbar.getHeight());
        // The bar is repositioned before the scroll is passed on.
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
