/*
 * Drives the map view manager through one flow under Robolectric. It builds a view in a themed
 * React context over the host shell's activity, then checks the exported event name and the load
 * event. It then sets props, sends the setStatus command and checks the status-change event that
 * reports the move. Last, it adds and removes a child pin. Each step reads the state the step
 * before left, so the steps must run in this order.
 */
package com.zenlefen.mapview;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wj.retroaction.app.activity.ShellHost;
import wj.retroaction.app.activity.app.splash.FirstLoadActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class BaiduMapViewManagerTest {

    @Test
    public void theMapTakesItsPropsAndCommandAndReportsWhereItLooks() throws Exception {
        FirstLoadActivity activity = ShellHost.open();
        ThemedReactContext context = new ThemedReactContext((ReactApplicationContext) ShellHost.context(), activity);
        BaiduMapViewManager manager = new BaiduMapViewManager();
        BaiduMapView map = manager.createView(context);
        map.setId(7);
        assertEquals("onMapViewStatusChange", ((java.util.Map<?, ?>) manager.getExportedCustomDirectEventTypeConstants().get("onStatusChange")).get("registrationName"));
        assertEquals(39.914935, ((ReadableMap) ShellHost.lastEvent("onLoad")).getDouble("latitude"), 1e-6);

        manager.setZoomLevel(map, 15f);
        JavaOnlyMap center = new JavaOnlyMap();
        center.putDouble("latitude", 30.27);
        manager.setCenterPosition(map, center);
        // Passing null, as React does for a removed prop, must leave the map as it was. The target
        // check below still finds the load latitude, so neither this null nor the latitude-only
        // center before it moved the map.
        manager.setCenterPosition(map, null); // a removed prop
        manager.setMyLocationData(map, null);
        assertEquals(15f, map.map.getMapStatus().zoom, 0);
        assertEquals(39.914935, map.map.getMapStatus().target.latitude, 1e-6);

        JavaOnlyMap status = new JavaOnlyMap();
        status.putDouble("latitude", 30.27);
        status.putDouble("longitude", 120.15);
        status.putDouble("zoomLevel", 17);
        manager.receiveCommand(map, manager.getCommandsMap().get("setStatus"), JavaOnlyArray.of(status));
        // The move arrives asynchronously, so the test waits until two status-change events are
        // logged before reading the last one. It then checks that latitude, longitude and zoom
        // match the command's map.
        ShellHost.await(() -> ShellHost.events("onStatusChange").size() == 2);
        ReadableMap moved = (ReadableMap) ShellHost.lastEvent("onStatusChange");
        assertEquals(30.27, moved.getDouble("latitude"), 1e-9);
        assertEquals(120.15, moved.getDouble("longitude"), 1e-9);
        assertEquals(17.0, moved.getDouble("zoom"), 0);

        // The pin added at index 0 goes in front of the map's own view and is laid out centered.
        // Removing index 0 leaves the inner mapView as the only child.
        SelectView pin = new SelectViewManager().createView(context);
        manager.addView(map, pin, 0);
        assertSame(pin, map.getChildAt(0));
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) pin.getLayoutParams()).gravity);
        manager.removeViewAt(map, 0);
        assertEquals(1, map.getChildCount());
        assertSame(map.mapView, map.getChildAt(0));
    }
}
