/*
 * Installment screen callbacks; success receives an untyped Object, and failure receives no
 * argument.
 */
package wj.retroaction.app.activity.service_module.compact.view;

import com.android.baselibrary.base.BaseView;

public interface ICompactInstallmentView extends BaseView {

    void getInstallmentSuccess(Object bean);

    void getInstallmentFaild();
}
