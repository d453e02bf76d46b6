/*
 * Callbacks for loading labels and submitting a fanKui request; failures get only an error string,
 * while successes get an untyped payload.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.view;

import com.android.baselibrary.base.BaseView;

public interface IFindHouseFanKuiView extends BaseView {

    void getLabelOnSuccess(Object baseBean);
    void getLabelOnFailed(String errorMsg);

    void fanKuiOnSuccess(Object baseBean);
    void fanKuiOnFailed(String errorMsg);

}
