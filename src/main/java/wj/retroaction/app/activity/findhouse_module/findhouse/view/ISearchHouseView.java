/*
 * Callbacks for the hot-search and search-result requests, each split into a success handler and a
 * failure handler that take an untyped payload.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.view;

import com.android.baselibrary.base.BaseView;

/**
 * 找房页面，顶部的搜索
 */
public interface ISearchHouseView extends BaseView {

    void getHotSearchSuccess(Object baseBean);
    void getHotSearchFail(Object baseBean);

    void getSearchResultSuccess(Object baseBean);
    void getSearchResultFail(Object baseBean);

}
