/*
 * Presenter for the main module whose getView returns null, so it has no attached view.
 */
package wj.retroaction.activity.app.mainmodule;

import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

public class MainPresenter extends BasePresenter {

    @Override
    protected BaseView getView() {
        return null;
    }
}
