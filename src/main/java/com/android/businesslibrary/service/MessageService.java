package com.android.businesslibrary.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * 轮询服务类
 */
public class MessageService extends Service {
    /**
     * Injected in onCreate, before onStartCommand runs; onStartCommand reads it without a null check.
     */
    @Inject
    UserStorage mUserStorage;

    public static final String ACTION_GET = "com.android.ishangzu.ACTION_GET";
    public static final String ACTION_UPDATE = "com.android.ishangzu.ACTION_UPDATE";
    public static final String ACTION_CLOSE = "com.android.ishangzu.ACTION_CLOSE";
    private NotificationManager notificationManager;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // No component injects a service, so the user storage is taken from the application's graph.
        final ApplicationComponent component = BaseApplication.getInstance().getApplicationComponent();
        MessageService_MembersInjector.create(new Provider<UserStorage>() {
            @Override
            public UserStorage get() {
                return component.getUserStorage();
            }
        }).injectMembers(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Logged-out users get no polling: the service stops without touching any pending alarm.
        if (!mUserStorage.isLogin()) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }


        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // A null intent (service restarted by the system) leaves action empty, so no branch runs.
        String action = "";
        if (intent != null) {
            action = intent.getAction();
        }
        // GET and UPDATE both push the next poll one hour out; each call replaces the previous
        // alarm.
        if (ACTION_GET.equals(action)) {
            resetTheTime();
        } else if (ACTION_UPDATE.equals(action)) {
            resetTheTime();
        } else if (ACTION_CLOSE.equals(action)){
            // Cancel before stopping, so no alarm restarts the service later.
            clearAlarm();
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }


    private void clearAlarm() {
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        am.cancel(getOperation());
    }

    /**
     * 1小时后再次触发ACTION_GET
     */
    private void resetTheTime() {
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.HOUR, 1);
        am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), getOperation());
    }

    /**
     * Request code 1000 and the same action must match between set and cancel, or cancel misses
     * the alarm.
     */
    private PendingIntent getOperation() {
        // Explicit: Android 5+ refuses to start a service from an implicit intent.
        Intent intent = new Intent(getBaseContext(), MessageService.class);
        // Lets the alarm reach the package even while it is in the stopped state.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction(ACTION_GET);
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent, so at most one poll is pending.
        return PendingIntent.getService(getBaseContext(), 1000,
                intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

}
