/*
 * Renew-application screen callbacks. Success and failure both hand back an untyped Object,
 * leaving casting to the implementing screen.
 */
package wj.retroaction.app.activity.service_module.compact.view;

import com.android.baselibrary.base.BaseView;

public interface ICompactRenewView extends BaseView {

    /**
     * 线上申请请求成功
     */
    void submitSuccess(Object bean);


    /**
     * 线上申请请求失败
     */
    void submitFail(Object bean);

}
