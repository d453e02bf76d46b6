/*
 * Places a phone call after checks and a confirmation. callPhone shows a toast when the number is
 * empty, and the permission-settings dialog when CALL_PHONE is not granted. Otherwise it shows a
 * dialog whose confirm button logs an analytics event and dials the number at once, while its
 * cancel button logs a different event and dismisses the dialog.
 */
package com.android.businesslibrary.util;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.toast.ToastUtil;

public class PhoneCallUtil {
    /**
     * 拨打电话
     */
    public static void callPhone(final Context context, final String number) {
        if (StringUtils.isNotEmpty(number)) {
            // Checked before the dialog opens because ACTION_CALL needs CALL_PHONE. A denial here
            // leads to the settings dialog rather than a permission request.
            if (PermissionUtil.checkPermission(context, new String[]{Manifest.permission.CALL_PHONE})) {
                AppCommon.showDialog(context, "", number, "呼叫", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The event is sent before the call starts, so it is logged even if
                        // startActivity then throws.
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"All_CallOut_click","tel:" + number);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + number));
                        // Required when context is not an Activity, since Android rejects starting
                        // an activity from such a context without a new task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"All_CallOff_click");
                        dialogInterface.dismiss();
                    }
                });
            } else {
                PermissionUtil.showDialog(context);
            }
        } else {
            ToastUtil.showToast("号码为空");
        }

    }
}
