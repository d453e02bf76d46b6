/*
 * Callbacks the housekeeper presenter calls with a list result, with a failure, or, for failure
 * code 200800, with contract.
 */
package wj.retroaction.activity.app.service_module.housekeeper.view;

import com.android.baselibrary.base.BaseView;

public interface IHousekeeperView extends BaseView{
    /**
     * 获取管家列表成功
     */
    void getHousekeeperListSuccess(Object object);
    /**
     * 获取管家列表失败
     */
    void getHousekeeperListFailed(Object object);

    void contract(Object object);

}
