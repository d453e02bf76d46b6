/*
 * Builds and shows a two-button AlertDialog in one call and passes each button press to an
 * optional listener interface. The button labels are fixed; only the title and message come from
 * the caller.
 */
package wj.retroaction.app.activity.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The older screens' dialogs, joined to com.android.baselibrary.widget.DialogUtil: a question with
 * 确定 and 取消, each telling its listener.
 */
public class DialogUtil extends com.android.baselibrary.widget.DialogUtil {

    public interface OnClickYesListener {
        void onClickYes();
    }

    public interface OnClickNoListener {
        void onClickNo();
    }

    /**
     * The dialog is already showing when it is returned, so the caller can keep the reference to
     * dismiss it later.
     */
    public static AlertDialog showDialog(Context context, String title, String message,
                                         final OnClickYesListener yes, final OnClickNoListener no) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null listener is allowed; the button then only closes the dialog, as
                        // AlertDialog does after any button click.
                        if (yes != null) {
                            yes.onClickYes();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (no != null) {
                            no.onClickNo();
                        }
                    }
                }).create();
        dialog.show();
        return dialog;
    }
}
