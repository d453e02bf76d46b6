/*
 * Help dialog with a title and up to four HTML-formatted text lines, closed by its cancel button.
 * The themed constructor inflates the layout, finds the views and attaches a
 * CleanServiceDialogCancelListener to the cancel button. setContent then fills the title, shows
 * each content line whose string is not empty, and hides the rest.
 */
package com.android.businesslibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.R;

public class CleanServiceDialog extends Dialog {

    private TextView tv_dialog_title, tv_dialog_content1, tv_dialog_content2,tv_dialog_content3, tv_dialog_content4;

    /**
     * Sets no content view, so the view fields stay null; setContent needs an instance built with
     * the themed constructor.
     */
    public CleanServiceDialog(@NonNull Context context) {
        super(context);
    }

    public CleanServiceDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_clean_query_help);
        // Touches outside the window do not close the dialog.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        tv_dialog_title = (TextView) findViewById(R.id.tv_dialog_title);
        tv_dialog_content1 = (TextView) findViewById(R.id.tv_dialog_content1);
        tv_dialog_content2 = (TextView) findViewById(R.id.tv_dialog_content2);
        tv_dialog_content3 = (TextView) findViewById(R.id.tv_dialog_content3);
        tv_dialog_content4 = (TextView) findViewById(R.id.tv_dialog_content4);
        findViewById(R.id.btn_cancel).setOnClickListener(new CleanServiceDialogCancelListener(this));
    }

    /**
     * Each line follows the same rule. For example, setContent("Tips", "<b>a</b>", "", "c", "")
     * renders lines one and three as HTML and sets lines two and four to GONE, so they take no
     * space.
     */
    public void setContent(String title, String content1, String content2, String content3,String content4) {
        // The title is set as plain text and is not parsed as HTML.
        tv_dialog_title.setText(title);
        if (StringUtils.isEmpty(content1)) {
            //如果为空隐藏不显示
            tv_dialog_content1.setVisibility(View.GONE);
        } else {
            // Set back to VISIBLE so that a later call with text restores a line that an earlier
            // call hid.
            tv_dialog_content1.setVisibility(View.VISIBLE);
            tv_dialog_content1.setText(Html.fromHtml(content1));
        }

        if (StringUtils.isEmpty(content2)) {
            //如果为空隐藏不显示
            tv_dialog_content2.setVisibility(View.GONE);
        } else {
            tv_dialog_content2.setVisibility(View.VISIBLE);
            tv_dialog_content2.setText(Html.fromHtml(content2));
        }

        if (StringUtils.isEmpty(content3)) {
            //如果为空隐藏不显示
            tv_dialog_content3.setVisibility(View.GONE);
        } else {
            tv_dialog_content3.setVisibility(View.VISIBLE);
            tv_dialog_content3.setText(Html.fromHtml(content3));
        }


        if (StringUtils.isEmpty(content4)) {
            //如果为空隐藏不显示
            tv_dialog_content4.setVisibility(View.GONE);
        } else {
            tv_dialog_content4.setVisibility(View.VISIBLE);
            tv_dialog_content4.setText(Html.fromHtml(content4));
        }

    }
}
