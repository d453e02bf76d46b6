/*
 * View contract that receives the list of CleanProgressBean entries loaded for an order's
 * progress.
 */
package wj.retroaction.activity.app.service_module.clean.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.activity.app.service_module.clean.bean.CleanProgressBean;

public interface ICleanProgressView extends BaseView {
    void getProgressSuccess(List<CleanProgressBean> list);
}
