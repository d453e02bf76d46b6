/*
 * Robolectric tests of LocationManager's city rules and of LocationServiceGaoDe, the AMap location
 * service wrapper. A saved current location and a chosen city name together decide the name, city
 * code, post code and abbreviation the manager returns. Hangzhou is the fallback when there is no
 * location or the city is not served. Each test first sets the chosen city or the saved location,
 * because most getters read that stored state.
 */
package com.android.businesslibrary;

import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.android.baselibrary.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LocationManagerTest {

    /**
     * Saves a location with the given city and a fixed address through the manager, as a
     * successful fix would.
     */
    private static void locatedIn(String city) {
        com.android.baselibrary.businessbean.CurrentLocationBean location = new com.android.baselibrary.businessbean.CurrentLocationBean();
        location.setCity(city);
        location.setAddress("文三路90号");
        LocationManager.saveCurrentLocation(location);
    }

    @Test
    public void withoutAFixTheCityFallsBackToHangzhou() {
        final List<AMapLocation> answers = new ArrayList<>();
        LocationServiceGaoDe service = new LocationServiceGaoDe(RuntimeEnvironment.getApplication());
        service.registerListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                answers.add(location);
            }
        });
        service.start();
        // Idling the main looper lets the service deliver its answer before stop is called; under
        // Robolectric the single answer carries a non-zero error code.
        shadowOf(Looper.getMainLooper()).idle();
        service.stop();

        assertEquals(1, answers.size());
        assertTrue(answers.get(0).getErrorCode() != 0);
        // With no fix, the stored location has no address, the getters fall back to Hangzhou's
        // name, code and abbreviation, and the device counts as outside the served cities.
        assertNull(LocationManager.getCurrentLocation().getAddress());
        assertEquals("杭州", LocationManager.getCityName());
        assertEquals("0571", LocationManager.getCityCode());
        assertEquals("hz", LocationManager.getCityNameForAbbr());
        assertFalse(LocationManager.isInService());
    }

    @Test
    public void chosenCityGivesItsCodes() {
        // The name is stored with its 市 suffix; getCityName drops the suffix, getCityName2 keeps
        // it, and the city's code then leads to its post code.
        LocationManager.setCityName("南京市");
        assertEquals("南京", LocationManager.getCityName());
        assertEquals("南京市", LocationManager.getCityName2());
        assertEquals("025", LocationManager.getCityCode());
        assertEquals("320100", LocationManager.getCityPostCode(LocationManager.getCityCode()));
        // Abbreviation lookup by code maps a known code to its city and an unknown code to the
        // Hangzhou default.
        assertEquals("sz", LocationManager.getCityNameForAbbr("0512"));
        assertEquals("hz", LocationManager.getCityNameForAbbr("010"));
    }

    @Test
    public void cityOutsideTheServedOnesFallsBack() {
        // A city outside the served list falls back to Hangzhou, and getCityName3 of null gives an
        // empty string.
        LocationManager.setCityName("北京市");
        assertEquals("杭州", LocationManager.getCityName());
        assertEquals("", LocationManager.getCityName3(null));
    }

    @Test
    public void locatedCityIsCheckedAgainstServiceAndChoice() {
        LocationManager.setCityName("上海");
        // isInService asks whether the located city is served, and isInSelectCity asks whether it
        // matches the chosen one; the located 苏州市 matches the chosen 苏州 despite the suffix.
        locatedIn("苏州市");
        assertTrue(LocationManager.isInService());
        assertFalse(LocationManager.isInSelectCity());

        LocationManager.setCityName("苏州");
        assertTrue(LocationManager.isInSelectCity());
        CurrentLocationBean location = LocationManager.getCurrentLocation();
        assertEquals("文三路90号", location.getAddress());

        // A location in an unserved city makes isInService false.
        locatedIn("北京市");
        assertFalse(LocationManager.isInService());
    }
}
