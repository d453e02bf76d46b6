/*
 * Callbacks reporting whether the user's address list loaded, with the list on success and an
 * untyped error object on failure.
 */
package wj.retroaction.activity.app.service_module.baoxiu.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.activity.app.service_module.baoxiu.bean.AddressListBean;

public interface IRepairContractListView extends BaseView {
    /**
     * 获得用户地址列表
     *
     * @param addressListBean
     */
    void getListSuccess(List<AddressListBean> addressListBean);

    void getListFaild(Object error);
}
