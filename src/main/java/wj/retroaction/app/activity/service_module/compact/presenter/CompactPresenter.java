/*
 * Drives the contract management screen: it loads the contract list for the user's stored ID card
 * number and checks whether a card type, card number and phone number belong to a renter. Both
 * requests go through BasePresenter helpers with a callback, and results flow to
 * ICompactManageView or into UserStorage, the same object the list request reads the ID card
 * number from.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.statistics.NewSendGaRequectUtil;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.CompactObjectBean;
import wj.retroaction.app.activity.service_module.compact.bean.ServiceBaseBean;
import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactManageView;

public class CompactPresenter extends BasePresenter {
    ICompactManageView mICompactView;
    CompactService mCompactService;
    UserStorage userStorage;

    @Inject
    CompactPresenter(ICompactManageView mICompactView, CompactService mCompactService, UserStorage userStorage) {
        this.mICompactView = mICompactView;
        this.mCompactService = mCompactService;
        this.userStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mICompactView;
    }

    public void getCompactList(boolean isFirstIn) {
        // The ID card number is read from UserStorage at call time, and the PAGE_LOADING tag is
        // passed only when isFirstIn is true; later reloads pass null instead.
        requestDateNew(mCompactService.getCompactList(userStorage.getIdCardNum()), isFirstIn ? "PAGE_LOADING" : null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                final CompactObjectBean listBean = ((CompactObjectBean) o);
                // A null bean, a null list or an empty list each lead to the "no contract data"
                // empty view; only a list with at least one contract reaches getListSuccess.
                if (listBean != null && listBean.getObj() != null && listBean.getObj().size() > 0) {
                    mICompactView.getListSuccess(listBean.getObj());
                } else {
                    mICompactView.showEmptyView("没有任何合同数据", R.mipmap.icon_no_date_baoxiu);
                }
            }

            @Override
            public void onFaild(Object o) {

            }

            @Override
            public void onNetWorkError(String errorMsg) {

            }
        });
    }

    public void getServiceIsRenter(String cradType, String cradNum, String phoneNum) {
        // Uses requestDate rather than requestDateNew, with no loading tag.
        requestDate(mCompactService.getServiceIsRenter(cradType, cradNum, phoneNum), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ServiceBaseBean serviceBaseBean = ((ServiceBaseBean) o);
                if (serviceBaseBean.getObj() != null) {
                    // The renter flag is stored whatever its value; only the value 1 triggers the
                    // extra writes and the statistics initialisation below.
                    userStorage.setIsRenter(serviceBaseBean.getObj().isRenter);
                    if (serviceBaseBean.getObj().isRenter == 1) {
                        userStorage.setIsCer(1);//租客认证通过
                        userStorage.setRealName(serviceBaseBean.getObj().getRealname());//租客实名
                        userStorage.setCid(serviceBaseBean.getObj().getCid());//租客ID
                        NewSendGaRequectUtil.getInstance().init();//认证启动Ga

                    }
                }
            }

            @Override
            public void onFaild(Object o) {
                final BaseBean baseBean = ((BaseBean) o);
                // Message and code are concatenated with no separator, e.g. msg "error" and code
                // 500 give "error500", shown in a top tip with the failure icon.
                mICompactView.showTopTip(baseBean.getMsg()+baseBean.getCode(),R.mipmap.icon_tipview_failed);
            }

            @Override
            public void onNetWorkError(String errorMsg) {

            }
        });
    }
}
