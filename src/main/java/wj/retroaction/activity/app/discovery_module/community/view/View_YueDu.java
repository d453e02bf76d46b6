/*
 * Callbacks for a paged article list: showing Response_YueDu.ObjBean items or a failure, handling
 * no network during load-more, and stepping the page number back. The like and dislike results
 * carry an int page argument alongside the untyped response, and completeFlush ends a refresh or
 * load.
 */
package wj.retroaction.activity.app.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.activity.app.discovery_module.community.bean.Response_YueDu;

public interface View_YueDu extends BaseView {
    //展示阅读文章列表
    void showArticleList(List<Response_YueDu.ObjBean> rightBeanList);
    //展示失败
    void showArticleListFailed(Object e);
    //加载更多的无网络
    void networkErrorLoadmore();
    //页码减一
    void setPageSubTract();
    //收藏
    void likeSuccess(Object response, int page);
    void likeFailed(Object o, int page);
    //取消收藏
    void disLikeSuccess(Object response, int page);
    void disLikeFailed(Object o, int page);

    //刷新和加载结束的提醒
    void completeFlush();

}
