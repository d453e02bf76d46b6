/*
 * Hosts the recommended-articles tab in two cases. With data, the titles must appear newest first
 * and a click must open the article screen. With StubServer's articles table cleared, the
 * empty-state view must show.
 */
package wj.retroaction.app.activity.module.discover;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;
import wj.retroaction.app.activity.module.OldSocialScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.module.OldSocialScreens.*;

/** The recommended articles, newest first, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class TAB_AiTuiFragmentTest {

    @Before
    public void setUp() {
        OldSocialScreens.reset();
        signIn();
    }

    @Test
    public void listsArticlesNewestFirstAndOpensOne() {
        TAB_AiTuiFragment tab = host(new TAB_AiTuiFragment());
        ListView rows = ((PullToRefreshListView) view(tab.getView(), "jingxuan_listview")).getRefreshableView();
        String shown = OldSocialScreens.rows(rows.getAdapter(), rows);
        // indexOf compares where each title sits in the joined row text; the whole text is the
        // failure message, so a wrong order shows the list.
        assertTrue(shown, shown.indexOf("西湖边的周末") < shown.indexOf("南京租房地图")
                && shown.indexOf("南京租房地图") < shown.indexOf("退租前要做的五件事"));
        // Position 1 is the first article, just below the pull-to-refresh header, so its title
        // must travel in the intent.
        rows.performItemClick(null, 1, 0);
        Intent article = nextStarted(tab.getActivity());
        assertEquals(AiTuiDetails.class.getName(), article.getComponent().getClassName());
        assertEquals("西湖边的周末", article.getStringExtra("title"));
    }

    @Test
    public void noArticlesShowsTheNothingPage() {
        // The table is cleared before hosting, so the tab's first load already returns nothing.
        StubServer.table("articles").clear();
        TAB_AiTuiFragment tab = host(new TAB_AiTuiFragment());
        assertEquals(View.VISIBLE, view(tab.getView(), "nothing").getVisibility());
    }
}
