/*
 * Shows short centred toasts built from the widget_toast layout, with an optional icon above the
 * message. A single static Toast is kept, so each call cancels the previous one before showing the
 * new one.
 */
package com.android.baselibrary.widget.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.baselibrary.R;
import com.android.baselibrary.base.BaseApplication;

/**
 * 全局提示：文字，或者图标加文字（布局 widget_toast），显示在屏幕中间。新的提示替换正在显示的提示。
 */
public class ToastUtil {

    /**
     * The last toast shown; it is only touched from showToast.
     */
    private static Toast sToast;

    public static void showToast(String msg) {
        showToast(msg, 0);
    }

    /**
     * @param iconRes the icon above the text, or 0 for text only
     */
    public static void showToast(String msg, int iconRes) {
        BaseApplication application = BaseApplication.getInstance();
        // Without an application instance or a message, the call shows nothing.
        if (application == null || msg == null) {
            return;
        }
        Context context = application.getApplicationContext();
        // A null parent is used because the toast itself becomes the view's owner.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_toast, null);
        ImageView icon = (ImageView) view.findViewById(R.id.toast_icon);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.toast_text)).setText(msg);
        if (sToast != null) {
            sToast.cancel();
        }
        // Built on the application context so it does not hold on to any activity.
        sToast = new Toast(context);
        sToast.setView(view);
        sToast.setDuration(Toast.LENGTH_SHORT);
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.show();
    }
}
