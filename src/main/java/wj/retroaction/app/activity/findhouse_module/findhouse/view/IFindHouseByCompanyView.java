/*
 * Callbacks reporting a hot-search request's outcome; success and failure both get an untyped
 * payload.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.view;

import com.android.baselibrary.base.BaseView;

/**
 * 找房页面，顶部的搜索
 */
public interface IFindHouseByCompanyView extends BaseView {

    void getHotSearchSuccess(Object baseBean);
    void getHotSearchFail(Object baseBean);

}
