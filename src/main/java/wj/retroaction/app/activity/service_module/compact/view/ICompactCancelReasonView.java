/*
 * Screen callbacks for choosing a reason to cancel an application. One receives the reason list to
 * show, and the other signals that the chosen reason was submitted.
 */
package wj.retroaction.app.activity.service_module.compact.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.app.activity.service_module.compact.bean.CompactSelectReasonBean;

public interface ICompactCancelReasonView extends BaseView {

    /**
     * 获取原因成功
     */
    void getReasonSuccess(List<CompactSelectReasonBean.ObjBean> objBeanList);

    /**
     * 提交原因成功
     */
    void submitSuccess();
}
