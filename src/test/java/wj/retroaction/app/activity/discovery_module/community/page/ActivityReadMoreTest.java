/*
 * Tests the article screen and its comment list against a stub server, with the main looper paused
 * so that nothing runs until the Screens helpers drive it. Each test opens a screen by its deep
 * link or intent and waits on the condition it needs. It then taps and checks the views, the item
 * the screen hands back, or the server's tables. The server starts once per class and its data is
 * reset before each test, so likes and comments from one test never reach the next.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import server.StubServer;
import wj.retroaction.app.activity.discovery_module.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class ActivityReadMoreTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /**
     * Opening counts as done only once the reply button exists and is enabled. The looper is then
     * settled so work still pending from the load has run before the test reads the screen.
     */
    private static ActivityReadMore open(String id) throws Exception {
        final ActivityReadMore article = Screens.open("scheme://discover/read_more_activity?id=" + id);
        Screens.until(() -> article.findViewById(R.id.tv_reply) != null && article.findViewById(R.id.tv_reply).isEnabled());
        Screens.settle();
        return article;
    }

    @Test
    public void anArticleShowsItsPickedCommentsAndIsLikedAndCommentedOn() throws Exception {
        Screens.signIn("1", "t1");
        final ActivityReadMore article = open("a1");
        assertEquals("互动", Screens.textOf(article, R.id.tv_activity_read_more_title));
        assertEquals("互动话题（1）", Screens.textOf(article, R.id.tv_reply_num));
        // The first row of the reply list holds the picked comment. The test keeps that row to
        // check its text and editor reply, and later to like it.
        View comment = ((android.view.ViewGroup) article.findViewById(R.id.nslv_reply)).getChildAt(0);
        assertTrue(((TextView) comment.findViewById(R.id.tv_discover_reply_content)).getText().toString().startsWith("室友之间多沟通最重要"));
        assertEquals("小编: 说得好，谢谢分享", ((TextView) comment.findViewById(R.id.tv_discover_reply_editors)).getText().toString());
        assertEquals("1", Screens.textOf(article, R.id.tv_read_more_like_num));
        // After the open, the server's article row holds a view count of 121.
        assertEquals(121L, StubServer.table("articles").get(0).get("viewCount"));

        // Liking the article raises the shown count from 1 to 2 and shows the success tip. Liking
        // the comment afterwards sets that row's count to 1 and leaves exactly one row in
        // comment_likes.
        Screens.tap(article.findViewById(R.id.iv_read_more_like));
        Screens.until(() -> "2".equals(Screens.textOf(article, R.id.tv_read_more_like_num)));
        assertEquals("点赞成功", Screens.textOf(article, R.id.ttv_read_more));

        Screens.tap(comment.findViewById(R.id.iv_discover_reply_like_icon));
        Screens.until(() -> "1".equals(((TextView) comment.findViewById(R.id.tv_discover_reply_like_num)).getText().toString()));
        assertEquals(1, StubServer.table("comment_likes").size());

        // The reply button starts the reply screen and passes the article id a1 as the id extra.
        Screens.tap(article.findViewById(R.id.tv_reply));
        Intent next = Screens.started(article);
        assertEquals(ActivityDiscovererReply.class.getName(), next.getComponent().getClassName());
        assertEquals("a1", next.getStringExtra("id"));
    }

    @Test
    public void aReadingOnlyArticleHidesTheComments() throws Exception {
        // Article a2 gets the reading title, and both its reply area and its comment entry are
        // gone.
        ActivityReadMore article = open("a2");
        assertEquals("阅读", Screens.textOf(article, R.id.tv_activity_read_more_title));
        assertEquals(View.GONE, article.findViewById(R.id.rl_activity_read_more_reply).getVisibility());
        assertEquals(View.GONE, article.findViewById(R.id.ll_activity_read_more_iscomment).getVisibility());
    }

    @Test
    public void theLikeIsKeptOnTheRowTheListGetsBack() throws Exception {
        // item is the row the screen hands back. The like must change its thumbs-up flag from "0"
        // to "1" and its count string to "2".
        Screens.signIn("1", "t1");
        ActivityReadMore article = open("a1");
        assertEquals("0", article.item.getIsThumbup());
        Screens.tap(article.findViewById(R.id.iv_read_more_like));
        Screens.until(() -> "1".equals(article.item.getIsThumbup()));
        assertEquals("2", article.item.getThumbupCountString());
    }

    @Test
    public void theCommentListShowsEveryCommentAndTakesANewOne() throws Exception {
        Screens.signIn("1", "t1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_YueDuDetailsCommentList.class);
        intent.putExtra("COMMUNITY_ID", "a1");
        final Activity_YueDuDetailsCommentList list = (Activity_YueDuDetailsCommentList) Screens.start(intent);
        // The list view is set only during the load, so the wait checks that it is not null before
        // counting its two comments.
        Screens.until(() -> list.noscrolllistview != null && list.noscrolllistview.getCount() == 2);
        assertEquals("120 阅读 ● 2 评论", Screens.textOf(list, R.id.pinglun_bottom_text));

        EditText input = (EditText) list.findViewById(R.id.submit);
        input.setText("我也想要一个好室友");
        // Sending from the keyboard posts the comment: the list grows to 3, the input is cleared,
        // and the footer's count follows. An input of two spaces shows the empty-content tip
        // instead, so whitespace alone counts as empty.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Screens.until(() -> list.noscrolllistview.getCount() == 3);
        assertEquals("", input.getText().toString());
        assertEquals("120 阅读 ● 3 评论", Screens.textOf(list, R.id.pinglun_bottom_text));

        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Screens.until(() -> "评论内容不能为空".equals(Screens.textOf(list, com.android.baselibrary.R.id.base_core_tip)));
    }
}
