/*
 * Surrender-reason screen callbacks. Success hands over the ObjBean entries of a
 * CompactSelectReasonBean response, the same item type the cancel-reason view uses, while failure
 * passes an untyped Object.
 */
package wj.retroaction.app.activity.service_module.compact.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.app.activity.service_module.compact.bean.CompactSelectReasonBean;

public interface ICompactSurrenderReasonView extends BaseView {

    /**
     * 获取原因成功
     */
    void getReasonSuccess(List<CompactSelectReasonBean.ObjBean> objBeanList);

    /**
     * 获取原因失败
     */
    void getReasonFail(Object bean);
}
