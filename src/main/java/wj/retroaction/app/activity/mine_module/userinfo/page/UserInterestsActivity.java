/*
 * Shows interest categories with selectable child tags and lets the user save the chosen tags. On
 * start it reads the launch type and the previously chosen ids, disables the save button, builds
 * the adapter and asks the presenter for the list. showUserInterestsList keeps only those chosen
 * ids that exist in the loaded data, hands them to the adapter and enables saving if any remain.
 * On save, the current selection is read back from the adapter and either sent through the
 * presenter, returned to the caller as a result, or dropped, depending on the launch type. After
 * the presenter reports success through saveInterestsSuccess, the screen closes one second later.
 */
package wj.retroaction.app.activity.mine_module.userinfo.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.userinfo.adapter.UserInterestsAdapter;
import wj.retroaction.app.activity.mine_module.userinfo.bean.UserInterestsFirstBean;
import wj.retroaction.app.activity.mine_module.userinfo.ioc.DaggerUserInfoComponent;
import wj.retroaction.app.activity.mine_module.userinfo.ioc.UserInfoModule;
import wj.retroaction.app.activity.mine_module.userinfo.presenter.UserInterestsPresenter;
import wj.retroaction.app.activity.mine_module.userinfo.view.IUserInterestsView;

@IshangzuApi(openAnimation = -1, swipeback = false)
@Router(value = {"ishangzu://userinfo/interests_activity"})
public class UserInterestsActivity extends BaseActivity<UserInterestsPresenter> implements IUserInterestsView {

    // Accepted values of the "type" launch parameter; they decide what the save button does.
    public static final String TYPE_USER_INFO = "type_user_info";
    public static final String TYPE_PERFECT_INFO = "type_perfect_info";

    // Set by initInjector, and must be set before initUiAndListener uses it to request the list.
    @Inject UserInterestsPresenter mUserInterestsPresenter;

    // Stored by initToolBar; setAdapter and setRightTitleEnable use it, so initToolBar has to run
    // before initUiAndListener.
    private TitleBuilder mTitleBuilder;
    private UserInterestsAdapter mUserInterestsAdapter;
    private IshangzuRecycler rv_user_interests;
    // The same list instance is handed to the adapter; loaded rows reach the adapter through
    // addData.
    private List<UserInterestsFirstBean> mInterestsList = new ArrayList<>();  // 用户兴趣爱好
    private String mType;
    // Comma-separated ids. At first they come from the launch parameter; on save they are replaced
    // by the adapter's selection. Names are only filled on save.
    private String mInterestIds, mInterestNames;    // 已选的用户兴趣爱好

