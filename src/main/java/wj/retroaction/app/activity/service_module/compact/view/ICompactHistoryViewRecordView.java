/*
 * Callback for the history-preview record screen, receiving the ObjBean payload of a
 * CompactHistoryViewBean response; it declares no failure callback.
 */
package wj.retroaction.app.activity.service_module.compact.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.service_module.compact.bean.CompactHistoryViewBean;

public interface ICompactHistoryViewRecordView extends BaseView {
    /**
     * 请求结果
     */
    void loadHistoryViewSuccess(CompactHistoryViewBean.ObjBean bean);
}
