package com.android.baselibrary;

import android.app.Activity;
import android.app.Application;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.router.ExtraTypes;
import com.android.baselibrary.router.Routers;
import com.android.baselibrary.userinfo.LoginBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RouterUtilTest {

    public static class Login extends Activity {
    }

    public static class Coupon extends Activity {
    }

    private Application app;

    @Before
    public void mapRoutes() {
        app = RuntimeEnvironment.getApplication();
        Routers.map("app://userinfo/login_activity", Login.class, null, new ExtraTypes());
        Routers.map("app://userinfo/coupon_activity", Coupon.class, null, new ExtraTypes());
    }

    private String opened() {
        // Takes the oldest start the shadow application recorded and removes it, so each call sees
        // the next start; it throws a NullPointerException if nothing was started.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void screenThatNeedsLoginOpensLoginFirst() {
        RouterUtil.openActivityByRouter(app, "scheme://userinfo/coupon_activity", true);
        assertEquals(Login.class.getName(), opened());

        // The router looks for a login in the storage the app component hands out, so after this
        // call the same address opens the coupon screen itself.
        BaseApplication.getInstance().getApplicationComponent().getUserStorage()
                .login(new Gson().fromJson("{\"code\":200,\"obj\":{\"uid\":\"1\",\"token\":\"t1\"}}", LoginBean.class));
        RouterUtil.openActivityByRouter(app, "scheme://userinfo/coupon_activity", true);
        assertEquals(Coupon.class.getName(), opened());
    }

    @Test
    public void screenWithoutLoginOpensAtOnce() {
        // This overload has no login flag and starts the target straight away, even though no one
        // is logged in.
        RouterUtil.openActivityByRouter(app, "scheme://userinfo/coupon_activity");
        assertEquals(Coupon.class.getName(), opened());
    }
}
