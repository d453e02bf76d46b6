/*
 * A two-button message dialog. Every constructor inflates the layout, sets it as content and finds
 * the text view and both buttons, and setContent changes the message. Both buttons share one click
 * listener, which the caller passes in. That listener can tell the buttons apart by the clicked
 * view it receives.
 */
package com.android.businesslibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.businesslibrary.R;

public class DialogZuKe extends Dialog {
    private View mainView;
    private Context mContext;

    private TextView tv_content;
    private Button btn0;
    private Button btn1;

    /**
     * Must be set before initView runs, because initView wires the buttons only when this is
     * non-null.
     */
    View.OnClickListener mClickListener;

    /**
     * Only this constructor stores a listener; with the other constructors both buttons are left
     * without click handling.
     */
    public DialogZuKe(@NonNull Context context, View.OnClickListener listener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mClickListener = listener;
        initView();
    }

    public DialogZuKe(@NonNull Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        initView();
    }

    public DialogZuKe(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
    }

    protected DialogZuKe(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    private void initView() {
        mainView = LayoutInflater.from(mContext).inflate(R.layout.dialog_zuke,
                null);
        setContentView(mainView);
        tv_content = (TextView) mainView.findViewById(R.id.tv_content);
        btn0 = (Button) mainView.findViewById(R.id.btn_0);
        btn1 = (Button) mainView.findViewById(R.id.btn_1);
        if (mClickListener != null) {
            btn0.setOnClickListener(mClickListener);
            btn1.setOnClickListener(mClickListener);
        }
        // Every constructor applies this, so taps outside never close the dialog, even when the
        // cancelable constructor is used.
        setCanceledOnTouchOutside(false);
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }
}
