/*
 * A confirm dialog with a message and up to two buttons, whose labels, colors and click handlers
 * come from setContent. Both constructors set the layout before initView so the views can be
 * found. setContent only ever makes buttons and dividers visible, never hides them. A button
 * without a caller listener gets one that just dismisses the dialog.
 */
package com.android.businesslibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.R;

/**
 * js确认对话框
 */

public class JsConfirmDialog extends Dialog {

    private TextView tv_content;
    private Button btn_0;
    private Button btn_1;
    private View view_line_bottom;
    private View view_line;

    /**
     * Unlike the themed constructor, this one leaves touch-outside behavior at the Dialog default.
     */
    public JsConfirmDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_js_confirm);
        initView();
    }

    /**
     * Inflates the layout and finds views with the given theme. Touching outside cancels it.
     */
    public JsConfirmDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The content must be set before initView, since findViewById returns null until the
        // layout is in place.
        setContentView(R.layout.dialog_js_confirm);
        setCanceledOnTouchOutside(true);
        initView();
    }

    /**
     * Call this only after construction. It never hides views, so a second call with an empty name
     * leaves an earlier button showing.
     */
    public void setContent(String msg,
                           String buttonName0,
                           String buttonColor0,
                           String buttonName1,
                           String buttonColor1,
                           View.OnClickListener onclick_btn0,
                           View.OnClickListener onclick_btn1) {
        tv_content.setText(msg);

        // An empty name leaves button 0 untouched, so its label, color and visibility stay as the
        // layout defines them.
        if (StringUtils.isNotEmpty(buttonName0)) {
            view_line_bottom.setVisibility(View.VISIBLE);
            btn_0.setVisibility(View.VISIBLE);
            btn_0.setText(buttonName0);
            if (StringUtils.isNotEmpty(buttonColor0)) {
                // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and a few names
                // like "red". Anything else throws IllegalArgumentException, which is logged and
                // leaves the default text color.
                try {
                    if (StringUtils.isNotEmpty(buttonColor0)) {
                        btn_0.setTextColor(Color.parseColor(buttonColor0));
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        // Handled the same way as button 0. Either button on its own is enough to show the bottom
        // divider.
        if (StringUtils.isNotEmpty(buttonName1)) {
            view_line_bottom.setVisibility(View.VISIBLE);
            btn_1.setVisibility(View.VISIBLE);
            btn_1.setText(buttonName1);
            if (StringUtils.isNotEmpty(buttonColor1)) {
                try {
                    if (StringUtils.isNotEmpty(buttonColor1)) {
                        btn_1.setTextColor(Color.parseColor(buttonColor1));
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        // The divider between the buttons appears only when both have names, for example labels
        // "OK" and "Cancel". A single label gets no middle divider.
        if (StringUtils.isNotEmpty(buttonName0) && StringUtils.isNotEmpty(buttonName1)) {
            view_line.setVisibility(View.VISIBLE);
        }

        // Listeners are set even on hidden buttons. A null listener means a default one that
        // dismisses the dialog through AllClickSingleAspect.
        if (onclick_btn0 == null) {
            btn_0.setOnClickListener(new JsConfirmDialogButton0Listener(this));
        } else {
            btn_0.setOnClickListener(onclick_btn0);
        }
        if (onclick_btn1 == null) {
            btn_1.setOnClickListener(new JsConfirmDialogButton1Listener(this));
        } else {
            btn_1.setOnClickListener(onclick_btn1);
        }

    }

    private void initView() {
        tv_content = (TextView) findViewById(R.id.tv_content);
        btn_0 = (Button) findViewById(R.id.btn_0);
        btn_1 = (Button) findViewById(R.id.btn_1);
        view_line_bottom = findViewById(R.id.view_line_bottom);
        view_line = findViewById(R.id.view_line);
    }
}
