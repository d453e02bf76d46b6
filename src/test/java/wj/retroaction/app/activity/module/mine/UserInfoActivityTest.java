/*
 * Tests editing the profile and logging out. openRow taps a row of the info list and returns the
 * intent it started; each edit screen is then started from that intent, saved through
 * title_right_tv, and checked against the user map that signIn returned. A fresh info screen
 * confirms the saved values. The tag test checks that dash-joined codes and names are split into
 * chips and extended in order.
 */
package wj.retroaction.app.activity.module.mine;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import wj.retroaction.app.activity.module.OldSocialScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.module.OldSocialScreens.*;

/** Editing my profile (nickname, sex, occupation, tags) and logging out. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    /**
     * The signed-in user's record; the edits are asserted on it directly.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() {
        OldSocialScreens.reset();
        user = signIn();
    }

    private static Intent openRow(UserInfoActivity info, int position) {
        ListView rows = view(info, "lv_user_items");
        tap(view(rows.getAdapter().getView(position, null, rows), "ll_content"));
        return nextStarted(info);
    }

    @Test
    public void editedFieldsAreKeptAndShown() {
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        // Row 1 passes the current nickname in the nickName extra.
        Intent nick = openRow(info, 1);
        assertEquals("七号", nick.getStringExtra("nickName"));
        EditNickName editNick = start(EditNickName.class, nick);
        ((EditText) view(editNick, "et_userName")).setText("老七");
        tap(view(editNick, "title_right_tv"));

        EditSexActivity editSex = start(EditSexActivity.class, openRow(info, 2));
        // img_nv saves sex 0, as the later check shows.
        tap(view(editSex, "img_nv"));

        professionActivity job = start(professionActivity.class, openRow(info, 3));
        ((EditText) view(job, "et_userName")).setText("教师");
        tap(view(job, "title_right_tv"));
        assertTrue(job.isFinishing());

        assertEquals("老七", user.get("nickname"));
        assertEquals(0, user.get("sex"));
        assertEquals("教师", user.get("occupation"));
        // A new info screen reloads the user, so the rows show the saved values.
        UserInfoActivity again = start(UserInfoActivity.class, new Intent());
        ListView rows = view(again, "lv_user_items");
        String shown = OldSocialScreens.rows(rows.getAdapter(), rows);
        assertTrue(shown, shown.contains("老七") && shown.contains("女") && shown.contains("教师"));
    }

    @Test
    public void savedTagsReopenOneByOneAndAThirdIsAdded() {
        TagActivity tags = start(TagActivity.class, new Intent()
                .putExtra("key_tag_code", "001001001-001002001").putExtra("key_tag_name", "跑步-流行"));
        GridView chosen = view(tags, "gridview");
        // The grid holds the two saved tags, then an item reading "3"; rows ends each text with
        // "|" and each row with a newline.
        assertEquals("跑步|\n流行|\n3|\n", OldSocialScreens.rows(chosen.getAdapter(), chosen));

        // the first page holds the tags of "运动": 跑步, 篮球
        GridView sport = (GridView) tags.getSupportFragmentManager().getFragments().get(0).getView();
        // Position 1 on the first page is 篮球; it is appended after the saved tags, and its code
        // goes in the same place in the codes.
        sport.performItemClick(null, 1, 1);
        tap(view(tags, "ok"));
        assertEquals("跑步-流行-篮球", user.get("labelName"));
        assertEquals("001001001-001002001-001001002", user.get("labelCode"));
    }

    @Test
    public void blankOccupationIsRefused() {
        professionActivity job = start(professionActivity.class, new Intent().putExtra("profession", "厨师"));
        ((EditText) view(job, "et_userName")).setText("  ");
        tap(view(job, "title_right_tv"));
        assertEquals("职业不能为空!", lastToast());
        assertEquals(null, user.get("occupation"));
    }

    @Test
    public void logOutForgetsTheUser() {
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        tap(view(info, "btn_out"));
        // Logging out sets uid back to "" and starts MainActivity.
        assertEquals("", wj.retroaction.app.activity.utils.SPUtils.get(info, "uid", ""));
        assertEquals(wj.retroaction.app.activity.MainActivity.class.getName(), nextStarted(info).getComponent().getClassName());
    }
}
