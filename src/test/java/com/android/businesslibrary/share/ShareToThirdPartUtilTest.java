/*
 * Drives ShareToThirdPartUtil's share sheet and its invite path under Robolectric, then checks
 * what reaches the WeChat, QQ and Weibo SDK objects. Each test sets the install flags on
 * StandInWXAPI and Tencent and registers a package, then taps a sheet button through tap, which
 * also asserts that the sheet closed. The sent requests are read back from static fields such as
 * StandInWXAPI.lastReq or from the helper's SDK objects. That is why setUp clears the last request
 * and logs the user out, and why tearDown resets the static install flags that would otherwise
 * carry into the next test.
 */
package com.android.businesslibrary.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.thirdpart.ShareContentBean;
import com.android.baselibrary.userinfo.LoginBean;
import com.android.businesslibrary.R;
import com.android.businesslibrary.Screens;
import com.google.gson.Gson;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.StandInWXAPI;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ShareToThirdPartUtilTest {

    /**
     * The base link already has a query string, so the tests expect the util to append its
     * tracking parameters with "&" rather than "?".
     */
    private static final String URL = "http://h5.example/house?id=8";

    private Activity screen;
    private ShareToThirdPartUtil util;
    private IShareHelper helper;
    private ShareContentBean bean;

    @Before
    public void setUp() {
        BaseApplication.getInstance().initAppconfig(); // the share SDKs, as the app's start sets them up
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        util = new ShareToThirdPartUtil();
        helper = new IShareHelper(screen, util.mIShareListener);
        bean = new ShareContentBean();
        bean.setActivity(screen);
        bean.setTitle("好房推荐");
        bean.setDescription("地铁口两居室");
        bean.setTargetUrl(URL);
        bean.setFromType(3);
        bean.setKeytype("8");
        // Starting logged out means the uid parameter appears only in the test that logs in, where
        // uid "1" becomes the "&uid=1" suffix on the shared link.
        BaseApplication.getInstance().getApplicationComponent().getUserStorage().logout();
        // lastReq is static and outlives a test, so it is cleared here; withoutWeChatNothingIsSent
        // relies on it still being null after the tap.
        StandInWXAPI.lastReq = null;
    }

    @After
    public void tearDown() {
        // Static flags persist across tests in the same JVM; resetting them makes "not installed"
        // the state that every test starts from.
        StandInWXAPI.appInstalled = false;
        Tencent.qqInstalled = false;
    }

    /**
     * Adds an entry to Robolectric's shadow package manager so that lookups by package name find
     * the app. The WeChat and QQ tests set this entry and the SDK install flag together, while the
     * Weibo test sets only this entry.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Each call opens a fresh sheet and takes the newest dialog, so calling it twice in one test
     * taps a new sheet each time. settle lets posted work finish before the closed state is
     * asserted.
     */
    private void tap(int target) throws Exception {
        util.showShareDialog(screen, bean, helper);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(target).performClick();
        Screens.settle();
        assertFalse(sheet.isShowing());
    }

    private static SendMessageToWX.Req sentToWeChat() {
        return (SendMessageToWX.Req) StandInWXAPI.lastReq;
    }

    @Test
    public void weChatFriendAndMomentsGetThePageInTheirScenes() throws Exception {
        StandInWXAPI.appInstalled = true;
        install("com.tencent.mm");
        BaseApplication.getInstance().getApplicationComponent().getUserStorage()
                .login(new Gson().fromJson("{\"code\":200,\"obj\":{\"uid\":\"1\",\"token\":\"t1\"}}", LoginBean.class));

        // The expected link is the base URL, then "&channel=" and a channel value, ending with
        // "&method=androidshare&datafrom=APP&uid=1". Only the prefix and suffix are matched, so
        // the channel value itself is left unchecked.
        tap(R.id.view_share_weixin);
        assertEquals(SendMessageToWX.Req.WXSceneSession, sentToWeChat().scene);
        assertEquals("好房推荐", sentToWeChat().message.title);
        String sent = ((WXWebpageObject) sentToWeChat().message.mediaObject).webpageUrl;
        assertTrue(sent, sent.startsWith(URL + "&channel="));
        assertTrue(sent, sent.endsWith("&method=androidshare&datafrom=APP&uid=1"));

        // Puts the bean back on the same base link before the Moments tap, so both shares start
        // from an identical target URL.
        bean.setTargetUrl(URL);
        tap(R.id.view_share_pengyou);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sentToWeChat().scene);
    }

    @Test
    public void aThumbnailThatDoesNotLoadStillLetsTheShareGo() throws Exception {
        StandInWXAPI.appInstalled = true;
        install("com.tencent.mm");
        // Nothing normally answers on port 1 of the loopback address, so the thumbnail load fails.
        // The test then waits with await for the request that still goes out after that failure.
        bean.setThumbUrl("http://127.0.0.1:1/thumb.png");
        tap(R.id.view_share_weixin);
        Screens.await(() -> StandInWXAPI.lastReq != null);
        assertEquals("好房推荐", sentToWeChat().message.title);
    }

    @Test
    public void withoutWeChatNothingIsSent() throws Exception {
        tap(R.id.view_share_weixin);
        assertEquals("您还未安装微信", Screens.toast());
        assertNull(StandInWXAPI.lastReq);
    }

    @Test
    public void qqGetsTheContentAndItsRefusalIsShown() throws Exception {
        Tencent.qqInstalled = true;
        install("com.tencent.mobileqq");
        tap(R.id.view_share_qq);

        // getLastShare returns the bundle that the QQ helper's Tencent object received; the title,
        // summary and targetUrl keys are checked against the bean.
        Bundle sent = helper.getIShareQQHelper().getTencent(screen).getLastShare();
        assertEquals("好房推荐", sent.getString("title"));
        assertEquals("地铁口两居室", sent.getString("summary"));
        assertTrue(sent.getString("targetUrl").contains("&channel=QQ&method=androidshare&datafrom=APP&clientid="));
        // Even with QQ installed, the toast reports a failed share, so this test covers the error
        // result that comes back through the listener.
        assertEquals("分享失败", Screens.toast());
    }

    @Test
    public void weiboGetsTheTitleAndLink() throws Exception {
        install("com.sina.weibo");
        tap(R.id.view_share_sina);

        // The sent request is read by reflection from the API object's lastRequest field, after
        // that field is made accessible.
        Object api = helper.getIShareWeiboHelper().getIWeiboShareAPI(false);
        Field last = api.getClass().getDeclaredField("lastRequest");
        last.setAccessible(true);
        SendMultiMessageToWeiboRequest sent = (SendMultiMessageToWeiboRequest) last.get(api);
        // Weibo receives a single text: the title directly followed by the link, with
        // "&channel=weibo" right after the base URL. An image object is also expected, although
        // the bean sets no thumbnail.
        assertTrue(sent.multiMessage.textObject.text.startsWith("好房推荐" + URL + "&channel=weibo"));
        assertTrue(sent.multiMessage.imageObject != null);
    }

    @Test
    public void inviteToMomentsSharesWithoutTheSheet() throws Exception {
        StandInWXAPI.appInstalled = true;
        install("com.tencent.mm");
        // Called with 2, showInviteShare sends straight to the Timeline scene with no sheet to
        // tap. Its link carries "&clientid=" even though no user is logged in.
        util.showInviteShare(2, screen, bean, helper);
        Screens.settle();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sentToWeChat().scene);
        assertTrue(((WXWebpageObject) sentToWeChat().message.mediaObject).webpageUrl.contains("&clientid="));
    }
}
