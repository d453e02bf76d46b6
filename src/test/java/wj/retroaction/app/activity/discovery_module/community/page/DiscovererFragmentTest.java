/*
 * Tests of the discover tab fragment against StubServer: the city's article list, liking and
 * unliking, opening an article, a signed-out like, a like the server refuses and the empty state.
 * show() hosts a new fragment, waits for its adapter to fill and settles before keeping the list,
 * so row() can read laid-out items, offset by one for the header. The server is started once and
 * reset before each test.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.github.mzule.activityrouter.router.RouterMapping_discovery_module;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import server.StubServer;
import wj.retroaction.app.activity.discovery_module.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class DiscovererFragmentTest {

    /**
     * Set by show() (the empty-state test sets fragment itself), so they are valid only after it
     * runs.
     */
    private DiscovererFragment fragment;
    private IshangzuRecycler list;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    private void show() throws Exception {
        fragment = new DiscovererFragment();
        // Hosts the fragment in a test activity under its tag, which starts the article request.
        Screens.host(fragment, DiscovererFragment.TAG);
        Screens.until(() -> fragment.mAdapter.getDatas().size() > 0);
        Screens.settle();
        list = fragment.discover_list;
    }

    /** A row of the list (the list's first child is its header). */
    private View row(int position) {
        return list.getLinearLayoutManagerItemView(position + 1);
    }

    @Test
    public void theDiscoverTabListsTheCitysArticlesAndLikesOne() throws Exception {
        Screens.signIn("1", "t1");
        show();
        // Three seeded articles; the two checked come in this order.
        assertEquals(3, fragment.mAdapter.getDatas().size());
        assertEquals("合租生活小贴士", ((TextView) row(0).findViewById(R.id.title1)).getText().toString());
        assertEquals("西湖边的周末", ((TextView) row(1).findViewById(R.id.title1)).getText().toString());

        Screens.tap(row(1).findViewById(R.id.iv_discoverer_like));
        Screens.until(() -> "1".equals(((TextView) row(1).findViewById(R.id.tv_discoverer_like)).getText().toString()));
        assertEquals("点赞成功", ((TextView) fragment.getRootView().findViewById(R.id.ttv_read_more)).getText().toString());
        // One seeded like plus the new one makes 2 rows.
        assertEquals(2, StubServer.table("article_likes").size());

        Thread.sleep(1600); // the click aspect drops a second tap on a view within 1.5 s
        Screens.tap(row(1).findViewById(R.id.iv_discoverer_like));
        // The second tap removes the like, leaving the seeded row alone; the count goes back to
        // "0" and the icon is enabled again.
        Screens.until(() -> StubServer.table("article_likes").size() == 1);
        Screens.settle();
        assertEquals("0", ((TextView) row(1).findViewById(R.id.tv_discoverer_like)).getText().toString());
        assertTrue(row(1).findViewById(R.id.iv_discoverer_like).isEnabled());
    }

    @Test
    public void aRowOpensItsArticleWithTheRowAlong() throws Exception {
        // Registers this module's routes so the row tap resolves to ActivityReadMore.
        RouterMapping_discovery_module.map();
        show();
        Screens.tap(row(0).findViewById(R.id.title1));
        Intent next = Screens.started(fragment.getActivity());
        assertEquals(ActivityReadMore.class.getName(), next.getComponent().getClassName());
        // The row's item goes along as JSON under "bean", with its list position as a string.
        assertTrue(next.getStringExtra("bean").contains("\"id\":\"a1\""));
        assertEquals("0", next.getStringExtra("position"));
        final ActivityReadMore article = (ActivityReadMore) Screens.start(next);
        // The reply button becomes enabled once the article has loaded.
        Screens.until(() -> article.findViewById(R.id.tv_reply) != null && article.findViewById(R.id.tv_reply).isEnabled());
        assertEquals("a1", article.item.getId());
        assertEquals("互动", Screens.textOf(article, R.id.tv_activity_read_more_title));
    }

    @Test
    public void signedOutTheLikeSendsNothing() throws Exception {
        show();
        ImageView like = (ImageView) row(1).findViewById(R.id.iv_discoverer_like);
        Screens.tap(like);
        Screens.settle();
        // Signed out, the tap sends nothing: the table keeps its single seeded like and the icon
        // stays enabled.
        assertEquals(1, StubServer.table("article_likes").size());
        assertTrue(like.isEnabled());
    }

    @Test
    public void aRefusedLikeShowsTheServersWordAndFreesTheIcon() throws Exception {
        Screens.signIn("1", "t1");
        show();
        // Added after the list has loaded, so the row still shows "not liked" while the server
        // already holds this user's like for "a3" and refuses the tap.
        StubServer.table("article_likes").add(new java.util.HashMap<String, Object>() {{
            put("thumbupId", "t9");
            put("uid", "1");
            put("targetId", "a3");
        }});
        Screens.tap(row(1).findViewById(R.id.iv_discoverer_like));
        Screens.until(() -> "已经赞过了".equals(((TextView) fragment.getRootView().findViewById(R.id.ttv_read_more)).getText().toString()));
        assertTrue(row(1).findViewById(R.id.iv_discoverer_like).isEnabled());
    }

    @Test
    public void noArticlesShowTheEmptyState() throws Exception {
        // With no articles the request returns nothing, and the fragment shows "暂无数据".
        StubServer.table("articles").clear();
        fragment = new DiscovererFragment();
        Screens.host(fragment, DiscovererFragment.TAG);
        Screens.until(() -> Screens.text(fragment.getView(), "暂无数据") != null);
        assertNotNull(Screens.text(fragment.getView(), "暂无数据"));
    }
}
