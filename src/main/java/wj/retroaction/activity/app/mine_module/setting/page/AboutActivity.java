/*
 * Shows the about screen. It injects AboutPresenter through DaggerSettingComponent with itself as
 * the IAboutView, fills the version label from the package manager, asks the presenter for the
 * about info, and shows the returned text and image in OnSuccessed. Clicks on the phone label go
 * to PhoneClickListener; in debug builds, clicks on the image go to TapClickListener, which stores
 * times in mTapTime. The reload action repeats the same presenter request.
 */
package wj.retroaction.activity.app.mine_module.setting.page;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;

import javax.inject.Inject;

import wj.retroaction.activity.app.mine_module.setting.bean.Response_HomeInfo;
import wj.retroaction.activity.app.mine_module.setting.ioc.DaggerSettingComponent;
import wj.retroaction.activity.app.mine_module.setting.ioc.SettingModule;
import wj.retroaction.activity.app.mine_module.setting.presenter.AboutPresenter;
import wj.retroaction.activity.app.mine_module.setting.view.IAboutView;
import wj.retroaction.activity.app.minemodule.BuildConfig;
import wj.retroaction.activity.app.minemodule.R;

@IshangzuApi(openAnimation = 4)
public class AboutActivity extends BaseActivity<AboutPresenter> implements IAboutView {

    /**
     * about and imageView4 are set only in initUiAndListener, so OnSuccessed relies on that having
     * run first.
     */
    TextView about;
    ImageView imageView4;
    @Inject
    AboutPresenter aboutPresenter;
    PackageInfo info = null ;
    PackageManager manager ;
    /**
     * 双击按钮标志
     */
    long mTapTime ;

    TextView phone;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_about;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left title button is handled, and it closes the screen; other buttons do
        // nothing here.
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    public void initInjector() {
        // Passing this into SettingModule makes the activity the IAboutView that the graph
        // provides. aboutPresenter stays null until this injection runs, and initUiAndListener
        // calls it.
        DaggerSettingComponent.builder().applicationComponent(getApplicationComponent())
                .settingModule(new SettingModule(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("关于示例应用")
                .setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        about = (TextView) $(R.id.info);
        imageView4 = (ImageView) $(R.id.imageView4);
        manager = this.getPackageManager();
        // A lookup failure is only logged: info stays null and the else branch below takes over.
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With versionName 3.1.0 the label reads 版本号V3.1.0; without package info it shows the bare
        // text 3.0.0, with no prefix.
        if (null != info) {
            ((TextView)findViewById(R.id.tv_version)).setText("版本号V" + info.versionName.toString());
        } else {
            ((TextView)findViewById(R.id.tv_version)).setText("3.0.0");
        }
        phone = (TextView) findViewById(R.id.phone);
        // The listener keeps this activity and reads phone's text only when clicked, so it dials
        // whatever the label shows at that moment.
        phone.setOnClickListener(new PhoneClickListener(AboutActivity.this));
        aboutPresenter.getInfo();

        // The tap listener is attached only when BUILD_TYPE equals debug; in other builds this
        // method gives the image no click handler.
        if (BuildConfig.BUILD_TYPE.equals("debug")){
            imageView4.setOnClickListener(new TapClickListener(AboutActivity.this));
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // presenter 返回结果
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void OnSuccessed(Response_HomeInfo aboutinfo) {
        about.setText(aboutinfo.getObj().getContent());
        String imgSrc = aboutinfo.getObj().getImg();
        // For an empty image source the load is skipped, leaving imageView4 as the layout set it;
        // the text is set either way.
        if (StringUtils.isNotEmpty(imgSrc)){
            GlideUtils.getInstance().LoadContextRoundBitmap(mContext,imgSrc,imageView4,10);
        }
    }

    @Override
    public void OnFailed(Object obj) {

    }

    @Override
    public void onReloadClicked() {
        // Issues the same getInfo request that initUiAndListener issues on start.
        aboutPresenter.getInfo();
    }

    @Override
    protected View getLoadingTargetView() {
        return $(R.id.ll_contain);
    }

}
