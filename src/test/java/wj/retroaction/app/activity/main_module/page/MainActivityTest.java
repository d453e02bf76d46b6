/*
 * Robolectric tests of MainActivity's bottom tabs. After each tap on bottom_view_1 to
 * bottom_view_5, shown() reports the single visible fragment. The main module's public API,
 * fetched through ELPublicApiHelper, reports through isHome whether home is the current tab. The
 * last test rebuilds the activity and checks that the restored fragments show home alone.
 */
package wj.retroaction.app.activity.main_module.page;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.android.baselibrary.basecomponent.ELPublicApi;
import com.android.baselibrary.basecomponent.ELPublicApiHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import wj.retroaction.app.activity.discovery_module.community.page.DiscovererFragment;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseFragment;
import wj.retroaction.app.activity.main_module.MainScreen;
import wj.retroaction.app.activity.main_module.R;
import wj.retroaction.app.activity.main_module.fragment.HomeFragment;
import wj.retroaction.app.activity.main_module.fragment.MineFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Fragment shown(MainActivity main) {
        FragmentManager fragments = main.getSupportFragmentManager();
        // Pending transactions are flushed first so the last tab's show and hide are applied
        // before visibility is read.
        fragments.executePendingTransactions();
        Fragment visible = null;
        for (Fragment fragment : fragments.getFragments()) {
            // (image loading adds a fragment of its own, with no view)
            if (!fragment.isHidden() && fragment.getView() != null) {
                visible = fragment;
            }
        }
        return visible;
    }

    @Test
    public void theBottomTabsSwitchTheScreens() throws Exception {
        MainActivity main = MainScreen.open();
        ELPublicApi.mainApi mainApi = ELPublicApiHelper.getModuleApi(ELPublicApi.mainApi.class);
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(mainApi.isHome());

        main.findViewById(R.id.bottom_view_5).performClick();
        assertTrue(shown(main) instanceof MineFragment);
        // bottom_view_5 corresponds to index 4, counting from 0.
        assertEquals(4, main.getCurrSel());
        assertFalse(mainApi.isHome());

        // the service tab only names itself: the screen stays as it was
        main.findViewById(R.id.bottom_view_3).performClick();
        // MineFragment is still shown after the service tab tap.
        assertTrue(shown(main) instanceof MineFragment);

        main.findViewById(R.id.bottom_view_2).performClick();
        assertTrue(shown(main) instanceof FindHouseFragment);
        main.findViewById(R.id.bottom_view_4).performClick();
        assertTrue(shown(main) instanceof DiscovererFragment);
        main.findViewById(R.id.bottom_view_1).performClick();
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(mainApi.isHome());
    }

    @Test
    public void aRecreatedScreenShowsHomeAlone() throws Exception {
        MainScreen.open();
        // A separate controller is built after MainScreen.open so the test can call recreate on
        // it.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().findViewById(R.id.bottom_view_5).performClick();
        // recreate tears down and rebuilds the activity; the restored MineFragment must come back
        // hidden, with home shown.
        MainActivity main = screen.recreate().get();
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("MineFragment").isHidden());
        assertTrue(shown(main) instanceof HomeFragment);
    }
}
