/*
 * Shows the cleaning progress of one order as a vertical list. initToolBar reads the order id from
 * the intent extras and falls back to "" when it is absent. initUiAndListener attaches an adapter
 * to the shared mProgress list and asks the injected presenter to load the order's progress. The
 * presenter answers through getProgressSuccess, which refills that same list, and the reload
 * button repeats the request with the same id.
 */
package wj.retroaction.activity.app.service_module.clean.page;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.clean.adapter.CleanProgressAdapter;
import wj.retroaction.activity.app.service_module.clean.bean.CleanProgressBean;
import wj.retroaction.activity.app.service_module.clean.ioc.CleanModule;
import wj.retroaction.activity.app.service_module.clean.ioc.DaggerICleanComponent;
import wj.retroaction.activity.app.service_module.clean.presenter.CleanProgressPresenter;
import wj.retroaction.activity.app.service_module.clean.view.ICleanProgressView;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * 保洁进度界面
 */
@IshangzuApi(openAnimation = 4)
public class CleanProgressActivity extends BaseActivity<CleanProgressPresenter> implements ICleanProgressView {

    /**
     * Intent extra key callers use to pass the order id; a missing key yields "".
     */
    public static final String KEY_CLEAN_ORDER_ID = "key_clean_order_id";
    private static final String TAG = "CleanProgress_page";

    RecyclerView rv_clean_progress;

    CleanProgressAdapter mCleanProgressReadAdapter;

    /**
     * The adapter is built over this very list instance, so updates must change its contents in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    List<CleanProgressBean> mProgress = new ArrayList<>();
    @Inject
    CleanProgressPresenter mCleanProgressReadPresenter;

    private String mCleanOrderId;

    @Override
    public void initInjector() {
        // Fills the @Inject presenter field from the component; until this runs the presenter is
        // null and every load call would fail.
        DaggerICleanComponent.builder()
                .applicationComponent(getApplicationComponent())
                .cleanModule(new CleanModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("保洁进度")
                .setLeftDrawable(R.mipmap.icon_title_back_black);
        Bundle bundle = getIntent().getExtras();
        // getExtras() is null when the intent carries no extras; both branches leave the id
        // non-null, so the presenter never receives null.
        if (bundle != null) {
            mCleanOrderId = getIntent().getExtras().getString(KEY_CLEAN_ORDER_ID, "");
        } else {
            mCleanOrderId = "";
        }
    }

    @Override
    public void initUiAndListener() {
        rv_clean_progress = (RecyclerView) $(R.id.rv_clean_progress);
        rv_clean_progress.setLayoutManager(new LinearLayoutManager(this));
        mCleanProgressReadAdapter = new CleanProgressAdapter(R.layout.item_clean_progress, mProgress);
        rv_clean_progress.setAdapter(mCleanProgressReadAdapter);
        // Relies on initToolBar having already set mCleanOrderId; the result comes back
        // asynchronously through getProgressSuccess.
        mCleanProgressReadPresenter.getCleanProgress(mCleanOrderId);
    }

    @Override
    public void onReloadClicked() {
        mCleanProgressReadPresenter.getCleanProgress(mCleanOrderId);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_clean_progress;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // The base activity's loading and error states cover the list area.
        return findViewById(R.id.rv_clean_progress);
    }

    @Override
    public void getProgressSuccess(List<CleanProgressBean> mCleanProgressList) {
        // Clearing and refilling keeps the reference the adapter holds; an empty response leaves
        // the list empty.
        mProgress.clear();
        mProgress.addAll(mCleanProgressList);
        mCleanProgressReadAdapter.notifyDataSetChanged();
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }
}
