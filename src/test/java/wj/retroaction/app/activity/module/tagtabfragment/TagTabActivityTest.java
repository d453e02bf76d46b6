/*
 * Robolectric tests of TagTabActivity, a tag's topic page, run against StubServer through the
 * static helpers of OldSocialScreens. Before each test the helpers' state is reset and a user
 * signs in. The tests start the page with a tag id and name as extras, tap views looked up by id
 * name, and check rows in the server tables, toasts and the intents started next. Paging is driven
 * by calling PullToRefreshBase's startRefresh, and the list reload by the broadcast that posting
 * sends.
 */
package wj.retroaction.app.activity.module.tagtabfragment;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import server.StubServer;

import wj.retroaction.app.activity.module.OldSocialScreens;
import wj.retroaction.app.activity.module.discover.SubmitTopicActivity;
import wj.retroaction.app.activity.module.discover.bean.TalksBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.module.OldSocialScreens.*;

/** A tag's page lists its topics and opens one; posting from it closes it too. */
@RunWith(RobolectricTestRunner.class)
public class TagTabActivityTest {

    @Before
    public void setUp() {
        // The reset runs first so that every test signs in on fresh state.
        OldSocialScreens.reset();
        signIn();
    }

    @Test
    public void listsTheTagsTopicsAndOpensOne() {
        TagTabActivity tag = start(TagTabActivity.class, new Intent().putExtra("tag", "2").putExtra("tagName", "闲置转让"));
        ListView rows = ((PullToRefreshListView) view(tag, "listview")).getRefreshableView();
        String shown = OldSocialScreens.rows(rows.getAdapter(), rows);
        assertTrue(shown, shown.contains("用不上的好东西，送给需要的人") && shown.contains("#闲置转让#九成新的书架，自取"));
        // 电钻 belongs to another tag's topic, so its absence shows the list is filtered by tag 2.
        assertFalse(shown, shown.contains("电钻"));
        // the topics sit under the list's own header, the tag's and "所有话题"
        rows.performItemClick(null, 3, 0);
        Intent topic = nextStarted(tag);
        // Position 3 is the topic with id 2; the detail is opened with the flag biaoqian.
        assertEquals(2, topic.getIntExtra("INTENT_LINJU_DETAILS_ID", 0));
        assertEquals("biaoqian", topic.getStringExtra("INTENT_DETAILS_FLAG"));
    }

    @Test
    public void unknownTagShowsTheErrorPage() {
        // No seeded tag has id 9, so the load fails and the page shows its error view and its own
        // toast.
        TagTabActivity tag = start(TagTabActivity.class, new Intent().putExtra("tag", "9"));
        assertEquals(View.VISIBLE, view(tag, "error").getVisibility());
        assertEquals("数据异常，请重试", lastToast());
    }

    @Test
    public void postingFromATagPageClosesIt() throws InterruptedException {
        TagTabActivity tag = start(TagTabActivity.class, new Intent().putExtra("tag", "3").putExtra("tagName", "周末去哪儿"));
        tap(view(tag, "send"));
        Intent compose = nextStarted(tag);
        // The composer is asked for jump_tag 1 even from tag 3's page.
        assertEquals("1", compose.getStringExtra("jump_tag"));
        SubmitTopicActivity composer = start(SubmitTopicActivity.class, compose);
        tap(((ViewGroup) view(composer, "scroll_view")).getChildAt(2));
        ((android.widget.EditText) view(composer, "baoxiu_send_suggest")).setText("西湖骑行");
        Thread.sleep(1100); // past the composer's double-tap guard
        tap(view(composer, "title_right_tv"));
        // Exactly one topic with the typed content reaches old_topics.
        assertEquals(1, rowsWhere("old_topics", "content", "西湖骑行").size());
        // Posting closes the composer and, through it, the tag page as well.
        assertTrue(composer.isFinishing() && tag.isFinishing());
    }

