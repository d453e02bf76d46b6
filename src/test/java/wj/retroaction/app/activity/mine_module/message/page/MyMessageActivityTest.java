package wj.retroaction.app.activity.mine_module.message.page;

import android.support.v7.widget.RecyclerView;

import com.android.baselibrary.util.SPUtils;
import com.android.businesslibrary.DBService;
import com.android.businesslibrary.bean.pushbean.ArticleNotificationBean;
import com.android.businesslibrary.bean.pushbean.PushRecommendContentBean;
import com.android.businesslibrary.push.PushDataManageNew;
import com.android.businesslibrary.util.redpoint.RedPointUtils;

import com.android.baselibrary.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import wj.retroaction.app.activity.mine_module.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.mine_module.MineScreens.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyMessageActivityTest {

    private DBService db;

    @Before
    public void setUp() throws Exception {
        reset();
        signIn("13800000001", "abc12345");
        // Rows inserted through this instance are what the opened message screens list.
        db = DBService.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theHubLeadsToTheUnreadRecommendation() {
        PushRecommendContentBean news = new PushRecommendContentBean();
        news.setPushId(7);
        news.setTitle("五月租房节开始啦");
        news.setSynopsis("签约立减200元");
        news.setNoticeTime(System.currentTimeMillis());
        db.insertPushNewInfoBean(news);
        // Together with the inserted row, this counter marks one recommendation as unread, as a
        // received push would.
        SPUtils.put("sp_recommend", 1);

        MyMessageActivity hub = open("scheme://userinfo/my_message_activity");
        String rows = texts(hub);
        // texts ends every shown text with "|", so a row reads "label|latest line|". The fees row
        // has no message yet.
        assertTrue(rows, rows.contains("最新消息|五月租房节开始啦|") && rows.contains("缴费提醒|暂无最新消息|"));

        // Row 0 is the latest-news row and row 2 the community-activities row, following the hub's
        // list order.
        tapRow(view(hub, "rv_my_message"), 0);
        RecommendActivity recommend = started(hub);
        assertTrue(texts(recommend).contains("签约立减200元"));
        // Only the one inserted push is listed.
        assertEquals(1, recommend.mListInfoItem.size());

        tapRow(view(hub, "rv_my_message"), 2);
        CommunityActivity activities = started(hub);
        assertTrue(texts(activities).contains("暂无消息"));
    }

    @Test
    public void aNewsPushShowsTheLatestNewsDot() {
        // A code-15 push handled as on first load, the way the push service delivers it, should
        // raise the dot on the first row.
        new PushDataManageNew(RuntimeEnvironment.getApplication()).dealPushMessage("{\"code\":15,\"obj\":{\"noticeCode\":15,"
                + "\"noticeTime\":1700000000000,\"noticeContent\":{\"title\":\"五月租房节\"}}}", PushDataManageNew.FROM_FIRST_LOAD, "t1");
        MyMessageActivity hub = open("scheme://userinfo/my_message_activity");
        RecyclerView list = view(hub, "rv_my_message");
        // isShown also needs every ancestor to be visible, so a hidden row fails this too.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_message_tag).isShown());
    }

    @Test
    public void interactionRemindersAreListedAndReadOnOpening() {
        ArticleNotificationBean reply = new ArticleNotificationBean();
        reply.setHead("有人回复了你的评论");
        reply.setContent("说得对");
        reply.setArticle_id("a1");
        reply.setArticle_title("租房避坑指南");
        reply.setNoticeTime(System.currentTimeMillis());
        reply.setTaskId("t1");
        reply.setUid("1");
        db.insertPushInteractiveBean(reply);
        // The red point is set first so the test can show that opening the reminders clears it.
        RedPointUtils.setArticleRedPoint("1", true);

        ArticleNotificationActivity reminders = open("scheme://userinfo/article_notification_activity");
        assertTrue(texts(reminders).contains("租房避坑指南"));
        assertFalse(RedPointUtils.isHaveArticleRedPoint("1"));
    }

    @Test
    public void noServiceNoticesShowsTheEmptyPage() {
        // No service notices are inserted for this user, so the list is empty.
        ServiceNotificationActivity notices = open("scheme://userinfo/service_notification_activity");
        assertTrue(texts(notices).contains("暂无消息"));
    }
}
