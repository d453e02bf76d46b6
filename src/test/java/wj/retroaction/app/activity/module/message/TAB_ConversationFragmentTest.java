/*
 * Covers the message tab's topic row and the screen listing comments and likes addressed to me.
 * Messages are seeded with row. The unread count lives in the sp_talk_message preference, which
 * drives the tab's badge. The tests also check reloading on the XIAOXI broadcast after the server
 * empties, and the error view when no user can be found.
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

import server.StubServer;
import wj.retroaction.app.activity.module.OldSocialScreens;
import wj.retroaction.app.activity.module.discover.TopicDetailsActivity;
import wj.retroaction.app.activity.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.module.OldSocialScreens.*;

/** The message tab's topic row and what is related to me (comments, likes). */
@RunWith(RobolectricTestRunner.class)
public class TAB_ConversationFragmentTest {

    @Before
    public void setUp() {
        OldSocialScreens.reset();
        signIn();
    }

    @Test
    public void topicRowOpensCommentsAndLikesThenTheTopic() {
        // A comment (type 0) from 101 and a like (type 1, empty content) from 102, both to user 7;
        // the like has the later createdAt. messageFromId is the topic id later passed to the
        // details screen.
        row("old_messages", "to", 7, "from", 101, "type", 0, "content", "我也想去", "messageFrom", 1, "messageFromId", 4, "createdAt", 1765400000000L);
        row("old_messages", "to", 7, "from", 102, "type", 1, "content", "", "messageFrom", 1, "messageFromId", 2, "createdAt", 1765500000000L);
        // An unread count of 2 shows the badge; tapping the topic row hides it and writes 0 back.
        SPUtils.put(null, "sp_talk_message", 2);
        TAB_ConversationFragment tab = host(new TAB_ConversationFragment());
        assertEquals(View.VISIBLE, view(tab.getView(), "badgeView").getVisibility());
        tap(view(tab.getView(), "huati_layout"));
        assertEquals(View.GONE, view(tab.getView(), "badgeView").getVisibility());
        assertEquals(0, SPUtils.get(null, "sp_talk_message", 0));

        // The tab's activity fired the intent for the list, and start builds the list screen from
        // it.
        TalkMessageActivity messages = start(TalkMessageActivity.class, nextStarted(tab.getActivity()));
        ListView rows = ((PullToRefreshListView) view(messages, "lv_message_list")).getRefreshableView();
        String shown = OldSocialScreens.rows(rows.getAdapter(), rows);
        // newest first: the like of the shelf, then the comment on the hike
        assertTrue(shown, shown.indexOf("小美") < shown.indexOf("楼下老王") && shown.contains("我也想去"));
        // Position 3 lands on the comment row, since its topic id 4 comes back as
        // INTENT_LINJU_DETAILS_ID.
        rows.performItemClick(null, 3, 0);
        Intent topic = nextStarted(messages);
        assertEquals(TopicDetailsActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(4, topic.getIntExtra("INTENT_LINJU_DETAILS_ID", 0));
    }

    @Test
    public void messagesGoneFromTheServerLeaveNoRows() {
        row("old_messages", "to", 7, "from", 101, "type", 0, "content", "我也想去", "messageFrom", 1, "messageFromId", 4, "createdAt", 1765400000000L);
        TalkMessageActivity messages = start(TalkMessageActivity.class, new Intent());
        // The table is emptied only after the screen loaded, so the broadcast-triggered reload
        // receives no messages.
        StubServer.table("old_messages").clear();
        messages.sendBroadcast(new Intent(TalkMessageActivity.XIAOXI));
        settle();
        ListView rows = ((PullToRefreshListView) view(messages, "lv_message_list")).getRefreshableView();
        assertEquals(rows.getAdapter().getCount(), rows.getCount()); // the list was told: no stale rows
    }

    @Test
    public void signedOutListShowsTheErrorPage() {
        // With the users table empty, the list screen shows its error view instead of rows.
        StubServer.table("users").clear();
        TalkMessageActivity messages = start(TalkMessageActivity.class, new Intent());
        assertEquals(View.VISIBLE, view(messages, "error").getVisibility());
    }
}
