/*
 * Checks the owner-entrust web page opened by its route: it loads the url parameter, and its
 * buttons open the entrust form, a hotline dialog and, once signed in, the customer-service chat.
 * CALL_PHONE is granted up front for the hotline button.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.Manifest;
import android.content.Intent;

import com.android.businesslibrary.login.LoginActivity;
import com.android.businesslibrary.webview.WebNormalActivity;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wj.retroaction.app.activity.findhouse_module.FindHouseScreens.*;

@RunWith(RobolectricTestRunner.class)
public class WebViewYeZuTest {

    @Before
    public void setUp() {
        reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    @Test
    public void theEntrustPageOffersTheFormTheHotlineAndChatAfterSignIn() throws Exception {
        WebViewYeZuActivity page = open("scheme://findhouse/webview_yezhu_activity?url=http://m.rental-app.example/hz/app/yezhu/");
        // The web view must have loaded exactly the url passed in the route's query.
        assertEquals("http://m.rental-app.example/hz/app/yezhu/", shadowOf(page.webview).getLastLoadedUrl());

        tap(page, "weituo");
        Intent form = shadowOf(page).getNextStartedActivity();
        assertEquals(WebNormalActivity.class.getName(), form.getComponent().getClassName());
        // Only the path and the start of the deviceid query are checked, not the id's value.
        assertTrue(form.getStringExtra("url").contains("/hz/app/homeown/?deviceid="));

        tap(page, "phone");
        // The hotline number is found anywhere in the texts of the latest dialog.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("400-000-0000"));

        tap(page, "online");
        // While signed out, the chat button starts the login screen instead of the chat.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        signIn("13800000001", "abc12345");
        Thread.sleep(1600);
        tap(page, "online");
        // After sign-in the same button opens the chat, and the source title passed to Unicorn
        // identifies this page.
        assertEquals("业主入住", Unicorn.getLastSource().sourceTitle);
    }
}
