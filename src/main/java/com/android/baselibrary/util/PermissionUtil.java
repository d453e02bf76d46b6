/*
 * Checks runtime permissions, and when some are missing shows a dialog whose confirm button sends
 * the user to this app's settings page through PermissionsCheckerUtil.startAppSettings.
 */
package com.android.baselibrary.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AlertDialog;
import android.support.v7.appcompat.R;

/**
 * 运行时权限
 */
public class PermissionUtil {

    /**
     * 所需权限是否都已授予；6.0 以下安装时即授予，总为 true
     */
    public static boolean checkPermission(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Returns false at the first permission that is not granted; an empty array gives
            // true.
            for (String permission : permissions) {
                if (PermissionChecker.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 提示缺少权限，确定后去本应用的系统设置页授权
     */
    public static void showDialog(final Context context) {
        // The cancel button has no listener, so it only dismisses the dialog; only the confirm
        // button opens the settings page.
        new AlertDialog.Builder(context, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionsCheckerUtil.startAppSettings(context);
                    }
                }).show();
    }
}
