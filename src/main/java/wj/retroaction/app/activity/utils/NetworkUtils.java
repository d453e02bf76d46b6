/*
 * Checks the active network through ConnectivityManager, adding mobile and Wi-Fi tests to the base
 * class's connectivity check under the names the older screens use.
 */
package wj.retroaction.app.activity.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.baselibrary.util.NetWorkUtils;

/** The older screens' network checks, on com.android.baselibrary.util.NetWorkUtils. */
public class NetworkUtils extends NetWorkUtils {

    public static boolean isNetWorkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /** Whether the active network is a mobile one (3G and the like). */
    public static boolean is3G(Context context) {
        // Only the active network's type is tested, so any mobile network counts, not just 3G;
        // with no active network the result is false.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Returns false while offline, and also whenever the active network is not Wi-Fi.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
