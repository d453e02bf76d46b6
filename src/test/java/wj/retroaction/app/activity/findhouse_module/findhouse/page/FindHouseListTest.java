/*
 * Tests the find-house list both as the tab fragment and as the routed activity. It covers paging,
 * sorting, route presets, the area panel, and the empty and failed-load pages, each against the
 * data reset() loads. Filters are chosen with pick, which taps panel rows by their shown text.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.android.baselibrary.base.UrlConstants;
import com.android.businesslibrary.bean.findhouse.FindHouseDataBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.findhouse_module.FindHouseScreens.*;

@RunWith(RobolectricTestRunner.class)
public class FindHouseListTest {

    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void theTabListsTheCityPageByPageAndSortsByRent() {
        // The fragment is added to a plain AppCompatActivity's content frame so it runs as a tab,
        // not through a route.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FindHouseFragment tab = new FindHouseFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        settle();
        assertEquals(10, rows(tab.getView()).size());
        // There are fifteen houses in all: the first page holds ten, and one load-more brings the
        // remaining five.
        assertEquals("共找到15条房源", tip(host));

        tab.onLoadMoreRequested();
        // Load-more waits a second before it asks, so the clock is moved that far before counting.
        later(1000);
        assertEquals(15, rows(tab.getView()).size());

        // A new sort starts again from the first page of ten, with the lowest rent first.
        pick(tab.getView(), "租金最低");
        List<FindHouseDataBean> rows = rows(tab.getView());
        assertEquals(10, rows.size());
        assertEquals("1500", rows.get(0).getPrice());
        assertEquals("1700", rows.get(1).getPrice());
    }

    @Test
    public void aPresetFromTheRouteKeepsItsRentTypeUnderTheOtherFilters() {
        // command=zhengzu presets the rent type, so no shared house appears. A later price filter
        // then gives five rows, each costing 4000 or more.
        Activity entire = open("scheme://findhouse/findhouse_activity?command=zhengzu");
        for (FindHouseDataBean row : rows(entire.getWindow().getDecorView())) {
            assertNotEquals("SHARE", row.getRentType());
        }
        pick(entire.getWindow().getDecorView(), "4000元以上");
        List<FindHouseDataBean> rows = rows(entire.getWindow().getDecorView());
        assertEquals(5, rows.size());
        for (FindHouseDataBean row : rows) {
            assertTrue(Integer.parseInt(row.getPrice()) >= 4000);
        }

        // A numeric command opens a brand preset, which shows its label and lists three houses.
        Activity brand = open("scheme://findhouse/findhouse_activity?command=0061005");
        assertTrue(texts(brand).contains("品牌公寓"));
        assertEquals(3, rows(brand.getWindow().getDecorView()).size());
    }

    @Test
    public void theAreaPanelNarrowsTheListToACircle() {
        View root = open("scheme://findhouse/findhouse_activity").getWindow().getDecorView();
        pick(root, "城区");
        // Picking a district fills the circle column, and the panel's columns sit in the order
        // listView3, listView, listView2.
        pick(root, "西湖区");
        // the columns go left to right from the outer list to the district's circles
        android.view.ViewGroup columns = (android.view.ViewGroup) view(root, "listView").getParent();
        assertTrue(columns.indexOfChild(view(root, "listView3")) < columns.indexOfChild(view(root, "listView"))
                && columns.indexOfChild(view(root, "listView")) < columns.indexOfChild(view(root, "listView2")));
        pick(root, "黄龙");
        List<FindHouseDataBean> rows = rows(root);
        assertFalse(rows.isEmpty());
        for (FindHouseDataBean row : rows) {
            assertEquals("黄龙", row.getBizCircleName());
        }
    }

    @Test
    public void noHouseShowsTheRentRequestPage() {
        Activity shared = open("scheme://findhouse/findhouse_activity?command=hezu");
        pick(shared.getWindow().getDecorView(), "4000元以上");
        assertEquals(View.VISIBLE, view(shared, "paget_no_data").getVisibility());
        assertEquals(View.GONE, view(shared, "recyclerview").getVisibility());
    }

    @Test
    public void aFailedFirstLoadOffersToLoadAgain() {
        // Requests go to port 9 on the local host, where no server of the test listens, so the
        // first load fails. The finally block calls reset() so later tests reach the stub server
        // again.
        UrlConstants.init("http://127.0.0.1:9/");
        try {
            Activity list = open("scheme://findhouse/findhouse_activity");
            assertEquals(View.VISIBLE, view(list, "page_network_error").getVisibility());
            assertEquals(0, rows(list.getWindow().getDecorView()).size());
        } finally {
            reset();
        }
    }
}
