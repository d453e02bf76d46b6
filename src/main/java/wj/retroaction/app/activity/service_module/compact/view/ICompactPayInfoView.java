/*
 * Pay-info screen callbacks; success passes an untyped Object result, and failure passes nothing.
 */
package wj.retroaction.app.activity.service_module.compact.view;

import com.android.baselibrary.base.BaseView;

public interface ICompactPayInfoView extends BaseView {

    void getPayInfoSuccess(Object bean);

    void getPayInfoFaild();

}
