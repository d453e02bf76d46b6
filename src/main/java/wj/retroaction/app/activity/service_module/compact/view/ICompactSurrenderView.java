/*
 * Surrender-application screen callbacks; success and failure each pass an untyped Object that the
 * screen must cast itself.
 */
package wj.retroaction.app.activity.service_module.compact.view;

import com.android.baselibrary.base.BaseView;

public interface ICompactSurrenderView extends BaseView {

    /**
     * 退租申请请求成功
     */
    void submitSuccess(Object bean);


    /**
     * 退租申请请求失败
     */
    void submitFail(Object bean);

}
