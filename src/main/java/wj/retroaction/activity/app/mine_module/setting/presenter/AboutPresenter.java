/*
 * Loads the about-page data and passes the outcome to an IAboutView. getInfo gives the service's
 * Observable, the "PAGE_LOADING" tag and a callback to the inherited requestDate, which then calls
 * one of three branches. A non-null success refreshes the view and then passes the bean on. A
 * server failure reports the raw object and shows a message. A network error shows the view's
 * default error screen. getView returns the injected view so the base class can use it.
 */
package wj.retroaction.activity.app.mine_module.setting.presenter;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.StringUtils;

import javax.inject.Inject;

import wj.retroaction.activity.app.mine_module.setting.bean.Response_HomeInfo;
import wj.retroaction.activity.app.mine_module.setting.retrofit.SettingService;
import wj.retroaction.activity.app.mine_module.setting.view.IAboutView;
import wj.retroaction.activity.app.minemodule.R;

public class AboutPresenter extends BasePresenter {

     IAboutView iAboutView;
    SettingService mineService;

    @Inject
    AboutPresenter(IAboutView iAboutView, SettingService mineService) {
        this.iAboutView = iAboutView;
        this.mineService = mineService;
    }

    @Override
    protected BaseView getView() {
        return iAboutView;
    }

    public void getInfo(){
        requestDate(mineService.getAboutInfo(), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Response_HomeInfo response_homeInfo = (Response_HomeInfo) o;
                // A success carrying null is ignored, so the view stays as it was.
                if(response_homeInfo!=null){
                    iAboutView.refreshView();
                    iAboutView.OnSuccessed(response_homeInfo);
                }
            }

            @Override
            public void onFaild(Object o) {
                BaseBean baseBean = (BaseBean) o;
                iAboutView.OnFailed(o);
                // Shows the server's message when present and non-empty; otherwise, for a null
                // bean or an empty message, it shows the fixed fallback text with the system error
                // icon.
                iAboutView.showNetError(baseBean != null && !StringUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                iAboutView.showNetError();
            }


        });
    }
}
