/*
 * Broadcast receiver that checks the active network on each broadcast it gets. If a network exists
 * and is available, it posts a NetChangeEvent on the default simple-eventbus bus under the
 * NETCHANGEEVENT tag, then resets MNetStatusHandle.QUALITY. Nothing is posted when there is no
 * connectivity service or no available active network.
 */
package com.android.baselibrary.netchange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.simple.eventbus.EventBus;

public class ConnectionChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        final ConnectivityManager connectivityManager =
                (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            final NetworkInfo networkinfo = connectivityManager
                    .getActiveNetworkInfo();
            // Subscribers are only told when a network is usable, never when connectivity is lost.
            if (networkinfo != null && networkinfo.isAvailable()) {
                EventBus.getDefault().post(new NetChangeEvent(), NetChangeEvent.NETCHANGEEVENT);
                if (networkinfo.getTypeName().equals("WIFI")) {
                    MNetStatusHandle.QUALITY = "";
                } else {
                    MNetStatusHandle.QUALITY = "";
                }
            }
        }

    }

}
