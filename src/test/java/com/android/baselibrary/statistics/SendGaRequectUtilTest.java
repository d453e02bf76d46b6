/*
 * Checks that SendGaRequectUtil's action events and page-time events reach the stub server, which
 * keeps them in the ga_actions and ga_pages tables. Sending is asynchronous, so sent() polls a
 * table until it holds the expected count. The disabled case has nothing to poll for: it waits a
 * fixed time and expects both tables to be empty.
 */
package com.android.baselibrary.statistics;

import com.android.baselibrary.base.BaseApplication;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SendGaRequectUtilTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /**
     * Polls up to 100 times, every 20 ms, about two seconds in all, and returns the table even if
     * it never reached the count, so the assertions report what did arrive.
     */
    private static List<Map<String, Object>> sent(String table, int count) throws InterruptedException {
        for (int i = 0; i < 100 && StubServer.table(table).size() < count; i++) {
            Thread.sleep(20);
        }
        return StubServer.table(table);
    }

    @Test
    public void actionAndPageTimeReachTheServer() throws Exception {
        SendGaRequectUtil ga = SendGaRequectUtil.getInstance().init(RuntimeEnvironment.getApplication()).isEnabled(true);
        ga.sendAppActionRequest(SendGaRequectUtil.getUid(), "login_Sign_click", "r1");
        // startTimer and endTimer bracket a page visit, and the page row below carries the name
        // given to startTimer.
        ga.startTimer("Login_page");
        ga.endTimer();

        assertEquals("login_Sign_click", sent("ga_actions", 1).get(0).get("action"));
        assertEquals("r1", sent("ga_actions", 1).get(0).get("remark"));
        assertEquals("Login_page", sent("ga_pages", 1).get(0).get("page"));
    }

    @Test
    public void nothingIsSentWhenTurnedOff() throws Exception {
        SendGaRequectUtil ga = SendGaRequectUtil.getInstance().isEnabled(false);
        ga.sendAppActionRequest("", "login_Sign_click");
        ga.startTimer("Login_page");
        ga.endTimer();
        // Turned back on only after the calls were made while it was off, so the fixed wait below
        // shows that nothing was queued for later.
        ga.isEnabled(true);
        // A fixed 300 ms window in which any event sent while disabled would have had to arrive.
        Thread.sleep(300);
        assertEquals(0, StubServer.table("ga_actions").size() + StubServer.table("ga_pages").size());
    }
}
