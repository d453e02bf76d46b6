/*
 * Callbacks for the address list screen: one with the loaded list, one on failure.
 */
package wj.retroaction.app.activity.service_module.baoxiu.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.app.activity.service_module.baoxiu.bean.AddressListBean;

public interface IRepairContractListView extends BaseView {

    void getListSuccess(List<AddressListBean> addressList);

    void getListFaild(Object o);
}
