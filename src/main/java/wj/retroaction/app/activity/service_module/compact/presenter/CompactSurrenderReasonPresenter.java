/*
 * Loads the surrender reasons for a given type and feeds them to the injected
 * ICompactSurrenderReasonView. getSurrenderReason asks CompactService for the reasons. It hands
 * that call and a callback to the inherited requestDateNew with a "PAGE_LOADING" tag, where the
 * other compact presenters use requestDate with "DIALOG_LOADING". getView returns the same view to
 * the base presenter.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import java.util.List;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.compact.bean.CompactSelectReasonBean;
import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSurrenderReasonView;

public class CompactSurrenderReasonPresenter extends BasePresenter {

    CompactService mCompactService;
    ICompactSurrenderReasonView iCompactSurrenderReasonView;
    UserStorage userStorage;

    @Inject
    CompactSurrenderReasonPresenter(ICompactSurrenderReasonView iCompactSurrenderReasonView, CompactService mCompactService, UserStorage userStorage) {
        this.mCompactService = mCompactService;
        this.iCompactSurrenderReasonView = iCompactSurrenderReasonView;
        this.userStorage = userStorage;
    }

    /**
     * 获取退租理由
     */
    public void getSurrenderReason(String type) {
        requestDateNew(mCompactService.getSurrenderReasonService(type), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                // The success result must be a CompactSelectReasonBean or this cast throws. When
                // getObj returns null, the view receives neither getReasonSuccess nor
                // getReasonFail for this request.
                CompactSelectReasonBean compactSelectReasonBean = (CompactSelectReasonBean) result;
                List<CompactSelectReasonBean.ObjBean> data = compactSelectReasonBean.getObj();
                if(data != null){
                    iCompactSurrenderReasonView.getReasonSuccess(data);
                }
            }

            @Override
            public void onFaild(Object result) {
                iCompactSurrenderReasonView.getReasonFail(result);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // getReasonFail therefore receives either the failure object or, on this branch,
                // the error message String, so its implementation has to accept both.
                iCompactSurrenderReasonView.getReasonFail(errorMsg);
            }
        });
    }
    @Override
    protected BaseView getView() {
        return iCompactSurrenderReasonView;
    }
}
