/*
 * Tests the friends tab and a group's member list. Friends are built from follow rows, and only
 * mutual follows count, so a one-way follow must not appear. Opening a friend starts their home
 * page. In the member list, the group owner mutes a member; the result is written back into the
 * same group map the test holds.
 */
package wj.retroaction.app.activity.module.message;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import server.StubServer;
import wj.retroaction.app.activity.module.OldSocialScreens;
import wj.retroaction.app.activity.module.mine.MyHomePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.module.OldSocialScreens.*;

/** My friends (who follow me back) and the members of my group. */
@RunWith(RobolectricTestRunner.class)
public class TAB_FriendFragmentTest {

    @Before
    public void setUp() {
        OldSocialScreens.reset();
        signIn();
    }

    @Test
    public void listsFriendsButNotOneWayFollowsAndOpensAFriend() {
        // 7 and 101 follow each other; 7 follows 103 only one way, so 103 must not be listed.
        row("old_follows", "fan", 7, "followed", 101);
        row("old_follows", "fan", 101, "followed", 7);
        row("old_follows", "fan", 7, "followed", 103);
        TAB_FriendFragment tab = host(new TAB_FriendFragment());
        ListView list = view(tab.getView(), "lvContact");
        // The list's adapter is a HeaderViewListAdapter; unwrapping it leaves friend rows only.
        // rows ends each text with "|", so split("\\|")[0] is the first text of the first friend
        // row.
        String shown = OldSocialScreens.rows(((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter(), list);
        assertEquals("楼下老王", shown.split("\\|")[0]);
        assertTrue(shown, !shown.contains("阿强"));

        // On the list itself, position 1 is the first friend, one past the header.
        list.performItemClick(null, 1, 0);
        Intent home = nextStarted(tab.getActivity());
        assertEquals(MyHomePage.class.getName(), home.getComponent().getClassName());
        assertEquals("101", home.getStringExtra("fuid"));
    }

    @Test
    public void groupOwnerMutesAMember() {
        // The first seeded group is edited in place; admin 7 makes the signed-in user its owner,
        // and gags starts empty so the mute can be seen.
        Map<String, Object> group = StubServer.table("old_groups").get(0);
        group.put("admin", 7);
        group.put("members", new java.util.ArrayList<>(Arrays.asList(7, 101, 103)));
        group.put("gags", new java.util.ArrayList<>());
        GroupListActivity members = start(GroupListActivity.class, new Intent().putExtra("Group", "11"));
        ListView rows = ((PullToRefreshListView) view(members, "plv_follow_other")).getRefreshableView();
        // Header and footer views are subtracted, leaving one row per member: 3.
        assertEquals(3, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        // Position 3 of the header-including adapter is checked to be 101's row before its button
        // is tapped.
        View wang = rows.getAdapter().getView(3, null, rows);
        assertTrue(texts(wang).contains("楼下老王"));
        tap(view(wang, "bt_out"));
        // The tap appends 101 to gags in the very map held by the test.
        assertEquals(Arrays.asList(101), group.get("gags"));
        assertEquals("操作成功！", lastToast());
    }
}
