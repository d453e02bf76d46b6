/*
 * Callbacks for a house detail screen: loading the detail, collect status, changing collect state
 * and view-count statistics, each passed untyped Object data.
 */
package wj.retroaction.activity.app.findhouse_module.view;

import com.android.baselibrary.base.BaseView;

public interface IFindHouseDetailView extends BaseView {

    void getHouseInfoSuccess(Object data);

    void getHouseInfoError();

    void getIsCollect(Object data);

    void getIsCollectError(Object data);

    void setCollectSuccess(Object data);

    void statisticsSuccess(Object data);

    void statisticsError(Object data);
}
