package wj.retroaction.app.activity.push;

import android.content.Context;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.getui.reactnativegetui.GetuiModule;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import wj.retroaction.app.activity.MainApplication;

/**
 * Receives Getui's client id and pushed messages for the React Native app and sends them to
 * JavaScript as "receiveRemoteNotification" events (type "cid" or "payload"). A payload that
 * cannot be sent (JavaScript not running yet) is kept in MainApplication.pushData, as the
 * activities keep a vendor push, until JavaScript reads it through ISZTools.getPushData.
 */
public class PushCustomIntentService extends GTIntentService {

    /**
     * The pid, the online state and command results are not passed to JavaScript.
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        WritableMap params = Arguments.createMap();
        params.putString("type", "cid");
        params.putString("cid", clientId);
        try {
            // This throws when JavaScript is not running; the client id is then only logged, not
            // kept.
            GetuiModule.sendEvent("receiveRemoteNotification", params);
        } catch (Exception e) {
            Log.w("PushCustomIntentService", "client id not sent: " + e);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
        byte[] payload = message.getPayload();
        // A message without a payload sends nothing and is not kept.
        if (payload == null) {
            return;
        }
        // This is decoded with the platform default charset, which is UTF-8 on Android.
        String data = new String(payload);
        WritableMap params = Arguments.createMap();
        params.putString("type", "payload");
        params.putString("payload", data);
        params.putString("taskId", message.getTaskId());
        params.putString("messageId", message.getMessageId());
        try {
            GetuiModule.sendEvent("receiveRemoteNotification", params);
        } catch (Exception e) {
            // Only the payload text is passed on; taskId and messageId are dropped.
            MainApplication.setPushData(data);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage message) {
    }
}
