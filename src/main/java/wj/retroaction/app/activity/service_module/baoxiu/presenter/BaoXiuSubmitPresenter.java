/*
 * Presenter for the repair submission screen, bound to the per-activity scope. getBaoXiuContent
 * loads the page data, and sendRepairContent validates a RepairSubmitBean and then posts it, both
 * through the BasePresenter request helpers with results routed to BaoXiuSubmitView. The page load
 * chooses between an empty state, the page content or an error page. The submit either finishes
 * the page or shows a tip or an error page.
 */
package wj.retroaction.app.activity.service_module.baoxiu.presenter;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.StringUtils;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairSubmitBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.Response_BaoXiuContent;
import wj.retroaction.app.activity.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.app.activity.service_module.baoxiu.view.BaoXiuSubmitView;

@PerActivity
public class BaoXiuSubmitPresenter extends BasePresenter {

    private BaoXiuSubmitView mBaoXiuSubmitView;

    private BaoXiuService mBaoXiuService;

    @Inject
    public BaoXiuSubmitPresenter(BaoXiuSubmitView baoXiuSubmitView, BaoXiuService baoXiuService) {
        mBaoXiuSubmitView = baoXiuSubmitView;
        mBaoXiuService = baoXiuService;
    }

    @Override
    protected BaseView getView() {
        return mBaoXiuSubmitView;
    }


    /**
     * 初始化页面
     */
    public void getBaoXiuContent() {
        requestDate(mBaoXiuService.getBaoXiuContent(), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {

                // A null obj, a null address list or an empty list all lead to the empty state.
                // For example, an obj whose address list has 0 entries never reaches initPageDate.
                Response_BaoXiuContent bean = (Response_BaoXiuContent) o;
                /**
                 * 判断是否有有效合同
                 */

                if (bean.getObj() == null || bean.getObj().getAddressList() == null || bean.getObj().getAddressList().size() <= 0) {
                    mBaoXiuSubmitView.showEmptyView("暂无有效合同",R.mipmap.icon_no_date_baoxiu);
                } else {
                    mBaoXiuSubmitView.initPageDate(bean);
                }
            }

            @Override
            public void onFaild(Object msg) {
                BaseBean baseBean = (BaseBean) msg;


                // A non-empty server message goes to the error page; otherwise fixed text is
                // shown, both with the system error icon.
                if (StringUtils.isNotEmpty(baseBean.getMsg())) {
                    mBaoXiuSubmitView.showNetError(baseBean.getMsg(),R.mipmap.ic_system_error);
                } else {
                    mBaoXiuSubmitView.showNetError("对不起，出错了",R.mipmap.ic_system_error);
                }


            }

            @Override
            public void onNetWorkError(String msg) {
                // A connected device that still failed gets the generic error with an icon, while
                // no connection uses the view's no-argument error display. The message argument is
                // never shown.
                if (NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mBaoXiuSubmitView.showNetError("对不起，出错了",R.mipmap.ic_system_error);
                } else {
                    mBaoXiuSubmitView.showNetError();
                }

            }
        });
    }

    public void sendRepairContent(RepairSubmitBean repairSubmitBean) {
        // Validation happens before any request. A null bean, a null phone, or a phone length
        // other than 11 or 12 shows a warning tip and returns without calling the service. For
        // example, lengths 11 and 12 pass, while 10 and 13 stop here. Only the length is checked,
        // not the characters.
        if (repairSubmitBean == null || repairSubmitBean.getLinkman_phone() == null || !(repairSubmitBean.getLinkman_phone().length() == 11 || repairSubmitBean.getLinkman_phone().length() ==12)) {
            mBaoXiuSubmitView.showTopTip("手机号有误", R.mipmap.icon_warning);
            return;
        }
        requestDateNew(mBaoXiuService.sendRepairContent(repairSubmitBean), "DIALOG_LOADING",
                new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                     // On success the response is not read; the page is finished with a
                     // single-space string.
                     mBaoXiuSubmitView.finishPage(" ");
                    }

                    @Override
                    public void onFaild(Object msg) {

                        BaseBean baseBean = (BaseBean) msg;
                        if (StringUtils.isNotEmpty(baseBean.getMsg())) {
                            // When a message is present, codes 700103 and 700104 show it as a
                            // failure tip, and any other code shows it on the full error page.
                            if (baseBean.getCode() == 700103 || baseBean.getCode() == 700104) {
                                mBaoXiuSubmitView.showTopTip(baseBean.getMsg(), R.mipmap.icon_tipview_failed);
                            } else {
                                mBaoXiuSubmitView.showNetError(baseBean.getMsg(),R.mipmap.ic_system_error);

                            }
                        } else {
                            // With no message at all, a retry tip is shown whatever the code is.
                            mBaoXiuSubmitView.showTopTip("提交失败,请重试", R.mipmap.icon_tipview_failed);
                        }


                    }

                    @Override
                    public void onNetWorkError(String msg) {
                        // Here the network error message itself is shown on the error page when it
                        // is non-empty, unlike the page load, which ignores it.
                        if (StringUtils.isNotEmpty(msg)){
                            mBaoXiuSubmitView.showNetError(msg,R.mipmap.ic_system_error);


                        }else{
                            mBaoXiuSubmitView.showTopTip("提交失败,请重试", R.mipmap.icon_tipview_failed);
                        }

                    }
                });
    }
}
