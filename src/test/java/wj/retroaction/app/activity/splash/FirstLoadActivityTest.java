/*
 * Runs the launch screen against StubServer with a paused main looper, so the tests decide when
 * posted work and delayed steps run. A first launch in a city fetches that city's start-page ad
 * and keeps it with its picture. The next launch shows the kept ad, counts down, and opens the
 * main screen, or reacts to a skip, a tap, or a pending notification. The helpers combine
 * advancing the looper clock with real sleeps, because saving the ad happens off the main thread.
 */
package wj.retroaction.app.activity.splash;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.businessbean.CurrentLocationBean;
import com.android.baselibrary.multithreaddownload.dbcontrol.FileHelper;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.firstad.AdBean;
import com.android.businesslibrary.LocationManager;
import com.github.mzule.activityrouter.router.RouterMapping_business;
import com.github.mzule.activityrouter.router.RouterMapping_main_module;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;
import wj.retroaction.app.activity.app.splash.SplashActivity;
import wj.retroaction.app.activity.main_module.page.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * In paused mode, main-looper tasks run only when idle(...) advances the clock, which lets the
 * tests step through the countdown deliberately.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FirstLoadActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // reset after start reseeds the tables, so rows edited by one test do not reach the next.
        StubServer.start();
        StubServer.reset();
        // Registers the generated route mappings, so the scheme addresses used for the main screen
        // and the notificationPath can be resolved.
        RouterMapping_main_module.map();
        RouterMapping_business.map();
    }

    /** Not the first run of this version; the phone was last located in the given city. */
    private void seenBefore(String city) {
        // With these two values saved, the launch takes the ad path. Without them, as in the last
        // test, it opens the guide.
        SPUtils.put("FIRST_TIME_UES", false);
        SPUtils.put("sp_version_name", "3.7.3");
        CurrentLocationBean location = new CurrentLocationBean();
        location.setCity(city);
        LocationManager.saveCurrentLocation(location);
    }

    private FirstLoadActivity launch(Intent intent) {
        // setup() brings the activity to resumed; idle(0) then runs whatever it posted for the
        // current moment.
        FirstLoadActivity activity = Robolectric.buildActivity(FirstLoadActivity.class, intent).setup().get();
        idle(0);
        return activity;
    }

    /** Lets the launch image's animation run to its end (the ad, if any, shows then). */
    private static void awaitLaunchAnimation(FirstLoadActivity activity) throws InterruptedException {
        // At most 60 rounds of 100 ms looper time, about 6 s in all. The loop stops as soon as the
        // ad view turns visible.
        for (int i = 0; i < 60 && activity.findViewById(wj.retroaction.app.activity.R.id.iv_ad).getVisibility() != View.VISIBLE; i++) {
            idle(100);
            Thread.sleep(10);
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A launch that keeps the city's start-page ad (shown from the next launch on) and goes on. */
    private AdBean launchKeepingTheAd(String city) throws Exception {
        seenBefore(city);
        launch(new Intent());
        AdBean ad = awaitAd();
        // Lets the first launch finish its timed steps. started() then drains its intents, so the
        // next launch's checks see only their own.
        idle(3000);
        started();
        return ad;
    }

    /** Waits until the start-page ad of the last launch is kept with its picture. */
    private static AdBean awaitAd() throws InterruptedException {
        String picture = FileHelper.getFileDefaultPath() + "/ad.jpg";
        // Up to 250 tries of 20 ms real time each. Both the kept bean and the picture file must
        // exist; otherwise the result is null.
        for (int i = 0; i < 250; i++) {
            AdBean ad = SPUtils.getObject("sp_first_ad", AdBean.class);
            if (ad != null && FileHelper.fileIsExists(picture)) {
                return ad;
            }
            Thread.sleep(20);
            idle(0);
        }
        return null;
    }

    /** The screens asked for since the last call, in the order they were started. */
    private List<Intent> started() {
        List<Intent> started = new ArrayList<>();
        // Robolectric hands out the most recently started intent first. Inserting each one at the
        // front restores start order, and the loop leaves the record empty.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(0, intent);
        }
        return started;
    }

    @Test
    public void theCityAdCountsDownThenTheMainScreenOpens() throws Exception {
        AdBean ad = launchKeepingTheAd("杭州市");
        assertEquals("b101", ad.getObj().get(0).getBanner_id());

        FirstLoadActivity second = launch(new Intent());
        awaitLaunchAnimation(second);
        assertEquals(View.VISIBLE, second.findViewById(wj.retroaction.app.activity.R.id.iv_ad).getVisibility());
        TextView skip = (TextView) second.findViewById(wj.retroaction.app.activity.R.id.tv_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // Polls in real time until the countdown finishes the activity, for at most 100 × 50 ms.
        for (int i = 0; i < 100 && !second.isFinishing(); i++) {
            Thread.sleep(50);
            idle(0);
        }
        // The skip label last read "1 跳过", so the count reached 1 before the main screen opened.
        assertEquals("1 跳过", skip.getText().toString());
        assertEquals(MainActivity.class.getName(), started().get(0).getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void skippingTheAdOpensTheMainScreenAtOnce() throws Exception {
        launchKeepingTheAd("杭州市");

        FirstLoadActivity second = launch(new Intent());
        awaitLaunchAnimation(second);
        second.findViewById(wj.retroaction.app.activity.R.id.tv_skip).performClick();

        assertEquals(MainActivity.class.getName(), started().get(0).getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void aTapOnTheAdOpensItsPageOverTheMainScreen() throws Exception {
        launchKeepingTheAd("南京市");

        FirstLoadActivity second = launch(new Intent());
        awaitLaunchAnimation(second);
        second.findViewById(wj.retroaction.app.activity.R.id.iv_ad).performClick();

        List<Intent> started = started();
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        // Index 1 is the ad's own page, started after the main screen so that it opens over it.
        Intent page = started.get(1);
        assertEquals("http://m.rental.example/app/activity/nanjing", page.getStringExtra("url"));
        assertTrue(page.getBooleanExtra("show_share_tag", false));
    }

    @Test
    public void aTapOnANativeAdWithoutItsPageOpensTheMainScreen() throws Exception {
        // Removes the page address from the first banner row, so a tap on the ad has nowhere to go
        // but the main screen.
        StubServer.table("banners").get(0).remove("url");
        launchKeepingTheAd("杭州市");

        FirstLoadActivity second = launch(new Intent());
        awaitLaunchAnimation(second);
        second.findViewById(wj.retroaction.app.activity.R.id.iv_ad).performClick();

        assertEquals(MainActivity.class.getName(), started().get(0).getComponent().getClassName());
    }

    @Test
    public void aCityWithoutItsOwnAdGetsHangzhousAd() throws Exception {
        seenBefore("宁波市");
        launch(new Intent());
        // There is no ad row for this city, yet the kept ad is b101, the same one the Hangzhou
        // launches keep.
        assertEquals("b101", awaitAd().getObj().get(0).getBanner_id());
    }

    @Test
    public void aPendingNotificationOpensOverTheMainScreenWithoutTheAd() throws Exception {
        launchKeepingTheAd("杭州市");

        FirstLoadActivity second = launch(new Intent().putExtra("notificationPath", "scheme://web_normal?url=http://m.rental.example/n/1"));
        idle(3000);

        // A pending notification skips the ad entirely; after 3 s of looper time the ad view is
        // still gone.
        assertEquals(View.GONE, second.findViewById(wj.retroaction.app.activity.R.id.iv_ad).getVisibility());
        List<Intent> started = started();
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals("http://m.rental.example/n/1", started.get(1).getStringExtra("url"));
    }

    @Test
    public void theFirstRunShowsTheGuideAndFetchesNoAdWithoutALocation() throws Exception {
        FirstLoadActivity first = launch(new Intent());

        assertEquals(SplashActivity.class.getName(), started().get(0).getComponent().getClassName());
        assertTrue(first.isFinishing());
        // Gives any background ad fetch time to finish before checking that nothing was kept,
        // since no location was saved.
        Thread.sleep(300);
        assertNull(SPUtils.getObject("sp_first_ad", AdBean.class));
    }
}
