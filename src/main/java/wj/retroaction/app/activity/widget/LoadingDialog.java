package wj.retroaction.app.activity.widget;

import android.app.ProgressDialog;
import android.content.Context;

/** A waiting dialog (a spinner and a message) that back does not close. */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context, String message) {
        super(context);
        setMessage(message);
        // Neither back nor a tap outside closes it; the caller must dismiss it.
        setCancelable(false);
    }
}
