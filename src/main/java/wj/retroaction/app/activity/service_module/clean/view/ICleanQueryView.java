package wj.retroaction.app.activity.service_module.clean.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.app.activity.service_module.clean.bean.CleanBean;

/**
 * 保洁预约
 */

public interface ICleanQueryView extends  BaseView{
    /**
     * 显示列表
     *
     * @param beans
     */
    void showCleanList(List<CleanBean> beans);

    /**
     * 关闭空页面
     */
    void closeEmptyView();

    /**
     * 开启空页面
     */
    void showEmptyView();

    /** Puts the content back in place of the loading, empty or error view (BaseActivity's). */
    void refreshView();
}
