/*
 * Loads the images of a sublet agreement for an order and passes them to the agreement view.
 * load_relet_agreement_detail sends the request through the inherited requestDateNew with the
 * "PAGE_LOADING" tag. On success the response is checked level by level. The view then gets either
 * the image list through loadReletAgreementSuccess or a fixed message and icon through
 * showNetError.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.CompactReletAgreementBean;
import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSubletPDFView;

public class CompactSubletPDFPresenter extends BasePresenter {

    private ICompactSubletPDFView mCompactSubletPDFView;
    private CompactService mCompactService;
    private UserStorage mUserStorage;

    /**
     * The view, service and storage are stored here; Dagger passes them in through
     * CompactSubletPDFPresenter_Factory in this order.
     */
    @Inject
    public CompactSubletPDFPresenter(ICompactSubletPDFView compactSubletPDFView, CompactService mCompactService, UserStorage mUserStorage) {
        this.mCompactSubletPDFView = compactSubletPDFView;
        this.mCompactService = mCompactService;
        this.mUserStorage = mUserStorage;
    }

    /**
     * 转租协议详情
     */
    public void load_relet_agreement_detail(String order_id) {
        requestDateNew(mCompactService.load_relet_agreement_detail(order_id), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // The payload must be a CompactReletAgreementBean or this cast throws; a null
                // payload passes the cast and is caught by the check below.
                CompactReletAgreementBean listBaseBeanNew = (CompactReletAgreementBean) obj;
                // All four tests must pass: the bean, its obj and the image list are non-null, and
                // the list has at least one item. For example, a response whose list has size 0
                // fails the last test and goes to the else branch, just as a missing obj does.
                if (listBaseBeanNew != null && listBaseBeanNew.getObj() != null && listBaseBeanNew.getObj().getImgObjList() != null && listBaseBeanNew.getObj().getImgObjList().size() > 0){
                    mCompactSubletPDFView.loadReletAgreementSuccess(listBaseBeanNew.getObj().getImgObjList());
                }else {
                    // The same message and icon are shown whether the response, its obj or its
                    // list is missing or the list is empty, so the view cannot tell these cases
                    // apart.
                    mCompactSubletPDFView.showNetError("\u534f\u8bae\u6b63\u5728\u5236\u4f5c\u4e2d", R.mipmap.icon_no_date_baoxiu);
                }
            }

            @Override
            public void onFaild(Object obj) {

            }

            @Override
            public void onNetWorkError(String err_msg) {

            }
        });
    }

    @Override
    protected BaseView getView() {
        return mCompactSubletPDFView;
    }
}
