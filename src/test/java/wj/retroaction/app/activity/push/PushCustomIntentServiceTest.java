/*
 * Checks both ways PushCustomIntentService can hand on a pushed message. Before the shell is open,
 * the payload is kept as MainApplication's push data. Once ShellHost is open, the same message
 * comes out as a receiveRemoteNotification event carrying type, payload and task id.
 */
package wj.retroaction.app.activity.push;

import com.facebook.react.bridge.ReadableMap;
import com.getui.reactnativegetui.GetuiModule;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wj.retroaction.app.activity.MainApplication;
import wj.retroaction.app.activity.ShellHost;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PushCustomIntentServiceTest {
    private static final String BILL = "{\"code\":18,\"content\":\"房租账单\"}";

    private static GTTransmitMessage message(String payload) {
        // The task id given here is the one the JavaScript event is expected to carry.
        return new GTTransmitMessage("app", "cid-1", "task-1", "msg-1", "wj.retroaction.app.activity", payload.getBytes());
    }

    @Test
    public void aPushedMessageGoesToJavaScriptOrWaitsUntilItRuns() {
        PushCustomIntentService service = Robolectric.setupService(PushCustomIntentService.class);
        new GetuiModule(null).onCatalystInstanceDestroy();
        // Cleared first, so the assertion after the first message can only see this message's
        // payload.
        MainApplication.setPushData(null);
        service.onReceiveMessageData(service, message(BILL));
        assertEquals(BILL, MainApplication.getPushData());

        // The second delivery of the same message must now reach the shell as an event.
        ShellHost.open();
        service.onReceiveMessageData(service, message(BILL));
        ReadableMap event = (ReadableMap) ShellHost.events("receiveRemoteNotification").get(0);
        assertEquals("payload", event.getString("type"));
        assertEquals(BILL, event.getString("payload"));
        assertEquals("task-1", event.getString("taskId"));
    }
}
