/*
 * Robolectric tests for the community fragment's two pager tabs, the activity list and the reading
 * list, run against a StubServer that is started once per class and reset before every test. Each
 * test hosts a new Fragment_Community, takes the tab fragments from the ViewPager's
 * FragmentPagerAdapter, and polls with Screens.until. Polling is needed because the looper is
 * PAUSED and the data arrives later. reset() restores the shared static state: the city name,
 * Fragment_Tab_1_HuoDong.PAGE and the router mapping. A value left behind by one test would
 * otherwise change the next test's requests.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.baselibrary.widget.TipTextView;
import com.android.businesslibrary.LocationManager;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.github.mzule.activityrouter.router.RouterMapping_discovery_module;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.simple.eventbus.EventBus;

import server.StubServer;
import wj.retroaction.app.activity.discovery_module.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The tall screen qualifier gives the recycler room to lay out rows up to getChildAt(2). In PAUSED
 * mode, posted work runs only when the Screens helpers idle the looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class Fragment_CommunityTest {

    /**
     * Assigned whenever a test hosts the fragment; tests that read community's views after
     * activitiesTab depend on it being the one hosted in the same test.
     */
    private Fragment_Community community;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void reset() {
        StubServer.reset();
        LocationManager.setCityName("杭州");
        // PAGE is static and outlives any fragment, so a value of 2 left by paging would move the
        // next test's first request to page two.
        Fragment_Tab_1_HuoDong.PAGE = 1;
        RouterMapping_discovery_module.map();
    }

    /**
     * Hosts a new community fragment, requires exactly two pages, and waits for the first tab's
     * data; the extra settle lets the recycler bind rows that callers read with getChildAt.
     */
    private Fragment_Tab_1_HuoDong activitiesTab() throws Exception {
        community = new Fragment_Community();
        Screens.host(community, Fragment_Community.TAG);
        ViewPager pager = (ViewPager) community.getRootView().findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        final Fragment_Tab_1_HuoDong tab = (Fragment_Tab_1_HuoDong) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        Screens.until(() -> tab.datas.size() > 0);
        Screens.settle();
        return tab;
    }

    /** The tab title showing the text (the titles draw their text themselves). */
    private static View title(View root, String text) {
        // Depth-first, a view before its children, and the first match wins; null means no title
        // has that text, which makes a caller's performClick throw.
        if (root instanceof ClipPagerTitleView && text.equals(((ClipPagerTitleView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = title(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theActivitiesTabListsTheCitysActivitiesAndOpensOne() throws Exception {
        Fragment_Tab_1_HuoDong tab = activitiesTab();
        assertEquals(3, tab.datas.size());
        View first = tab.recyclerview.getChildAt(0);
        assertEquals("夜跑俱乐部", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("\uffe525.0", ((TextView) first.findViewById(R.id.cost)).getText().toString());
        assertEquals("即将开始", ((TextView) first.findViewById(R.id.status)).getText().toString());
        assertEquals("活动结束", ((TextView) tab.recyclerview.getChildAt(2).findViewById(R.id.status)).getText().toString());

        Screens.tap(first);
        Intent next = Screens.started(community.getActivity());
        assertEquals(Activity_HuoDongDetails.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is missing, so an intent without the id fails
        // against 102.
        assertEquals(102, next.getIntExtra("huodong_id", 0));
    }

    @Test
    public void aNewActivitiesTabStartsFromPageOne() throws Exception {
        Fragment_Tab_1_HuoDong.PAGE = 2; // left by paging an earlier list
        // A stale PAGE of 2 must not leak into a new tab, which still loads the three activities
        // of page one.
        assertEquals(3, activitiesTab().datas.size());
    }

    @Test
    public void theReadingTabShowsTheArticles() throws Exception {
        activitiesTab();
        ViewPager pager = (ViewPager) community.getRootView().findViewById(R.id.view_pager);
        ViewGroup strip = (ViewGroup) community.getRootView().findViewById(R.id.magic_indicator3);
        // Tapping the 阅读 title moves the pager to page 1, and the fragment's activity tag then
        // reads ArticleList_page.
        title(strip, "阅读").performClick();
        assertEquals(1, pager.getCurrentItem());
        final Fragment_Tab_2_YueDu reading = (Fragment_Tab_2_YueDu) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        Screens.until(() -> reading.datas.size() == 3);
        assertEquals("合租生活小贴士", reading.datas.get(0).getTitle());
        assertEquals("ArticleList_page", community.getActivityTag());
    }

    @Test
    public void aLikedArticleLeavesTheOthersLikeable() throws Exception {
        // Signed in as user 1; activitiesTab is still called because it is what hosts the
        // community fragment.
        Screens.signIn("1", "t1");
        activitiesTab();
        ViewPager pager = (ViewPager) community.getRootView().findViewById(R.id.view_pager);
        // With smoothScroll false the pager jumps straight to the reading tab.
        pager.setCurrentItem(1, false);
        final Fragment_Tab_2_YueDu reading = (Fragment_Tab_2_YueDu) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        Screens.until(() -> reading.datas.size() == 3);
        Screens.settle();
        Screens.tap(reading.recyclerview.getChildAt(0).findViewById(R.id.iv_discoverer_like));
        Screens.tap(reading.recyclerview.getChildAt(2).findViewById(R.id.iv_discoverer_like));
        // The two likes bring article_likes to 3, so one row was already there; the second like
        // must not be blocked by the first.
        Screens.until(() -> StubServer.table("article_likes").size() == 3);
    }

    @Test
    public void anotherCityReloadsTheActivitiesFromPageOne() throws Exception {
        final Fragment_Tab_1_HuoDong tab = activitiesTab();
        Fragment_Tab_1_HuoDong.PAGE = 2;
        LocationManager.setCityName("南京");
        // PAGE was pushed to 2 as if paged, then the city-change event is posted with an empty
        // payload; the tab reloads 南京's single activity and PAGE returns to 1.
        EventBus.getDefault().post("", "ACTION_CITY_ALL_FLUSH");
        Screens.until(() -> tab.datas.size() == 1);
        assertEquals("租客下午茶", tab.datas.get(0).getTitle());
        assertEquals(1, Fragment_Tab_1_HuoDong.PAGE);
    }

    @Test
    public void aCityWithoutActivitiesShowsTheComingSoonTip() throws Exception {
        // An empty activities table makes the list come back empty; the tip names 杭州, set in
        // reset, and the empty view shows 暂无数据.
        StubServer.table("activities").clear();
        community = new Fragment_Community();
        Screens.host(community, Fragment_Community.TAG);
        final TipTextView tip = (TipTextView) community.getRootView().findViewById(R.id.tv_tips);
        Screens.until(() -> tip.getText().length() > 0);
        assertEquals("『杭州』暂无活动内容，敬请期待", tip.getText().toString());
        assertTrue(Screens.text(community.getView(), "暂无数据") != null);
    }
}
