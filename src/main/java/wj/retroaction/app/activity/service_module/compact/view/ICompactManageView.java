/*
 * Contract-list screen callbacks. Success delivers the CompactBean entries to show, and failure
 * carries no error details.
 */
package wj.retroaction.app.activity.service_module.compact.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.app.activity.service_module.compact.bean.CompactBean;

public interface ICompactManageView extends BaseView {

    void getListSuccess(List<CompactBean> compactBeanList);

    void getListFailed();
}
