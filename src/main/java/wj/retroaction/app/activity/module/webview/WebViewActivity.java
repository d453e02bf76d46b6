package wj.retroaction.app.activity.module.webview;

/** The older screens' web page with its address under KEY_WEBVIEW_URL: the program's WebNormalActivity. */
public class WebViewActivity extends com.android.businesslibrary.webview.WebNormalActivity {

    /**
     * This is an alias of the base KEY_URL, so both names address one extra.
     */
    public static final String KEY_WEBVIEW_URL = KEY_URL;
}
