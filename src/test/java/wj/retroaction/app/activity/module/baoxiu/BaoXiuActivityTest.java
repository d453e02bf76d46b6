/*
 * Checks the first repair list and its detail screen under Robolectric against the stub server.
 * The tests list the user's repairs, open one, score it with stars and a ticked complaint, and
 * show the toast for a list request answered by an error page. Rows the server stores are read
 * back from StubServer tables after settle lets requests finish.
 */
package wj.retroaction.app.activity.module.baoxiu;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RatingBar;

import com.android.baselibrary.base.BaseApplication;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import server.StubServer;
import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.OldServiceScreens;
import wj.retroaction.app.activity.module.OldSocialScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaoXiuActivityTest {

    @Before
    public void signIn() {
        OldServiceScreens.signIn();
    }

    @Test
    public void listsMyRepairsAndScoresADoneOneOnce() {
        // Each path gets its own recorder before any screen starts, so the list, detail and rating
        // requests are all counted.
        List<Boolean> cleartext = OldSocialScreens.cleartext("/api/common/1121");
        List<Boolean> detailsInClear = OldSocialScreens.cleartext("/api/common/1122");
        List<Boolean> ratingInClear = OldSocialScreens.cleartext("/api/common/1123");
        BaoXiuActivity list = OldServiceScreens.start(BaoXiuActivity.class);
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.baoxiu_listview)).getRefreshableView();
        assertEquals(1, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        // Clicks the first data row, whatever number of headers sits above it.
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        Intent open = OldServiceScreens.started();
        // The detail intent carries the repair id 801 as an int extra; 0 would mean it was
        // missing.
        assertEquals(801, open.getIntExtra("INTENT_BAOXIU_DETAILS", 0));

        BaoXiuDetailsActivity details = OldServiceScreens.start(BaoXiuDetailsActivity.class, open);
        // A finished repair shows the score panel.
        assertEquals(View.VISIBLE, details.findViewById(R.id.baoxiu_details_score).getVisibility());
        // the bar shows the five stars that an untouched rating sends
        assertEquals(5f, ((RatingBar) details.findViewById(R.id.score_star)).getRating(), 0f);
        ((RatingBar) details.findViewById(R.id.score_star)).setRating(4);
        CheckBox first = details.findViewById(R.id.score_select_1);
        first.setChecked(true);
        // Sends four stars with only the first complaint ticked.
        details.findViewById(R.id.score_send).performClick();
        OldServiceScreens.settle();
        assertEquals("评价成功", OldServiceScreens.toast());
        // A successful rating closes the detail screen.
        assertTrue(details.isFinishing());
        Map<String, Object> repair = StubServer.table("old_repairs1").get(0);
        // The stored score is the bar's value at the moment of the tap.
        assertEquals(4, repair.get("score"));
        // the ticked box is the complaint that the details show for its flag
        assertEquals("1,0,0,", repair.get("fixedComment"));
        assertEquals("没修好", first.getText().toString());
        // The stored repair keeps four status entries after the rating.
        assertEquals(4, ((List<?>) repair.get("statusList")).size());
        // Joining the three lists shows that each path got one request and none went in clear
        // text.
        assertEquals("[false][false][false]", "" + cleartext + detailsInClear + ratingInClear);
    }

    @Test
    public void anErrorPageInsteadOfTheListShowsTheFailure() {
        // Keeps the normal list handler so the finally block can restore it for later tests.
        StubServer.Handler list = StubServer.handler("/api/common/1121");
        StubServer.route("/api/common/1121", request -> "<html>502 Bad Gateway</html>");
        try {
            OldServiceScreens.start(BaoXiuActivity.class);
            // An HTML page where the list data should be makes the screen show its load-failure
            // toast.
            assertEquals("加载失败，请重试", OldServiceScreens.toast());
        } finally {
            StubServer.route("/api/common/1121", list);
        }
    }
}
