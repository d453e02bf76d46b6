/*
 * Presenter with no requests of its own; getView returns null, so BasePresenter is handed no view.
 */
package wj.retroaction.activity.app.findhouse_module.presenter;

import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

public class FindHouseByCompanyPresenter extends BasePresenter{

    @Override
    protected BaseView getView() {
        return null;
    }
}
