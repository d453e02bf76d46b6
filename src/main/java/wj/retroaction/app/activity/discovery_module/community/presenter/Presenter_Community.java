/*
 * Declares a presenter that sends no requests and whose getView returns null instead of a view.
 */
package wj.retroaction.app.activity.discovery_module.community.presenter;

import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

public class Presenter_Community extends BasePresenter {

    @Override
    protected BaseView getView() {
        return null;
    }
}
