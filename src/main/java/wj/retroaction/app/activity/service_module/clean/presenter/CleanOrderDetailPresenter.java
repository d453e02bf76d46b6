/*
 * Loads one cleaning order's details and confirms arrival for that order on the order-detail
 * screen. loadOrderDetail goes through requestDateNew and feeds the order object to updateContent.
 * loadAffirmCome goes through requestDate and hands the confirmation result to affirmSuccess. Both
 * report through ICleanOrderDetailView, which getView returns to the base class.
 */
package wj.retroaction.app.activity.service_module.clean.presenter;

import android.text.TextUtils;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.app.activity.service_module.clean.bean.CleanOrderDetailInfoBean;
import wj.retroaction.app.activity.service_module.clean.retrofit.CleanService;
import wj.retroaction.app.activity.service_module.clean.view.ICleanOrderDetailView;

public class CleanOrderDetailPresenter extends BasePresenter {
    private ICleanOrderDetailView mCleanOrderDetailView;
    private CleanService mCleanService;
    private UserStorage mUserStorage;

    @Inject
    public CleanOrderDetailPresenter(ICleanOrderDetailView cleanOrderDetailView, CleanService cleanService, UserStorage userStorage) {
        mCleanOrderDetailView = cleanOrderDetailView;
        mCleanService = cleanService;
        mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mCleanOrderDetailView;
    }

    public void loadOrderDetail(String order_id, Boolean isRefresh) {


        String loadingType;
        // The flag only picks the loading style: true gives PAGE_LOADING and false gives
        // DIALOG_LOADING. The same request is sent either way.
        if (isRefresh) {
            loadingType = "PAGE_LOADING";
        } else {
            loadingType = "DIALOG_LOADING";
        }

        requestDateNew(mCleanService.getCleanOrderDetail(order_id), loadingType, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                CleanOrderDetailInfoBean cleanOrderDetailInfoBean = (CleanOrderDetailInfoBean) o;

                //关闭刷新
                mCleanOrderDetailView.closeRefresh();

                // The refresh indicator is closed before this check, so both branches end with it
                // off. An order body without obj is shown as a full-page error rather than as
                // partial content.
                if (cleanOrderDetailInfoBean.getObj() != null) {
                    mCleanOrderDetailView.updateContent(cleanOrderDetailInfoBean.getObj());

                } else {
                    mCleanOrderDetailView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                }


            }

            @Override
            public void onFaild(Object msg) {

            }

            @Override
            public void onNetWorkError(String msg) {

            }
        });


    }


    public void loadAffirmCome(String order_id) {

        requestDate(mCleanService.getAffirmCome(order_id), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                CleaningEvaluateBean cleaningEvaluateBean = (CleaningEvaluateBean) o;
                if (cleaningEvaluateBean != null && cleaningEvaluateBean.getObj() != null) {
                    // Sets is_complaint to "Y" on the returned order before the view receives it,
                    // which is the opposite of the "N" that complaint submission sets. A null body
                    // or obj passes through unchanged.
                    cleaningEvaluateBean.getObj().setIs_complaint("Y");

                }
                mCleanOrderDetailView.affirmSuccess(cleaningEvaluateBean);
            }

            @Override
            public void onFaild(Object msg) {
                BaseBean bean = (BaseBean) msg;
                // A null failure body is accepted here and falls back to the fixed message, just
                // like an empty message does.
                mCleanOrderDetailView.showTopTip(bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);

            }

            @Override
            public void onNetWorkError(String msg) {
                // Every network error shows the offline message, without checking connectivity
                // first.
                mCleanOrderDetailView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
            }
        });




    }
}
