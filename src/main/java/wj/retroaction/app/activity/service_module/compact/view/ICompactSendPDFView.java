/*
 * PDF-sending screen callbacks; both outcomes pass an untyped Object to the screen.
 */
package wj.retroaction.app.activity.service_module.compact.view;

import com.android.baselibrary.base.BaseView;

public interface ICompactSendPDFView extends BaseView {

    void sendSuccess(Object bean);

    void sendFail(Object bean);

}
