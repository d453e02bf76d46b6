/*
 * Robolectric tests for the web screens, run against a StubServer that starts once per class and
 * is reset before each test. page() serves a small contract page at a path, with meta tags in the
 * form the signing screen reads, and returns the page's full URL. There are three groups of tests.
 * WebNormalActivity is opened through the router and checked for its URL, title and share sheet.
 * BaseJsBridgeWebViewActivity is driven through its bridge interface as the page's script would
 * drive it. WebNormalSignActivity is handed tapped links and checked for the tips, dialogs,
 * results and activities that follow.
 */
package com.android.businesslibrary.webview;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.router.Routers;
import com.android.baselibrary.util.SPUtils;
import com.android.businesslibrary.R;
import com.android.businesslibrary.Screens;
import com.android.businesslibrary.login.LoginActivity;
import com.github.mzule.activityrouter.router.RouterMapping_business;
import com.sensetime.stlivenesslibrary.ui.LivenessActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WebPagesTest {

    /** The signing pages mark their state with meta tags that start with the app's own name word. */
    private static final String META = SPUtils.FILE_NAME.split("_")[0] + "_app_";

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StubServer.reset();
        RouterMapping_business.map();
    }

    /**
     * The metas come in name, content pairs; an odd count throws on metas[i + 1]. For example,
     * page("/h5/sign/done", "sign_success", "true") serves one meta named META + "sign_success"
     * with content "true" and returns StubServer.url() + "h5/sign/done".
     */
    private static String page(String path, String... metas) {
        StringBuilder html = new StringBuilder("<html><head><title>签约</title>");
        for (int i = 0; i < metas.length; i += 2) {
            html.append("<meta name=\"").append(META).append(metas[i]).append("\" content=\"").append(metas[i + 1]).append("\">");
        }
        String body = html.append("</head><body>合同</body></html>").toString();
        StubServer.route(path, request -> body);
        // path starts with "/", and substring(1) drops it because the other tests append paths to
        // StubServer.url() with no slash.
        return StubServer.url() + path.substring(1);
    }

    @Test
    public void plainPageLoadsItsUrlAndOffersTheShareSheet() throws Exception {
        String url = StubServer.url() + "h5/activity";
        Routers.open(RuntimeEnvironment.getApplication(), "scheme://web_normal?url=" + url + "&title_tag=活动");
        WebNormalActivity screen = Screens.start(Screens.nextStarted());
        WebView web = (WebView) screen.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("活动", ((TextView) screen.findViewById(com.android.baselibrary.R.id.title_middle_tv)).getText().toString());

        screen.findViewById(com.android.baselibrary.R.id.title_right_iv).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(sheet.findViewById(R.id.view_share_weixin) != null);
    }

    /**
     * The scheme link sets show_share_tag=false, so tapping the title's right icon must open no
     * dialog at all.
     */
    @Test
    public void pageWithoutShareHasNoShareButton() throws Exception {
        Routers.open(RuntimeEnvironment.getApplication(), "scheme://web_normal?url=" + StubServer.url() + "h5/a&show_share_tag=false");
        WebNormalActivity screen = Screens.start(Screens.nextStarted());
        screen.findViewById(com.android.baselibrary.R.id.title_right_iv).performClick();
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }

    /**
     * setup() takes the screen through create, start and resume, so its WebView has already been
     * asked to load h5/contract.
     */
    private static BaseJsBridgeWebViewActivity bridgePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseJsBridgeWebViewActivity.class)
                .putExtra(BaseJsBridgeWebViewActivity.KEY_URL, StubServer.url() + "h5/contract");
        return Robolectric.buildActivity(BaseJsBridgeWebViewActivity.class, intent).setup().get();
    }

    /** Calls a native handler the way the page's script does, through the bridge's script interface. */
    private static void pageCalls(BaseJsBridgeWebViewActivity screen, String handler, String data) throws Exception {
        // The object stored under "AndroidBridge" is the bridge's private PageSide. setAccessible
        // is needed to invoke its public call() through reflection, because the class itself is
        // private. The fixed callbackId "cb_1" makes a handler's reply go back to the page as a
        // script.
        Object pageSide = shadowOf((WebView) screen.findViewById(R.id.activity_web_wv)).getJavascriptInterface("AndroidBridge");
        Method call = pageSide.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(pageSide, handler, data, "cb_1");
        // PageSide.call only posts handleCall to the main looper, so the handler runs only once
        // the posted work is settled.
        Screens.settle();
    }

    private static String lastScript(BaseJsBridgeWebViewActivity screen) {
        // The bridge sends replies and greetings to the page with loadUrl("javascript:..."), so
        // the last loaded URL is the last script sent.
        return shadowOf((WebView) screen.findViewById(R.id.activity_web_wv)).getLastLoadedUrl();
    }

    /** The page the WebView shows now (a real WebView's getUrl() is not moved by the bridge's script loads). */
    private static void showing(BaseJsBridgeWebViewActivity screen, String url) {
        // handleCall runs a handler only when the host of getUrl() matches the host of the first
        // URL loaded. Pushing a history entry is how a test picks that URL.
        shadowOf((WebView) screen.findViewById(R.id.activity_web_wv)).pushEntryToHistory(url);
    }

    /**
     * Three steps are checked: the greeting script sent after the load, link and tip handlers on a
     * same-host page, and the same calls ignored once the page is on another host.
     */
    @Test
    public void bridgePageGreetsThePageAndRoutesItsLinks() throws Exception {
        BaseJsBridgeWebViewActivity screen = bridgePage();
        Screens.settle();
        assertTrue(lastScript(screen).contains("isz_init_app_callback"));
        assertTrue(lastScript(screen).contains("android"));

        showing(screen, StubServer.url() + "h5/contract/step2");
        pageCalls(screen, "isz_toUrlSchema", "{\"url\":\"scheme://userinfo/login_activity\"}");
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        pageCalls(screen, "isz_console", "{\"msg\":\"请先完成认证\"}");
        assertEquals("请先完成认证", Screens.tip(screen));

        // Data that is not JSON must start no activity and must not throw out of the handler.
        pageCalls(screen, "isz_toUrlSchema", "not json");
        assertTrue(Screens.nextStarted() == null);

        // elsewhere.example differs from the stub server's host, so both calls below are dropped.
        // The tip therefore stays the earlier one.
        showing(screen, "http://elsewhere.example/ad");
        pageCalls(screen, "isz_toUrlSchema", "{\"url\":\"scheme://userinfo/login_activity\"}");
        assertTrue(Screens.nextStarted() == null);
        pageCalls(screen, "isz_console", "{\"msg\":\"外站\"}");
        assertEquals("请先完成认证", Screens.tip(screen));
    }

    @Test
    public void bridgeAlertAndConfirmAnswerThePage() throws Exception {
        BaseJsBridgeWebViewActivity screen = bridgePage();
        // Without a pushed entry, getUrl() here gives the bridge no host to match, and the alert
        // would not run.
        showing(screen, StubServer.url() + "h5/contract");
        pageCalls(screen, "isz_alert", "{\"msg\":\"合同已提交\"}");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        pageCalls(screen, "isz_confirm", "{\"msg\":\"确认退租？\",\"buttonName0\":\"取消\",\"buttonColor0\":\"#999999\","
                + "\"buttonName1\":\"确认\",\"buttonColor1\":\"#FF3366\"}");
        // The confirm dialog is built from buttonName0/1 and buttonColor0/1. Clicking btn_1 must
        // close the dialog and answer the page through isz_confirm_callback with a "select" field.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_1).performClick();
        Screens.settle();
        assertFalse(confirm.isShowing());
        assertTrue(lastScript(screen).contains("isz_confirm_callback"));
        assertTrue(lastScript(screen).contains("select"));
    }

    private static WebNormalSignActivity signPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebNormalSignActivity.class)
                .putExtra(WebNormalSignActivity.KEY_URL, StubServer.url() + "h5/sign");
        return Robolectric.buildActivity(WebNormalSignActivity.class, intent).setup().get();
    }

    /** The signing page follows a link the user tapped. */
    private static void follow(WebNormalSignActivity screen, String url) throws Exception {
        WebView web = (WebView) screen.findViewById(R.id.webview);
        // The WebView would call shouldOverrideUrlLoading itself when a link is tapped. The sign
        // screen then reads the linked page before deciding, so the wait lasts until a tip appears
        // or the URL has been loaded.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        Screens.await(() -> !Screens.tip(screen).isEmpty() || url.equals(shadowOf(web).getLastLoadedUrl()));
        Screens.settle();
    }

    /**
     * A page carrying the sign_success meta shows a dialog. Its positive button finishes the
     * screen with RESULT_OK and passes the meta's value back as the sign_success extra.
     */
    @Test
    public void signedContractClosesThePageWithItsResult() throws Exception {
        WebNormalSignActivity screen = signPage();
        follow(screen, page("/h5/sign/done", "sign_success", "true"));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("true", shadowOf(screen).getResultIntent().getStringExtra("sign_success"));
    }

    @Test
    public void livenessStepStartsTheFaceCheckAndGoesOnAfterIt() throws Exception {
        // The permissions are granted first, so the face check can start straight from the
        // dialog's button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        WebNormalSignActivity screen = signPage();
        String back = StubServer.url() + "h5/sign/after";
        follow(screen, page("/h5/sign/ocr", "ocr", "true", "sign_id", "S100", "ocr_return", back, "ocr_order", "BLINK,NOD"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();

        Intent liveness = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(LivenessActivity.class.getName(), liveness.getComponent().getClassName());
        assertEquals("S100", liveness.getStringExtra("sign_id"));
        // ocr_order "BLINK,NOD" arrives as "BLINK NOD ": each step is followed by one space.
        assertEquals("BLINK NOD ", liveness.getStringExtra("com.sensetime.liveness.motionSequence"));
        assertTrue(liveness.getStringExtra("base_url").startsWith("https://"));

        // A RESULT_OK from the face check makes the screen load the page's ocr_return URL.
        shadowOf(screen).receiveResult(liveness, Activity.RESULT_OK, new Intent());
        assertEquals(back, shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void livenessStepWithoutItsIdsShowsATip() throws Exception {
        WebNormalSignActivity screen = signPage();
        // The ocr meta is given without sign_id, ocr_return or ocr_order, so the screen only shows
        // a tip.
        follow(screen, page("/h5/sign/bad", "ocr", "true"));
        assertEquals("获取参数失败", Screens.tip(screen));
    }

    @Test
    public void aLinkWhosePageCannotBeReadStillOpens() throws Exception {
        WebNormalSignActivity screen = signPage();
        // No route is set for h5/gone, so the screen cannot read that page, yet the link must
        // still load. A tel: link is handled the same way.
        String url = StubServer.url() + "h5/gone";
        follow(screen, url);
        assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
        // a phone number's link, which has no page to read at all
        follow(screen, "tel:4001234567");
        assertEquals("tel:4001234567", shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void alipayLinkWithoutAlipayShowsATip() throws Exception {
        WebNormalSignActivity screen = signPage();
        // No app is installed to take an alipays: link under Robolectric, so the screen shows a
        // tip in place of opening it.
        follow(screen, "alipays://platformapi/startapp?appId=1");
        assertEquals("您还未安装支付宝", Screens.tip(screen));
    }
}
