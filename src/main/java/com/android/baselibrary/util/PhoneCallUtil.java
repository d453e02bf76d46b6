/*
 * Places a phone call after a confirmation dialog. callPhone first checks that the number is
 * non-empty and then that CALL_PHONE is granted, stopping with a toast or a permission dialog if
 * either check fails. Only then does it show the dialog. Its confirm button records an analytics
 * event and starts ACTION_CALL; its cancel button records a separate event and dismisses the
 * dialog.
 */
package com.android.baselibrary.util;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.widget.toast.ToastUtil;

/**
 * 拨打电话：先确认号码，确认后直接呼出
 */
public class PhoneCallUtil {

    /**
     * 号码为空只提示；没有拨号权限时提示去设置授权
     */
    public static void callPhone(final Context context, final String number) {
        if (StringUtils.isEmpty(number)) {
            ToastUtil.showToast("号码为空");
            return;
        }
        // ACTION_CALL dials without further user action and throws SecurityException without
        // CALL_PHONE, so the check comes before the dialog is shown.
        if (!PermissionUtil.checkPermission(context, new String[]{Manifest.permission.CALL_PHONE})) {
            PermissionUtil.showDialog(context);
            return;
        }
        AppCommon.showDialog(context, "", number, "呼叫", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "All_CallOut_click", "tel:" + number);
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                // NEW_TASK is needed because the Context may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "All_CallOff_click");
                dialog.dismiss();
            }
        });
    }
}
