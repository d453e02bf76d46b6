/*
 * Shows a non-cancelable dialog for typing evaluation text, with a close button and a submit
 * button that is enabled only while the trimmed input is non-empty. A caller sets it up through
 * setTextAndHint and setSubmitListener, which both return the dialog for chaining, and then shows
 * it. Submitting hands the trimmed text to the listener and closes the dialog. Closing with edited
 * text dismisses first, then opens a confirmation, and reopens this same instance only if the
 * result code is 1.
 */
package com.qiyukf.unicorn.widget.evaluation;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.qiyukf.basesdk.utils.ui.KeyboardUtils;
import com.qiyukf.unicorn.R;

public final class InputEvaluationDialog extends Dialog implements View.OnClickListener {

    private View closeButton;
    private Button submitButton;
    private EditText editText;

    /**
     * Text the dialog was opened with, which close compares against the trimmed input; it stays
     * null until setTextAndHint runs, so until then every close asks for confirmation.
     */
    private String originalText;

    private OnSubmitListener listener;

    public InputEvaluationDialog(Context context) {
        super(context, R.style.ysf_dialog_default_style);
        View view = LayoutInflater.from(context).inflate(R.layout.ysf_dialog_input_evaluation, new LinearLayout(context), false);
        this.setContentView(view);
        this.setCancelable(false);

        closeButton = view.findViewById(R.id.ysf_dialog_input_close);
        editText = (EditText) view.findViewById(R.id.ysf_dialog_input_edit);
        submitButton = (Button) view.findViewById(R.id.ysf_dialog_input_submit);

        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The watcher field is initialized before this constructor body runs, so it is non-null
        // here.
        editText.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Whitespace-only input such as "  " trims to empty and disables submit.
            submitButton.setEnabled(getInputText().length() > 0);
        }
    };

    private String getInputText() {
        return editText.getText().toString().trim();
    }

    public InputEvaluationDialog setSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
        return this;
    }

    public InputEvaluationDialog setTextAndHint(String text, String hint) {
        originalText = text != null ? text : "";
        editText.setText(originalText);
        editText.setHint(hint);
        // Puts the cursor after the preset text.
        editText.setSelection(editText.length());
        return this;
    }

    @Override
    public void cancel() {
        KeyboardUtils.hideKeyboard(editText);
        super.cancel();
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            cancel();
            if (!getInputText().equals(originalText)) {
                ConfirmDialog.show(getContext(), "确定放弃编辑吗？", false, new ConfirmDialog.OnResultListener() {

                    @Override
                    public void onResult(int op) {
                        if (op == 1) {
                            InputEvaluationDialog.this.show();
                        }
                    }
                });
            }
        } else if (v == submitButton) {
            if (listener != null) {
                listener.onSubmit(getInputText());
                // Without a listener, submit does nothing and the dialog stays open.
                cancel();
            }
        }
    }

    public interface OnSubmitListener {

        void onSubmit(String text);
    }
}
