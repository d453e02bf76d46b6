/*
 * Checks that the lock password screen refuses a simple password with a tip, then accepts another
 * typed twice, submits it from the title bar, and closes once the stub server has stored it.
 */
package wj.retroaction.activity.app.service_module.unlock.page;

import android.content.Intent;

import org.junit.Test;

import server.StubServer;
import wj.retroaction.app.activity.service_module.ServiceScreens;

import static org.junit.Assert.assertEquals;

public class ResetLockPasswrodActivityTest extends ServiceScreens {

    @Test
    public void aSimplePasswordIsRefusedAndAnotherEnteredTwiceIsSet() throws Exception {
        ResetLockPasswrodActivity screen = start(new Intent(app, ResetLockPasswrodActivity.class)
                .putExtra("rentalType", "1").putExtra("contractNum", "HZ-2025-0901"));
        screen.mPasswordInputView.setText("123456");
        assertEquals("密码过于简单", tip(screen));
        // Typed twice: once to enter it and once to confirm it.
        screen.mPasswordInputView.setText("135790");
        screen.mPasswordInputView.setText("135790");
        click(screen.findViewById(com.android.baselibrary.R.id.title_right_tv));
        waitUntil(screen::isFinishing);
        assertEquals("135790", StubServer.table("lock_houses").get(0).get("password"));
    }
}
