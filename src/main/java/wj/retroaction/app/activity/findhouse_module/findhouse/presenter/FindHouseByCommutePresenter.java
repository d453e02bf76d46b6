/*
 * Presenter with no view of its own: getView returns null and it holds no state.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.presenter;

import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

public class FindHouseByCommutePresenter extends BasePresenter {
    @Override
    protected BaseView getView() {
        return null;
    }
}
