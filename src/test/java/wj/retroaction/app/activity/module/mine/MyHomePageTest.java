/*
 * Opens a neighbour's home page and checks the name, the counters and the follow button against
 * the OldSocialScreens stub. Following and then unfollowing are checked by the follow rows in
 * which user 7 is the fan. An unknown uid keeps the name passed in the intent.
 */
package wj.retroaction.app.activity.module.mine;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import wj.retroaction.app.activity.module.OldSocialScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.module.OldSocialScreens.*;

/** Someone's home page, following and unfollowing them. */
@RunWith(RobolectricTestRunner.class)
public class MyHomePageTest {

    @Before
    public void setUp() {
        OldSocialScreens.reset();
        signIn();
    }

    @Test
    public void showsNeighbourAndFollowsThenUnfollows() {
        row("old_follows", "fan", 102, "followed", 7); // a fan of mine, whom I don't follow yet
        // Collected before the page starts, so its load request is recorded.
        List<Boolean> cleartext = cleartext("/api/common/0304");
        MyHomePage page = start(MyHomePage.class, new Intent().putExtra("fuid", "102").putExtra("fname", "小美"));
        assertEquals("小美", ((android.widget.TextView) view(page, "tv_nickname")).getText().toString());
        // The huti field must read 1.
        assertEquals("1", ((android.widget.TextView) view(page, "huti")).getText().toString());
        // Not yet followed, so the button offers 关注.
        assertEquals("关注", ((android.widget.TextView) view(page, "tv_comment_bottom")).getText().toString());
        assertEquals("[false]", cleartext.toString());

        // The first tap adds a follow row with 7 as the fan and switches the button to 取消关注.
        tap(view(page, "lv_comment_bottom"));
        assertEquals(1, rowsWhere("old_follows", "fan", 7).size());
        assertEquals("取消关注", ((android.widget.TextView) view(page, "tv_comment_bottom")).getText().toString());

        // The second tap removes that row and shows the cancel toast.
        tap(view(page, "lv_comment_bottom"));
        assertEquals(0, rowsWhere("old_follows", "fan", 7).size());
        assertEquals("取消成功", lastToast());
    }

    @Test
    public void unknownPersonKeepsTheNamePassedIn() {
        // No stub user has uid 999, so the page keeps fname and still offers 关注.
        MyHomePage page = start(MyHomePage.class, new Intent().putExtra("fuid", "999").putExtra("fname", "路人"));
        assertEquals("路人", ((android.widget.TextView) view(page, "tv_nickname")).getText().toString());
        assertTrue(texts(page.getWindow().getDecorView()).contains("关注"));
    }
}
