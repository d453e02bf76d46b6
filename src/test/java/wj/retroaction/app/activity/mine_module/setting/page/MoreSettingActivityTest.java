/*
 * Checks the more-settings screen with the user of phone 13800000001 signed in after a server
 * reset. The sound switch writes its preference, and the update check reports an up-to-date app.
 * The about page reads its introduction from the server's about table and shows a placeholder when
 * that table is empty. Logging out from the profile asks for confirmation first.
 */
package wj.retroaction.app.activity.mine_module.setting.page;

import android.content.DialogInterface;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StubServer;
import wj.retroaction.app.activity.mine_module.userinfo.page.UserInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.mine_module.MineScreens.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MoreSettingActivityTest {

    @Before
    public void setUp() throws Exception {
        reset();
        signIn("13800000001", "abc12345");
    }

    @Test
    public void soundSwitchAndTheAboutPage() {
        MoreSettingActivity settings = open("scheme://userinfo/more_setting_activity");
        tap(settings, "view_switch");
        // The preference read defaults to false, so true proves the tap wrote it.
        assertEquals(true, SPUtils.get("SP_SOUND_OPEN", false));

        tap(settings, "rl_guanyu");
        AboutActivity about = started(settings);
        assertTrue(text(about, "info").startsWith("我们为年轻人提供品质租住服务"));
    }

    @Test
    public void anUpToDateAppSaysSo() {
        MoreSettingActivity settings = open("scheme://userinfo/more_setting_activity");
        tap(settings, "rl_gengxin");
        assertEquals("已经是最新版本了", tip(settings));
    }

    @Test
    public void aboutWithoutAnIntroductionShowsTheError() {
        // Emptying the table before the screen opens leaves the about page with no introduction to
        // load.
        StubServer.table("about").clear();
        MoreSettingActivity settings = open("scheme://userinfo/more_setting_activity");
        tap(settings, "rl_guanyu");
        AboutActivity about = started(settings);
        assertTrue(texts(about).contains("暂无简介"));
    }

    @Test
    public void logOutAsksFirstThenForgetsTheUser() {
        UserInfoActivity profile = open("scheme://userinfo/userinfo_activity");
        // The cast requires the confirmation to be a platform AlertDialog. After its positive
        // button and settling, the stored user is logged out and the profile is finishing.
        tap(profile, "logout");
        ((android.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(BaseApplication.getInstance().getApplicationComponent().getUserStorage().isLogin());
        assertTrue(profile.isFinishing());
    }
}
