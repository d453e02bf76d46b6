/*
 * Shows the progress steps of one repair order. initUiAndListener binds the adapter to
 * mListProgress, reads the order id from the intent and asks the injected RepairProgressPresenter
 * for the steps. The success callback replaces the list contents and redraws the list, and reload
 * repeats the request with the stored id.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.baoxiu.adapter.RepairProgressAdapter;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairProgressBean;
import wj.retroaction.activity.app.service_module.baoxiu.ioc.BaoXiuModule;
import wj.retroaction.activity.app.service_module.baoxiu.ioc.DaggerBaoXiuComponent;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.BaoXiuSubmitPresenter;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairProgressPresenter;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairProgressView;
import wj.retroaction.activity.app.servicemodule.R;

@IshangzuApi(swipeback = true, openAnimation = -1)
public class RepairProgressActivity extends BaseActivity<BaoXiuSubmitPresenter> implements IRepairProgressView {

    private static final String TAG = "RepairProgress_page";
    /**
     * Intent key for the order id; RepairOrderListActivity reads its result extra under the same
     * string.
     */
    public static final String KEY_REPAIR_ORDER_ID = "key_repair_order_id";
    /**
     * Empty string when the intent has no value under KEY_REPAIR_ORDER_ID.
     */
    private String mRepairOrderId;//维修订单Id

    @Inject
    RepairProgressPresenter mRepairProgressPresenter;

    RepairProgressAdapter mRepairProgressAdapter;
    /**
     * Shared with the adapter and refilled in place, so the adapter's reference stays valid.
     */
    List<RepairProgressBean> mListProgress = new ArrayList<>();
    RecyclerView rv_repair_progress;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_repair_progress;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked){
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    public void initInjector() {
        DaggerBaoXiuComponent.builder().applicationComponent(getApplicationComponent()).baoXiuModule(
                new BaoXiuModule(this)
        ).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("维修进度").setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        rv_repair_progress = (RecyclerView) $(R.id.rv_repair_progress);
        rv_repair_progress.setLayoutManager(new LinearLayoutManager(this));
        mRepairProgressAdapter = new RepairProgressAdapter(R.layout.repair_progress_item,mListProgress);

        rv_repair_progress.setAdapter(mRepairProgressAdapter);

        // Read after the adapter is set, so an answer arriving later has a view to update.
        mRepairOrderId = getIntent().getExtras().getString(KEY_REPAIR_ORDER_ID,"");
        mRepairProgressPresenter.getProgressDate(mRepairOrderId);
    }

    @Override
    public void onReloadClicked() {
        // Runs the base reload handling first, then asks again with the same order id.
        super.onReloadClicked();
        mRepairProgressPresenter.getProgressDate(mRepairOrderId);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.activity_repair_progress);
    }

    @Override
    public void getProgressSuccess(List<RepairProgressBean> object) {
        // Each answer replaces all earlier steps rather than appending to them.
        mListProgress.clear();
        mListProgress.addAll(object);
        mRepairProgressAdapter.notifyDataSetChanged();
    }

    @Override
    public void getProgressFailed(Object object) {

    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

}
