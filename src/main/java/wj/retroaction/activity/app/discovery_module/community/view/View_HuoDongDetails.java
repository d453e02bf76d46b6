/*
 * Callbacks through which a screen receives a Response_HuoDongDetails, closes itself, starts a
 * network request, and gets the result of a favorite action as a String or as an error.
 */
package wj.retroaction.activity.app.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDongDetails;

public interface View_HuoDongDetails extends BaseView {
    //显示活动详情
    void showHuoDongDetails(Response_HuoDongDetails activityDetailsBean);
    //结束页面
    void finishPage();
    //网络请求
    void postNet();
    //收藏
    void huodongFavorite(String content);
    //收藏错误
    void huodongFavoriteError();
}
