/*
 * Covers the mine tab's profile header, which opens the user's topics, and the shield list reached
 * from settings. The shield test opens the list, then points its endpoint at a handler returning
 * an HTML error page for one refresh. It restores the original handler and finally lifts the
 * block. Requests to each endpoint are collected with cleartext() before the step that makes them.
 */
package wj.retroaction.app.activity.module.mine;

import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StubServer;

import wj.retroaction.app.activity.module.OldSocialScreens;
import wj.retroaction.app.activity.module.message.ImShieldListActivity;
import wj.retroaction.app.activity.module.message.SystemManage.SystemSetingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.module.OldSocialScreens.*;

/** The mine tab's header, its entries, and the shield list under settings. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() {
        OldSocialScreens.reset();
        signIn();
    }

    @Test
    public void headerShowsProfileAndOpensMyTopics() {
        // The fragment is hosted in an activity so its views exist.
        MineFragment mine = host(new MineFragment());
        ListView list = view(mine.getView(), "lv_user_items");
        // The profile header lives in the zoom list's header container, not among its rows.
        android.view.View header = ((wj.retroaction.app.activity.widget.PullToZoomListView) list).getHeaderContainer();
        assertEquals("七号", ((android.widget.TextView) view(header, "tv_nickname")).getText().toString());

        tap(view(header, "ll_comment_bottom"));
        Intent topics = nextStarted(mine.getActivity());
        assertEquals(MyTopicListActivity.class.getName(), topics.getComponent().getClassName());
        // The topics screen must be opened for the signed-in user, backuid "7".
        assertEquals("7", topics.getStringExtra("backuid"));
    }

    @Test
    public void shieldListLiftsABlock() {
        // User 7 has shielded uid 102.
        row("old_shields", "owner", 7, "shielded", 102);
        // type 1 opens this settings list.
        SystemSetingActivity settings = start(SystemSetingActivity.class, new Intent().putExtra("type", 1));
        ListView rows = view(settings, "lv_system_seting");
        // Tapping row 0's content area must open the shield list.
        rows.getAdapter().getView(0, null, rows).findViewById(
                settings.getResources().getIdentifier("ll_content", "id", settings.getPackageName())).performClick();
        Intent next = nextStarted(settings);
        assertEquals(ImShieldListActivity.class.getName(), next.getComponent().getClassName());

        List<Boolean> listed = cleartext("/api/common/0612");
        ImShieldListActivity shields = start(ImShieldListActivity.class, next);
        ListView list = ((PullToRefreshListView) view(shields, "plv_shield_list")).getRefreshableView();
        // Position 2 is the first shielded user, below the list's header rows.
        android.view.View row = list.getAdapter().getView(2, null, list);
        assertTrue(texts(row).contains("小美"));
        assertEquals("[false]", listed.toString());
        PullToRefreshListView pull = (PullToRefreshListView) view(shields, "plv_shield_list");
        // The real handler is kept so the finally block can put it back.
        StubServer.Handler shielded = StubServer.handler("/api/common/0612");
        // One refresh gets an HTML 502 page instead of data.
        StubServer.route("/api/common/0612", request -> "<html>502 Bad Gateway</html>");
        try {
            pull.setRefreshing();
            settle();
        } finally {
            // Restored even when the refresh throws, so the release step below talks to the normal
            // handler.
            StubServer.route("/api/common/0612", shielded);
        }
        // After the bad reply the pull must have stopped refreshing and the loading view must be
        // hidden.
        assertTrue(!pull.isRefreshing());
        assertEquals(android.view.View.GONE, view(shields, "listview_info_loading").getVisibility());
        List<Boolean> released = cleartext("/api/common/0611");
        // The row view rendered before the failed refresh still releases the block: its row leaves
        // the table with one request.
        tap(view(row, "bt_out"));
        assertEquals(0, rowsWhere("old_shields", "owner", 7).size());
        assertEquals("[false]", released.toString());
    }
}
