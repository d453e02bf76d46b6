/*
 * Plain screen for repair price details whose content comes only from its layout; it has no
 * injection and no presenter, and its left title button just finishes it.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;

import wj.retroaction.app.activity.service_module.R;

@IshangzuApi(openAnimation = -1, swipeback = true)
public class BaoXiuPriceInfoActivity extends BaseActivity {
    @Override
    protected int getLayoutView() {
        return R.layout.activity_baoxiu_info_price;
    }

    @Override
    public void initInjector() {

    }

    @Override
    protected BasePresenter getChildPresenter() {
        // Returning null tells the base class this screen has no presenter.
        return null;
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black)
                .setMiddleTitleText("报修资费明细");
    }

    @Override
    public void initUiAndListener() {

    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }
}
