/*
 * Contract-detail screen callbacks; success passes the result untyped as Object, and failure
 * carries nothing.
 */
package wj.retroaction.app.activity.service_module.compact.view;

import com.android.baselibrary.base.BaseView;

public interface ICompactDetailView extends BaseView {

    void getDetailSuccess(Object bean);

    void getDetailFaild();

}
