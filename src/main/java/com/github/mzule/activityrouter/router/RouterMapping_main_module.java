/*
 * Passes a single route string for the main screen activity to Routers.map, with a fresh
 * ExtraTypes whose transfer map is null and which declares no typed extras.
 */
package com.github.mzule.activityrouter.router;

import com.android.baselibrary.router.ExtraTypes;
import com.android.baselibrary.router.Routers;

import java.util.Map;

import wj.retroaction.app.activity.main_module.page.MainActivity;

public final class RouterMapping_main_module {

    public static final void map() {
        Map<String, String> temp;
        ExtraTypes extraTypes;
        // activities
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://main", MainActivity.class, null, extraTypes);
    }
}
