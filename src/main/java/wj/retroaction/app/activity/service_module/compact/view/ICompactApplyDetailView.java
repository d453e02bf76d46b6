/*
 * Callbacks a presenter uses to drive the application-detail screen. They deliver the loaded
 * detail, open the house page, reload, end pull-to-refresh, cancel the application, and swap
 * loading or error views for content.
 */
package wj.retroaction.app.activity.service_module.compact.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.service_module.compact.bean.CompactApplyDetailBean;

public interface ICompactApplyDetailView extends BaseView {
    /**
     * 获取申请详情
     */
    void getApplyDetailSuccess(CompactApplyDetailBean.ObjBean apartmentBean);

    /**
     * 跳转房源详情
     */
    void jumpToHouseDetail();

    /**
     * 刷新页面
     */
    void refreshApplyDetail();

    /**
     * 关闭下拉Loading
     */
    void closeRefresh();

    /**
     * 取消申请
     */
    void canCancelApply();

    /**
     * 显示内容（收起加载、出错页）
     */
    void refreshView();

}
