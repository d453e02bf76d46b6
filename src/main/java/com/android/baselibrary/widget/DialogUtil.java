/*
 * Static helpers that build a dialog and show it at once. One shows any layout as a dialog that
 * closes on a tap. The others show a message with a single button through CustomDialog. Each
 * returns the dialog already showing, so callers can keep it and dismiss it themselves.
 */
package com.android.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.android.baselibrary.R;

/**
 * 常用提示框
 */
public class DialogUtil {

    /**
     * Shows the given layout as a dialog; a tap on it or outside closes it.
     */
    public static Dialog showDialog(Context context, int layoutId) {
        final Dialog dialog = new Dialog(context, R.style.BaseWidgetDialog);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        // The listener sits on the layout's root, so a tap on the root's own area closes the
        // dialog; child views that handle clicks themselves keep their taps.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * A hint with a single "我知道了" button.
     */
    public static Dialog showDialog(Context context, String message) {
        return show(context, message, "我知道了");
    }

    /**
     * A message with a single "确定" button.
     */
    public static Dialog showNormalDialog(Context context, String message) {
        return show(context, message, "确定");
    }

    /**
     * The button's listener dismisses the dialog, so the two message helpers differ only in the
     * button text.
     */
    private static Dialog show(Context context, String message, String button) {
        CustomDialog dialog = new CustomDialog.Builder(context).setMessage(message)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
        return dialog;
    }
}
