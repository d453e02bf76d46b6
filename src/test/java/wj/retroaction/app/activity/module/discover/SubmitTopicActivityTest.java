/*
 * Tests the topic composer, reached from the square or started directly. It posts a tagged topic
 * that then shows in the square, checks for a tag and text, and uses the feedback mode chosen by
 * the key_enter_submit extra. Each test clears OldSocialScreens state and signs in first. The
 * submit helper types the text, waits, then taps the title button, so repeated calls are not read
 * as double taps.
 */
package wj.retroaction.app.activity.module.discover;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import wj.retroaction.app.activity.module.OldSocialScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.module.OldSocialScreens.*;

/** Posting a topic from the square, and the composer's refusals. */
@RunWith(RobolectricTestRunner.class)
public class SubmitTopicActivityTest {

    @Before
    public void setUp() {
        // Clears what the previous test left before signing in again.
        OldSocialScreens.reset();
        signIn();
    }

    /** Types the text and taps "提交" (a second tap within a second counts as a double tap). */
    static void submit(SubmitTopicActivity composer, String text) {
        ((EditText) view(composer, "baoxiu_send_suggest")).setText(text);
        try {
            // A wait of 1.1 s puts each tap past the one-second double-tap window, even when
            // submit runs several times in one test.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again instead of dropping it, since the helper declares no
            // checked exception.
            Thread.currentThread().interrupt();
        }
        tap(view(composer, "title_right_tv"));
    }

    @Test
    public void postedTopicLeadsTheSquare() {
        TAB_GuangChangFragment square = host(new TAB_GuangChangFragment());
        tap(view(square.getView(), "send"));
        // The composer is started from the intent the square's send button produced, so it gets
        // the same extras.
        SubmitTopicActivity composer = start(SubmitTopicActivity.class, nextStarted(square.getActivity()));
        ViewGroup tags = view(composer, "scroll_view");
        // Three tag views are offered, and the second one is chosen.
        assertEquals(3, tags.getChildCount());
        tap(tags.getChildAt(1));
        // Recorded just before submit, so only the post request is counted.
        List<Boolean> cleartext = cleartext("/api/common/0701");
        submit(composer, "有人一起拼车上班吗");
        assertEquals("[false]", cleartext.toString());

        // Rows with author 7 are taken as the signed-in user's: exactly one was posted, with tag
        // id 2 from the second tag.
        List<Map<String, Object>> mine = rowsWhere("old_topics", "author", 7);
        assertEquals(1, mine.size());
        assertEquals(2, mine.get(0).get("talksTagsId"));
        assertEquals("提交成功", lastToast());
        assertTrue(composer.isFinishing());
        ListView rows = ((PullToRefreshListView) view(square.getView(), "listview")).getRefreshableView();
        // Adapter position 4 is the first row below the square's headers, and it shows the new
        // topic behind its tag in #…#.
        assertTrue(texts(rows.getAdapter().getView(4, null, rows)).contains("#闲置转让#有人一起拼车上班吗"));
    }

    @Test
    public void topicNeedsATagAndText() {
        // Extra 0 opens the composer for a topic without going through the square.
        SubmitTopicActivity composer = start(SubmitTopicActivity.class, new Intent().putExtra("key_enter_submit", 0));
        submit(composer, "没有标签");
        // With no tag chosen the text is never checked; the tag toast comes first.
        assertEquals("请选择话题标签", lastToast());

        tap(((ViewGroup) view(composer, "scroll_view")).getChildAt(0));
        submit(composer, "");
        // With a tag but empty text the content check refuses.
        assertEquals("内容不能为空", lastToast());
        // Nothing was stored and the composer stays open.
        assertTrue(rowsWhere("old_topics", "author", 7).isEmpty());
        assertFalse(composer.isFinishing());
    }

    @Test
    public void feedbackIsKeptAndEmptyFeedbackRefused() {
        // Extra 1 turns the composer into the feedback form, with its own title.
        SubmitTopicActivity feedback = start(SubmitTopicActivity.class, new Intent().putExtra("key_enter_submit", 1));
        assertEquals("意见反馈", ((android.widget.TextView) view(feedback, "title_middle_tv")).getText().toString());
        submit(feedback, "");
        assertEquals("反馈内容不能为空", lastToast());
        // blank text passes the screen; the server refuses it
        submit(feedback, " ");
        assertEquals("请填写反馈内容", lastToast());

        submit(feedback, "希望能按小区筛选话题");
        // Real text is stored in old_feedbacks under channel "1", and the form closes.
        assertEquals("希望能按小区筛选话题", rowsWhere("old_feedbacks", "channel", "1").get(0).get("content"));
        assertTrue(feedback.isFinishing());
    }
}
