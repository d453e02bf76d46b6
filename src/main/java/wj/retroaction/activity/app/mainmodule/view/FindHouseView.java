/*
 * Callbacks for house info and city list results, each with its own error, plus a general
 * network-error callback.
 */
package wj.retroaction.activity.app.mainmodule.view;

import com.android.baselibrary.base.BaseView;

public interface FindHouseView extends BaseView {
    void getHouseInfoSuccess(Object object);

    void getHouseInfoError();
    void getCityListSuccess(Object object);
    void getCityListError();
    void networkError();
}
