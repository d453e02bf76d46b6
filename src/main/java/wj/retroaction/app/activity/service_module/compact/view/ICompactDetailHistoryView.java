/*
 * Contract-history screen callbacks. Success passes the loaded history entries, and
 * getHistoryFaild reports a failed load with no details.
 */
package wj.retroaction.app.activity.service_module.compact.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.app.activity.service_module.compact.bean.CompactDetailHistoryBean;

public interface ICompactDetailHistoryView extends BaseView {

    void getHistorySuccess(List<CompactDetailHistoryBean> bean);

    void getHistoryFaild();
}
