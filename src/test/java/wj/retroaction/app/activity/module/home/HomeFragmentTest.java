/*
 * Hosts HomeFragment through OldServiceScreens and checks where its service tiles lead. A
 * signed-in renter goes to the rent screen, a non-renter is routed to the auth guide with a
 * command code, and the lock tile asks for the gesture once the lock preference is set. After each
 * navigation call the test reads OldServiceScreens.started(), the latest started intent, so each
 * assertion checks the screen that call opened.
 */
package wj.retroaction.app.activity.module.home;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import wj.retroaction.app.activity.module.OldServiceScreens;
import wj.retroaction.app.activity.module.OldSocialScreens;
import wj.retroaction.app.activity.module.Unlock.CheckoutGestureLockActivity;
import wj.retroaction.app.activity.module.Unlock.UnlockPowerDoorActivity;
import wj.retroaction.app.activity.module.authguide.AuthGuideActivity;
import wj.retroaction.app.activity.module.rent3.page.Activity_Rent3;

import static org.junit.Assert.assertEquals;

/**
 * The app under test runs as BaseApplication instead of the manifest's application class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeFragmentTest {

    @Test
    public void loadsTheServiceTilesAndOpensRentForARenter() {
        OldServiceScreens.signIn();
        HomeFragment home = OldServiceScreens.host(new HomeFragment());
        // Four service tiles must be loaded into the grid.
        assertEquals(4, home.gridView.getAdapter().getCount());
        // A NATIVE tile with an empty url and the rent code opens the rent screen directly.
        home.gotoHtmlorNative("NATIVE", "", HomeFragment.CODE_JIAOZU);
        assertEquals(Activity_Rent3.class.getName(), OldServiceScreens.started().getComponent().getClassName());
    }

    @Test
    public void sendsAUserWhoIsNotARenterToTheGuideWithTheCommand() {
        // Signs in as user 2 with the extra argument 0, which this test expects to be treated as a
        // non-renter.
        OldServiceScreens.signInAs("2", "t2", 0);
        HomeFragment home = OldServiceScreens.host(new HomeFragment());
        home.gotoHtmlorNative("NATIVE", "", HomeFragment.CODE_BAOXIU);
        android.content.Intent guide = OldServiceScreens.started();
        assertEquals(AuthGuideActivity.class.getName(), guide.getComponent().getClassName());
        // The guide intent must carry 4 under key_enter_guide; the default of 0 makes a missing
        // extra fail the check.
        assertEquals(4, guide.getIntExtra("key_enter_guide", 0));
    }

    @Test
    public void theLockTileAsksForTheGestureOnlyWhenALockIsSetAndStale() {
        OldServiceScreens.signIn();
        HomeFragment home = OldServiceScreens.host(new HomeFragment());
        // Without the lock preference, the lock tile goes straight to the unlock screen.
        home.gotoHtmlorNative("NATIVE", "", HomeFragment.CODE_KAISUO);
        assertEquals(UnlockPowerDoorActivity.class.getName(), OldServiceScreens.started().getComponent().getClassName());
        // With pi_setpower_lock set, opening the unlock screen with code 3 must be rerouted to the
        // gesture check instead.
        SPUtils.put("pi_setpower_lock", true);
        home.openHasAuthActivity("", UnlockPowerDoorActivity.class, 3);
        assertEquals(CheckoutGestureLockActivity.class.getName(), OldServiceScreens.started().getComponent().getClassName());
        // httpPost must send exactly one request to this endpoint, not in clear text, by the time
        // settle() returns.
        List<Boolean> cleartext = OldSocialScreens.cleartext("/api/common/0802");
        home.httpPost();
        OldServiceScreens.settle();
        assertEquals("[false]", cleartext.toString());
    }
}
