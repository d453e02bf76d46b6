/*
 * Opens the unlock screen against the stub server and checks that the first house's locks become
 * three pages. It then taps the main door's lock to see it report open and the server record an
 * open action for that lock's chip.
 */
package wj.retroaction.activity.app.service_module.unlock;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import server.StubServer;
import wj.retroaction.activity.app.service_module.unlock.page.UnlockInfoFragment;
import wj.retroaction.activity.app.servicemodule.R;
import wj.retroaction.app.activity.service_module.ServiceScreens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UnlockMainActivityTest extends ServiceScreens {

    @Test
    public void theFirstHousesLocksArePagesAndTheMainDoorOpensRemotely() throws Exception {
        UnlockMainActivity screen = start(new Intent(app, UnlockMainActivity.class));
        waitUntil(() -> screen.viewPager.getAdapter().getCount() == 3);
        View door = ((UnlockInfoFragment) screen.mAdapter.getItem(0)).getView();
        assertEquals("大门", text(door, R.id.tv_door));

        click(door.findViewById(R.id.frame_layout));
        // The main looper's clock is moved on 2 seconds so work the tap posted with a delay runs
        // before the wait for the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitUntil(() -> "门锁已打开".equals(text(door, R.id.tv_lock_des)));
        List<Map<String, Object>> actions = StubServer.table("lock_actions");
        assertEquals("open", actions.get(0).get("action"));
        assertEquals("CHIP-501-D", actions.get(0).get("chipId"));
    }
}
