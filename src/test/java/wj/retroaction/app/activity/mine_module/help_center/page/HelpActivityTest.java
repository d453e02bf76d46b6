/*
 * Drives the feedback form reached from the help page under Robolectric. Before each test, server
 * data is reset, the user with phone 13800000003 is signed in, help is opened by its address, its
 * feedback row is tapped, and the form that tap starts is kept. The tests then type, tap and read
 * through the MineScreens helpers, and check the server's suggestions table or the next screen
 * started.
 */
package wj.retroaction.app.activity.mine_module.help_center.page;

import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.baselibrary.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.mine_module.MineScreens.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HelpActivityTest {

    /**
     * The form started from the help page in setUp. It is fresh for each test because setUp runs
     * before every test.
     */
    private SubmitSuggestionActivity form;

    @Before
    public void setUp() throws Exception {
        reset();
        signIn("13800000003", "qwerty66");
        HelpActivity help = open("scheme://userinfo/help_activity?url=http://m.rental.example/app/help");
        tap(help, "rl_fankui");
        form = started(help);
    }

    @Test
    public void aSuggestionIsSentWithItsType() {
        // The phone field starts filled with the signed-in user's number.
        assertEquals("13800000003", text(form, "mce_phone"));
        chooseType(1);
        assertEquals("程序问题(闪退、卡顿、显示错误)", text(form, "tv_type"));
        type(form, "baoxiu_send_suggest", "打开消息页面时会闪退");
        tap(form, "submit_btn");

        // One submit must add exactly one row. The chosen row 1 is stored with first category BUG
        // and the user's phone, and success opens the success screen.
        List<Map<String, Object>> kept = StubServer.table("suggestions");
        assertEquals(1, kept.size());
        assertEquals("BUG", kept.get(0).get("label_first_category"));
        assertEquals("13800000003", kept.get(0).get("user_phone"));
        assertTrue(started(form) instanceof SubmitSuggestionSuccessActivity);
    }

    @Test
    public void formRulesStopTheRequest() {
        // The checks run in this order: missing type, then phone, then description. No failed tap
        // may add a row, as the last assertion checks.
        type(form, "baoxiu_send_suggest", "空调不制冷");
        tap(form, "submit_btn");
        assertEquals("请选择问题类型", tip(form));

        chooseType(0);
        type(form, "mce_phone", "138");
        tap(form, "submit_btn");
        assertEquals("手机号有误", tip(form));

        type(form, "mce_phone", "13800000003");
        type(form, "baoxiu_send_suggest", "3楼空调不制冷");
        tap(form, "submit_btn");
        // The description error comes as a dialog rather than a tip, so its text is read from the
        // dialog's window.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("问题描述有误"));
        assertTrue(StubServer.table("suggestions").isEmpty());
    }

    @Test
    public void aPhotoLeavesTheFormByItsDeleteMark() {
        java.util.ArrayList<String> photos = new java.util.ArrayList<>(java.util.Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"));
        // The paths reach the form only through this result. With RESULT_OK for request 16 and two
        // entries, the grid fills without any picker being opened.
        form.onActivityResult(16, android.app.Activity.RESULT_OK, new android.content.Intent().putStringArrayListExtra("key_selected_paths", photos));
        android.widget.GridView grid = view(form, "gridView");
        // Cell 0 is built with a null convert view and its delete mark is clicked. Afterwards
        // b.jpg sits in cell 0 while the adapter still counts two cells.
        grid.getAdapter().getView(0, null, grid).findViewById(com.android.businesslibrary.R.id.picture_grid_delete).performClick();
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("/sdcard/b.jpg", grid.getAdapter().getItem(0));
    }

    /** Opens the type list and picks a row, as a finger does. */
    private void chooseType(int row) {
        tap(form, "ll_type");
        // The type list opens as a popup window, found here as the newest popup the application
        // shadow has recorded.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(com.android.baselibrary.R.id.select_popup_list);
        // Position and id both take the row index, so row 1 picks the second entry.
        list.performItemClick(list, row, row);
        settle();
    }
}
