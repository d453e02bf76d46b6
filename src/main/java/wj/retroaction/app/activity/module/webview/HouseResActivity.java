package wj.retroaction.app.activity.module.webview;

/** The older screens' page of house listings, a web page (address under KEY_WEBVIEW_URL). */
public class HouseResActivity extends WebViewActivity {
}
