/*
 * Passes the network check unchanged to the base library's NetWorkUtils.isNetworkConnected.
 */
package wj.retroaction.app.activity.app.old_moudle.other;

import android.content.Context;

import com.android.baselibrary.util.NetWorkUtils;

/** This copy's network check, on com.android.baselibrary.util.NetWorkUtils. */
public class NetworkUtilsOld {

    public static boolean isNetWorkAvailable(Context context) {
        // True only when the base library reports a connection.
        return NetWorkUtils.isNetworkConnected(context);
    }
}
