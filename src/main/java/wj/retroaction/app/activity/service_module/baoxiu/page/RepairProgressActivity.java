/*
 * Shows the progress steps of one repair order. initUiAndListener builds the list and its adapter,
 * reads the order id from the intent and asks the presenter for that order's progress. The
 * presenter answers through getProgressSuccess, which replaces the whole list, or through
 * getProgressFailed, which does nothing here. A reload from the page-loading view calls the base
 * class and asks again for the same order id.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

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
import wj.retroaction.app.activity.service_module.baoxiu.adapter.RepairProgressAdapter;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairProgressBean;
import wj.retroaction.app.activity.service_module.baoxiu.ioc.BaoXiuModule;
import wj.retroaction.app.activity.service_module.baoxiu.ioc.DaggerBaoXiuComponent;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairProgressPresenter;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairProgressView;

/**
 * 维修进度列表页
 */
@IshangzuApi(openAnimation = -1, swipeback = true)
public class RepairProgressActivity extends BaseActivity<RepairProgressPresenter>
        implements IRepairProgressView {
    private static final String TAG = "RepairProgress_page";
    @Inject
    RepairProgressPresenter mRepairProgressPresenter;
    RepairProgressAdapter mRepairProgressAdapter;
    RecyclerView rv_repair_progress;

    /**
     * The adapter is created on this same list instance, so getProgressSuccess must change its
     * contents rather than reassign it.
     */
    List<RepairProgressBean> mListProgress = new ArrayList<>();
    private String mRepairOrderId;

    @Override
    public void initInjector() {
        DaggerBaoXiuComponent.builder().applicationComponent(getApplicationComponent()).baoXiuModule(
                new BaoXiuModule(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("维修进度").setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {

        rv_repair_progress = (RecyclerView) $(R.id.rv_repair_progress);
        rv_repair_progress.setLayoutManager(new LinearLayoutManager(this));
        mRepairProgressAdapter = new RepairProgressAdapter(R.layout.repair_progress_item, mListProgress);
        rv_repair_progress.setAdapter(mRepairProgressAdapter);
        // The id travels under KEY_REPAIR_ORDER_ID; if that extra is missing, an empty string is
        // sent to the presenter.
        mRepairOrderId = getIntent().getExtras().getString(KEY_REPAIR_ORDER_ID, "");
        mRepairProgressPresenter.getProgressDate(mRepairOrderId);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_repair_progress;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    protected RepairProgressPresenter getChildPresenter() {
        return mRepairProgressPresenter;
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        // Uses the id stored at start-up, so a reload always targets the same order.
        mRepairProgressPresenter.getProgressDate(mRepairOrderId);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.activity_repair_progress);
    }

    @Override
    public void getProgressSuccess(List<RepairProgressBean> object) {
        // Clear then add replaces the earlier steps, so repeated answers do not pile up.
        mListProgress.clear();
        mListProgress.addAll(object);
        mRepairProgressAdapter.notifyDataSetChanged();
    }

    @Override
    public void getProgressFailed(Object object) {

    }

    /**
     * The request's answer has already put the content (or the empty view) in place of the page
     * loading, so nothing is left to hide here.
     */
    @Override
    public void hidePageLoading() {
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

    /**
     * The same string is used as the result extra key in RepairOrderListActivity.onActivityResult.
     */
    public static final String KEY_REPAIR_ORDER_ID = "key_repair_order_id";
}
