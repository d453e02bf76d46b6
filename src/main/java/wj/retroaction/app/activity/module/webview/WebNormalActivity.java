package wj.retroaction.app.activity.module.webview;

/** The older screens' web page (extra "url"): the program's WebNormalActivity. */
public class WebNormalActivity extends com.android.businesslibrary.webview.WebNormalActivity {
}
