/*
 * Shows the house feedback screen. The base class gets its layout from getLayoutView, and
 * initToolBar gives the title bar a back icon, a middle title and a submit text.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;

import wj.retroaction.activity.app.findhousemodule.R;

/**
 * 房源详情--房源反馈
 */

@IshangzuApi(openAnimation = 4)
public class HouseDetailSuggest extends BaseActivity {
    @Override
    protected int getLayoutView() {
        return R.layout.activity_house_detail_suggest;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("反馈房源")
                .setLeftDrawable(R.mipmap.icon_title_back_black)
                .setRightText("提交");
    }

    @Override
    public void initUiAndListener() {

    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left button is handled, and it finishes the page; clicks on the submit text
        // fall through with no action.
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }
}
