/*
 * A popup holding a single "copy" label, which show() places centred above a given TextView.
 * Tapping the label puts that view's text on the clipboard as plain text, shows a toast and closes
 * the popup. The target from the last show() call is kept in a field and read only when the label
 * is tapped, so the text copied is the text present at tap time.
 */
package com.android.baselibrary.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.baselibrary.R;
import com.android.baselibrary.widget.toast.ToastUtil;

/**
 * 长按文字后在它上方出现“复制”，点一下把文字放进剪贴板
 */
public class CopyPopWin extends PopupWindow {

    private final Context mContext;
    private final TextView mCopyView;
    private TextView mTarget;

    public CopyPopWin(Context context) {
        super(context);
        mContext = context;
        mCopyView = new TextView(context);
        mCopyView.setText(R.string.base_widget_copy);
        mCopyView.setTextColor(0xFFFFFFFF);
        mCopyView.setGravity(Gravity.CENTER);
        // 10 dp converted to pixels; the horizontal padding is twice the vertical.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        mCopyView.setPadding(padding * 2, padding, padding * 2, padding);
        mCopyView.setBackgroundResource(R.drawable.widget_toast_bg);
        mCopyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy();
                dismiss();
            }
        });
        setContentView(mCopyView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
    }

    public void show(TextView target) {
        mTarget = target;
        // The popup has not laid out its content yet, so the label is measured here to know its
        // size before positioning.
        mCopyView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOff = (target.getWidth() - mCopyView.getMeasuredWidth()) / 2;
        // showAsDropDown anchors below the target's bottom-left corner. Moving up by the target's
        // height plus the label's height puts the label just above the target, and xOff centres it
        // horizontally.
        showAsDropDown(target, xOff, -(target.getHeight() + mCopyView.getMeasuredHeight()));
    }

    private void copy() {
        // Nothing is copied if show() was never called.
        if (mTarget == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", mTarget.getText()));
        ToastUtil.showToast(mContext.getString(R.string.base_widget_copied));
    }
}
