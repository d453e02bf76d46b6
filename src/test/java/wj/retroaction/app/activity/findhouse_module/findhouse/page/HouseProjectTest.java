/*
 * Opens project pages by route with an id and a title, then checks the header, the feature tags,
 * the house list and the map page the project starts. It also checks the page for a project the
 * server no longer offers. markerTexts reads the bean attached to each map marker, so estate names
 * and metro stations can be checked through the markers' attached beans.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.findhouse_module.FindHouseScreens.*;

@RunWith(RobolectricTestRunner.class)
public class HouseProjectTest {

    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void aBusinessProjectListsItsCircleAndShowsItsEstatesOnTheMap() {
        HouseProjectActivity project = open("scheme://findhouse/house_project_activity?id=pj1&title=黄龙精选");
        assertEquals("黄龙精选", text(project, "tv_house_project_title"));
        assertTrue(texts(view(project, "ll_features")).equals("近西湖|配套全|交通便|"));
        assertEquals("步行十分钟到西湖", text(project, "tv_house_project_features"));
        assertEquals(6, rows(project.getWindow().getDecorView()).size());

        // Tapping the second feature tag replaces the description shown below the tags.
        tap(project, "tv_features2");
        assertEquals("商场、医院、学校都在附近", text(project, "tv_house_project_features"));

        // The location button starts the map page, which is built here from the intent that was
        // recorded.
        tap(project, "tv_house_project_local");
        MapHouseProjectActivity map = started(project);
        String estates = markerTexts(((MapView) view(map, "mapview_gaode")).getMap());
        assertTrue(estates, estates.contains("黄龙新村") && estates.contains("天目里"));
    }

    @Test
    public void aMetroProjectListsItsLineAndShowsItsStations() {
        HouseProjectActivity project = open("scheme://findhouse/house_project_activity?id=pj3&title=2号线沿线好房");
        // A metro project lists nine houses, and its map marks stations rather than estates.
        assertEquals(9, rows(project.getWindow().getDecorView()).size());
        tap(project, "tv_house_project_local");
        MapHouseProjectActivity map = started(project);
        String stations = markerTexts(((MapView) view(map, "mapview_gaode")).getMap());
        assertTrue(stations, stations.contains("文新") && stations.contains("学院路"));
    }

    @Test
    public void aProjectNoLongerOfferedShowsTheServersWord() {
        HouseProjectActivity project = open("scheme://findhouse/house_project_activity?id=gone&title=x");
        assertTrue(texts(project).contains("该专题已下线"));
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(android.app.Activity activity, String id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    private static String markerTexts(AMap map) {
        StringBuilder all = new StringBuilder();
        // Each marker's attached object decides which name is added; any other type, or null, adds
        // nothing. Example: two estates A and B give "A|B|".
        for (Marker marker : map.getMapScreenMarkers()) {
            Object bean = marker.getObject();
            if (bean instanceof com.android.businesslibrary.bean.findhouse.PremDataBean) {
                all.append(((com.android.businesslibrary.bean.findhouse.PremDataBean) bean).getPremName()).append('|');
            } else if (bean instanceof com.android.businesslibrary.bean.findhouse.FindTrafficHouseDataBean) {
                all.append(((com.android.businesslibrary.bean.findhouse.FindTrafficHouseDataBean) bean).getStation_name()).append('|');
            }
        }
        return all.toString();
    }
}
