/*
 * Tests of the smart-lock pages use the open, waitUntil, click, row and tip helpers inherited from
 * ServiceScreens. openLocks waits until the adapter holds the first house's three locks. Remote
 * opens and temporary passwords are read from the stub's lock_actions table, and house passwords
 * from lock_houses. Picking a house goes through onPopItemClick with an index into the house list.
 * Two tests check that the address and lock list stay matched when a pick fails or is repeated
 * before its answer. The /api/common/0803 route is swapped for a failure and put back in finally.
 */
package wj.retroaction.app.activity.service_module.lock.page;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import server.StubServer;
import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.ServiceScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LockManageActivityTest extends ServiceScreens {

    private LockManageActivity openLocks() throws Exception {
        final LockManageActivity screen = open("scheme://service/lock_main_activity");
        // The first house has three locks; tests that switch houses rely on this count to know the
        // first load is done.
        waitUntil(() -> screen.mLockManageAdapter.getItemCount() == 3);
        return screen;
    }

    private List<Map<String, Object>> actions() {
        return StubServer.table("lock_actions");
    }

    @Test
    public void locksOfTheFirstHouseMainDoorFirstAndADoorOpensRemotely() throws Exception {
        LockManageActivity screen = openLocks();
        assertEquals("城西花园3幢2单元501室", text(screen, R.id.tv_address));
        // Type 0 is expected at position 0, the main door ahead of the room doors.
        assertEquals(0, screen.mLockManageAdapter.getData(0).getType());
        View room = row(screen, "房间A");
        click(room.findViewById(R.id.tv_open_remote));
        waitUntil(() -> "开门成功".equals(tip(screen)));
        // The open request must name that room's chip and the "open" action as the first recorded
        // lock action.
        assertEquals("CHIP-501-R", actions().get(0).get("chipId"));
        assertEquals("open", actions().get(0).get("action"));
    }

    @Test
    public void temporaryPasswordIsShownAndAnOfflineLockOffersIt() throws Exception {
        LockManageActivity screen = openLocks();
        click(row(screen, "房间B").findViewById(R.id.tv_open_remote));
        // 房间B's remote open only offers a temporary password in a dialog and records no action.
        assertTrue(dialogText().contains("获取临时密码"));
        assertTrue(actions().isEmpty());
        click(row(screen, "大门").findViewById(R.id.tv_do_unlock));
        waitUntil(() -> !actions().isEmpty());
        String password = (String) actions().get(0).get("password");
        // The password is read from the recorded action and then looked for in the dialog, after
        // the label and a blank line; it must be six characters.
        waitUntil(() -> dialogText().contains("临时密码\n\n" + password));
        assertEquals(6, password.length());
    }

    @Test
    public void anotherHouseReplacesTheLocksAndItsResetGetsTheDoorKind() throws Exception {
        LockManageActivity screen = openLocks();
        // Index 1 is the second house, with a single lock, whose door reset passes contractNum and
        // doorType "3" as string extras.
        screen.onPopItemClick(null, 1);
        waitUntil(() -> screen.mLockManageAdapter.getItemCount() == 1);
        assertEquals("江南公寓2幢808室", text(screen, R.id.tv_address));
        assertTrue(row(screen, "大门").findViewById(R.id.tv_reset_lock_password).isShown());
        click(row(screen, "大门").findViewById(R.id.tv_reset_lock_password));
        Intent reset = started();
        assertEquals(ResetLockPasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("HZ-2024-0501", reset.getStringExtra("contractNum"));
        assertEquals("3", reset.getStringExtra("doorType"));
    }

    @Test
    public void aFailedPickLeavesTheShownHouseForTheNextReload() throws Exception {
        LockManageActivity screen = openLocks();
        StubServer.Handler locks = StubServer.handler("/api/common/0803");
        // Answers with code 500, so the pick fails; the wait ends once the refresh spinner stops.
        StubServer.route("/api/common/0803", request -> "{\"code\":500,\"msg\":\"系统繁忙\"}");
        try {
            screen.onPopItemClick(null, 1);
            waitUntil(() -> !screen.spl_layout.isRefreshing());
        } finally {
            StubServer.route("/api/common/0803", locks);
        }
        // Compared by identity below, so any new item object counts as a reload even if it equals
        // the old one.
        Object shown = screen.mLockManageAdapter.getData(0);
        screen.onReloadClicked(); // the shown house's locks again, as a pull does
        waitUntil(() -> screen.mLockManageAdapter.getData(0) != shown);
        // After the failed pick a reload still shows the first house, not the one that failed.
        assertEquals("城西花园3幢2单元501室", text(screen, R.id.tv_address));
    }

    @Test
    public void theShownHousePickedAgainBeforeTheAnswerKeepsAddressAndLocksTogether() throws Exception {
        LockManageActivity screen = openLocks();
        // Both picks go out before either answer is handled; address and lock count must still
        // agree, here the second house with its one lock.
        screen.onPopItemClick(null, 1);
        screen.onPopItemClick(null, 0);
        waitUntil(() -> screen.mLockManageAdapter.getItemCount() == 1);
        assertEquals("江南公寓2幢808室", text(screen, R.id.tv_address));
    }

    @Test
    public void userWithoutLocksSeesTheEmptyPage() throws Exception {
        // With no houses in the stub, the page shows the empty message and hides the address bar.
        StubServer.table("lock_houses").clear();
        LockManageActivity screen = open("scheme://service/lock_main_activity");
        waitUntil(() -> "您暂无可享受的智能门锁".equals(text(screen, com.android.baselibrary.R.id.vary_empty_msg)));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_address).getVisibility());
    }

    @Test
    public void resetPasswordIsEnteredTwiceAndASimpleOneIsRefused() throws Exception {
        ResetLockPasswordActivity screen = open("scheme://service/service_reset_password_activity?rentalType=1&contractNum=HZ-2025-0901&doorType=1");
        // 123456 is refused as too simple; 135790 is then entered twice, as a new password and its
        // confirmation.
        screen.mPasswordInputView.setText("123456");
        assertEquals("密码过于简单", tip(screen));
        screen.mPasswordInputView.setText("135790");
        screen.mPasswordInputView.setText("135790");
        // The title bar's right button submits, and the stub's first house must then hold 135790.
        screen.onTitleClickListen(com.android.baselibrary.widget.title.TitleBuilder.TitleButton.RIGHT);
        waitUntil(() -> dialogText().contains("你的大门和房间门密码已统一重置成功"));
        assertEquals("135790", StubServer.table("lock_houses").get(0).get("password"));
    }
}