    @Override
    protected int getLayoutView() {
        return R.layout.activity_userinterests_layout;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                // The adapter owns the live selection, so the ids and names are read back from it
                // at save time.
                mInterestIds = mUserInterestsAdapter.getmSelectInterestIds();
                mInterestNames = mUserInterestsAdapter.getmSelectInterestNames();
                if (TYPE_USER_INFO.equals(mType)) {
                    mUserInterestsPresenter.saveInterests(mInterestIds, mInterestNames);
                } else if (TYPE_PERFECT_INFO.equals(mType)) {   // 完善信息流程
                    // The result uses the same "interest_tag_id" key that initUiAndListener reads
                    // at launch, plus the matching names.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("interest_tag_id", mInterestIds);
                    bundle.putString("interest_tag_name", mInterestNames);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // Any other type, including the empty default, closes the screen without
                    // saving.
                    finish();
                }
                break;
            default:
        }
    }

    @Override
    public void initInjector() {
        // Passes this activity into the module, then fills mUserInterestsPresenter through the
        // built component.
        DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("兴趣爱好").setLeftDrawable(R.mipmap.icon_title_back_black)
                .setRightText("保存");
        this.mTitleBuilder = mTitleBuilder;
    }

    @Override
    public void initUiAndListener() {
        // A missing type becomes "", which makes the save button take the close-only branch.
        mType = getParamsFromActivity("type", "");
        mInterestIds = getParamsFromActivity("interest_tag_id", "");
        // Saving starts disabled; in this class only showUserInterestsList turns it on.
        setRightTitleEnable(false);
        rv_user_interests = $(R.id.rv_user_interests);
        setAdapter();
        mUserInterestsPresenter.loadProfessionalTypeList();
    }

    private void setAdapter() {
        mUserInterestsAdapter = new UserInterestsAdapter(this, R.layout.item_user_interests, mInterestsList, this, mTitleBuilder);
        rv_user_interests.setLayoutManager(new LinearLayoutManager(mContext));
        rv_user_interests.setAnimAdapter(mUserInterestsAdapter, 3);
        // The adapter itself supplies the paint, visibility and margin for each divider.
        rv_user_interests.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .paintProvider(mUserInterestsAdapter)
                .visibilityProvider(mUserInterestsAdapter)
                .marginProvider(mUserInterestsAdapter)
                .build());
    }

    private void setRightTitleEnable(boolean enable) {
        if (enable) {
            mTitleBuilder.setRightTextClickEnable(true).setRightTextColor(ContextCompat.getColor(mContext, R.color.black_color));
        } else {
            mTitleBuilder.setRightTextClickEnable(false).setRightTextColor(ContextCompat.getColor(mContext, R.color.txt_light_gray));
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error states cover the whole content view.
        return getContentView();
    }

    @Override
    protected UserInterestsPresenter getChildPresenter() {
        return mUserInterestsPresenter;
    }

    @Override
    public void onReloadClicked() {
        // Retry repeats the same list request made at startup.
        mUserInterestsPresenter.loadProfessionalTypeList();
    }

    @Override
    public void showUserInterestsList(List<UserInterestsFirstBean> firstBeen) {
        List<String> selectListNewIds = new ArrayList<>();
        List<String> selectListNewNames = new ArrayList<>();
        // With no chosen ids, matching is skipped and both selection lists stay empty.
        if (StringUtils.isNotEmpty(mInterestIds)) {
            // The length check matters: "," splits into an empty array, so nothing can match.
            String[] interestsSelect = mInterestIds.split(",");
            if (interestsSelect != null && interestsSelect.length > 0) {
                // For every child tag of every category, each chosen id is compared. For example,
                // ids "3,7" against data that holds tag 7 but not tag 3 give the ids [7] and that
                // tag's name; the stale 3 is dropped. The result follows the order of the loaded
                // list, not of the string. An id repeated in the string is added once per repeat.
                for (int i = 0; i < firstBeen.size(); i++) {
                    for (int j = 0; j < firstBeen.get(i).getChildrenlist().size(); j++) {
                        for (int z = 0; z < interestsSelect.length; z++) {
                            if (interestsSelect[z].equals(firstBeen.get(i).getChildrenlist().get(j).getInterest_tag_id())) {
                                selectListNewIds.add(firstBeen.get(i).getChildrenlist().get(j).getInterest_tag_id());
                                selectListNewNames.add(firstBeen.get(i).getChildrenlist().get(j).getTag_name());
                            }
                        }
                    }
                }
            }
        }
        mUserInterestsAdapter.setmSelectInterestIds(selectListNewIds);
        mUserInterestsAdapter.setmSelectInterestNames(selectListNewNames);
        mUserInterestsAdapter.addData(firstBeen);
        // Saving is enabled only if at least one chosen id was found in the loaded data.
        setRightTitleEnable(selectListNewIds.size() > 0);
    }

    @Override
    public void saveInterestsSuccess() {
        showTopTip("保存成功", R.mipmap.icon_tipview_success);
        // The Handler is bound to the current thread's looper, and the tip stays on screen for the
        // one second before finish.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public String getActivityTag() {
        return "MindData_Hobby_click";
    }
}
