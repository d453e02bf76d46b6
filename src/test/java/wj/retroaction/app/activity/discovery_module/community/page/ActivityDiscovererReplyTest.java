/*
 * Tests of the article reply screen against StubServer, covering writing, listing and deleting
 * replies, a picked reply that can't be deleted, blank input and a reply the server refuses. The
 * server starts once per class, and before each test it is reset to its seed data and the session
 * is signed in as user "1". Screens are opened by scheme URL, and with the looper paused each test
 * waits on a condition through Screens.until instead of asserting right after an action.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;
import wj.retroaction.app.activity.discovery_module.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Fixes the screen configuration at 360 by 1280 dp, mdpi, for every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class ActivityDiscovererReplyTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void reset() {
        StubServer.reset();
        Screens.signIn("1", "t1");
    }

    private static ActivityDiscovererReply open(String id) throws Exception {
        // The id picks the article; "a2" is the one whose comments the server refuses.
        final ActivityDiscovererReply reply = Screens.open("scheme://discover/discoverer_reply_activity?id=" + id + "&title=t");
        // The adapter is created only after the user's reply list arrives, so its presence marks
        // the screen as loaded.
        Screens.until(() -> reply.myReplyAdapter != null);
        return reply;
    }

    private static ViewGroup mine(ActivityDiscovererReply reply) {
        return (ViewGroup) reply.findViewById(R.id.nslv_my_reply);
    }

    @Test
    public void aReplyIsWrittenListedAndDeleted() throws Exception {
        final ActivityDiscovererReply reply = open("a1");
        // The seed data holds one reply by this user for article "a1".
        assertEquals(1, mine(reply).getChildCount());
        assertEquals("垃圾轮流倒", ((TextView) mine(reply).getChildAt(0).findViewById(R.id.tv_discover_my_reply_content)).getText().toString());

        EditText input = (EditText) reply.findViewById(R.id.eet_discover_reply_content);
        input.setText("碗筷自己洗");
        // The counter shows the typed length against the 140-character limit: 5 characters gives
        // "5/140".
        assertEquals("5/140", Screens.textOf(reply, R.id.tv_discover_reply_content_size));
        Screens.tap(reply.findViewById(R.id.btn_discover_reply_submit));
        // The new reply is listed first, which is why child 0 is checked as the new text below.
        Screens.until(() -> mine(reply).getChildCount() == 2);
        assertEquals("提交成功", Screens.textOf(reply, R.id.ttv_discover_reply));
        // A successful submit clears the input.
        assertEquals("", input.getText().toString());

        View first = mine(reply).getChildAt(0);
        assertEquals("碗筷自己洗", ((TextView) first.findViewById(R.id.tv_discover_my_reply_content)).getText().toString());
        Screens.tap(first.findViewById(R.id.tv_discover_my_reply_del));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Deletion happens only after the confirm dialog's positive button.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.until(() -> mine(reply).getChildCount() == 1);
        assertEquals("删除成功", Screens.textOf(reply, R.id.ttv_discover_reply));
    }

    @Test
    public void aPickedReplyCannotBeDeleted() throws Exception {
        // Marks the seeded reply as picked (isShow 1); its delete label becomes a notice and
        // tapping it opens no dialog.
        StubServer.table("comments").get(1).put("isShow", 1);
        ActivityDiscovererReply reply = open("a1");
        TextView delete = (TextView) mine(reply).getChildAt(0).findViewById(R.id.tv_discover_my_reply_del);
        assertEquals("已被小编选中", delete.getText().toString());
        // Clears any earlier dialog so that null below proves this tap opened none.
        ShadowAlertDialog.reset();
        Screens.tap(delete);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void blanksAloneCannotBeSubmitted() throws Exception {
        ActivityDiscovererReply reply = open("a1");
        ((EditText) reply.findViewById(R.id.eet_discover_reply_content)).setText("  \n ");
        assertFalse(reply.findViewById(R.id.btn_discover_reply_submit).isEnabled());
        ((EditText) reply.findViewById(R.id.eet_discover_reply_content)).setText(" 好 ");
        assertTrue(reply.findViewById(R.id.btn_discover_reply_submit).isEnabled());
    }

    @Test
    public void aRefusedReplyShowsTheServersWord() throws Exception {
        final ActivityDiscovererReply reply = open("a2");
        ((EditText) reply.findViewById(R.id.eet_discover_reply_content)).setText("写点什么");
        Screens.tap(reply.findViewById(R.id.btn_discover_reply_submit));
        // The server's refusal message is shown as given, submit is enabled again, and the
        // comments table keeps its two seeded rows.
        Screens.until(() -> "该文章不能评论".equals(Screens.textOf(reply, R.id.ttv_discover_reply)));
        assertTrue(reply.findViewById(R.id.btn_discover_reply_submit).isEnabled());
        assertEquals(2, StubServer.table("comments").size());
    }
}
