/*
 * Tests the settings screen: the cache-size label and clearing the cache, the alert switch and the
 * preference it shares with the message settings, and where each list row leads. openRow builds a
 * row straight from the adapter, clicks its ll_content and returns the intent the screen then
 * started. Every test signs in after reset, except the last, which clears preferences to act
 * signed out.
 */
package wj.retroaction.app.activity.module.message.SystemManage;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import wj.retroaction.app.activity.module.OldSocialScreens;
import wj.retroaction.app.activity.module.discover.SubmitTopicActivity;
import wj.retroaction.app.activity.module.message.aboutMeActivity;
import wj.retroaction.app.activity.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.module.OldSocialScreens.*;

/** The settings: message alerts, clearing the cache, feedback and about. */
@RunWith(RobolectricTestRunner.class)
public class SystemSetingActivityTest {

    @Before
    public void setUp() {
        OldSocialScreens.reset();
        signIn();
    }

    /**
     * The row view comes from getView rather than the laid-out list, so the row's click listener
     * must be set inside getView for this to work.
     */
    private static Intent openRow(SystemSetingActivity settings, int position) {
        ListView rows = view(settings, "lv_system_seting");
        view(rows.getAdapter().getView(position, null, rows), "ll_content").performClick();
        return nextStarted(settings);
    }

    @Test
    public void alertsOffClearCacheFeedbackAndAbout() throws Exception {
        // A 2048-byte file in the app cache gives the size label a nonzero value; the check only
        // looks for a "2" in the label.
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "img.tmp");
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        SystemSetingActivity settings = start(SystemSetingActivity.class, new Intent().putExtra("type", 1));
        assertTrue(((TextView) view(settings, "tv_Aclean")).getText().toString().contains("2"));
        tap(view(settings, "ll_clean"));
        // Clearing runs asynchronously, so await polls until the file is gone before the label is
        // expected to read zero bytes.
        await(() -> !cached.exists());
        assertFalse(cached.exists());
        assertEquals("清除缓存(0byte)", ((TextView) view(settings, "tv_Aclean")).getText().toString());

        // alerts are on until switched off; pi_Notice true means the app keeps quiet
        CheckBox alerts = view(settings, "ck_Notice");
        assertTrue(alerts.isChecked());
        tap(alerts);
        // The tap stores pi_Notice as true; SystemMessageActivity reads the same key, so its box
        // starts unchecked.
        assertEquals(true, SPUtils.get(settings, "pi_Notice", false));
        SystemMessageActivity message = start(SystemMessageActivity.class, new Intent());
        assertFalse(((CheckBox) view(message, "ck_Notice")).isChecked());

        // Row 1 opens feedback through the topic-submit screen with key_enter_submit 1; row 2
        // opens about, whose version text begins with 版本.
        Intent feedback = openRow(settings, 1);
        assertEquals(SubmitTopicActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(1, feedback.getIntExtra("key_enter_submit", -1));
        aboutMeActivity about = start(aboutMeActivity.class, openRow(settings, 2));
        assertTrue(((TextView) view(about, "tv_version")).getText().toString().startsWith("版本"));
    }

    @Test
    public void messageSettingsKeepTheSwitchedAlerts() {
        SystemMessageActivity message = start(SystemMessageActivity.class, new Intent());
        tap(view(message, "ck_Notice"));
        assertEquals(true, SPUtils.get(message, "pi_Notice", false));
    }

    @Test
    public void shieldListAsksSignedOutUsersToLogIn() {
        // Clearing the preferences drops the stored session, so row 0 (the shield list) starts
        // login instead.
        SPUtils.clear(null);
        SystemSetingActivity settings = start(SystemSetingActivity.class, new Intent());
        assertEquals(wj.retroaction.app.activity.module.login.LoginActivity.class.getName(),
                openRow(settings, 0).getComponent().getClassName());
    }
}
