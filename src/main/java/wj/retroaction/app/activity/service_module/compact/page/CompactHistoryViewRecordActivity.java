/*
 * Screen that lists the viewing records of one order, opened by router URI with an order_id extra.
 * Dagger injection supplies the presenter first. initUiAndListener then reads the order id, sets
 * the list up for a single load with no pull-refresh or load-more, and asks the presenter for the
 * data. The presenter answers through loadHistoryViewSuccess, which builds a header with today's
 * and total view counts and appends the records to the adapter. onReloadClicked repeats the same
 * request with the stored order id.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.adapter.CompactHistoryViewRecordAdapter;
import wj.retroaction.app.activity.service_module.compact.bean.CompactHistoryViewBean;
import wj.retroaction.app.activity.service_module.compact.ioc.CompactModule;
import wj.retroaction.app.activity.service_module.compact.ioc.DaggerCompactComponent;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactHistoryViewRecordPresenter;
import wj.retroaction.app.activity.service_module.compact.view.ICompactHistoryViewRecordView;

@IshangzuApi(openAnimation = 4)
@Router(value = "ishangzu://service/compact_history_view_record_activity")
public class CompactHistoryViewRecordActivity extends BaseActivity<CompactHistoryViewRecordPresenter> implements ICompactHistoryViewRecordView {

    private IshangzuRecycler rv_compact_history_view_list;
    /**
     * Filled by the component built in initInjector; initUiAndListener and onReloadClicked both
     * dereference it, so injection has to happen before either runs.
     */
    @Inject
    CompactHistoryViewRecordPresenter mCompactHistoryViewRecordPresenter;
    CompactHistoryViewRecordAdapter mAdapter;
    /**
     * Order id read once in initUiAndListener and sent again unchanged by every reload request.
     */
    private String mOrderId;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_compact_histroy_view_record;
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
    public void initInjector() {
        DaggerCompactComponent.builder()
                .applicationComponent(getApplicationComponent())
                .compactModule(new CompactModule(this))
                .build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black).setMiddleTitleText("带看记录");
    }

    @Override
    public void initUiAndListener() {
        mOrderId = getParamsFromActivity("order_id", "");
        rv_compact_history_view_list = (IshangzuRecycler) $(R.id.rv_compact_history_view_list);
        // Refresh and paging are both off because the records arrive in one response; rows enter
        // the list only through loadHistoryViewSuccess.
        rv_compact_history_view_list.setPullRefreshEnabled(false);
        rv_compact_history_view_list.setLoadingMoreEnabled(false);
        rv_compact_history_view_list.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with an empty list and receives rows later through addData.
        mAdapter = new CompactHistoryViewRecordAdapter(this, R.layout.item_compact_history_view_record, new ArrayList<>());
        rv_compact_history_view_list.setAnimAdapter(mAdapter, 3);
        // The request is the last setup step, so the list and adapter already exist when a success
        // callback reaches them.
        mCompactHistoryViewRecordPresenter.loadCancelRequestReason(mOrderId);

    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error states cover the whole content view.
        return getContentView();
    }

    @Override
    protected CompactHistoryViewRecordPresenter getChildPresenter() {
        // The base activity reaches the presenter through this accessor, which returns the
        // injected instance.
        return mCompactHistoryViewRecordPresenter;
    }

    @Override
    public void loadHistoryViewSuccess(CompactHistoryViewBean.ObjBean compactHistoryViewBean) {
        // The header is inflated without a parent, so it appears only once addHeadView attaches it
        // below.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.activity_compact_histroy_view_record_head, null);
        TextView tv_look_count_today = (TextView) headView.findViewById(R.id.tv_look_count_today);
        TextView tv_look_count_total = (TextView) headView.findViewById(R.id.tv_look_count_total);
        tv_look_count_today.setText(String.valueOf(compactHistoryViewBean.getToday_view_count()));
        // The total is formatted through the total_view_count string resource, while today's count
        // is shown as a bare number.
        tv_look_count_total.setText(getString(R.string.total_view_count, compactHistoryViewBean.getTotal_view_count()));
        rv_compact_history_view_list.addHeadView(headView);
        // addData adds the records to whatever the adapter already holds rather than replacing
        // them.
        mAdapter.addData(compactHistoryViewBean.getHistoryViewList());
    }

    @Override
    public void onReloadClicked() {
        // The base reload handling runs first, then the request is sent again for the same order
        // id.
        super.onReloadClicked();
        mCompactHistoryViewRecordPresenter.loadCancelRequestReason(mOrderId);
    }

    @Override
    public String getActivityTag() {
        return "RentContractApplyDetailFollow_Page";
    }
}
