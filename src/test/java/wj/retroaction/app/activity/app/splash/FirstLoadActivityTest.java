/*
 * Tests of the launch screen, where a vendor push payload in the "parm1" extra either goes to
 * JavaScript as a receiveRemoteNotification event or, when the React bridge is gone, is parked in
 * MainApplication's static push data. The first test checks the splash dialog, the push service
 * registration and forwarding, both at launch and for a later intent. The second test runs with a
 * plain Application after tearing down the Getui module, so the payload must wait in the
 * application instead.
 */
package wj.retroaction.app.activity.app.splash;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.facebook.react.bridge.ReadableMap;
import com.getui.reactnativegetui.GetuiModule;
import com.igexin.sdk.PushManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import wj.retroaction.app.activity.MainApplication;
import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.ShellHost;
import wj.retroaction.app.activity.push.GeTuiPushService;
import wj.retroaction.app.activity.push.PushCustomIntentService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FirstLoadActivityTest {
    /**
     * Compared verbatim against both the event's "obj" and the parked push data, so the payload
     * must pass through as the same string.
     */
    private static final String BILL = "{\"code\":18,\"content\":\"房租账单\"}";

    @Before
    public void setUp() {
        // Push data is static and outlives a test, so it is cleared first; otherwise a payload
        // left by one test could satisfy another's null or equality checks.
        MainApplication.setPushData(null);
    }

    /**
     * "parm1" is the extra the launch screen reads the vendor payload from.
     */
    private static Intent vendorPush(String payload) {
        return new Intent().putExtra("parm1", payload);
    }

    @Test
    public void opensWithTheSplashStartsPushAndSendsAVendorPushToJavaScript() {
        // setup() drives create, start and resume, so the splash, push start-up and forwarding
        // have all run before the assertions.
        ActivityController<FirstLoadActivity> controller = Robolectric.buildActivity(FirstLoadActivity.class, vendorPush(BILL)).setup();

        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        assertEquals(View.GONE, splash.findViewById(R.id.channel_image).getVisibility());
        assertSame(PushCustomIntentService.class, PushManager.getInstance().getIntentServiceClass());
        assertSame(GeTuiPushService.class, PushManager.getInstance().getServiceClass());
        // The first event recorded under that name is the one from the launch intent.
        ReadableMap event = (ReadableMap) ShellHost.events("receiveRemoteNotification").get(0);
        assertEquals(BILL, event.getString("obj"));
        assertEquals("multiVendorPush", event.getString("type"));
        // A payload that reached JavaScript is not also parked, so push data stays null.
        assertNull(MainApplication.getPushData());

        // A second push delivered to the running screen is forwarded too, bringing the event count
        // to 2.
        controller.newIntent(vendorPush("{\"code\":15}"));
        assertEquals(2, ShellHost.events("receiveRemoteNotification").size());
        // Pausing the screen dismisses the splash dialog.
        controller.pause();
        assertFalse(splash.isShowing());
    }

    @Test
    @Config(application = Application.class)
    public void beforeJavaScriptRunsThePayloadWaitsInTheApplication() {
        // Destroying the module's catalyst instance leaves no live bridge, which sends the payload
        // down the parking path.
        new GetuiModule(null).onCatalystInstanceDestroy();
        Robolectric.buildActivity(FirstLoadActivity.class, vendorPush(BILL)).setup();
        assertEquals(BILL, MainApplication.getPushData());

        MainApplication.setPushData(null);
        // A payload of a single space is treated as empty and is not parked, so push data stays
        // null.
        Robolectric.buildActivity(FirstLoadActivity.class, vendorPush(" ")).setup();
        assertNull(MainApplication.getPushData());
    }
}
