/*
 * Static success screen using the submit-success layout, titled with the help text and a
 * right-side close text. Tapping that right button finishes the activity, and other title buttons
 * are ignored.
 */
package wj.retroaction.activity.app.mine_module.help_center.page;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;

import wj.retroaction.activity.app.minemodule.R;

@IshangzuApi(openAnimation = 4)
@Router("scheme://userinfo/submit_suggestion_success_activity")
public class SubmitSuggestionSuccessActivity extends BaseActivity {
    @Override
    protected int getLayoutView() {
        return R.layout.activity_submit_success;
    }
    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton id) {
        switch (id) {
            case RIGHT:
                finish();
                break;
        }
    }

    @Override
    public String getActivityTag() {
        // Fixed page tag returned to the base activity.
        return "HelpFeedbackSuccess_page";
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
    mTitleBuilder
                .setMiddleTitleText("帮助反馈")
                .setRightText("关闭");
    }

    /**
     * No views here need binding or listeners, and initInjector is empty too since nothing is
     * injected.
     */
    @Override
    public void initUiAndListener() {

    }
}
