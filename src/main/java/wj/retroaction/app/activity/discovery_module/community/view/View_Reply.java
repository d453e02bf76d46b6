/*
 * Six reply callbacks in success/failure pairs for loading, deleting and submitting replies; each
 * passes the raw response as Object and leaves its type to the implementer.
 */
package wj.retroaction.app.activity.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

public interface View_Reply extends BaseView {
    //展示评论列表
     void getMyReplySuccess(Object  response);
    //展示评论列表失败
     void getMyReplyFailed(Object  response);
    //删除回复成功
    void delMyReplySuccess(Object  response);
    //删除回复失败
    void delMyReplyFailed(Object  response);
    //添加回复成功
    void submitReplySuccess(Object  response);
    //添加回复失败
    void submitReplyFailed(Object  response);
}
