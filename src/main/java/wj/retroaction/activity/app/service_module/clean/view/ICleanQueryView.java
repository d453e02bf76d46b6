/*
 * View contract that either shows a list of CleanBean entries or switches an empty-state view on
 * and off.
 */
package wj.retroaction.activity.app.service_module.clean.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.activity.app.service_module.clean.bean.CleanBean;

public interface ICleanQueryView extends BaseView {
    void showCleanList(List<CleanBean> cleanList);

    void showEmptyView();

    void closeEmptyView();
}
