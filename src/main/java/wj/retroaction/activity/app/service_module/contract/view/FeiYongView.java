/*
 * Callbacks for the fee list: success passes an untyped object, and failure carries no detail.
 */
package wj.retroaction.activity.app.service_module.contract.view;

import com.android.baselibrary.base.BaseView;

public interface FeiYongView extends BaseView {
    //获取缴费列表
    void getFeiYongListSuccess(Object bean);

    void getFeiYongListFailed();

}
