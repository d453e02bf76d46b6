/*
 * Confirmation screen opened through the ishangzu router URI after feedback is submitted. It has
 * no presenter, injection or listeners of its own. It shows a fixed layout under a title bar, and
 * the right-hand close button finishes the activity.
 */
package wj.retroaction.app.activity.mine_module.help_center.page;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;

import wj.retroaction.app.activity.mine_module.R;

/**
 * 反馈 成功页面
 */
@Router(value = "ishangzu://userinfo/submit_suggestion_success_activity")
@IshangzuApi(openAnimation = 4)
public class SubmitSuggestionSuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutView() {
        return R.layout.activity_submit_success;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initToolBar(TitleBuilder titleBuilder) {
        // The middle title reads help and feedback, and the right-hand text reads close; the click
        // handler below acts on that button.
        titleBuilder.setMiddleTitleText("帮助反馈").setRightText("关闭");
    }

    @Override
    public void initUiAndListener() {
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton button) {
        // Only the RIGHT button is handled, so taps on any other title button do nothing here.
        switch (button) {
            case RIGHT:
                finish();
                break;
        }
    }

    @Override
    protected BasePresenter getChildPresenter() {
        // No presenter is returned because this page has no data to load.
        return null;
    }

    @Override
    public String getActivityTag() {
        return "HelpFeedbackSuccess_page";
    }
}
