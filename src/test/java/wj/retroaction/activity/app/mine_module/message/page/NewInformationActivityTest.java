/*
 * Checks the message list screen against one pushed message. It starts on its empty text, and a
 * message handed to the push service appears as a row. Tapping the row marks the stored message
 * read and opens the page it names. The screen and the push service meet only through the message
 * store, whose process-wide instance is dropped before and after the test.
 */
package wj.retroaction.activity.app.mine_module.message.page;

import com.android.baselibrary.base.BaseApplication;
import com.android.businesslibrary.DBService;
import com.android.businesslibrary.push.PushIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.mine_module.MineScreens.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NewInformationActivityTest {

    /** The store of pushed messages is one for the process: this test starts and leaves it empty. */
    @Before
    @After
    public void newStore() throws Exception {
        // The field is private and static, so it is cleared by reflection and the test never sees
        // an instance left behind by an earlier test.
        java.lang.reflect.Field store = DBService.class.getDeclaredField("dbService");
        store.setAccessible(true);
        store.set(null, null);
    }

    @Test
    public void aPushedNewsItemIsListedAndATapReadsItAndOpensItsPage() throws Exception {
        reset();
        NewInformationActivity news = Robolectric.buildActivity(NewInformationActivity.class).setup().get();
        assertTrue(texts(news).contains("暂无消息"));

        // The payload is a JSON envelope with code 15; its noticeContent gives the title and
        // synopsis shown in the row, and a native page type whose url names the page opened on
        // tap.
        Robolectric.buildService(PushIntentService.class).create().get().onReceiveMessageData(news, new GTTransmitMessage(
                "app", "cid-1", "task-7", "m1", "pkg", ("{\"code\":15,\"obj\":{\"noticeCode\":15,\"noticeTime\":1700000000000,"
                + "\"noticeContent\":{\"title\":\"五月租房节\",\"synopsis\":\"签约立减200元\",\"pageType\":\"APP_NATIVE\",\"url\":\"nearbyHouse\"}}}").getBytes(StandardCharsets.UTF_8)));
        settle();
        assertTrue(texts(news).contains("五月租房节|签约立减200元|"));
        tapRow(news.rv_newinfo, 0);
        assertEquals(1, DBService.getInstance(news).findRecentPushNewInfoBean().getIsread());
        assertEquals("wj.retroaction.app.activity.findhouse_module.findhouse.page.CompanyListActivity",
                org.robolectric.Shadows.shadowOf(news).getNextStartedActivity().getComponent().getClassName());
    }
}
