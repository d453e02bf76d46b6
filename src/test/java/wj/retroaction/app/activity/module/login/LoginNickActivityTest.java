/*
 * Drives the first-login profile screen, LoginNickActivity, against the OldSocialScreens stub.
 * Each test signs in, starts the screen with temporary uid and token extras, fills the form and
 * submits it. Afterwards the test checks the signed-in user's map, the last toast and whether the
 * screen finished. The last test instead opens the tag picker popup and checks which tag the
 * confirm button picks.
 */
package wj.retroaction.app.activity.module.login;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import wj.retroaction.app.activity.module.OldSocialScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.module.OldSocialScreens.*;

/** Completing the profile at first login. */
@RunWith(RobolectricTestRunner.class)
public class LoginNickActivityTest {
    /**
     * The map signIn returns; it is read after submitting, so these tests depend on the profile
     * request writing into this same map.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() {
        OldSocialScreens.reset();
        user = signIn();
    }

    /**
     * Starts the screen with the temporary uid, token, chat token and phone extras, types the
     * nickname and the job, and taps enter; returns the activity so callers can check
     * isFinishing().
     */
    private LoginNickActivity fill(String nickname) {
        LoginNickActivity nick = start(LoginNickActivity.class, new Intent().putExtra("temp_uid", "7")
                .putExtra("temp_token", "t7").putExtra("temp_ryToken", "r7").putExtra("temp_phoneStr", "13800000007"));
        ((EditText) view(nick, "et_nickname")).setText(nickname);
        ((EditText) view(nick, "et_job")).setText("教师");
        tap(view(nick, "enter"));
        return nick;
    }

    @Test
    public void savesNicknameSexAndOccupation() {
        LoginNickActivity nick = fill("新邻居");
        assertEquals("新邻居", user.get("nickname"));
        assertEquals("教师", user.get("occupation"));
        // Sex is never touched on the form, yet "1" must be saved.
        assertEquals("1", user.get("sex"));
        assertEquals("完善资料成功", lastToast());
        assertTrue(nick.isFinishing());
    }

    @Test
    public void takenNicknameKeepsTheProfile() {
        // This nickname is expected to be taken: the stored nickname stays as before, a retry
        // toast shows and the screen stays open.
        LoginNickActivity nick = fill("小租");
        assertEquals("七号", user.get("nickname"));
        assertEquals("昵称重名，请重试", lastToast());
        assertFalse(nick.isFinishing());
    }

    @Test
    public void aTagAfterACategoryWithoutTagsIsTheOnePicked() {
        // Adds category 其他 under dict 001 with code 001000 as the last row of the dictionary
        // table.
        row("dictionary", "dict", "001", "name", "其他", "code", "001000");
        // Rotating by one moves that new last row to the front of the backing list, so the
        // category is listed first.
        java.util.Collections.rotate(server.StubServer.table("dictionary"), 1); // listed first
        // Started with only the temporary uid and token.
        LoginNickActivity nick = start(LoginNickActivity.class, new Intent().putExtra("temp_uid", "7").putExtra("temp_token", "t7"));
        tap(view(nick, "layout_add"));
        android.view.ViewGroup popup = (android.view.ViewGroup) org.robolectric.Shadows.shadowOf(nick.getApplication()).getLatestPopupWindow().getContentView();
        // The category wheel is the first child of the popup's second child.
        com.android.baselibrary.widget.wheelview.WheelView categories = (com.android.baselibrary.widget.wheelview.WheelView) ((android.view.ViewGroup) popup.getChildAt(1)).getChildAt(0);
        // Picks the last category on the wheel.
        categories.setCurrentItem(categories.getViewAdapter().getItemsCount() - 1); // 音乐
        // The popup's first child confirms, and the toast must name the tag that belongs to the
        // chosen category.
        tap(popup.getChildAt(0));
        assertEquals("流行", lastToast());
    }
}
