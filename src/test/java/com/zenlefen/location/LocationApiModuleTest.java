/*
 * Checks LocationApiModule through ShellHost, which opens FirstLoadActivity, provides the module
 * and invokes its React methods with a CallbackImpl. located walks the permission flow: the call
 * must first request ACCESS_FINE_LOCATION, then the test grants or denies it, feeds the result
 * back through onRequestPermissionsResult, and reads the first argument the callback received.
 * called runs the lookups that need no permission. Under Robolectric no fix or search result is
 * found, so the tests check the failure messages and error codes.
 */
package com.zenlefen.location;

import android.Manifest;
import android.content.pm.PackageManager;

import com.facebook.react.bridge.CallbackImpl;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import wj.retroaction.app.activity.ShellHost;
import wj.retroaction.app.activity.app.splash.FirstLoadActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationApiModuleTest {
    private FirstLoadActivity activity;
    private LocationApiModule location;

    @Before
    public void setUp() {
        activity = ShellHost.open();
        location = ShellHost.module(LocationApiModule.class);
    }

    private ReadableMap located(int grant) throws Exception {
        CallbackImpl callback = new CallbackImpl();
        ShellHost.call(location, "locate", callback);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The request must name fine location first; a different or reordered request fails here
        // before any result is fed back.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        if (grant == PackageManager.PERMISSION_GRANTED) {
            // Granting through the shadow application as well means any later permission check
            // agrees with the granted result passed below.
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{grant});
        // answer returns the arguments the callback was called with, and element 0 is the result
        // map.
        return (ReadableMap) ShellHost.answer(callback)[0];
    }

    private ReadableMap called(String method, JavaOnlyMap args) throws Exception {
        CallbackImpl callback = new CallbackImpl();
        ShellHost.call(location, method, args, callback);
        return (ReadableMap) ShellHost.answer(callback)[0];
    }

    @Test
    public void locatingAsksForTheLocationPermissionAndReportsNoFix() throws Exception {
        ReadableMap fix = located(PackageManager.PERMISSION_GRANTED);
        // errCode is read as an int here but as a string in the refused case, so the two paths put
        // it into the map with different types.
        assertEquals(-1, fix.getInt("errCode"));
        assertEquals("bd09ll", fix.getString("coordinateType"));
        assertEquals("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机", fix.getString("msg"));
    }

    @Test
    public void aRefusedPermissionIsReported() throws Exception {
        ReadableMap refused = located(PackageManager.PERMISSION_DENIED);
        assertEquals("-1", refused.getString("errCode"));
        assertEquals("请允许获取位置权限", refused.getString("msg"));
    }

    @Test
    public void searchesCheckTheirArgumentsAndReportWhatTheMapServiceFinds() throws Exception {
        JavaOnlyMap place = new JavaOnlyMap();
        place.putString("city", "杭州");
        // A missing address is reported before any lookup. Only once an address is present does
        // the map service answer, here with RESULT_NOT_FOUND.
        assertEquals("invalid argument of address", called("geoCode", place).getString("msg"));
        place.putString("address", "西湖区文三路");
        assertEquals("解析失败RESULT_NOT_FOUND", called("geoCode", place).getString("msg"));

        JavaOnlyMap point = new JavaOnlyMap();
        point.putDouble("latitude", 30.27);
        // reverseGeoCode needs both latitude and longitude. getNearbyPoi reuses the same point and
        // also requires keyWord.
        assertEquals("invalid argument of longitude", called("reverseGeoCode", point).getString("msg"));
        point.putDouble("longitude", 120.15);
        assertEquals(-1, called("reverseGeoCode", point).getInt("errCode"));
        assertEquals("invalid argument of keyWord", called("getNearbyPoi", point).getString("msg"));
        point.putString("keyWord", "地铁站");
        assertEquals("未找到结果", called("getNearbyPoi", point).getString("msg"));
    }

    @Test
    public void twoLookupsAtOnceAreEachAnsweredOnce() throws Exception {
        JavaOnlyMap place = new JavaOnlyMap();
        place.putString("city", "杭州");
        place.putString("address", "西湖区文三路");
        CallbackImpl first = new CallbackImpl();
        CallbackImpl second = new CallbackImpl();
        ShellHost.call(location, "geoCode", place, first);
        ShellHost.call(location, "geoCode", place, second);
        // The wait ends once two answers have arrived in total. The per-callback counts below then
        // show that each was answered exactly once, whereas a result sent to the wrong callback
        // would give counts of 2 and 0.
        ShellHost.await(() -> first.getCalls().size() + second.getCalls().size() >= 2);
        assertEquals(1, first.getCalls().size());
        assertEquals(1, second.getCalls().size());
        assertEquals("解析失败RESULT_NOT_FOUND", ((ReadableMap) second.getCalls().get(0)[0]).getString("msg"));
    }
}