    @Test
    public void aFailedPullUpAsksForTheSamePageNextTime() throws Exception {
        // The extra topics make tag 2 longer than one page, so a pull-up has a second page to ask
        // for.
        manyTopics();
        TagTabActivity tag = start(TagTabActivity.class, new Intent().putExtra("tag", "2").putExtra("tagName", "闲置转让"));
        PullToRefreshListView list = view(tag, "listview");
        // The working handler is saved so the finally block can restore it; otherwise the later
        // pull-up, and any test after this one, would get the 502 page.
        StubServer.Handler page = StubServer.handler("/api/common/0717");
        // An HTML body in place of JSON makes this pull-up fail.
        StubServer.route("/api/common/0717", request -> "<html>502 Bad Gateway</html>");
        try {
            pullUp(list);
        } finally {
            StubServer.route("/api/common/0717", page);
        }
        // 旧物15号 heads page 2, so it shows only if the failed pull-up did not advance the page; had
        // it moved on to page 3, this pull-up would miss it.
        pullUp(list);
        String shown = OldSocialScreens.rows(list.getRefreshableView().getAdapter(), list.getRefreshableView());
        assertTrue(shown, shown.contains("旧物15号"));
    }

    @Test
    public void aNewTopicReloadsTheFirstPage() throws Exception {
        manyTopics();
        TagTabActivity tag = start(TagTabActivity.class, new Intent().putExtra("tag", "2").putExtra("tagName", "闲置转让"));
        PullToRefreshListView list = view(tag, "listview");
        // The list is moved past page 1 first, so only a reload of the first page can bring back a
        // new topic.
        pullUp(list);
        // createdAt is now, newer than every seeded topic, so the new topic sorts to the top of
        // page 1.
        row("old_topics", "id", 200, "author", 7, "content", "新发的台灯", "mainImg", "", "talksTagsId", 2, "createdAt", System.currentTimeMillis());
        // what SubmitTopicActivity sends once a topic is posted
        LocalBroadcastManager.getInstance(tag).sendBroadcast(new Intent("broadcast_send_over_guangchang"));
        settle();
        String shown = OldSocialScreens.rows(list.getRefreshableView().getAdapter(), list.getRefreshableView());
        assertTrue(shown, shown.contains("新发的台灯"));
    }

    @Test
    public void aLikeFromTheTagAdapterCanBeTakenBack() {
        TagTabActivity tag = start(TagTabActivity.class, new Intent().putExtra("tag", "2").putExtra("tagName", "闲置转让"));
        ListView rows = ((PullToRefreshListView) view(tag, "listview")).getRefreshableView();
        // An adapter holding only the topic at list position 3; each getView call binds a fresh
        // row from the server's current likes.
        TagTabAdapter adapter = new TagTabAdapter(tag, java.util.Collections.singletonList((TalksBean) rows.getAdapter().getItem(3)), null);
        View row = adapter.getView(0, null, rows);
        tap(view(row, "zan_layout"));
        // The first tap stores one like for topic 2.
        assertEquals(1, rowsWhere("old_likes", "talksId", 2).size());
        // a row bound again shows the like
        assertEquals("1", ((TextView) view(adapter.getView(0, null, rows), "linju_item_num_zan")).getText().toString());
        tap(view(row, "zan_layout"));
        // The second tap on the same row removes the like again, leaving no row for topic 2.
        assertEquals(0, rowsWhere("old_likes", "talksId", 2).size());
    }

    /** 25 more topics of tag 2, newest last: 旧物25号 heads the first page, 旧物15号 the second. */
    private static void manyTopics() {
        for (int i = 1; i <= 25; i++) {
            // createdAt grows with i, so 旧物25号 is the newest and heads page 1, with 10 rows per
            // page.
            row("old_topics", "id", 100 + i, "author", 101, "content", "旧物" + i + "号", "mainImg", "", "talksTagsId", 2, "createdAt", 1765400000000L + i);
        }
    }

    /** Pulls the list up at its end, as a drag past the threshold does. */
    private static void pullUp(PullToRefreshListView list) throws Exception {
        // startRefresh is looked up as a declared method and made accessible before it is invoked
        // on the list.
        Method start = PullToRefreshBase.class.getDeclaredMethod("startRefresh", boolean.class);
        start.setAccessible(true);
        start.invoke(list, false);
        settle();
    }
}
