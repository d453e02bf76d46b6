/*
 * Callbacks for the activity detail page: render the detail response, close the page, report a
 * favourite as saved (with its info string) or failed, and flag a network error.
 */
package wj.retroaction.app.activity.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongDetails;

public interface View_HuoDongDetails extends BaseView {
    //展示活动详情
    void showHuoDongDetails( Response_HuoDongDetails obj);
    //结束activity
    void finishPage();
    //成功收藏
    void huodongFavorite(String collection_info);
    //收藏失败
    void huodongFavoriteError();
    //网络错误
    void postNet();


}
