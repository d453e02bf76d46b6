/*
 * Shows a caller-supplied view inside a fixed coupon-style frame with a close icon. The
 * constructors only choose a theme. init must run before show, because it inflates the frame,
 * inserts the view, sets the frame as content and wires the close icon. When no listener is given,
 * the close icon falls back to one that just dismisses the dialog.
 */
package com.android.businesslibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.baselibrary.util.DisplayUtil;
import com.android.businesslibrary.R;

public class CommonDialog extends Dialog {
    private View mainView;
    View.OnClickListener imgListener;
    LinearLayout content;
    private Context mContext;

    private ImageView close;

    /**
     * Uses the library's dialog style; the two-argument constructor lets a caller pick another
     * theme.
     */
    public CommonDialog(Context context) {
        super(context, R.style.dialog);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Returns this so that show can be chained. The view must not already have a parent, because
     * addView throws IllegalStateException for a view attached elsewhere.
     */
    public CommonDialog init(Context mContext, View view, View.OnClickListener imgListener) {
        this.imgListener = imgListener;
        this.mContext = mContext;
        mainView = LayoutInflater.from(mContext).inflate(R.layout.dialog_coupon,
                null);
        content = (LinearLayout) mainView.findViewById(R.id.ll_coupon_layout);
        //如果是二维码的话 需要特殊处理
        if (view instanceof QRCodeLinearLayout) {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            params.height = DisplayUtil.dp2px(mContext, 300);
            params.width = DisplayUtil.dp2px(mContext, 260);
            content.setLayoutParams(params);
        }
        content.addView(view);
        setContentView(mainView);
        initView();
        // Taps outside the frame are ignored, so the dialog closes through the close icon or the
        // back key.
        setCanceledOnTouchOutside(false);
        return this;
    }

    private void initView() {
        close = (ImageView) mainView.findViewById(R.id.iv_coupon_close);
        // A null listener means the icon simply dismisses this dialog. A caller's listener
        // replaces that and must dismiss the dialog itself if it wants it closed.
        if (imgListener == null) {
            close.setOnClickListener(new CommonDialogCloseListener(this));
        } else {
            close.setOnClickListener(imgListener);
        }
    }
}
