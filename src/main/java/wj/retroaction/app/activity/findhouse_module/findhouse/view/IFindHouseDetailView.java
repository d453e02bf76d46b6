/*
 * Callbacks for a house-detail screen that report house info, statistics, setting and checking
 * collect status, and fetching contact details, mostly as separate success and failure calls.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.view;

import com.android.baselibrary.base.BaseView;

public interface IFindHouseDetailView extends BaseView {

    void getHouseInfoSuccess(Object baseBean);
    void getHouseInfoError();

    void statisticsSuccess(Object baseBean);
    void statisticsError(Object baseBean);

    void setCollectSuccess(Object baseBean);

    void getIsCollect(Object baseBean);
    void getIsCollectError(Object baseBean);

    //获取联系方式
    void getPhoneSuccess(Object baseBean);
    void getPhoneFail(Object baseBean);




}
