/*
 * Passes nine route strings under the findhouse path to Routers.map, each paired with a
 * house-search activity class. Every route gets its own new ExtraTypes with a null transfer map
 * and no int or boolean extra keys, and null as the third argument. Only the route string and the
 * class differ between calls. Each call follows the same four-line pattern, which is the shape to
 * copy when a route is added.
 */
package com.github.mzule.activityrouter.router;

import com.android.baselibrary.router.ExtraTypes;
import com.android.baselibrary.router.Routers;

import java.util.Map;

import wj.retroaction.app.activity.findhouse_module.findhouse.page.CompanyListActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseByCommuteActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseByCompanyActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseCommuterListActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseDetailActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.HouseProjectActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.MapHouseProjectActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.WebViewYeZuActivity;

public final class RouterMapping_findhouse_module {

    public static final void map() {
        Map<String, String> temp;
        ExtraTypes extraTypes;
        // activities
        temp = null;
        // A new ExtraTypes per route keeps settings on one route's object from showing up on
        // another's, since each Routers.map call receives a distinct instance.
        extraTypes = new ExtraTypes();
        // temp is never assigned anything but null, so every setTransfer call in this method
        // passes null.
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://findhouse/company_list_activity", CompanyListActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://findhouse/findhouse_activity", FindHouseActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://findhouse/findhouse_by_commute_activity", FindHouseByCommuteActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://findhouse/findhouse_by_company_activity", FindHouseByCompanyActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://findhouse/findhouse_commute_list_activity", FindHouseCommuterListActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://findhouse/findhouse_detail_activity", FindHouseDetailActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://findhouse/house_project_activity", HouseProjectActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://findhouse/map_house_project_activity", MapHouseProjectActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        // The route string spells yezhu while the class name spells YeZu; neither is derived from
        // the other, so renaming one leaves the other unchanged.
        Routers.map("ishangzu://findhouse/webview_yezhu_activity", WebViewYeZuActivity.class, null, extraTypes);
    }
}
