/*
 * Drives the topic details screen and CirclePresenter under Robolectric against the stub backend
 * that the OldSocialScreens helpers expose. The tests cover comments shown on open, posting and
 * deleting a comment, adding and removing a like, and deleting a topic. Tables are seeded with
 * row() and read back with rowsWhere(). Presenter results are observed either after settle() or
 * through an Events subscriber on the default EventBus. The test waits for that subscriber with
 * await() and unregisters it in a finally block, so a failed wait does not leave it registered for
 * later tests.
 */
package wj.retroaction.app.activity.module.discover;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.List;
import java.util.Map;

import wj.retroaction.app.activity.module.OldSocialScreens;
import wj.retroaction.app.activity.module.discover.bean.TalksBean;
import wj.retroaction.app.activity.module.discover.presenter.CirclePresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.module.OldSocialScreens.*;

/** A topic and its comments, commenting and deleting a comment, likes, and deleting a topic. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailsActivityTest {

    /**
     * Runs before every test, so each one opens on OldSocialScreens.reset() followed by a
     * signed-in user; the comment assertions treat author 7 as that user.
     */
    @Before
    public void setUp() {
        OldSocialScreens.reset();
        signIn();
    }

    @Test
    public void opensTopicFromMessageAndComments() {
        // Only the topic id and the from-message flag are passed, with no talksBean extra, yet the
        // topic text and its author must still appear on screen.
        TopicDetailsActivity detail = start(TopicDetailsActivity.class, new Intent()
                .putExtra("INTENT_LINJU_DETAILS_ID", 1).putExtra(TopicDetailsActivity.IS_FROM_TALKMESSAGE, true));
        // The gathered window text doubles as the assertion message, so a failure prints what was
        // actually shown.
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("谁家有电钻借用一下？") && shown.contains("楼下老王"));
        assertTrue(shown, shown.contains("我有，来拿吧") && shown.contains("谢谢！马上到"));

        ((EditText) view(detail, "et_emotion")).setText("我也有一把");
        // After sending, the input box and the send button must both still be showing.
        tap(view(detail, "linju_details_send"));
        assertTrue(view(detail, "et_emotion").isShown() && view(detail, "linju_details_send").isShown());

        // The posted comment is looked up in the stub table by author 7; exactly one row must
        // exist, holding the typed text and a talksId equal to the id extra, 1.
        List<Map<String, Object>> mine = rowsWhere("old_comments", "author", 7);
        assertEquals(1, mine.size());
        assertEquals("我也有一把", mine.get(0).get("content"));
        assertEquals(1, ((Number) mine.get(0).get("talksId")).intValue());
    }

    @Test
    public void topicFromAFeedLoadsItsCommentsAndDeletesMine() {
        // Seeds comment 50 by author 7 on topic 1 with mainCommentId 0, next to the two comments
        // the stub already returns; it is expected to list third.
        row("old_comments", "id", 50, "talksId", 1, "author", 7, "content", "借我用用", "mainCommentId", 0, "createdAt", 1765030000000L);
        // This time the topic arrives as a talksBean parsed from JSON that carries only id, uid
        // and content.
        TalksBean topic = new com.google.gson.Gson().fromJson("{\"id\":1,\"uid\":101,\"content\":\"谁家有电钻借用一下？\"}", TalksBean.class);
        TopicDetailsActivity detail = start(TopicDetailsActivity.class, new Intent()
                .putExtra("INTENT_LINJU_DETAILS_ID", 1).putExtra("talksBean", topic));
        android.widget.ListView comments = view(detail, "linju_listview");
        // (?s) lets .* span line breaks, so the pattern checks the three comments appear in this
        // order anywhere in the rendered rows.
        assertTrue(OldSocialScreens.rows(comments.getAdapter(), comments).matches("(?s).*我有，来拿吧.*谢谢！马上到.*借我用用.*"));
        // a reply's line sits in the part a main comment's row hides (rows are reused)
        view(view(comments.getAdapter().getView(1, null, comments), "huifu_container"), "comment");

        // Position 2 is the third row, the seeded comment 50.
        comments.performItemClick(null, 2, 0); // mine: asks whether to delete it
        // Confirming the delete goes through the latest dialog's positive button.
        tap(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The seeded row must be gone from the stub, and the list must shrink from three rows back
        // to two.
        assertEquals(0, rowsWhere("old_comments", "author", 7).size());
        assertEquals(2, comments.getAdapter().getCount());
    }

    @Test
    public void commentsOfAGoneTopicAreNotLoaded() {
        // A talksBean for topic 99 with only id and uid; the test expects the comment load for it
        // to fail and surface the retry toast.
        TalksBean gone = new com.google.gson.Gson().fromJson("{\"id\":99,\"uid\":101}", TalksBean.class);
        start(TopicDetailsActivity.class, new Intent().putExtra("INTENT_LINJU_DETAILS_ID", 99).putExtra("talksBean", gone));
        assertEquals("获取评论失败，请重试", lastToast());
    }

    @Test
    public void likeIsTakenBackWithTheIdTheServerGave() {
        // Topic 2 by uid 102 is liked and then unliked through the presenter directly, with
        // position 0.
        TalksBean topic = new com.google.gson.Gson().fromJson("{\"id\":2,\"uid\":102}", TalksBean.class);
        CirclePresenter presenter = new CirclePresenter();
        presenter.addFavort(topic, 0);
        settle();
        // settle() runs before each check, so the like row written by the request is visible here.
        assertEquals(1, rowsWhere("old_likes", "liker", 7).size());
        // The bean's thumbupId must be filled in from the add reply; the delete that follows
        // depends on that id to find the like row.
        assertTrue(topic.getThumbupId() > 0);

        presenter.deleteFavort(topic, 0);
        settle();
        assertEquals(0, rowsWhere("old_likes", "liker", 7).size());
    }

    @Test
    public void someoneElsesTopicIsNotDeleted() {
        // The subscriber is registered before the call, so an error posted while the call runs is
        // not missed.
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // Topic 1 is owned by uid 101, not by the signed-in user, so the delete is expected to
            // be refused.
            new CirclePresenter().deleteCircle(new com.google.gson.Gson().fromJson("{\"id\":1,\"uid\":101}", TalksBean.class));
            await(() -> events.error != null);
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // The refusal arrives as the error message on the delete-topic error tag, and the topic
        // row stays in the table.
        assertEquals("删除失败，请重试", events.error);
        // The id is matched as 1.0, the numeric form in which the topic table's rows hold it.
        assertEquals(1, rowsWhere("old_topics", "id", 1.0).size());
    }

    @Test
    public void aCommentIsDeletedByItsId() {
        row("old_comments", "id", 50, "talksId", 1, "author", 7, "content", "借我用用", "mainCommentId", 0, "createdAt", 1765030000000L);
        // Collected before the call, so the single delete request lands in this list.
        List<Boolean> inClear = cleartext("/api/common/0719");
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // Deletes by position 0 and the comment id given as the string "50".
            new CirclePresenter().deleteComment(0, "50");
            await(() -> events.deleted != null);
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // The id posted back must be the same string, and exactly one request must have been made,
        // not in clear text.
        assertEquals("50", events.deleted);
        assertEquals("[false]", inClear.toString());
        assertEquals(0, rowsWhere("old_comments", "author", 7).size());
    }

    /**
     * Holds what the two tagged subscribers receive; the await lambdas poll these fields, and null
     * means nothing has arrived yet.
     */
    public static class Events {
        String error;
        String deleted;

        /**
         * Receives the deleted comment's id posted under the presenter's delete-comment tag.
         */
        @Subscriber(tag = CirclePresenter.TAG_DELETE_COMMENT)
        public void onCommentDeleted(String commentId) {
            deleted = commentId;
        }

        /**
         * Receives the message posted under the presenter's delete-topic error tag.
         */
        @Subscriber(tag = CirclePresenter.TAG_DELETE_TOPIC_ERROR)
        public void onError(String msg) {
            error = msg;
        }
    }
}
