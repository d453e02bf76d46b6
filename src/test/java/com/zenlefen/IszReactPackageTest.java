/*
 * Checks the React Native registration of the app's native code. Each listed module name must
 * resolve in the context that ShellHost opens, the view managers must be exactly the two named, in
 * that order, and calling ShowToast on the CodeTest module must show its text as a toast.
 */
package com.zenlefen;

import com.facebook.react.uimanager.ViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.MainApplication;
import wj.retroaction.app.activity.ShellHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class IszReactPackageTest {

    @Test
    public void theHostMakesEveryModuleAndViewUnderTheNameJavaScriptUses() throws Exception {
        ShellHost.open();
        for (String name : new String[]{"WeChatApi", "AlipayApi", "TencentQQApi", "WeBoApi", "sharemodule", "LocationApi",
                "IszUtilsApi", "OcrApi", "CodeTest", "ISZTools", "GetuiModule", "SplashScreen"}) {
            // The name is the assertion message, so a failure tells which module is missing.
            assertNotNull(name, ShellHost.context().getNativeModule(name));
        }
        List<String> views = new ArrayList<>();
        for (ViewManager manager : ((MainApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager().getViewManagers()) {
            views.add(manager.getName());
        }
        // Comparing the joined list fixes both the set of managers and their order.
        assertEquals("[BaiduMapView, MarkerSelectView]", views.toString());

        ShellHost.call(ShellHost.context().getNativeModule("CodeTest"), "ShowToast", "已复制");
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }
}
