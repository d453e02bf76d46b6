/*
 * Presenter for the mine screen. It builds the fixed menu item lists the view displays and sends
 * two MineService requests through BasePresenter.requestDate, routing each result to MineView.
 * setAvatar updates the server and then, only on success, the locally stored avatar. getNovicePack
 * reports success with the parsed bean and failure with a message string.
 */
package wj.retroaction.activity.app.mainmodule.presenter.mine;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import java.util.ArrayList;

import javax.inject.Inject;

import wj.retroaction.activity.app.mainmodule.R;
import wj.retroaction.activity.app.mainmodule.bean.mine.MineFragmentItemBean;
import wj.retroaction.activity.app.mainmodule.bean.mine.NovicePacksBean;
import wj.retroaction.activity.app.mainmodule.retrofit.mine.MineService;
import wj.retroaction.activity.app.mainmodule.view.MineView;

public class MinePresenter extends BasePresenter {
    MineService mineService;
    MineView mMineView;
    UserStorage userStorage;

    @Inject
    public MinePresenter(MineService mineService, MineView mineView, UserStorage userStorage) {
        this.mineService = mineService;
        mMineView = mineView;
        this.userStorage = userStorage;
    }

    /**
     * Filled by initServiceData and returned as the same object, so the caller and this presenter
     * share one list.
     */
    private ArrayList<MineFragmentItemBean> itemServiceData = new ArrayList<>();

    /**
     * Appends eight entries on each call without clearing first, so a second call returns the same
     * list holding sixteen entries.
     */
    public ArrayList<MineFragmentItemBean> initServiceData() {
        itemServiceData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_fangzujiaofei, "房租缴费",null));
        itemServiceData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_repair, "预约维修",null));
        itemServiceData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_lock, "智能门锁",null));
        itemServiceData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_cleaning, "保洁查询",null));
        itemServiceData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_contract, "合同管理",null));
        itemServiceData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_notice, "入住须知",null));
        itemServiceData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_complaint, "租住投诉",null));
        itemServiceData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_housekeeper, "我的管家",null));
        return itemServiceData;
    }

    private ArrayList<MineFragmentItemBean> itemComprehensiveData = new ArrayList<>();

    /**
     * Appends five entries per call to its own shared list; as with initServiceData, repeated
     * calls grow it, and two calls give ten.
     */
    public ArrayList<MineFragmentItemBean> initComprehensiveData() {
        itemComprehensiveData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_activity, "活动管理",null));
        itemComprehensiveData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_invitation, "邀请好友",null));
        itemComprehensiveData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_security, "账号安全",null));
        itemComprehensiveData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_help, "帮助反馈",null));
        itemComprehensiveData.add(new MineFragmentItemBean(R.mipmap.icon_minefragment_setting, "我的设置",null));
        return itemComprehensiveData;
    }

    public void setAvatar(String avatar) {
        requestDate(mineService.setAvatar(avatar), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // The avatar is saved to UserStorage before the view is notified, and only after
                // the server accepted it, so a failed upload leaves the stored avatar unchanged.
                userStorage.saveAvatar(avatar);
                mMineView.setUserInfoSuccess(obj);
            }

            @Override
            public void onFaild(Object obj) {
                // Expects the failure payload to be a BaseBean and shows its message as a toast.
                // Network errors show nothing.
                BaseBean baseBean = (BaseBean)obj;
                mMineView.showToast(baseBean.getMsg());
            }

            @Override
            public void onNetWorkError(String errorMsg) {

            }
        });
    }

    @Override
    protected BaseView getView() {
        return mMineView;
    }

    public void getNovicePack() {
        requestDate(mineService.getNovicePackService(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                NovicePacksBean novicePacksBean = (NovicePacksBean)o;
                mMineView.getNovicePackSuccessed(novicePacksBean);
            }

            @Override
            public void onFaild(Object msg) {
                // The failure payload is cast to NovicePacksBean. A null payload skips the
                // callback, so the view gets no failure notice in that case.
                NovicePacksBean novicePacksBean = (NovicePacksBean)msg;
                if (novicePacksBean != null) {
                    String errorInfo = novicePacksBean.getMsg();
                    mMineView.getNovicePackFailed(errorInfo);
                }
            }

            @Override
            public void onNetWorkError(String msg) {
                // Network errors send a fixed message instead of one taken from the server
                // response.
                mMineView.getNovicePackFailed("对不起，出错了");
            }
        });
    }
}
