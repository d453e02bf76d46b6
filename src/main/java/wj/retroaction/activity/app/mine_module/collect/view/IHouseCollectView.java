package wj.retroaction.activity.app.mine_module.collect.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.activity.app.mine_module.collect.bean.ActionCollectBean;
import wj.retroaction.activity.app.mine_module.collect.bean.HouseCollectBean;

/**
 * Callbacks for the house and action collect lists.
 */
public interface IHouseCollectView extends BaseView {
    void getHouseListSuccess(List<HouseCollectBean> data);

    void getActionListSuccess(List<ActionCollectBean> data);

    void getListFailed();

    void closeReFresh();

    void setState(int state);//设置显示状态

    void setCollect(Object object);

    /**
     * Lets the presenter step the page counter back after a page fails to load.
     */
    void setPageSubTract();

    void setCollectFailed(Object object);
}
