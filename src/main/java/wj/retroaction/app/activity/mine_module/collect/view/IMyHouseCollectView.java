package wj.retroaction.app.activity.mine_module.collect.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.app.activity.mine_module.collect.bean.HouseCollectBean;

/**
 * 我的房源收藏View
 */
public interface IMyHouseCollectView extends BaseView {
    /**
     * Called with a non-empty list, or with an empty list for pages after the first.
     */
    void getHouseListSuccess(List<HouseCollectBean> houseCollectBeanList);
    /**
     * Gets either the failed response bean or a network error message string.
     */
    void getHouseListFailed(Object obj);
    /**
     * Gets the whole SetHouseCollectBean, and only when its obj is non-null.
     */
    void setCollect(Object obj);
    void setCollectFailed(Object obj);

    /** The content is back in place of the loading, empty or error view (BaseActivity does it). */
    void refreshView();
}
