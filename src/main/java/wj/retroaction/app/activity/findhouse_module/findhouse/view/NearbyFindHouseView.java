/*
 * Callbacks that deliver house, circle, area, traffic and nearby-floor list results to a view,
 * each as an untyped payload.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.view;

import com.android.baselibrary.base.BaseView;

//地图找房页面的
public interface NearbyFindHouseView extends BaseView {
    void getHouseList(Object baseBean);
    void getCircleList(Object baseBean);
    void getAreaList(Object baseBean);
    void getTrafficList(Object baseBean);
    void getNearByFloorList(Object baseBean);
}
