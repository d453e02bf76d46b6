/*
 * Tests the first-run guide pager: the start button stays hidden until the last page, and tapping
 * it writes two preferences, starts MainActivity and finishes the guide. The main module's routes
 * are registered first so that the start tap has a route to resolve.
 */
package wj.retroaction.app.activity.app.splash;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.baselibrary.util.SPUtils;
import com.github.mzule.activityrouter.router.RouterMapping_main_module;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wj.retroaction.app.activity.app.R;
import wj.retroaction.app.activity.main_module.page.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void theLastPageStartsTheAppAndTheGuideIsNotShownAgain() {
        // Without this mapping the router has no entry for the main screen, and no next activity
        // would be recorded.
        RouterMapping_main_module.map();
        SplashActivity guide = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View start = guide.findViewById(R.id.tv_guide_start);
        // Hidden on the first page; PAGES.length - 1 below is the last page index.
        assertEquals(View.GONE, start.getVisibility());

        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(SplashActivity.PAGES.length - 1);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();

        // The default of true means false can only come from the guide writing the flag; the key
        // is spelled exactly as the app stores it.
        assertFalse((Boolean) SPUtils.get("FIRST_TIME_UES", true));
        // The guide records the version name it was shown for.
        assertEquals("3.7.3", SPUtils.get("sp_version_name", ""));
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
