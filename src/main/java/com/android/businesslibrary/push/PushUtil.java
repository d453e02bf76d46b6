/*
 * Registers PushIntentService as the receiver of push SDK callbacks, then initialises the SDK with
 * GeTuiPushService using the application context; PushIntentService calls this again when given an
 * empty client id.
 */
package com.android.businesslibrary.push;

import com.android.baselibrary.base.BaseApplication;
import com.igexin.sdk.PushManager;

public class PushUtil {
    public static void initPushService() {
        // 注册接收个推消息的 IntentService, 必须在 AndroidManifest 中声明
        PushManager.getInstance().registerPushIntentService(BaseApplication.getInstance().getContext(),
                PushIntentService.class);
        PushManager.getInstance().initialize(
                BaseApplication.getInstance().getContext(),
                GeTuiPushService.class);
    }
}
