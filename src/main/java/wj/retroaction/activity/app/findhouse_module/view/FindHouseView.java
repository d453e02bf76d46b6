package wj.retroaction.activity.app.findhouse_module.view;

import com.android.baselibrary.base.BaseView;

/**
 * Callbacks for the search list screen; success payloads are passed as Object, so implementations
 * must cast to the expected bean type.
 */
public interface FindHouseView extends BaseView {

    /**
     * 获取 房源信息 成功
     */
    void getHouseInfoSuccess(Object data);

    /**
     * 获取 房源信息 失败
     */
    void getHouseInfoError();

    /**
     * 获取某个城市信息的数据  成功
     */
    void getCityListSuccess(Object data);

    /**
     * 获取某个城市信息的数据  失败
     */
    void getCityListError();

    /**
     * 获取 地铁 数据 成功
     */
    void getMetroinfoSuccess(Object data);

    /**
     * 获取 地铁 数据 失败
     */
    void getMetroinfoError(Object error);

    /**
     * Separate from the per-request error callbacks, for failures at the network level.
     */
    void networkError();

}
