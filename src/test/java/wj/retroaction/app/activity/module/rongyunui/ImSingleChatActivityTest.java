package wj.retroaction.app.activity.module.rongyunui;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import wj.retroaction.app.activity.module.OldSocialScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wj.retroaction.app.activity.module.OldSocialScreens.*;

/** A chat opened as the IM kit opens it, its settings, pinning the chat, blocking its messages. */
@RunWith(RobolectricTestRunner.class)
public class ImSingleChatActivityTest {

    @Before
    public void setUp() {
        // Shared state is reset before signing in, so rows and toasts from earlier tests cannot
        // show up here.
        OldSocialScreens.reset();
        signIn();
    }

    @Test
    public void privateChatOpensItsSettingsAndPins() {
        Application app = RuntimeEnvironment.getApplication();
        Uri address = Uri.parse("rong://" + app.getPackageName()).buildUpon().appendPath("conversation")
                .appendPath("private").appendQueryParameter("targetId", "101").appendQueryParameter("title", "楼下老王").build();
        ImSingleChatActivity chat = start(ImSingleChatActivity.class, new Intent(Intent.ACTION_VIEW, address));
        assertTrue(texts(chat.getWindow().getDecorView()).contains("楼下老王"));

        tap(view(chat, "title_right_iv"));
        // The settings page must be ImChatSeting with the chat's targetId passed on as the uid
        // extra.
        Intent settings = nextStarted(chat);
        assertEquals(ImChatSeting.class.getName(), settings.getComponent().getClassName());
        assertEquals("101", settings.getStringExtra("uid"));

        ImChatSeting seting = start(ImChatSeting.class, settings);
        CheckBox top = view(seting, "check_top");
        tap(top);
        // The pin is read back from the RongIM client's PRIVATE conversation with target 101, not
        // from the checkbox.
        Conversation pinned = RongIM.getInstance().getRongIMClient().getConversation(Conversation.ConversationType.PRIVATE, "101");
        assertTrue(pinned.isTop());
    }

    @Test
    public void blocksAndUnblocksPrivateMessages() {
        ImChatSeting seting = start(ImChatSeting.class, new Intent().putExtra("uid", "101"));
        CheckBox block = view(seting, "check_closetip");
        // The first tap adds exactly one old_shields row for 101 and the second removes it, each
        // with its own toast.
        tap(block);
        assertEquals("屏蔽成功！", lastToast());
        assertEquals(1, rowsWhere("old_shields", "shielded", 101).size());
        tap(block);
        assertEquals("解除成功！", lastToast());
        assertEquals(0, rowsWhere("old_shields", "shielded", 101).size());
    }

    @Test
    public void refusedBlockTellsNothingButKeepsTheSwitch() {
        // The stub refuses uid 999: no toast appears, yet a freshly started settings page still
        // shows the switch checked.
        ImChatSeting seting = start(ImChatSeting.class, new Intent().putExtra("uid", "999"));
        tap(view(seting, "check_closetip"));
        assertEquals(null, lastToast());
        CheckBox reopened = view(start(ImChatSeting.class, new Intent().putExtra("uid", "999")), "check_closetip");
        assertTrue(reopened.isChecked());
    }

    @Test
    public void groupChatOpensGroupSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // The same address form is written as one literal string, with the title percent-encoded,
        // for a group target.
        Uri address = Uri.parse("rong://" + app.getPackageName() + "/conversation/group?targetId=group_11&title=%E9%82%BB%E9%87%8C");
        ImSingleChatActivity chat = start(ImSingleChatActivity.class, new Intent(Intent.ACTION_VIEW, address));
        tap(view(chat, "title_right_iv"));
        // Read straight from the shadow; a group chat leads to ImGroupSeting with the target
        // passed as groupid.
        Intent settings = shadowOf(chat).getNextStartedActivity();
        assertEquals(ImGroupSeting.class.getName(), settings.getComponent().getClassName());
        assertEquals("group_11", settings.getStringExtra("groupid"));
    }
}
