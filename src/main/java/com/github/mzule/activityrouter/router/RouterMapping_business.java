/*
 * Hands seven route strings to Routers.map, each bound to one activity class from the login,
 * registration, phone-binding, appeal or web-view packages. Each route gets a new ExtraTypes with
 * its transfer map set to null. Two routes also get a list of keys marked as int or boolean extras
 * before the call.
 */
package com.github.mzule.activityrouter.router;

import com.android.baselibrary.router.ExtraTypes;
import com.android.baselibrary.router.Routers;
import com.android.businesslibrary.login.AccountAppealActivity;
import com.android.businesslibrary.login.AccountAppealSuccessActivity;
import com.android.businesslibrary.login.LoginActivity;
import com.android.businesslibrary.login.bindphone.BindPhoneActivity;
import com.android.businesslibrary.login.register.RegisterActivity;
import com.android.businesslibrary.login.register.RegisterSupplementActivity;
import com.android.businesslibrary.webview.WebNormalActivity;

import java.util.Map;

public final class RouterMapping_business {

    /**
     * The third argument is null on every call, so apart from the class the only per-route data is
     * the ExtraTypes object.
     */
    public static final void map() {
        Map<String, String> temp;
        ExtraTypes extraTypes;
        // activities
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://userinfo/account_appeal_activity", AccountAppealActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://userinfo/account_appeal_success_activity", AccountAppealSuccessActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        // Splitting "type" on commas gives the one-element array {"type"}; several keys would be
        // written as "a,b", giving {"a","b"}.
        extraTypes.setIntExtra("type".split(","));
        Routers.map("ishangzu://userinfo/bind_phone_activity", BindPhoneActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://userinfo/login_activity", LoginActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://userinfo/register_activity", RegisterActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://userinfo/register_supplement_activity", RegisterSupplementActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        // The same split turns "show_share_tag" into a one-element array marked as a boolean
        // extra; this route string has no path segment after the scheme.
        extraTypes.setBooleanExtra("show_share_tag".split(","));
        Routers.map("ishangzu://web_normal", WebNormalActivity.class, null, extraTypes);
    }
}
