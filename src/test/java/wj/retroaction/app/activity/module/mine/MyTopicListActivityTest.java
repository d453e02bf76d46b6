/*
 * Checks that the topic list opened with backuid shows only that person's topics.
 */
package wj.retroaction.app.activity.module.mine;

import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wj.retroaction.app.activity.module.OldSocialScreens;

import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.module.OldSocialScreens.*;

/** Someone's topics, and no one else's. */
@RunWith(RobolectricTestRunner.class)
public class MyTopicListActivityTest {

    @Test
    public void listsOnlyThatPersonsTopics() {
        OldSocialScreens.reset();
        signIn();
        // backuid "102" chooses whose topics are listed.
        MyTopicListActivity topics = start(MyTopicListActivity.class, new Intent().putExtra("backuid", "102"));
        ListView rows = ((PullToRefreshListView) view(topics, "listview")).getRefreshableView();
        String shown = OldSocialScreens.rows(rows.getAdapter(), rows);
        // One of 102's topics must be listed, and a topic that mentions 电钻 must not.
        assertTrue(shown, shown.contains("九成新的书架，自取") && !shown.contains("电钻"));
    }
}
