/*
 * Callbacks that deliver the nearby floor, circle, area and house lists as untyped Objects.
 */
package wj.retroaction.activity.app.findhouse_module.view;

import com.android.baselibrary.base.BaseView;

public interface NearbyFindHouseView extends BaseView {

    void getNearByFloorList(Object data);

    void getCircleList(Object data);

    void getAreaList(Object data);

    void getHouseList(Object data);

}
