package wj.retroaction.app.activity.module.discover.view;

import wj.retroaction.app.activity.bean.User;

/**
 * Callbacks that refresh the circle list after an action; circlePosition is the index of the post
 * in that list.
 */
public interface ICircleViewUpdate {

    /**
     * 刷新to添加评论的UI
     *
     * @param circlePosition
     * @param commentPosition
     * @param addedComment
     */
    public void update2AddComment(int circlePosition, int commentPosition, User addedComment);

    /**
     * 刷新to删除评论的UI
     *
     * @param circlePosition
     * @param commentId
     */
    public void update2DeleteComment(int circlePosition, String commentId);

    /**
     * 刷新to添加点赞的UI
     *
     * @param circlePosition
     */
    public void update2AddFavorite(int circlePosition);

    /**
     * 刷新to删除赞的UI
     *
     * @param circlePosition
     */
    public void update2DeleteFavort(int circlePosition);

    /**
     * 刷新to删除发帖UI
     */
    public void update2DeleteCircle(String id);
}
