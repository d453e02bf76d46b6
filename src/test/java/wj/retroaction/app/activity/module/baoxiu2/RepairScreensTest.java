/*
 * Covers the second repair flow under Robolectric. It submits a repair for the first house after
 * picking a type, and keeps the screen open when back is pressed with text typed. It also cancels
 * a waiting repair from the history, opens the rating screen by a real touch on a repair awaiting
 * one, and sends a full rating. The type picker's answer is fed back with Robolectric's
 * receiveResult, and results are checked in the stub server's old_repairs2 table after settle.
 */
package wj.retroaction.app.activity.module.baoxiu2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.android.baselibrary.base.BaseApplication;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import server.StubServer;
import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.OldServiceScreens;
import wj.retroaction.app.activity.module.OldSocialScreens;
import wj.retroaction.app.activity.module.baoxiu2.page.BaoXiu2HistoryComment;
import wj.retroaction.app.activity.module.baoxiu2.page.BaoXiu2HistoryDetails;
import wj.retroaction.app.activity.module.baoxiu2.page.BaoXiu2HistoryList;
import wj.retroaction.app.activity.module.baoxiu2.page.BaoXiu2Submit;
import wj.retroaction.app.activity.module.baoxiu2.page.BaoXiuLeiXingActivity;
import wj.retroaction.app.activity.module.mine.tag.DictionaryBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RepairScreensTest {

    @Before
    public void signIn() {
        OldServiceScreens.signIn();
    }

    @Test
    public void sendsARepairForTheFirstHouseAndOpensIt() throws Exception {
        BaoXiu2Submit submit = OldServiceScreens.start(BaoXiu2Submit.class);
        assertEquals("城西花园-3-2-501", OldServiceScreens.text(submit, R.id.title_text));
        ((EditText) submit.findViewById(R.id.baoxiu_send_suggest)).setText("厨房水龙头漏水");
        ((CheckBox) submit.findViewById(R.id.check_top)).setChecked(true);
        // Text and the top box are set but no type has been picked, so the first tap is refused.
        submit.findViewById(R.id.baoxiu_send).performClick();
        assertEquals("你还没有选择报修类型", OldServiceScreens.toast());

        // Tapping the type field starts the picker; its intent is taken so a result can be handed
        // back for it.
        submit.findViewById(R.id.leixing).performClick();
        Intent pick = OldServiceScreens.started();
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra(BaoXiuLeiXingActivity.CURRENT_NAME_KEY, "水电").putExtra(BaoXiuLeiXingActivity.CURRENT_CODE_KEY, "008001"));
        Thread.sleep(900); // the send button ignores a second tap within 800 ms
        // The second tap, after the wait, sends the repair.
        submit.findViewById(R.id.baoxiu_send).performClick();
        OldServiceScreens.settle();
        // The stored content is the picked type in brackets joined to the typed text.
        List<Map<String, Object>> orders = StubServer.table("old_repairs2");
        assertEquals("[水电]厨房水龙头漏水", orders.get(0).get("content")); // the newest is listed first
        Intent opened = OldServiceScreens.started();
        // After sending, the screen opens the history details rather than staying on the form.
        assertEquals(BaoXiu2HistoryDetails.class.getName(), opened.getComponent().getClassName());
        // Opening the details from that intent and finding the sent text shows that the extra
        // points at the new row.
        BaoXiu2HistoryDetails details = OldServiceScreens.start(BaoXiu2HistoryDetails.class, opened);
        assertEquals("[水电]厨房水龙头漏水", OldServiceScreens.text(details, R.id.content)); // its own id, no seeded repair's
    }

    @Test
    public void theBackKeyAsksBeforeATypedRepairIsLost() {
        BaoXiu2Submit submit = OldServiceScreens.start(BaoXiu2Submit.class);
        ((EditText) submit.findViewById(R.id.baoxiu_send_suggest)).setText("厨房水龙头漏水");
        // A full press and release of back is sent, as a real key would.
        submit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        submit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // With typed text the screen stays open and shows a confirm dialog instead of finishing.
        assertFalse(submit.isFinishing());
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void listsMyRepairsAndCancelsOneWaiting() {
        List<Boolean> cleartext = OldSocialScreens.cleartext("/api/common/1125");
        BaoXiu2HistoryList list = OldServiceScreens.start(BaoXiu2HistoryList.class);
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.listview)).getRefreshableView();
        // Two repairs are listed, fetched by one request that did not go in clear text.
        assertEquals(2, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        assertEquals("[false]", cleartext.toString());

        // Repair 7001 is waiting, so its cancel button is active.
        BaoXiu2HistoryDetails waiting = OldServiceScreens.start(BaoXiu2HistoryDetails.class,
                new Intent().putExtra("TAG_BAOXIU_ID", "7001"));
        // The type prefix is stripped so only the typed text is compared.
        assertEquals("厨房插座没电", OldServiceScreens.text(waiting, R.id.content).replace("[水电]", ""));
        // Cancel asks for confirmation first; the positive button sends it.
        waiting.findViewById(R.id.quxiao).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OldServiceScreens.settle();
        // Status 3 on row 0 is what the cancel leaves on the waiting repair.
        assertEquals(3, StubServer.table("old_repairs2").get(0).get("status"));
    }

    @Test
    public void aRepairWaitingForItsRatingOpensTheRatingWhereItShowsTheButton() {
        // Repair 7002 is waiting for its rating.
        BaoXiu2HistoryDetails waiting = OldServiceScreens.start(BaoXiu2HistoryDetails.class,
                new Intent().putExtra("TAG_BAOXIU_ID", "7002"));
        assertEquals("待评价", OldServiceScreens.text(waiting, R.id.status));
        // Lays the screen out so the button has a real size and position for the touch.
        OldServiceScreens.layout(waiting);
        View rate = waiting.findViewById(R.id.pingjia);
        int[] at = new int[2];
        // getLocationInWindow gives the button's top-left corner, and half its width and height is
        // added to hit its centre: a 100 by 40 button at (20, 300) is touched at (70, 320).
        rate.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) { // a finger on the shown 评价
            rate.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    at[0] + rate.getWidth() / 2f, at[1] + rate.getHeight() / 2f, 0));
        }
        OldServiceScreens.settle();
        // If no screen was started, opened is null; the check then compares null with the class
        // name and fails as an assertion instead of throwing.
        Intent opened = OldServiceScreens.started();
        assertEquals(BaoXiu2HistoryComment.class.getName(), opened == null ? null : opened.getComponent().getClassName());
    }

    @Test
    public void aRatingNeedsEveryPointThenDoneTheRepair() {
        // Typed text alone is not enough; every point in the list also needs a score.
        BaoXiu2HistoryComment comment = OldServiceScreens.start(BaoXiu2HistoryComment.class,
                new Intent().putExtra("TAG_BAOXIU_ID", "7002"));
        ((EditText) comment.findViewById(R.id.content)).setText("修得很好");
        comment.findViewById(R.id.btn_submit).performClick();
        assertEquals("请完整评分", OldServiceScreens.toast());

        // Gives every listed point a score of 5 through flag_1; after this the submit is accepted.
        ListView points = comment.findViewById(R.id.listview);
        for (int i = 0; i < points.getAdapter().getCount(); i++) {
            ((DictionaryBean) points.getAdapter().getItem(i)).setFlag_1(5);
        }
        comment.findViewById(R.id.btn_submit).performClick();
        OldServiceScreens.settle();
        // Row 1 is read as repair 7002, and status 5 is what the full rating leaves on it.
        assertEquals(5, StubServer.table("old_repairs2").get(1).get("status"));
    }
}
