/*
 * Presenter with no view attached; getView always returns null.
 */
package wj.retroaction.app.activity.main_module.presenter;

import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

public class MainPresenter extends BasePresenter{

    @Override
    protected BaseView getView() {
        return null;
    }
}
