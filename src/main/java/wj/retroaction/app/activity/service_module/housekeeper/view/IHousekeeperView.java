/*
 * Callbacks the presenter drives for a list success, a list failure and the signing path; the
 * error screens come from BaseView.
 */
package wj.retroaction.app.activity.service_module.housekeeper.view;

import com.android.baselibrary.base.BaseView;

/**
 *
 * view 接口
 */
public interface IHousekeeperView extends BaseView {
    void getHousekeeperListSuccess(Object t);

    void getHousekeeperListFailed(Object t);

    /**
     * 需签约  执行签约的操作
     */
    void contract(Object t);
}
