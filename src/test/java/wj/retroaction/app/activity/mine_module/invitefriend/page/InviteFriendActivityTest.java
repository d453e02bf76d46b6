/*
 * Checks the invite-friend screen for two signed-in users: the one with phone 13800000001 has
 * invited friends and the one with 13800000003 has none. The rules dialog shows on the first visit
 * and must be dismissed before the screen's own texts are read. Tapping the friends entry lists
 * the friends, and each friend's gift button opens a dialog telling what that friend brought.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.page;

import android.support.v7.widget.RecyclerView;

import com.android.baselibrary.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.mine_module.MineScreens.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class InviteFriendActivityTest {

    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void giftsAndInvitedFriendsWithWhatTheyBrought() throws Exception {
        signIn("13800000001", "abc12345");
        InviteFriendActivity invite = open("scheme://userinfo/invite_friend_activity");
        assertTrue("the rules show on the first visit", texts(dialog().getWindow().getDecorView()).contains("邀请规则"));
        dialog().dismiss();
        assertTrue(texts(invite).contains("邀请奖励券"));

        tap(invite, "invite_friend_ll");
        String friends = texts(invite);
        assertTrue(friends, friends.contains("小王") && friends.contains("小李"));

        // Row 0's friend brought a cleaning coupon and row 1's friend brought none. Each dialog is
        // dismissed before the next button is tapped.
        giftButton(invite, 0).performClick();
        settle();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("好友保洁券"));
        dialog().dismiss();
        giftButton(invite, 1).performClick();
        settle();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("很抱歉，他没有给你带来优惠券！"));
        dialog().dismiss();

        tap(invite, "share_qr_code");
        assertNotNull("the invitation link as a QR code", dialog());
    }

    @Test
    public void noInvitedFriendsSaysSo() throws Exception {
        signIn("13800000003", "qwerty66");
        InviteFriendActivity invite = open("scheme://userinfo/invite_friend_activity");
        dialog().dismiss();
        tap(invite, "invite_friend_ll");
        assertTrue(texts(invite).contains("快去邀请好友吧~"));
    }

    /**
     * Finds the gift button of one friend row. findViewHolderForAdapterPosition yields null for a
     * row that is not laid out, so position must be a row already shown.
     */
    private static android.view.View giftButton(InviteFriendActivity invite, int position) {
        RecyclerView list = view(invite, "no_scroll_recycler_view");
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(wj.retroaction.app.activity.mine_module.R.id.read_gift_btn);
    }
}
