package wj.retroaction.app.activity.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.app.activity.discovery_module.community.bean.Response_YueDu;

public interface View_YueDu extends BaseView {
    //展示阅读列表 首次
    void showArticleList(List<Response_YueDu.ObjBean>  articles);
    //展示阅读列表失败
    void showArticleListFailed(Object response);
    //一点赞，取消赞
     void likeSuccess(Object response,int iPosition) ;
     /**
      * The position lets the view update just the row that was liked or unliked.
      */
     void likeFailed(Object response,int iPosition) ;
     void disLikeSuccess(Object response,int iPosition) ;
     void disLikeFailed(Object response,int iPosition) ;
     //完成刷新
    void completeFlush();
    //页码回退
    void setPageSubTract();

    /**
     * Called when loading the next page fails for lack of network.
     */
    void networkErrorLoadmore();

    /** The list is back: the loading or error state goes (the fragments have no own form). */
    default void refreshView() {
        restoreView();
    }
}
