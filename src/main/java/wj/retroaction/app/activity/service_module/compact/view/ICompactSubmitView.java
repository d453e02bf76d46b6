/*
 * Online-application screen callbacks with the same shape as the renew view. Success and failure
 * each pass an untyped Object.
 */
package wj.retroaction.app.activity.service_module.compact.view;

import com.android.baselibrary.base.BaseView;

public interface ICompactSubmitView extends BaseView {

    /**
     * 线上申请请求成功
     */
    void submitSuccess(Object bean);


    /**
     * 线上申请请求失败
     */
    void submitFail(Object bean);

}
