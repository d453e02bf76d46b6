/*
 * Tests the square tab. It covers the feed order and a tag shown inside a topic's text, and the
 * tag row in the list headers that opens TagTabActivity. It also covers opening a topic from a
 * row, the row position when no tags exist, and the empty page. Tests change the stub tables
 * before hosting the fragment, so its first load already sees the change.
 */
package wj.retroaction.app.activity.module.discover;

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
import wj.retroaction.app.activity.module.tagtabfragment.TagTabActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.module.OldSocialScreens.*;

/** The square feed, its tag row, and opening a topic. */
@RunWith(RobolectricTestRunner.class)
public class TAB_GuangChangFragmentTest {

    @Before
    public void setUp() {
        OldSocialScreens.reset();
        signIn();
    }

    @Test
    public void showsNewestTopicsAndOpensTagAndTopic() {
        List<Boolean> cleartext = cleartext("/api/common/0702");
        TAB_GuangChangFragment tab = host(new TAB_GuangChangFragment());
        // One feed request went out, and not in clear text.
        assertEquals("[false]", cleartext.toString());
        PullToRefreshListView list = view(tab.getView(), "listview");
        ListView rows = list.getRefreshableView();
        String feed = OldSocialScreens.rows(rows.getAdapter(), rows);
        // The hiking topic is listed before the drill topic.
        assertTrue(feed, feed.indexOf("周六一起去爬山吗") < feed.indexOf("谁家有电钻借用一下？"));
        assertTrue(feed, feed.contains("#闲置转让#九成新的书架，自取"));

        // the tag row is the list's third header (after the list's own and "话题标签")
        tap(view(rows.getAdapter().getView(2, null, rows), "guangchang_tag"));
        Intent tag = nextStarted(tab.getActivity());
        assertEquals(TagTabActivity.class.getName(), tag.getComponent().getClassName());
        // The tapped tag passes its id as the string extra tag.
        assertEquals("1", tag.getStringExtra("tag"));

        // rows sit under the three headers (title, tags, title) and the list's own one
        rows.performItemClick(null, 4, 0);
        Intent topic = nextStarted(tab.getActivity());
        assertEquals(TopicDetailsActivity.class.getName(), topic.getComponent().getClassName());
        // Position 4 is therefore the first topic, id 4.
        assertEquals(4, topic.getIntExtra("INTENT_LINJU_DETAILS_ID", 0));
    }

    @Test
    public void withoutTagsTheFirstRowOpensItsTopic() {
        // Clearing the tags before hosting drops the tag headers, so the first topic moves up to
        // position 1.
        StubServer.table("old_topic_tags").clear();
        TAB_GuangChangFragment tab = host(new TAB_GuangChangFragment());
        ListView rows = ((PullToRefreshListView) view(tab.getView(), "listview")).getRefreshableView();
        rows.performItemClick(null, 1, 0); // only the list's own header is above the rows
        assertEquals(4, nextStarted(tab.getActivity()).getIntExtra("INTENT_LINJU_DETAILS_ID", 0));
    }

    @Test
    public void emptySquareShowsNothingPage() {
        StubServer.table("old_topics").clear();
        TAB_GuangChangFragment tab = host(new TAB_GuangChangFragment());
        // With no topics the nothing page is shown instead of the feed.
        assertEquals(android.view.View.VISIBLE, view(tab.getView(), "nothing").getVisibility());
    }
}
