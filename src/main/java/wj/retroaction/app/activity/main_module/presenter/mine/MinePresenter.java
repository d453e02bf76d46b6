/*
 * Supplies the mine screen with two fixed menu lists and uploads a new avatar, reporting the
 * outcome to the injected MineView. The constructor receives the service, the view and the user
 * storage. setAvatar sends its request through the inherited requestDate with a callback. getView
 * hands that same view to the base class.
 */
package wj.retroaction.app.activity.main_module.presenter.mine;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import java.util.ArrayList;

import javax.inject.Inject;

import wj.retroaction.app.activity.main_module.R;
import wj.retroaction.app.activity.main_module.bean.mine.MineFragmentItemBean;
import wj.retroaction.app.activity.main_module.retrofit.mine.MineService;
import wj.retroaction.app.activity.main_module.view.MineView;

public class MinePresenter extends BasePresenter {
    @Inject
    public MinePresenter(MineService mineService, MineView mineView, UserStorage userStorage) {
        this.mineService = mineService;
        this.mMineView = mineView;
        this.userStorage = userStorage;
    }

    /**
     * Package-private and set only by the constructor; the callbacks in setAvatar read them when a
     * response comes back.
     */
    MineService mineService;
    MineView mMineView;
    UserStorage userStorage;
    /**
     * 服务列表数据
     */
    private ArrayList<MineFragmentItemBean> itemServiceData = new ArrayList<MineFragmentItemBean>();
    /**
     * 个人中心列表数据
     */
    private ArrayList<MineFragmentItemBean> itemComprehensiveData = new ArrayList<MineFragmentItemBean>();

    /**
     * 添加服务列表数据
     */
    public ArrayList<MineFragmentItemBean> initServiceData() {
        // Appends eight entries to the presenter's own list and returns that same list object, so
        // the list grows with every call; each entry pairs an icon resource with a label and a
        // null third argument.
        itemServiceData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_contract, "出租合同", null));
        itemServiceData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_lock, "智能门锁", null));
        itemServiceData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_fangzujiaofei, "房租缴费", null));
        itemServiceData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_repair, "预约维修", null));
        itemServiceData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_cleaning, "保洁查询", null));
        itemServiceData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_complaint, "租住投诉", null));
        itemServiceData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_housekeeper, "租房管家", null));
        itemServiceData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_notice, "入住须知", null));
        return itemServiceData;
    }

    /**
     * 添加个人中心列表数据
     */
    public ArrayList<MineFragmentItemBean> initComprehensiveData() {
        // Same pattern as initServiceData, with three entries appended to the second list.
        itemComprehensiveData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_security, "账号安全", null));
        itemComprehensiveData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_help, "帮助反馈", null));
        itemComprehensiveData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_setting, "我的设置", null));
        return itemComprehensiveData;
    }

    /**
     * 上传头像
     */
    public void setAvatar(final String avatar) {
        // Hands the request built by mineService and an anonymous BaseCallBack to the inherited
        // requestDate; avatar is final so the callback can still read it.
        requestDate(mineService.setAvatar(avatar), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onFaild(Object obj) {

                // The cast requires the failure payload to be a BaseBean: any other type throws
                // ClassCastException here, and a null payload fails on getMsg.
                BaseBean bean = (BaseBean) obj;

                mMineView.showTopTip(bean.getMsg(), R.mipmap.icon_tipview_failed);
            }

            @Override
            public void onSuccess(Object obj) {
                // The avatar is stored locally only after success, and before the view is told to
                // refresh from the response.
                userStorage.saveAvatar(avatar);

                //通知刷新本地avatar字段
                mMineView.setUserInfoSuccess(obj);
            }

            @Override
            public void onNetWorkError(String message) {

            }
        });
    }

    /**
     * Gives the base class the same view that the callbacks above update.
     */
    @Override
    protected BaseView getView() {
        return mMineView;
    }
}
