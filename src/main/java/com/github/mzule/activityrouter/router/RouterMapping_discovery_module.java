/*
 * Passes four route strings and their community-page activity classes to Routers.map, each with a
 * fresh ExtraTypes holding a null transfer map; only the details route declares a typed extra.
 */
package com.github.mzule.activityrouter.router;

import com.android.baselibrary.router.ExtraTypes;
import com.android.baselibrary.router.Routers;

import java.util.Map;

import wj.retroaction.app.activity.discovery_module.community.page.ActivityDiscovererReply;
import wj.retroaction.app.activity.discovery_module.community.page.ActivityReadMore;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_HuoDongDetails;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_HuoDongManagerList;

public final class RouterMapping_discovery_module {

    public static final void map() {
        Map<String, String> temp;
        ExtraTypes extraTypes;
        // activities
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://discover/discoverer_reply_activity", ActivityDiscovererReply.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://discover/read_more_activity", ActivityReadMore.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        // "huodong_id".split(",") yields {"huodong_id"}, so that single key is the only int extra
        // set for the details route.
        extraTypes.setIntExtra("huodong_id".split(","));
        Routers.map("ishangzu://discover/huodong_details_activity", Activity_HuoDongDetails.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        // Unlike the other three routes here, this one sits under the userinfo path rather than
        // discover, though its class comes from the same community package.
        Routers.map("ishangzu://userinfo/action_manage_activity", Activity_HuoDongManagerList.class, null, extraTypes);
    }
}
