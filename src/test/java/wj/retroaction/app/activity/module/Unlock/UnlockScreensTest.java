/*
 * Tests the older unlock screens against the stub server: remote door opening, the lock password
 * reset, temporary passwords, and setting and checking a gesture lock kept in SPUtils. A user is
 * signed in before each test. OldServiceScreens starts screens, settles requests, lays views out
 * and draws gestures, and the server's lock_actions table records each lock request, so most tests
 * check its last row. Results shown after a delay are reached by idling the main looper for the
 * wait.
 */
package wj.retroaction.app.activity.module.Unlock;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.CheckBox;
import android.widget.ListView;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.util.SPUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import server.StubServer;
import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.bean.LockManageBean;
import wj.retroaction.app.activity.bean.houseAndLockBean;
import wj.retroaction.app.activity.module.OldServiceScreens;
import wj.retroaction.app.activity.module.OldSocialScreens;
import wj.retroaction.app.activity.module.authguide.AuthenticationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UnlockScreensTest {

    @Before
    public void signIn() {
        OldServiceScreens.signIn();
    }

    /**
     * Returns the last row's action and contract number joined by a space, for example "open
     * HZ-2025-0901", or null when no lock action was recorded.
     */
    private static String lastAction() {
        List<Map<String, Object>> actions = StubServer.table("lock_actions");
        return actions.isEmpty() ? null : actions.get(actions.size() - 1).get("action") + " " + actions.get(actions.size() - 1).get("contractNum");
    }

    /** The unlock button, then the result shown after the wait. */
    private static void unlock(UnlockPowerDoorActivity door, long waitMs) {
        // The click and settle send the request. idleFor then runs the result the screen posts for
        // later, so waitMs must cover that delay: the success case waits 600 ms, the failure case
        // 5100 ms.
        door.bt_unlock.performClick();
        OldServiceScreens.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMs));
    }

    @Test
    public void opensTheDoorOfAHouseWithOneLock() {
        List<Map<String, Object>> locks = StubServer.table("locks");
        // Index 2 is removed before index 0 so that both indexes still point at the intended rows;
        // removing 0 first would shift the third row to index 1. This leaves the first house a
        // single lock, so the single-lock panel shows the main door.
        locks.remove(2); // the first house keeps only its main door
        locks.remove(0);
        UnlockPowerDoorActivity door = OldServiceScreens.start(UnlockPowerDoorActivity.class);
        assertEquals("城西花园-3-2-501", OldServiceScreens.text(door, R.id.title_text));
        assertEquals(View.VISIBLE, door.ll_single.getVisibility());
        assertEquals("大门", door.door_name.getText().toString());
        unlock(door, 600);
        assertEquals("开锁成功", OldServiceScreens.toast());
        assertEquals("open HZ-2025-0901", lastAction());
    }

    @Test
    public void anotherContractLoadsItsLocksAndAHouseWithoutRemoteOpeningStaysShut() {
        UnlockPowerDoorActivity door = OldServiceScreens.start(UnlockPowerDoorActivity.class);
        ListView locks = door.findViewById(R.id.lv_user_unlockdoor_power);
        // The default contract lists three locks, with the main door, type "0", first.
        assertEquals(3, locks.getAdapter().getCount());
        assertEquals("0", ((LockManageBean) locks.getAdapter().getItem(0)).getType());
        // Picking row 1 from the title popup loads the other contract, which shows the single-lock
        // panel. Its unlock records no action and shows the failure toast after 5100 ms.
        door.findViewById(R.id.titlebar_moddle).performClick();
        ((ListView) shadowOf(door.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView))
                .performItemClick(null, 1, 0);
        OldServiceScreens.settle();
        assertEquals(View.VISIBLE, door.ll_single.getVisibility());
        unlock(door, 5100);
        assertEquals("开锁失败...", OldServiceScreens.toast());
        assertEquals(null, lastAction());
    }

    @Test
    public void aRowShowingAnotherLockAfterScrollingOpensThatLock() {
        UnlockPowerDoorActivity door = OldServiceScreens.start(UnlockPowerDoorActivity.class);
        ListView locks = door.findViewById(R.id.lv_user_unlockdoor_power);
        OldServiceScreens.layout(door);
        // Binding position 1 into the row already showing position 0 is how the list reuses a row
        // on scroll. The row's button must then open the second lock's chip. The cleartext
        // recorder is installed just before the click, so it sees only that request, and it must
        // show that the request went out once and not in clear.
        View row = locks.getChildAt(0); // the main door's row, reused for the second lock
        locks.getAdapter().getView(1, row, locks);
        List<Boolean> cleartext = OldSocialScreens.cleartext("/api/common/0801");
        row.findViewById(R.id.bt_unlock).performClick();
        OldServiceScreens.settle();
        List<Map<String, Object>> actions = StubServer.table("lock_actions");
        assertEquals("CHIP-501-R", actions.get(actions.size() - 1).get("chipId"));
        assertEquals("[false]", cleartext.toString());
    }

    /** The title bar's "提交". */
    private static void submit(ResetUnlockActivity reset, String phone, String idcard) throws InterruptedException {
        Thread.sleep(1100);
        ((EditText) reset.findViewById(R.id.et_phoneNum)).setText(phone);
        ((EditText) reset.findViewById(R.id.et_cardid)).setText(idcard);
        // The title's right text submits the phone and ID card just entered. settle lets the
        // answer arrive before the toast is read.
        reset.findViewById(com.android.baselibrary.R.id.title_right_tv).performClick();
        OldServiceScreens.settle();
    }

    @Test
    public void aVerifiedTenantHasTheLockPasswordReset() throws Exception {
        // With type "1" and a contract number, a matching phone and ID card record reset_password
        // for that contract, show the success toast and finish the screen.
        ResetUnlockActivity reset = OldServiceScreens.start(ResetUnlockActivity.class,
                new Intent().putExtra("type", "1").putExtra("contractNum", "HZ-2025-0901"));
        submit(reset, "13800000001", "110101199001011234");
        assertEquals("请求成功！", OldServiceScreens.toast());
        assertEquals("reset_password HZ-2025-0901", lastAction());
        assertTrue(reset.isFinishing());
    }

    @Test
    public void anotherIdentityIsRefusedAndWithoutAContractTheGestureIsSetAnew() throws Exception {
        ResetUnlockActivity reset = OldServiceScreens.start(ResetUnlockActivity.class, new Intent().putExtra("contractNum", ""));
        // A ten-digit phone is refused as illegal. Another user's phone with a valid ID card is
        // refused as not matching the account. The signed-in user's own details with an empty
        // contract number open gesture setup instead, and no lock action is recorded at any step.
        submit(reset, "1380000000", "");
        assertEquals("非法手机号", OldServiceScreens.toast());
        submit(reset, "13800000003", "110101199001011234");
        assertEquals("身份信息与账户不符", OldServiceScreens.toast());
        submit(reset, "13800000001", "110101199001011234");
        assertEquals(SetGestureLockActivity.class.getName(), OldServiceScreens.started().getComponent().getClassName());
        assertEquals(null, lastAction());
    }

    @Test
    public void listsTheHousesLocksMainDoorFirstAndGetsATemporaryPassword() {
        // The houses come from the intent with an empty lock list, yet the screen shows three
        // locks with the main door first, so the locks are loaded rather than taken from the
        // extra. Tapping the first row's temporary icon records a temp_password action and shows a
        // dialog.
        houseAndLockBean houses = new Gson().fromJson("{\"objHouse\":[{\"contractNum\":\"HZ-2025-0901\",\"rentalType\":\"1\","
                + "\"premName\":\"城西花园\",\"isHavePassWord\":\"Y\"}],\"objLock\":[]}", houseAndLockBean.class);
        UnlockDoorPasswordActivity screen = OldServiceScreens.start(UnlockDoorPasswordActivity.class,
                new Intent().putExtra("houseAndLockBean", houses).putExtra("selectNum", 0));
        ListView locks = screen.findViewById(R.id.lv_user_unlockdoor_password);
        assertEquals(3, locks.getAdapter().getCount());
        assertEquals("0", ((LockManageBean) locks.getAdapter().getItem(0)).getType());

        OldServiceScreens.layout(screen);
        locks.getChildAt(0).findViewById(R.id.iv_Temporary).performClick();
        OldServiceScreens.settle();
        List<Map<String, Object>> actions = StubServer.table("lock_actions");
        assertEquals("temp_password", actions.get(actions.size() - 1).get("action"));
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewGestureIsKeptOnlyWhenDrawnTheSameTwice() {
        SetGestureLockActivity set = OldServiceScreens.start(SetGestureLockActivity.class);
        OldServiceScreens.layout(set);
        // Drawing points 0,1,2,5 and then only three points shows the too-few tip. A third draw of
        // 0,1,2,5 matches the first, so the short draw did not discard it. The match finishes the
        // screen, stores the indexes joined as "0125" and turns the lock on.
        OldServiceScreens.draw(set.findViewById(R.id.gestureLockView), 0, 1, 2, 5);
        OldServiceScreens.draw(set.findViewById(R.id.gestureLockView), 0, 1, 2);
        assertEquals("绘制的个数不能低于4个", OldServiceScreens.text(set, R.id.gv_textview));
        OldServiceScreens.draw(set.findViewById(R.id.gestureLockView), 0, 1, 2, 5);
        assertTrue(set.isFinishing());
        assertEquals("0125", SPUtils.get("pi_SetGesture", ""));
        assertEquals(true, SPUtils.get("pi_setpower_lock", false));
    }

    @Test
    public void theCheckOpensTheDoorScreenOrAfterThreeWrongGesturesStaysShutUntilANewGestureIsSet() {
        // With "0125" stored, the right drawing starts the door screen and stores a lock time.
        // Three wrong drawings on a fresh screen finish that screen.
        SPUtils.put("pi_SetGesture", "0125");
        CheckoutGestureLockActivity check = OldServiceScreens.start(CheckoutGestureLockActivity.class);
        OldServiceScreens.layout(check);
        OldServiceScreens.draw(check.findViewById(R.id.gestureLockView), 0, 1, 2, 5);
        assertEquals(UnlockPowerDoorActivity.class.getName(), OldServiceScreens.started().getComponent().getClassName());
        assertTrue(!"".equals(SPUtils.get("sp_locktime", "")));

        CheckoutGestureLockActivity wrong = OldServiceScreens.start(CheckoutGestureLockActivity.class);
        OldServiceScreens.layout(wrong);
        for (int i = 0; i < 3; i++) {
            OldServiceScreens.draw(wrong.findViewById(R.id.gestureLockView), 6, 7, 8, 5);
        }
        assertTrue(wrong.isFinishing());

        // the count outlives the screen: the right gesture opens nothing until a new one is set
        CheckoutGestureLockActivity again = OldServiceScreens.start(CheckoutGestureLockActivity.class);
        OldServiceScreens.layout(again);
        OldServiceScreens.draw(again.findViewById(R.id.gestureLockView), 0, 1, 2, 5);
        assertTrue(again.isFinishing());
        assertEquals(null, OldServiceScreens.started());
        // Drawing 0,1,2,5 twice on the setup screen sets the gesture again. After that the same
        // drawing on a new check screen opens the door screen once more, so setting a gesture
        // clears the wrong-draw count.
        SetGestureLockActivity reset = OldServiceScreens.start(SetGestureLockActivity.class);
        OldServiceScreens.layout(reset);
        OldServiceScreens.draw(reset.findViewById(R.id.gestureLockView), 0, 1, 2, 5);
        OldServiceScreens.draw(reset.findViewById(R.id.gestureLockView), 0, 1, 2, 5);
        CheckoutGestureLockActivity afterReset = OldServiceScreens.start(CheckoutGestureLockActivity.class);
        OldServiceScreens.layout(afterReset);
        OldServiceScreens.draw(afterReset.findViewById(R.id.gestureLockView), 0, 1, 2, 5);
        assertEquals(UnlockPowerDoorActivity.class.getName(), OldServiceScreens.started().getComponent().getClassName());
    }

    @Test
    public void theSettingTurnsTheGestureLockOffOrAsksForVerificationToSetOne() {
        SPUtils.put("pi_setpower_lock", true);
        UnlockSeting seting = OldServiceScreens.start(UnlockSeting.class);
        CheckBox lock = seting.findViewById(R.id.ck_Password);
        assertTrue(lock.isChecked());
        // The first click turns the stored lock setting off. The second click does not turn it
        // back on; it starts verification with guide key 7.
        lock.performClick();
        assertEquals(false, SPUtils.get("pi_setpower_lock", true));
        lock.performClick();
        Intent verify = OldServiceScreens.started();
        assertEquals(AuthenticationActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(7, verify.getIntExtra("key_enter_guide", 0));
    }
}
