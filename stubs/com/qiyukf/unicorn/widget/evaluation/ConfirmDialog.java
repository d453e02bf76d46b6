/*
 * Stand-in for the Qiyu SDK's confirm dialog that the tree's InputEvaluationDialog calls (the Qiyu
 * SDK is not served here): asks the question with 确定 (answers 0) and 取消 (answers 1).
 */
package com.qiyukf.unicorn.widget.evaluation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class ConfirmDialog {
    private ConfirmDialog() {
    }

    public static AlertDialog show(Context context, CharSequence message, boolean cancelable, final OnResultListener listener) {
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onResult(which == DialogInterface.BUTTON_POSITIVE ? 0 : 1);
                }
            }
        };
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("确定", click)
                .setNegativeButton("取消", click)
                .show();
    }

    public interface OnResultListener {
        void onResult(int which);
    }
}
