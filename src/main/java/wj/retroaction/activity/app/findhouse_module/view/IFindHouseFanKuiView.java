/*
 * Callbacks for loading feedback labels and submitting feedback; each failure gets a String
 * message.
 */
package wj.retroaction.activity.app.findhouse_module.view;

import com.android.baselibrary.base.BaseView;

public interface IFindHouseFanKuiView extends BaseView {

    void getLabelOnSuccess(Object data);

    void getLabelOnFailed(String error);

    void fanKuiOnSuccess(Object data);

    void fanKuiOnFailed(String error);


}
