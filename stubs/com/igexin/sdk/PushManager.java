/*
 * Stand-in for the Getui push SDK's PushManager (the Getui push service can't be had here). It
 * keeps the context and the app's push service classes it is given and makes the context
 * GTServiceManager.context; no client id arrives, a message only as GTIntentService says, and no
 * feedback is sent.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends Service> serviceClass;
    private Class<? extends GTIntentService> intentServiceClass;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            GTServiceManager.context = app != null ? app : context;
        }
    }

    /**
     * Unlike the Getui SDK, no push service is started here; the class and the context are only
     * recorded.
     */
    public void initialize(Context context, Class<? extends Service> serviceClass) {
        this.serviceClass = serviceClass;
        initialize(context);
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        this.intentServiceClass = intentServiceClass;
    }

    public Class<? extends Service> getServiceClass() {
        return serviceClass;
    }

    public Class<? extends GTIntentService> getIntentServiceClass() {
        return intentServiceClass;
    }

    /** Nothing reaches a Getui server here, so no feedback is sent. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
