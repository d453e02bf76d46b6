package wj.retroaction.app.activity.module.tagtabfragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wj.retroaction.app.activity.module.OldSocialScreens;
import wj.retroaction.app.activity.module.discover.SubmitTopicActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.module.OldSocialScreens.*;

/** Job 6: a tag's page lists its topics and opens one; posting from it closes it too. */
@RunWith(RobolectricTestRunner.class)
public class TagTabActivityTest {

    @Before
    public void setUp() {
        OldSocialScreens.reset();
        signIn();
    }

    @Test
    public void listsTheTagsTopicsAndOpensOne() {
        // The tag id travels as the string "2", with its display name beside it.
        TagTabActivity tag = start(TagTabActivity.class, new Intent().putExtra("tag", "2").putExtra("tagName", "闲置转让"));
        ListView rows = ((PullToRefreshListView) view(tag, "listview")).getRefreshableView();
        String shown = OldSocialScreens.rows(rows.getAdapter(), rows);
        // Topics under this tag show the tag name between # marks before their text. The drill
        // post is under another tag and must be absent.
        assertTrue(shown, shown.contains("用不上的好东西，送给需要的人") && shown.contains("#闲置转让#九成新的书架，自取"));
        assertFalse(shown, shown.contains("电钻"));
        // the topics sit under the list's own header, the tag's and "所有话题"
        rows.performItemClick(null, 3, 0);
        Intent topic = nextStarted(tag);
        // The tapped row opens topic 2, flagged "biaoqian".
        assertEquals(2, topic.getIntExtra("INTENT_LINJU_DETAILS_ID", 0));
        assertEquals("biaoqian", topic.getStringExtra("INTENT_DETAILS_FLAG"));
    }

    @Test
    public void unknownTagShowsTheErrorPage() {
        // No data exists for tag 9, so the error view shows along with the retry toast.
        TagTabActivity tag = start(TagTabActivity.class, new Intent().putExtra("tag", "9"));
        assertEquals(View.VISIBLE, view(tag, "error").getVisibility());
        assertEquals("数据异常，请重试", lastToast());
    }

    @Test
    public void postingFromATagPageClosesIt() throws InterruptedException {
        TagTabActivity tag = start(TagTabActivity.class, new Intent().putExtra("tag", "3").putExtra("tagName", "周末去哪儿"));
        tap(view(tag, "send"));
        Intent compose = nextStarted(tag);
        // When started from a tag page, the composer is handed jump_tag "1".
        assertEquals("1", compose.getStringExtra("jump_tag"));
        SubmitTopicActivity composer = start(SubmitTopicActivity.class, compose);
        tap(((ViewGroup) view(composer, "scroll_view")).getChildAt(2));
        ((android.widget.EditText) view(composer, "baoxiu_send_suggest")).setText("西湖骑行");
        Thread.sleep(1100); // past the composer's double-tap guard
        tap(view(composer, "title_right_tv"));
        assertEquals(1, rowsWhere("old_topics", "content", "西湖骑行").size());
        // Posting must finish both the composer and the tag page behind it.
        assertTrue(composer.isFinishing() && tag.isFinishing());
    }
}
