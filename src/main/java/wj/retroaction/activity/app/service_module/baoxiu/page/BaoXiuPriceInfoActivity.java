/*
 * Shows the repair fee details layout under a titled toolbar; it needs no injection and no view
 * setup.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;

import wj.retroaction.activity.app.servicemodule.R;

/**
 * 报修资费明细
 */
@IshangzuApi(swipeback = true, openAnimation = -1)
public class BaoXiuPriceInfoActivity extends BaseActivity {

    @Override
    protected int getLayoutView() {
        return  R.layout.activity_baoxiu_info_price;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black).setMiddleTitleText("报修资费明细");
    }

    @Override
    public void initUiAndListener() {

    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clickedView) {

        // Only the LEFT title button is handled, and it just closes the screen; other buttons are
        // ignored.
        switch (clickedView) {
            case LEFT:
                finish();
                break;
        }
    }

}
