package wj.retroaction.app.activity.module.tagtabfragment;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wj.retroaction.app.activity.module.OldSocialScreens;
import wj.retroaction.app.activity.module.discover.SubmitTopicActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.module.OldSocialScreens.*;

/**
 * Job 6: posting from a tag's page closes that page too. (Its list asks an https address, which the
 * older HTTP client can't reach here: Robolectric's Conscrypt doesn't trust the stand-in's certificate.)
 */
@RunWith(RobolectricTestRunner.class)
public class TagTabActivityTest {

    @Before
    public void setUp() {
        OldSocialScreens.reset();
        signIn();
    }

    @Test
    public void postingFromATagPageClosesIt() throws InterruptedException {
        TagTabActivity tag = start(TagTabActivity.class, new Intent().putExtra("tag", "3").putExtra("tagName", "周末去哪儿"));
        tap(view(tag, "send"));
        Intent compose = nextStarted(tag);
        assertEquals("1", compose.getStringExtra("jump_tag"));
        SubmitTopicActivity composer = start(SubmitTopicActivity.class, compose);
        tap(((ViewGroup) view(composer, "scroll_view")).getChildAt(2));
        ((android.widget.EditText) view(composer, "baoxiu_send_suggest")).setText("西湖骑行");
        Thread.sleep(1100); // past the composer's double-tap guard
        tap(view(composer, "title_right_tv"));
        assertEquals(1, rowsWhere("old_topics", "content", "西湖骑行").size());
        assertTrue(composer.isFinishing() && tag.isFinishing());
    }
}
