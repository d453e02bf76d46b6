/*
 * Checks runtime permissions and, when one is missing, offers a dialog that leads to this app's
 * page in system settings. checkPermission reports whether every requested permission is granted,
 * and callers such as PhoneCallUtil show the dialog when it returns false. startAppSettings is
 * reached only from the dialog's confirm button.
 */
package com.android.businesslibrary.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AlertDialog;
import android.support.v7.appcompat.R;
import android.util.Log;

/**
 * 权限操作Util
 */

public class PermissionUtil {

    /**
     * 是否已经拥有所有所需权限
     */
    public static boolean checkPermission(Context context, String[] permissions) {

        // Below API 23 permissions are granted at install time, so the loop is skipped and the
        // result is true. A null array is dereferenced only on API 23 and later.
        if (isOverMarshmallow()) {
            for (int i = 0; i < permissions.length; i++) {
                Log.e("checkPermissionvalue", "" + PermissionChecker.checkSelfPermission(context, permissions[i]));
                // Returns false at the first permission that is not granted; an empty array passes
                // and yields true.
                if (PermissionChecker.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean isOverMarshmallow(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 打开设置中心
     */
    private static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI selects this app's own details page.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }


    /**
     * 显示提示信息
     */
    public static void showDialog(final Context context) {
        // The cancel button has no listener, so it only closes the dialog; the confirm button
        // opens the settings page.
        new AlertDialog.Builder(context, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings(context);
                    }
                }).show();
    }
}
