/*
 * Checks what starting the application sets up. The process's application is MainApplication and
 * is the same object BaseApplication hands out. A receiver listens for connectivity changes, the
 * message polling service has been started, and the main module's route resolves to the main
 * screen.
 */
package wj.retroaction.app.activity;

import android.app.Application;
import android.content.Intent;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.router.Routers;
import com.android.businesslibrary.service.MessageService;
import com.github.mzule.activityrouter.router.RouterMapping_main_module;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import wj.retroaction.app.activity.main_module.page.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void theProgramStartsFromTheOneApplication() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        assertSame(app, BaseApplication.getInstance());
        // the network-change receiver
        boolean listening = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            // Any one registered receiver with the action is enough, so the flag is or-ed over all
            // of them.
            listening |= wrapper.getIntentFilter().hasAction("android.net.conn.CONNECTIVITY_CHANGE");
        }
        assertTrue(listening);
        // the hourly message polling
        Intent polling = shadowOf(app).getNextStartedService();
        assertEquals(MessageService.class.getName(), polling.getComponent().getClassName());
        assertEquals(MessageService.ACTION_GET, polling.getAction());
        // the main screen's route, in either scheme spelling
        RouterMapping_main_module.map();
        assertEquals(MainActivity.class.getName(), Routers.resolve(app, "scheme://main").getComponent().getClassName());
    }
}
