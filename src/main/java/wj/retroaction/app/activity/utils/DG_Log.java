package wj.retroaction.app.activity.utils;

import android.util.Log;

/** The older screens' debug log (tag "DG"). */
public class DG_Log {

    public static void e(String msg) {
        // String.valueOf keeps a null msg from failing; it logs "null".
        Log.e("DG", String.valueOf(msg));
    }
}
