/*
 * Shows the full payment history list with pull-to-refresh and no paging. initInjector lets Dagger
 * set mPayOrderPresenter with a PayModule built on this activity, so the presenter reports back
 * through the IPayOrderView callbacks. initUiAndListener builds the adapter, then the recycler,
 * then asks for the list. Results reach getPayOrderListSuccess, which hands the returned obj to
 * the adapter; pull-to-refresh and the reload button request again.
 */
package wj.retroaction.app.activity.service_module.pay.page;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.pay.adapter.PayOrderAdapter;
import wj.retroaction.app.activity.service_module.pay.bean.PayOrderBean;
import wj.retroaction.app.activity.service_module.pay.ioc.DaggerPayComponent;
import wj.retroaction.app.activity.service_module.pay.ioc.PayModule;
import wj.retroaction.app.activity.service_module.pay.presenter.PayOrderPresenter;
import wj.retroaction.app.activity.service_module.pay.view.IPayOrderView;

@IshangzuApi(openAnimation = -1,swipeback = false)
@Router("ishangzu://service/service_pay_order_activity")
public class PayOrderActivity extends BaseActivity<PayOrderPresenter> implements IPayOrderView,IshangzuRecycler.LoadingListener{

    /**
     * Set by PayOrderActivity_MembersInjector; package-visible so that class can assign it
     * directly.
     */
    @Inject
    PayOrderPresenter mPayOrderPresenter;

    IshangzuRecycler ishangzuRecycler;

    PayOrderAdapter payOrderAdapter;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_payorder_layout;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clickResId) {
        // Only the back button is handled; other title buttons do nothing.
        switch (clickResId){
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    public void initInjector() {
        // PayModule receives this activity, the view the presenter calls back.
        DaggerPayComponent.builder().applicationComponent(getApplicationComponent())
            .payModule(new PayModule(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("全部支付记录")
                .setLeftDrawable(R.mipmap.icon_title_back_black)
                ;
    }

    @Override
    public void initUiAndListener() {
        // The adapter must exist first, because initRecycler passes it to setAnimAdapter; swapping
        // these two calls would pass null.
        initAdapter();
        initRecycler();
        // First load passes true, as does onReloadClicked; pull-to-refresh passes false.
        mPayOrderPresenter.getPayOrderList(true);

    }

    private void initRecycler() {
        ishangzuRecycler = (IshangzuRecycler) $(R.id.isz_recycler);
        //下拉刷新，关闭上拉加载
        ishangzuRecycler.setPullRefreshEnabled(true);
        // With load-more off, onLoadMore stays empty and a fixed footer view is shown under the
        // list instead.
        ishangzuRecycler.setLoadingMoreEnabled(false);
        ishangzuRecycler.setLoadingListener(this);
        ishangzuRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Inflated with no parent because the recycler attaches it as its footer.
        View foot_view = LayoutInflater.from(mContext).inflate(R.layout.not_loading, null);
        ishangzuRecycler.addFootView(foot_view);
        ishangzuRecycler.setFooterViewColor(R.color.bg_page);
        ishangzuRecycler.setAnimAdapter(payOrderAdapter, 3);
    }

    private void initAdapter() {
        payOrderAdapter = new PayOrderAdapter(mContext,R.layout.item_payorder_layout);
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading state covers the whole content view.
        return getContentView();
    }

    @Override
    protected PayOrderPresenter getChildPresenter() {
        // Returns the injected presenter, so it is null until initInjector has run.
        return mPayOrderPresenter;
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        // Re-requests the list after the base class's own reload handling.
        mPayOrderPresenter.getPayOrderList(true);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh request, flagged false to differ from the first load.
        mPayOrderPresenter.getPayOrderList(false);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void getPayOrderListSuccess(PayOrderBean payOrderBean) {
        // Assumes a non-null bean; its obj goes to the adapter.
        payOrderAdapter.addDataAndResetState(payOrderBean.getObj());
    }

    @Override
    public void getPayOrderListFail(Object object) {

    }

    @Override
    public void onNetWorkError(String errorMsg) {

    }

    @Override
    public String getActivityTag() {
        return "PayOnlineList_page";
    }
}
