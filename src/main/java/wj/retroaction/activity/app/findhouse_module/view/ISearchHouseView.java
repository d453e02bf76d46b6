/*
 * Callbacks for loading hot words and search results, reporting success or failure with untyped
 * Object data.
 */
package wj.retroaction.activity.app.findhouse_module.view;

import com.android.baselibrary.base.BaseView;

public interface ISearchHouseView extends BaseView {
    void getHotSearchFail(Object data);

    void getHotSearchSuccess(Object data);

    void getSearchResultSuccess(Object data);

    void getSearchResultFail(Object data);

}
