package com.android.baselibrary.router;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.ErrorStackActivity;
import com.android.baselibrary.base.NotFoundActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RoutersTest {

    public static class BindPhone extends Activity {
    }

    private Application app;

    @Before
    public void mapRoute() {
        app = RuntimeEnvironment.getApplication();
        ExtraTypes extraTypes = new ExtraTypes();
        // The names are comma-separated; splitting a single name gives a one-element array.
        extraTypes.setIntExtra("type".split(","));
        extraTypes.setBooleanExtra("show".split(","));
        Routers.map("app://userinfo/bind_phone_activity", BindPhone.class, null, extraTypes);
    }

    private Intent started() {
        // Returns and removes the oldest recorded start, or returns null when there is none, which
        // interceptedSchemeOpensNothing depends on.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void bothSchemesOpenTheScreenWithTypedExtras() {
        for (String scheme : new String[]{"app", "scheme"}) {
            // open returns true here, when the route was found and started.
            assertTrue(Routers.open(app, scheme + "://userinfo/bind_phone_activity?type=2&show=true&loginBean={}"));
            Intent intent = started();
            assertEquals(BindPhone.class.getName(), intent.getComponent().getClassName());
            assertEquals(2, intent.getIntExtra("type", 0));
            assertTrue(intent.getBooleanExtra("show", false));
            // loginBean is not declared for this route, so it arrives as a string exactly as
            // written.
            assertEquals("{}", intent.getStringExtra("loginBean"));
        }
    }

    @Test
    public void unknownRouteOpensTheNotFoundScreen() {
        assertFalse(Routers.open(app, "scheme://userinfo/no_such_activity"));
        Intent intent = started();
        assertEquals(NotFoundActivity.class.getName(), intent.getComponent().getClassName());
        // The not-found screen receives the whole address under the "key" extra.
        assertEquals("scheme://userinfo/no_such_activity", intent.getStringExtra("key"));
    }

    @Test
    public void parameterNotOfItsTypeOpensTheErrorScreen() {
        // type is declared as an int, so "two" cannot be read: the error screen starts instead and
        // open returns false.
        assertFalse(Routers.open(app, "scheme://userinfo/bind_phone_activity?type=two"));
        assertEquals(ErrorStackActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void interceptedSchemeOpensNothing() {
        // This scheme makes open return false and records no start at all.
        assertFalse(Routers.open(app, "mzule://userinfo/bind_phone_activity"));
        assertNull(started());
    }
}
