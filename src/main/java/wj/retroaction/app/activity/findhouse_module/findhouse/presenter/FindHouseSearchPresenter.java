/*
 * Presenter for the search screen that adds nothing to BasePresenter; getView returns null.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.presenter;

import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

public class FindHouseSearchPresenter extends BasePresenter {


    @Override
    protected BaseView getView() {
        return null;
    }
}
