/*
 * Robolectric tests of the map find-house screen, opened from the find-house tab's map button with
 * the statically imported FindHouseScreens helpers. Marker taps are delivered by calling the
 * AMap's private marker listener through reflection, followed by settle. Markers are told apart by
 * their attached bean: NearbyAreaBean.DataBean for districts, PremDataBean for circles and
 * estates, and null for the user's own position. A district tap zooms to 13 and shows circles, a
 * circle tap shows estates, and an estate tap opens the MapPopwinLayout list.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.android.businesslibrary.bean.findhouse.NearbyAreaBean;
import com.android.businesslibrary.bean.findhouse.PremDataBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import wj.retroaction.app.activity.findhouse_module.findhouse.widget.MapPopwinLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wj.retroaction.app.activity.findhouse_module.FindHouseScreens.*;

@RunWith(RobolectricTestRunner.class)
public class MapFindHouseTest {

    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void theMapZoomsFromDistrictsToCirclesToEstatesAndListsAnEstatesHouses() throws Exception {
        MapFindHouseActivity map = mapFromTheFindHouseTab();
        AMap amap = ((MapView) view(map, "mapview_gaode")).getMap();
        List<Marker> districts = amap.getMapScreenMarkers();
        assertEquals(4, districts.size()); // the user's position and three districts
        Marker west = withName(districts, "西湖区");
        // 9 is the house count carried by the district marker's bean.
        assertEquals(9, ((NearbyAreaBean.DataBean) west.getObject()).getNum());

        markerTap(amap, west);
        // The district tap moves the camera to zoom 13, within a tolerance of 0.01.
        assertEquals(13f, amap.getCameraPosition().zoom, 0.01);
        Marker circle = withName(amap.getMapScreenMarkers(), "黄龙");
        assertEquals(6, ((PremDataBean) circle.getObject()).getHouseCount());

        markerTap(amap, circle);
        Marker estate = withName(amap.getMapScreenMarkers(), "黄龙新村");
        PremDataBean houses = (PremDataBean) estate.getObject();
        assertEquals(2, houses.getHouseCount());
        // The estate marker carries 2 houses and 1 room; the list opened below is checked on its
        // own and shows 3 entries.
        assertEquals(1, houses.getRoomCount());

        markerTap(amap, estate);
        MapPopwinLayout list = view(map, "mp_map");
        assertEquals(View.VISIBLE, list.getVisibility());
        // texts joins the list's strings, so the header must begin with the estate name, then 3套.
        assertTrue(texts(list).startsWith("黄龙新村|3套|"));
        assertEquals(3, list.getAdapter().getData().size());
    }

    @Test
    public void tappingTheOwnPositionAmongEstatesKeepsTheMap() throws Exception {
        MapFindHouseActivity map = mapFromTheFindHouseTab();
        AMap amap = ((MapView) view(map, "mapview_gaode")).getMap();
        markerTap(amap, withName(amap.getMapScreenMarkers(), "西湖区"));
        markerTap(amap, withName(amap.getMapScreenMarkers(), "黄龙"));
        for (Marker marker : amap.getMapScreenMarkers()) {
            // The only marker without a bean is the user's position; tapping it must leave the
            // list GONE.
            if (marker.getObject() == null) {
                markerTap(amap, marker);
            }
        }
        assertEquals(View.GONE, view(map, "mp_map").getVisibility());
    }

    /** The map screen, opened from the find-house tab's map button. */
    private static MapFindHouseActivity mapFromTheFindHouseTab() throws Exception {
        // A plain AppCompatActivity hosts the tab; commitNow adds the fragment synchronously, so
        // its view exists once settle has run.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FindHouseFragment tab = new FindHouseFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        settle();
        view(tab.getView(), "iv_map").performClick();
        return started(host);
    }

    /**
     * Matches on the name the bean shows, not on the marker title; beanless markers never match,
     * and a miss fails the test with an AssertionError.
     */
    private static Marker withName(List<Marker> markers, String name) {
        for (Marker marker : markers) {
            Object bean = marker.getObject();
            String shown = bean instanceof NearbyAreaBean.DataBean ? ((NearbyAreaBean.DataBean) bean).getName()
                    : bean instanceof PremDataBean ? ((PremDataBean) bean).getPremName() : null;
            if (name.equals(shown)) {
                return marker;
            }
        }
        throw new AssertionError("no marker " + name);
    }

    /** The map tells its marker listener of a tap, as the SDK does. */
    static void markerTap(AMap map, Marker marker) throws Exception {
        // The listener field is private in AMap; getDeclaredField throws NoSuchFieldException if
        // that name changes.
        Field listener = AMap.class.getDeclaredField("onMarkerClickListener");
        listener.setAccessible(true);
        ((AMap.OnMarkerClickListener) listener.get(map)).onMarkerClick(marker);
        settle();
    }
}
