package wj.retroaction.app.activity.widget;

import android.content.Context;

/** The older screens' dialog with a builder: the program's CustomDialog. */
public class CustomDialog extends com.android.baselibrary.widget.CustomDialog {

    /**
     * Only passes the context on; all behaviour is the base dialog's.
     */
    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder extends com.android.baselibrary.widget.CustomDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
