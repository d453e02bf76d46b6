/*
 * Success and failure pairs, each taking an untyped Object, for fetching the user's replies,
 * deleting a reply, and submitting a comment on an article.
 */
package wj.retroaction.activity.app.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

public interface View_Reply extends BaseView {
    //我的回复
    void getMyReplySuccess(Object response);
    void getMyReplyFailed(Object o);
    //删除我的回复
    void delMyReplySuccess(Object response);
    void delMyReplyFailed(Object o);
    //提交文章的评论
    void submitReplyFailed(Object o);
    void submitReplySuccess(Object response);
}
