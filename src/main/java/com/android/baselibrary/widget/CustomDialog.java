/*
 * A dialog with an optional title, a message and one positive button, assembled by the nested
 * Builder. The Builder only stores the values passed to its setters. create() inflates the layout,
 * fills the views from those values and wires the button, so setters called after create() do not
 * change a dialog already built. create() does not show the dialog.
 */
package com.android.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.R;

/**
 * 提示框：标题（可空）、内容和一个确定按钮，由 Builder 构建
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.BaseWidgetDialog);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.widget_custom_dialog, null);
            TextView titleView = (TextView) view.findViewById(R.id.dialog_title);
            titleView.setText(title);
            // A null or empty title hides the title view, so no blank row is left above the
            // message.
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            ((TextView) view.findViewById(R.id.dialog_message)).setText(message);
            TextView positive = (TextView) view.findViewById(R.id.dialog_positive);
            // With no button text given, the button keeps the text from the layout.
            if (!TextUtils.isEmpty(positiveText)) {
                positive.setText(positiveText);
            }
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener takes over completely: the dialog is then not dismissed unless
                    // the listener dismisses it. With no listener, the button just closes the
                    // dialog.
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            dialog.setContentView(view);
            return dialog;
        }
    }
}
