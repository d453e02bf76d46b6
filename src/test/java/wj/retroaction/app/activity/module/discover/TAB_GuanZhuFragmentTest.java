/*
 * Tests the follow tab. A signed-in user sees only topics from people they follow and can open
 * one. The user can also like a topic and take the like back through GuanZhuAdapter. A signed-out
 * user sees the login guide. Each test clears OldSocialScreens state, and only the tests that need
 * a user sign in.
 */
package wj.retroaction.app.activity.module.discover;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wj.retroaction.app.activity.module.OldSocialScreens;
import wj.retroaction.app.activity.module.discover.bean.TalksBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.module.OldSocialScreens.*;

/** The topics of the people I follow, and the guide to log in first. */
@RunWith(RobolectricTestRunner.class)
public class TAB_GuanZhuFragmentTest {

    @Before
    public void setUp() {
        OldSocialScreens.reset();
    }

    @Test
    public void listsTopicsOfThePeopleIFollowAndOpensOne() {
        signInAs("1", "t1"); // follows 楼下老王 (101) and 阿强 (103), not 小美
        TAB_GuanZhuFragment tab = host(new TAB_GuanZhuFragment());
        ListView rows = ((PullToRefreshListView) view(tab.getView(), "listview")).getRefreshableView();
        // The whole feed is read as one string, so order and absence can be checked in a single
        // assertion.
        String feed = OldSocialScreens.rows(rows.getAdapter(), rows);
        // The hiking topic must come before the drill topic, and the bookshelf topic from someone
        // not followed must be absent.
        assertTrue(feed, feed.indexOf("周六一起去爬山吗") < feed.indexOf("谁家有电钻借用一下？") && !feed.contains("书架"));
        // Position 1 is the first row under the list's own header; it opens topic 4 with the
        // quanzi flag.
        rows.performItemClick(null, 1, 0);
        Intent topic = nextStarted(tab.getActivity());
        assertEquals(4, topic.getIntExtra("INTENT_LINJU_DETAILS_ID", 0));
        assertEquals("quanzi", topic.getStringExtra("INTENT_DETAILS_FLAG"));
    }

    @Test
    public void aLikeFromTheFollowAdapterCanBeTakenBack() {
        signInAs("1", "t1");
        List<Boolean> likeInClear = OldSocialScreens.cleartext("/api/common/0707");
        TAB_GuanZhuFragment tab = host(new TAB_GuanZhuFragment());
        ListView rows = ((PullToRefreshListView) view(tab.getView(), "listview")).getRefreshableView();
        // Builds a one-item GuanZhuAdapter on the listed topic, so its own like handler is tested
        // apart from the fragment's adapter.
        GuanZhuAdapter adapter = new GuanZhuAdapter(tab.getActivity(), java.util.Collections.singletonList((TalksBean) rows.getAdapter().getItem(1)), null);
        View row = adapter.getView(0, null, rows);
        // The first tap adds one like for topic 4, sent once and not in clear text.
        tap(view(row, "zan_layout"));
        assertEquals(1, rowsWhere("old_likes", "talksId", 4).size());
        assertEquals("[false]", likeInClear.toString());
        // Tapping the same row again removes that like.
        tap(view(row, "zan_layout"));
        assertEquals(0, rowsWhere("old_likes", "talksId", 4).size());
    }

    @Test
    public void signedOutSeesTheLoginGuide() {
        // No sign-in in this test, so the guide takes the place of the normal content.
        TAB_GuanZhuFragment tab = host(new TAB_GuanZhuFragment());
        assertEquals(View.VISIBLE, view(tab.getView(), "guide_loginview").getVisibility());
        assertEquals(View.GONE, view(tab.getView(), "normal").getVisibility());
    }
}
