/*
 * Handles taps on notifications built by PushDataManageNew. The broadcast carries path, needLogin
 * and remark extras, and getPath turns them into a route, sending a GA click event on the way.
 * onReceive then either brings the running app's task forward and routes inside it, or launches
 * the app fresh with the route attached.
 */
package com.android.businesslibrary.push;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.baselibrary.BuildConfigUtil;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.ActivityManager;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.R;
import com.sina.weibo.sdk.utils.LogUtil;

/**
 * 通知栏点击广播接收者
 */
public class NotificationReceiver extends BroadcastReceiver {

    /**
     * Shared with PushDataManageNew.setRouterPath, so both login redirects read the same
     * UserStorage instance.
     */
    static UserStorage userStorage = new UserStorage();

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String path = getPath(intent);
            Activity currentActivity = ActivityManager.getAppManager().currentActivity();
            if (currentActivity != null) {
                LogUtil.v(NotificationReceiver.class.getSimpleName(), "将压入后台的app唤起到前台");
                android.app.ActivityManager activityManager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                activityManager.moveTaskToFront(currentActivity.getTaskId(), 1);
                // Checked again after moving the task forward; if no activity is tracked now, the
                // route is delivered by a fresh launch instead.
                if (ActivityManager.getAppManager().currentActivity() != null) {
                    RouterUtil.openActivityByRouter(context, path);
                } else {
                    startApp(context, path);
                }
            } else {
                startApp(context, path);
            }
        } catch (Exception e) {
            // Any exception from resolving, routing or launching ends here; the user sees a toast
            // only in debug builds.
            e.printStackTrace();
            if (BuildConfigUtil.DEBUG) {
                ToastUtil.showToast("启动异常", R.mipmap.icon_tipview_failed);
            }
            Log.e(NotificationReceiver.class.getSimpleName(), "onNotificationMessageClicked fail. ");
        }
    }

    /**
     * 启动 App
     */
    private void startApp(Context context, String path) {
        Log.e("startapp", "启动 App");
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A broadcast receiver's context is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("notificationPath", path);
        context.startActivity(intent);
    }


    private String getPath(Intent intent) {
        Log.e("path", "开始获取地址");
        String path = intent.getStringExtra("path");
        String remark = intent.getStringExtra("remark");
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "DeskTop_NewMessage_click", remark);
        boolean needLogin = intent.getBooleanExtra("needLogin", false);
        // Example: path community_activity with needLogin true while logged out becomes the login
        // route; with needLogin false the path is returned unchanged.
        if (needLogin && !userStorage.isLogin()) {
            path = "ishangzu://userinfo/login_activity";
        }
        return path;
    }
}
