/*
 * Loads the about-page data through SettingService and routes the outcome to IAboutView. On a
 * non-null response the view is refreshed and then handed the data. On a server failure it gets
 * the failure object and an error display, and on a network error a plain network-error display.
 * requestDate from BasePresenter drives the request, and getView gives that base class the same
 * view the callbacks use.
 */
package wj.retroaction.app.activity.mine_module.setting.presenter;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.StringUtils;

import javax.inject.Inject;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.setting.bean.Response_HomeInfo;
import wj.retroaction.app.activity.mine_module.setting.retrofit.SettingService;
import wj.retroaction.app.activity.mine_module.setting.view.IAboutView;

/**
 * 关于App的Presenter
 */
public class AboutPresenter extends BasePresenter {
    SettingService mineService;
    IAboutView iAboutView;

    @Inject
    AboutPresenter(IAboutView iAboutView,SettingService mineService) {
        this.iAboutView=iAboutView;
        this.mineService=mineService;
    }


    /**
     * 获取关于页信息
     */
    public void getInfo() {
        requestDate(mineService.getAboutInfo(), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // A null response is dropped with no view call at all.
                Response_HomeInfo response_homeInfo=(Response_HomeInfo)o;
                if (response_homeInfo!=null){
                    iAboutView.refreshView();
                    iAboutView.OnSuccessed(response_homeInfo);
                }
            }

            @Override
            public void onFaild(Object o) {
                BaseBean baseBean=(BaseBean)o;
                iAboutView.OnFailed(o);
                // Shows the server's msg when it is present and non-empty, otherwise a fixed
                // fallback text, both with the system-error icon.
                iAboutView.showNetError(baseBean != null && !StringUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
            }

            @Override
            public void onNetWorkError(String s) {
                iAboutView.showNetError();
            }
        });
    }

    @Override
    protected BaseView getView() {
        return iAboutView;
    }

}
