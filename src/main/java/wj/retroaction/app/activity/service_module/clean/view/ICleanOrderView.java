package wj.retroaction.app.activity.service_module.clean.view;

import com.android.baselibrary.base.BaseView;
import com.android.businesslibrary.bean.clean.CleanOrderBean;

import java.util.List;

import wj.retroaction.app.activity.service_module.baoxiu.bean.CleaningEvaluateBean;

/**
 * 保洁预约列表
 */

public interface ICleanOrderView extends BaseView {
    /**
     * 显示工单列表
     *
     * @param list
     */
    void showCleanOrderList(List<CleanOrderBean> list);

    /**
     * 到访成功
     *
     * @param bean
     * @param orderId
     */
    void affirmSuccess(CleaningEvaluateBean bean, String orderId);

    /**
     * 获取列表失败
     */
    void getListFailed();

    /**
     * 关闭刷新动画
     */
    void closeReFresh();

    /**
     * 分页自动减1
     */
    void setPageSubTract();

    /** Puts the content back in place of the loading, empty or error view (BaseActivity's). */
    void refreshView();
}
