/*
 * Shows the about screen: the app version, a phone number that dials when tapped, and content
 * fetched by AboutPresenter. initInjector builds a DaggerSettingComponent with a SettingModule
 * that holds this activity, and the component injects the presenter. initUiAndListener then wires
 * the views and requests the content, and onReloadClicked requests it again. In debug builds the
 * header image also gets the double-tap handler that feeds VirtualServerReceiver.
 */
package wj.retroaction.app.activity.mine_module.setting.page;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.BuildConfigUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;

import javax.inject.Inject;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.setting.bean.Response_HomeInfo;
import wj.retroaction.app.activity.mine_module.setting.ioc.DaggerSettingComponent;
import wj.retroaction.app.activity.mine_module.setting.ioc.SettingModule;
import wj.retroaction.app.activity.mine_module.setting.presenter.AboutPresenter;
import wj.retroaction.app.activity.mine_module.setting.view.IAboutView;

/**
 * @描述: 关于页面。
 */
@IshangzuApi(openAnimation = 4)
public class AboutActivity extends BaseActivity<AboutPresenter> implements IAboutView {

    /**
     * Time of the last recorded image tap in milliseconds, read and written by AboutActivity$2; 0
     * until the first tap.
     */
    long mTapTime;
    @Inject
    AboutPresenter aboutPresenter;
    TextView about;
    ImageView imageView4;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_about;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked){
            case LEFT:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Returns null until initInjector has filled the injected field.
     */
    @Override
    protected AboutPresenter getChildPresenter() {
        return aboutPresenter;
    }

    @Override
    public void initInjector() {
        // Passing this to SettingModule makes this activity the IAboutView that the component
        // provides.
        DaggerSettingComponent.builder().applicationComponent(getApplicationComponent())
                .settingModule(new SettingModule(this))
                .build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("关于安居宝")
                .setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    TextView phone;
    @Override
    public void initUiAndListener() {
        about= (TextView) $(R.id.info);
        imageView4= (ImageView) $(R.id.imageView4);
        manager = this.getPackageManager();

        // Looks up the app's own package; on any exception info stays null and the version text
        // uses the fallback below.
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: versionName "3.2.1" shows 版本号V3.2.1, while the fallback shows a bare 3.0.0
        // without the prefix.
        if (info != null)
            ((TextView) findViewById(R.id.tv_version)).setText("版本号V"+ info.versionName.toString());
        else
            ((TextView) findViewById(R.id.tv_version)).setText("3.0.0");
        phone= (TextView) findViewById(R.id.phone);
        phone.setOnClickListener(new AboutActivity$1(this));

        // Needs aboutPresenter to be injected already; a null field here throws a
        // NullPointerException.
        aboutPresenter.getInfo();

        if (BuildConfigUtil.BUILD_ENVIRONMENT.equals("debug")) {
            imageView4.setOnClickListener(new AboutActivity$2(this));
        }
    }
    PackageManager manager;
    PackageInfo info = null;
    @Override
    public void OnSuccessed(Response_HomeInfo aboutinfo) {
        about.setText(aboutinfo.getObj().getContent());
        String imgSrc = aboutinfo.getObj().getImg();
        // With an empty image URL, imageView4 keeps whatever the layout gave it; otherwise the
        // image is loaded through GlideUtils' round-bitmap loader.
        if (StringUtils.isNotEmpty(imgSrc))
            GlideUtils.getInstance().LoadContextRoundBitmap(mContext, imgSrc, imageView4, 10);
    }

    @Override
    public void OnFailed(Object obj) {

    }

    @Override
    public void onReloadClicked() {
        aboutPresenter.getInfo();
    }

    @Override
    protected View getLoadingTargetView() {
        return $(R.id.ll_contain);
    }
}
