/*
 * Shows the progress steps of one cleaning order as a vertical list. The order id is read from the
 * launching intent in initToolBar. initUiAndListener binds an adapter to the shared mProgress list
 * and asks the injected presenter for progress. The presenter answers through getProgressSuccess,
 * which refills that same list in place. The presenter field stays null until initInjector has
 * run, so the calls in initUiAndListener and onReloadClicked depend on injection having happened
 * first.
 */
package wj.retroaction.app.activity.service_module.clean.page;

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

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.clean.adapter.CleanProgressAdapter;
import wj.retroaction.app.activity.service_module.clean.bean.CleanProgressBean;
import wj.retroaction.app.activity.service_module.clean.ioc.CleanModule;
import wj.retroaction.app.activity.service_module.clean.ioc.DaggerICleanComponent;
import wj.retroaction.app.activity.service_module.clean.presenter.CleanProgressPresenter;
import wj.retroaction.app.activity.service_module.clean.view.ICleanProgressView;

@IshangzuApi(openAnimation = 4)
public class CleanProgressActivity extends BaseActivity<CleanProgressPresenter> implements ICleanProgressView {
    /**
     * Extra key under which a caller passes the order id; it is read in initToolBar and then sent
     * with every progress request.
     */
    public static final String KEY_CLEAN_ORDER_ID = "key_clean_order_id";
    private static final String TAG = "CleanProgress_page";
    RecyclerView rv_clean_progress;
    CleanProgressAdapter mCleanProgressReadAdapter;
    @Inject
    CleanProgressPresenter mCleanProgressReadPresenter;
    private String mCleanOrderId;
    /**
     * The adapter is given this list object. getProgressSuccess changes its contents but never
     * replaces the reference, so the adapter and this field keep pointing at the same list.
     */
    List<CleanProgressBean> mProgress = new ArrayList<CleanProgressBean>();

    @Override
    public void initInjector() {
        DaggerICleanComponent.builder()
                .applicationComponent(getApplicationComponent())
                .cleanModule(new CleanModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("保洁进度").setLeftDrawable(R.mipmap.icon_title_back_black);
        // A missing extras bundle or a missing key both give an empty id rather than null. The key
        // case works through the getString default.
        Bundle bundle = getIntent().getExtras();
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
        // The adapter gets the mProgress reference itself, so later clear/addAll calls on that
        // list are what the RecyclerView draws.
        mCleanProgressReadAdapter = new CleanProgressAdapter(R.layout.item_clean_progress, mProgress);
        rv_clean_progress.setAdapter(mCleanProgressReadAdapter);
        // Sends mCleanOrderId, which must already be set by initToolBar; otherwise the field is
        // still null here.
        mCleanProgressReadPresenter.getCleanProgress(mCleanOrderId);
    }

    /**
     * Repeats the same request with the same stored id, so a retry after a failure fetches the
     * identical order.
     */
    @Override
    public void onReloadClicked() {
        // 重新加载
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
    protected CleanProgressPresenter getChildPresenter() {
        return mCleanProgressReadPresenter;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rv_clean_progress);
    }

    @Override
    public void getProgressSuccess(List<CleanProgressBean> cleanProgressBeans) {
        // Clears before adding so a reload replaces the old steps instead of adding to them. For
        // example, a refetch of 3 steps over 3 shown leaves 3, not 6. The notify call is what
        // makes the list redraw after the in-place change.
        mProgress.clear();
        mProgress.addAll(cleanProgressBeans);
        mCleanProgressReadAdapter.notifyDataSetChanged();
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }
}
