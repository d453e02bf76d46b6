/*
 * Callbacks that deliver a loaded list of contract beans, or report that loading failed with no
 * further detail.
 */
package wj.retroaction.activity.app.service_module.contract.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.activity.app.service_module.contract.bean.ContractBean;

public interface ContractView extends BaseView {
    //获取合同列表
    void getListSuccess(List<ContractBean> list);

    void getListFailed();

}
