/*
 * A feedback screen that so far only sets up its title bar, with a middle title, a back icon on
 * the left and submit text on the right, and closes when back is pressed. Its layout comes from
 * activity_house_detail_suggest.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;

import wj.retroaction.app.activity.findhouse_module.R;

/**
 * 房源反馈页面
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
        // Only LEFT is handled, so tapping the right submit text has no effect here.
        switch (clicked){
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    protected BasePresenter getChildPresenter() {
        // No presenter is supplied.
        return null;
    }
}
