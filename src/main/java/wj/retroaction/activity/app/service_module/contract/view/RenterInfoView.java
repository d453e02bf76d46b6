/*
 * Callbacks that deliver renter information as a list of beans, or signal a failure without any
 * error detail.
 */
package wj.retroaction.activity.app.service_module.contract.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.activity.app.service_module.contract.bean.RenterInfoBean;

public interface RenterInfoView extends BaseView {
    //获取租客信息
    void getRenterInfoSuccess(List<RenterInfoBean> list);

    void getRenterInfoFailed();

}
