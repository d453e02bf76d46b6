/*
 * Lists the lease-term change history for one contract. initUiAndListener reads contractId, wires
 * a recycler to an adapter over mHistoryBeanList and requests the history; getHistorySuccess
 * passes the returned rows to the adapter. Tapping a row opens the compact_apply_detail_activity
 * route for that row's order_id and logs it. A tagged CompactRefreshEvent and the reload button
 * repeat the request for the same contract.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.adapter.CompactDetailHistoryAdapter;
import wj.retroaction.app.activity.service_module.compact.bean.CompactDetailHistoryBean;
import wj.retroaction.app.activity.service_module.compact.event.CompactRefreshEvent;
import wj.retroaction.app.activity.service_module.compact.ioc.CompactModule;
import wj.retroaction.app.activity.service_module.compact.ioc.DaggerCompactComponent;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactDetailHistoryPresenter;
import wj.retroaction.app.activity.service_module.compact.view.ICompactDetailHistoryView;

/**
 * 合同详情-租期变更历史
 */
@IshangzuApi(swipeback = false, openAnimation = -1)
@Router("ishangzu://service/service_compact_detail_history_activity")
public class CompactDetailHistoryActivity extends
        BaseActivity<CompactDetailHistoryPresenter> implements
        ICompactDetailHistoryView {
    /**
     * Null until initInjector's component injects it; every request goes through it.
     */
    @Inject
    CompactDetailHistoryPresenter mCompactDetailHistoryPresenter;

    IshangzuRecycler isz_recycler;
    CompactDetailHistoryAdapter mCompactDetailHistoryAdapter;

    private String contractId = "";
    /**
     * Given to the adapter at construction and starts empty, so the list shows no rows until the
     * first result.
     */
    private List<CompactDetailHistoryBean> mHistoryBeanList = new ArrayList<CompactDetailHistoryBean>();

    @Override
    protected int getLayoutView() {
        return R.layout.activity_compact_detail_history;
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
    public void initInjector() {
        // Same component and module wiring as the detail page, with this activity as the view.
        DaggerCompactComponent.builder()
                .applicationComponent(getApplicationComponent())
                .compactModule(new CompactModule(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("租期变更历史").setLeftDrawable(
                R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        // Empty when the launch parameter is missing; the request below is still sent with it.
        contractId = getParamsFromActivity("contractId", "");
        
        isz_recycler = $(R.id.isz_recycler);

        // The adapter is created before setAdapter and before the divider builder, which uses it
        // as a provider.
        mCompactDetailHistoryAdapter = new CompactDetailHistoryAdapter(mContext, R.layout.compact_detail_history_item, mHistoryBeanList);
        isz_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        isz_recycler.setAdapter(mCompactDetailHistoryAdapter);
        // Pull-to-refresh and load-more are both off, so the history comes in one request and
        // refresh only comes from the event or reload.
        isz_recycler.setPullRefreshEnabled(false);
        isz_recycler.setLoadingMoreEnabled(false); // 设置是否可以上拉加载更多

        // The adapter serves as paint, visibility and margin provider, so it decides the divider
        // for each row.
        isz_recycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .paintProvider(mCompactDetailHistoryAdapter)
                .visibilityProvider(mCompactDetailHistoryAdapter)
                .marginProvider(mCompactDetailHistoryAdapter)
                .build());
        // Inflated with no parent and added as a fixed footer, then colored with bg_page.
        View foot_view = LayoutInflater.from(mContext).inflate(R.layout.not_loading, null);
        isz_recycler.addFootView(foot_view);

        isz_recycler.setFooterViewColor(R.color.bg_page);
        mCompactDetailHistoryAdapter.setOnItemClickListener(new IshangzuRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes getDatas(); that row's order_id goes into the route and the
                // analytics call, and from_type marks this page as the origin.
                RouterUtil.openActivityByRouter(mContext, "ishangzu://service/compact_apply_detail_activity?order_id="
                        + mCompactDetailHistoryAdapter.getDatas().get(position).getOrder_id()
                        + "&from_type=from_detail_history");
                SendGaRequectUtil.getInstance().sendAppActionRequest(
                        SendGaRequectUtil.getUid(), "RentContractLeaseTerm_Record_click", mCompactDetailHistoryAdapter.getDatas().get(position).getOrder_id());

            }
        });
        
        // The first request is sent only after the adapter and click listener are in place.
        mCompactDetailHistoryPresenter
                .getCompactDetailHistory(contractId);
    }

    @Override
    protected CompactDetailHistoryPresenter getChildPresenter() {
        return mCompactDetailHistoryPresenter;
    }

    @Override
    public void getHistorySuccess(List<CompactDetailHistoryBean> t) {
        // Each load replaces the rows, so a refresh event does not add another copy.
        mCompactDetailHistoryAdapter.addData(t, 1);

    }

    /**
     * On failure the list keeps whatever rows it already shows.
     */
    @Override
    public void getHistoryFaild() {
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Only events posted with this tag arrive; the payload is unused and only triggers a new
     * request for the same contractId.
     */
    @Subscriber(tag = "CompactRefreshEvent")
    public void refresh(CompactRefreshEvent event) {
        mCompactDetailHistoryPresenter.getCompactDetailHistory(contractId);
    }

    @Override
    protected View getLoadingTargetView() {
        return getContentView();
    }

    /**
     * Same request as the first load.
     */
    @Override
    public void onReloadClicked() {
        mCompactDetailHistoryPresenter
                .getCompactDetailHistory(contractId);
    }

    /**
     * A constant page name; unlike the detail page, no remark is given.
     */
    @Override
    public String getActivityTag() {
        return "RentContractLeaseTerm_Page";
    }
}
