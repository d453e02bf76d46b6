/*
 * Passes two route strings, each paired with an activity class from the splash package, to
 * Routers.map; each route gets its own new ExtraTypes with a null transfer map and no typed
 * extras.
 */
package com.github.mzule.activityrouter.router;

import com.android.baselibrary.router.ExtraTypes;
import com.android.baselibrary.router.Routers;

import java.util.Map;

import wj.retroaction.app.activity.app.splash.FirstLoadActivity;
import wj.retroaction.app.activity.app.splash.SplashActivity;

public final class RouterMapping_app {

    public static final void map() {
        Map<String, String> temp;
        ExtraTypes extraTypes;
        // activities
        temp = null;
        // A fresh object per route means settings added later for one route never land on the
        // other's.
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://first_load", FirstLoadActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://splash", SplashActivity.class, null, extraTypes);
    }
}
