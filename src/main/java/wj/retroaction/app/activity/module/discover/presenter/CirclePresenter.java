/*
 * Forwards discover-module actions (loading topic detail, deleting a post, liking and unliking,
 * adding and deleting comments) to a CircleModel and reports the outcomes on the default EventBus.
 * Every method returns nothing: it passes the model an anonymous IDataRequestListener, and that
 * listener's callbacks post a payload under one of the tag constants. Views therefore learn
 * results only by subscribing to those tags, not through return values. The one model instance is
 * created in the constructor and shared by all calls.
 */
package wj.retroaction.app.activity.module.discover.presenter;

import android.util.Log;

import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.bean.TopicXiangQingBean;
import wj.retroaction.app.activity.module.discover.bean.TalksBean;
import wj.retroaction.app.activity.module.discover.modle.CircleModel;
import wj.retroaction.app.activity.module.discover.modle.IDataRequestListener;

public class CirclePresenter {

    /**
     * Created once in the constructor and reused by every request, so all actions of one presenter
     * go through the same model.
     */
    private CircleModel mCircleModel;

    /**
     * Each action pairs a success tag with an error tag; error tags carry a String message, except
     * the comment errors, which carry the model's failure object.
     */
    public static final String TAG_TOPIC_DETAIL = "tag_topic_detail";
    public static final String TAG_TOPIC_DETAIL_ERROR = "tag_topic_detail_error";

    public static final String TAG_DELETE_TOPIC = "tag_delete_topic";
    public static final String TAG_DELETE_TOPIC_ERROR = "tag_delete_topic_error";

    public static final String TAG_ZAN = "tag_zan";
    public static final String TAG_DELETE_ZAN = "tag_delete_zan";

    public static final String TAG_ADD_COMMENT = "tag_add_comment";
    public static final String TAG_ADD_COMMENT_ERROR = "tag_add_comment_error";

    public static final String TAG_DELETE_COMMENT = "tag_delete_comment";
    public static final String TAG_DELETE_COMMENT_ERROR = "tag_delete_comment_error";

    public CirclePresenter() {
        // The presenter builds its own model instead of receiving one, so a model cannot be
        // swapped in from outside without changing this constructor.
        mCircleModel = new CircleModel();
    }

    /**
     * 获取专题详情
     *
     * @param M_ID
     */
    public void getTopicDetail(int M_ID) {
        mCircleModel.getTopicDetail(M_ID, new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                // The cast relies on the model delivering a TopicXiangQingBean on success; any
                // other type throws ClassCastException inside the callback and nothing is posted.
                TopicXiangQingBean topicXiangQingBean = (TopicXiangQingBean) object;
                EventBus.getDefault().post(topicXiangQingBean, TAG_TOPIC_DETAIL);
            }

            @Override
            public void loadfailed(Object object) {
                EventBus.getDefault().post("数据异常，请稍后重试", TAG_TOPIC_DETAIL_ERROR);
            }
        });
    }

    /**
     * 删除帖子
     *
     * @param talksBean
     */
    public void deleteCircle(final TalksBean talksBean) {
        mCircleModel.deleteCircle(talksBean, new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                // Posts the caller's own TalksBean, not the model's result, so subscribers can
                // match the removed post against the objects already in their list.
                EventBus.getDefault().post(talksBean, TAG_DELETE_TOPIC);
            }

            @Override
            public void loadfailed(Object object) {
                EventBus.getDefault().post("删除失败，请重试", TAG_DELETE_TOPIC_ERROR);
            }
        });
    }

    /**
     * 给某条帖子点赞
     *
     * @param talksBean
     * @param circlePosition
     */
    public void addFavort(final TalksBean talksBean, final int circlePosition) {
        mCircleModel.addFavort(talksBean, new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {

            }

            @Override
            public void loadfailed(Object object) {

            }
        });
    }

    /**
     * 给某条帖子取消赞
     *
     * @param talksBean
     * @param circlePosition
     */
    public void deleteFavort(final TalksBean talksBean, final int circlePosition) {
        mCircleModel.deleteFavort(talksBean, new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                // As with deleting a post, the unliked post's TalksBean is echoed back. A failure
                // here posts nothing, so the view gets no signal.
                EventBus.getDefault().post(talksBean, TAG_DELETE_ZAN);
            }

            @Override
            public void loadfailed(Object object) {

            }
        });
    }

    /**
     * 给某条帖子添加评论
     *
     * @param MAIN_PING_LUN
     * @param content
     * @param obj
     */
    public void addComment(boolean MAIN_PING_LUN, String content, Object obj) {
        mCircleModel.addComment(MAIN_PING_LUN, content, obj, new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                Log.e("test", "*****gao shenme o******");
                // The payload is the constant string "success" and carries no data about the new
                // comment, so subscribers must rebuild or reload the comment themselves.
                EventBus.getDefault().post("success", TAG_ADD_COMMENT);
            }

            @Override
            public void loadfailed(Object object) {
                // Passes the model's failure object through unchanged rather than a fixed message,
                // so subscribers must handle whatever type the model supplies.
                EventBus.getDefault().post(object, TAG_ADD_COMMENT_ERROR);
            }
        });
    }

    /**
     * 删除某个评论
     *
     * @param circlePosition
     * @param commentId
     */
    public void deleteComment(final int circlePosition, final String commentId) {
        // Subscribers get the deleted comment's id, so they can find and remove it from their list.
        mCircleModel.deleteComment(commentId, new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                EventBus.getDefault().post(commentId, TAG_DELETE_COMMENT);
            }

            @Override
            public void loadfailed(Object object) {
                // Like the add-comment error, this forwards the raw failure object, so it does not
                // match the String message used by the topic error tags.
                EventBus.getDefault().post(object, TAG_DELETE_COMMENT_ERROR);
            }
        });
    }
}
