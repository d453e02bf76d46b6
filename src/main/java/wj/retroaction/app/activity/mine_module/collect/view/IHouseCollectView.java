package wj.retroaction.app.activity.mine_module.collect.view;

import java.util.List;

import wj.retroaction.app.activity.mine_module.collect.bean.ActionCollectBean;
import wj.retroaction.app.activity.mine_module.collect.bean.HouseCollectBean;

/**
 * Callbacks for the house and action collect lists; the house list's are the favourites screen's.
 */
public interface IHouseCollectView extends IMyHouseCollectView {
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
