/*
 * Checks the commute and company search screens, from their routes to the house lists they open,
 * against the data reset() loads before each test.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.android.businesslibrary.bean.findhouse.FindHouseDataBean;
import com.android.businesslibrary.widget.dropdownmenu.FlowTagLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wj.retroaction.app.activity.findhouse_module.FindHouseScreens.*;

@RunWith(RobolectricTestRunner.class)
public class CommuteAndCompanyTest {

    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void theCommuteSearchListsHousesWithinTheWalk() {
        // Searching before a destination is chosen only shows a tip.
        FindHouseByCommuteActivity commute = open("scheme://findhouse/findhouse_by_commute_activity");
        tap(commute, "btn_bycommute_search");
        assertEquals("请输入目的地", tip(commute));

        tap(commute, "tv_bycommute_destination");
        // The destination tap starts the search screen for a result, with KEY_INTENT_ACTIVITY set
        // to 110. The same intent is then built into a real search screen so its keyword search
        // can be checked.
        Intent asked = shadowOf(commute).getNextStartedActivityForResult().intent;
        assertEquals(110, asked.getIntExtra("KEY_INTENT_ACTIVITY", 0));
        FindHouseSearchActivity places = (FindHouseSearchActivity) start(asked);
        EditText keyword = view(places, "et_search");
        keyword.setText("西湖花园");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        // The search screen's keyword search finds nothing on the server, so the chosen place is
        // delivered directly as a PoiItem under the POIITEM key.
        assertTrue(texts(places).contains("暂无数据"));

        Bundle chosen = new Bundle();
        chosen.putParcelable("POIITEM", new PoiItem("p", new LatLonPoint(30.2756, 120.1353), "西湖花园", "文三路188号"));
        // receiveResult pairs the result with the pending request through that same intent, so the
        // commute screen's onActivityResult gets the place.
        shadowOf(commute).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtras(chosen));
        tap(commute, "rb_bycommute_walk");
        tap(commute, "btn_bycommute_search");
        // Walking mode with the chosen point gives three houses. All of them are in the chosen
        // estate, and the list labels its distances as walking.
        FindHouseCommuterListActivity list = started(commute);
        List<FindHouseDataBean> rows = rows(list.getWindow().getDecorView());
        assertEquals(3, rows.size());
        for (FindHouseDataBean row : rows) {
            assertEquals("西湖花园", row.getPremName());
        }
        assertTrue(texts(list).contains("步行≈"));
    }

    @Test
    public void aHotCompanyListsTheHousesAroundItNearestFirst() {
        FindHouseByCompanyActivity company = open("scheme://findhouse/findhouse_by_company_activity");
        FlowTagLayout companies = view(company, "findhouse_bycompany_tag");
        assertEquals("西溪科技园|湖滨银泰|滨江产业园|", texts(companies));
        // Clicking the second tag picks the second hot company, and the house nearest to it is
        // listed first among ten.
        companies.getChildAt(1).performClick();
        CompanyListActivity list = started(company);
        List<FindHouseDataBean> rows = rows(list.getWindow().getDecorView());
        assertEquals(10, rows.size());
        assertEquals("湖滨公寓", rows.get(0).getPremName());
        assertTrue(texts(list).contains("湖滨银泰"));
    }

    @Test
    public void nearbyWithoutAFixSearchesAroundTheCityCentre() {
        // With command=nearby and no location fix, the list centres on the city, and the same
        // house ranks first.
        CompanyListActivity nearby = open("scheme://findhouse/company_list_activity?command=nearby");
        List<FindHouseDataBean> rows = rows(nearby.getWindow().getDecorView());
        assertEquals("湖滨公寓", rows.get(0).getPremName());
    }
}
