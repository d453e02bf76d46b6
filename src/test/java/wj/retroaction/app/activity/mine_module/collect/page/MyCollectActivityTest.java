/*
 * Tests the combined favourites screen, whose first pager page lists kept houses and whose second
 * lists kept activities, for a user signed in through the test server. Rows and tab titles are
 * found by their shown text through the local title search. After a removal, the server's
 * favourites table is checked as well as the screen.
 */
package wj.retroaction.app.activity.mine_module.collect.page;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.baselibrary.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.mine_module.MineScreens.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyCollectActivityTest {

    @Test
    public void theHousesTabListsTheKeptHousesAndTheActivitiesTabTheKeptActivity() throws Exception {
        reset();
        signIn("13800000001", "abc12345");
        MyCollectActivity favourites = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        settle();
        String houses = texts(favourites.fragmentList.get(0).getView());
        // Passing the joined text as the message shows the whole page when the check fails.
        assertTrue(houses, houses.contains("西湖花园 · 房间A · 18㎡|") && houses.contains("黄龙新村|"));

        // title finds the tab by its text anywhere under the indicator; clicking it should move
        // the pager to page 1.
        title(favourites.magic_indicator, "活动").performClick();
        assertEquals(1, favourites.view_pager.getCurrentItem());
        String activities = texts(favourites.fragmentList.get(1).getView());
        assertTrue(activities, activities.contains("周末陶艺DIY|DIY|报名截止至"));
    }

    @Test
    public void aHeldHouseIsRemovedFromTheHousesTab() throws Exception {
        reset();
        signIn("13800000001", "abc12345");
        MyCollectActivity favourites = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        settle();
        View row = title(favourites.fragmentList.get(0).getView(), "黄龙新村");
        // The matched text view itself does not take long presses, so the loop climbs its parents
        // to the row that does.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        String houses = texts(favourites.fragmentList.get(0).getView());
        assertTrue(houses, houses.contains("西湖花园") && !houses.contains("黄龙新村"));
        // The server's favourites table holds two rows after the removal.
        assertEquals(2, StubServer.table("favourites").size());
    }

    /** The tab title that shows this text. */
    private static View title(View view, String text) {
        // contentEquals compares against the CharSequence directly, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The loop condition tests for ViewGroup first, so a leaf that does not match returns
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = title(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
