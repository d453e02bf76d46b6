/*
 * Drives the fans list, the fan and group-member search, the group settings grid and the blacklist
 * against the OldSocialScreens stub. Follow and blacklist relations are seeded with row() before
 * the screen starts. The rendered rows are read back through OldSocialScreens.rows() or texts(),
 * and taps that open another screen are checked with nextStarted(). The search screen is started
 * from the intent the fans screen emits, so extras pass through the same way the app hands them
 * on.
 */
package wj.retroaction.app.activity.module.message;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.GridView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import server.StubServer;
import wj.retroaction.app.activity.module.OldSocialScreens;
import wj.retroaction.app.activity.module.mine.MyHomePage;
import wj.retroaction.app.activity.module.rongyunui.ImGroupSeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.module.OldSocialScreens.*;

/** My fans, a group's members, and taking someone off the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class ImFollowOtherActivityTest {

    @Before
    public void setUp() {
        OldSocialScreens.reset();
        signIn();
    }

    @Test
    public void listsMyFansAndOpensOne() {
        // Two fans of user 7: uids 101 and 102.
        row("old_follows", "fan", 101, "followed", 7);
        row("old_follows", "fan", 102, "followed", 7);
        // type "2" selects the fans listing; with no fuid extra it shows the signed-in user's
        // fans.
        ImFollowOtherActivity fans = start(ImFollowOtherActivity.class, new Intent().putExtra("type", "2"));
        // The pull-to-refresh wrapper holds the real ListView, whose adapter supplies the rows.
        ListView rows = ((PullToRefreshListView) view(fans, "plv_follow_other")).getRefreshableView();
        String shown = OldSocialScreens.rows(rows.getAdapter(), rows);
        assertTrue(shown, shown.contains("楼下老王") && shown.contains("小美"));

        // rows sit under the list's own header and the search row
        rows.performItemClick(null, 2, 0);
        // The tap must open the first fan's home page, so fuid is 101.
        Intent home = nextStarted(fans);
        assertEquals(MyHomePage.class.getName(), home.getComponent().getClassName());
        assertEquals("101", home.getStringExtra("fuid"));
    }

    @Test
    public void searchesAnotherPersonsFans() {
        row("old_follows", "fan", 102, "followed", 101);
        // With fuid 101 the screen lists that person's fans, here only 102.
        ImFollowOtherActivity fans = start(ImFollowOtherActivity.class, new Intent().putExtra("type", "2").putExtra("fuid", "101"));
        tap(view(fans, "ll_fiend_serach"));
        // The search screen is started from the intent the fans screen emitted, carrying its
        // extras.
        ImAddFriendActivity search = start(ImAddFriendActivity.class, nextStarted(fans));
        ((android.widget.TextView) view(search, "serach")).setText("小");
        // Typing starts a search; settle() lets its answer arrive before the list is read.
        settle();
        ListView rows = ((PullToRefreshListView) view(search, "plv_serach_other")).getRefreshableView();
        String shown = OldSocialScreens.rows(rows.getAdapter(), rows);
        assertTrue(shown, shown.contains("小美"));
        ((android.widget.TextView) view(search, "serach")).setText("小美"); // a narrower keyword: a frame before its answer
        // Measuring, laying out and drawing by hand forces a frame at that moment; the test passes
        // if none of these throw.
        View screen = search.getWindow().getDecorView(); // lays out what asked for it, then draws
        screen.measure(MeasureSpec.makeMeasureSpec(screen.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(screen.getHeight(), MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void groupSearchKeepsItsMembersWhenPulledForMore() {
        // type "4" with GroupId 11 searches the group's members.
        ImAddFriendActivity search = start(ImAddFriendActivity.class, new Intent().putExtra("type", "4").putExtra("GroupId", "11"));
        ((android.widget.TextView) view(search, "serach")).setText("小");
        settle();
        PullToRefreshListView list = view(search, "plv_serach_other");
        // No assertion sits between the pull and these checks, so an empty next page must leave
        // the list shown and keep the earlier member rows.
        list.setRefreshing(); // a pull asks for the next page, which is empty
        settle();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(OldSocialScreens.rows(list.getRefreshableView().getAdapter(), list).contains("小美"));
    }

    @Test
    public void groupSettingsShowTheMembers() {
        // Replaces the first group's members with a mutable list of 7, 101 and 102.
        StubServer.table("old_groups").get(0).put("members", new java.util.ArrayList<>(Arrays.asList(7, 101, 102)));
        // The group id extra carries the group_ prefix.
        ImGroupSeting group = start(ImGroupSeting.class, new Intent().putExtra("groupid", "group_11"));
        GridView members = view(group, "gridView_groupset");
        String shown = OldSocialScreens.rows(members.getAdapter(), members);
        assertTrue(shown, shown.contains("七号") && shown.contains("小美"));
    }

    @Test
    public void blacklistedNeighbourIsReleased() {
        // User 7 has blocked uid 103.
        row("old_blacklist", "owner", 7, "blocked", 103);
        List<Boolean> cleartext = cleartext("/api/common/0608");
        ImBlacklistActivity blacklist = start(ImBlacklistActivity.class, new Intent());
        ListView rows = ((PullToRefreshListView) view(blacklist, "plv_follow_other")).getRefreshableView();
        // Position 2 is the first entry, below the list's header and the search row.
        android.view.View row = rows.getAdapter().getView(2, null, rows);
        assertTrue(texts(row).contains("阿强"));
        // Loading the list must make exactly one request to this endpoint, not in clear text.
        assertEquals("[false]", cleartext.toString());

        // The release button sits in that row; the block row must be removed and a success toast
        // must show.
        tap(view(row, "bt_out"));
        assertEquals(0, rowsWhere("old_blacklist", "owner", 7).size());
        assertEquals("解除成功！", lastToast());
    }
}
