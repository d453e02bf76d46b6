/*
 * Presenter with no injected dependencies or requests; getView returns null, so it supplies no
 * view to BasePresenter.
 */
package wj.retroaction.activity.app.discovery_module.community.presenter;

import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

public class Presenter_Community extends BasePresenter {

    @Override
    protected BaseView getView() {
        return null;
    }

    public Presenter_Community() {
    }
}
