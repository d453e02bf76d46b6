/*
 * Shows the overdue bills as a plain list with a footer button that dials a service line.
 * initUiAndListener builds the list and requests the overdue bills, and getPayNoBillSuccess binds
 * them. Each click goes through onClick, which packs the fragment, the view and a join point into
 * a closure and hands it to AllClickSingleAspect.aroundSingleClick; handleClick runs only if that
 * advice proceeds with the closure. Pull-to-refresh, reload and PayMangerEvent all call
 * getPayNoBillList again, while the payment callbacks are left empty.
 */
package wj.retroaction.app.activity.service_module.pay.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.pay.adapter.PayOrderLateAdapter;
import wj.retroaction.app.activity.service_module.pay.bean.PayBillObjectBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayNoBillListBean;
import wj.retroaction.app.activity.service_module.pay.event.PayMangerEvent;
import wj.retroaction.app.activity.service_module.pay.ioc.DaggerPayComponent;
import wj.retroaction.app.activity.service_module.pay.ioc.PayModule;
import wj.retroaction.app.activity.service_module.pay.presenter.PayManagePresenter;
import wj.retroaction.app.activity.service_module.pay.view.IPayManageView;

/**
 * 类功能描述:对于逾期订单的列表的处理,只有列表数据，没有上拉加载
 * <p>
 * 逾期列表不需要上传订单数据
 *
 */
@IshangzuApi(openAnimation = -1, swipeback = false)
public class PayOrderLateFragment extends BaseFragment<PayManagePresenter> implements IPayManageView,
        IshangzuRecycler.LoadingListener, View.OnClickListener {

    // 点击事件交给防重复点击切面处理时使用的连接点信息
    private static JoinPoint.StaticPart sClickStaticPart = null;

    private PayOrderLateAdapter mPayOrderLateAdapter;

    private IshangzuRecycler rv_order_late_list;

    /**
     * Set to true before refresh or reload events and to false after a response; it is passed
     * unchanged to getPayNoBillList.
     */
    private boolean mIsFirst = true;

    static {
        // Runs once when the class loads, so sClickStaticPart is set before any onClick builds a
        // join point from it.
        initClickJoinPoint();
    }

    private static void initClickJoinPoint() {
        Factory factory = new Factory("PayOrderLateFragment.java", PayOrderLateFragment.class);
        // Describes the execution of onClick(View v) returning void on this class; the aspect
        // receives this description through the join point.
        sClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.service_module.pay.fragment.PayOrderLateFragment", "android.view.View",
                "v", "", "void"), 163);
    }


    @Override
    public void initInjector() {
        // Fills mPayManagePresenter; the list request and every refresh path call it.
        DaggerPayComponent.builder().applicationComponent(getApplicationComponent()).payModule(new PayModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_pay_order_late;
    }

    @Override
    public void initUiAndListener(View view) {
        rv_order_late_list = (IshangzuRecycler) $(R.id.rv_order_late_list);
        // The adapter and footer exist before the request, so a response can be bound straight
        // away.
        setAdapter();
        //网络加载数据
        mPayManagePresenter.getPayNoBillList(mIsFirst);
    }


    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    private void setAdapter() {
        // Reuses the current-bill row layout for overdue rows.
        mPayOrderLateAdapter = new PayOrderLateAdapter(getActivity(),R.layout.item_pay_order_current);
        rv_order_late_list.setPullRefreshEnabled(true);
        rv_order_late_list.setLoadingListener(this);
        rv_order_late_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_order_late_list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .paintProvider(mPayOrderLateAdapter)
                .visibilityProvider(mPayOrderLateAdapter)
                .marginProvider(mPayOrderLateAdapter)
                .build());
        // Inflated against the parent for layout parameters only; addFootView attaches it. Its
        // service button routes clicks to this fragment's onClick.
        View footView = getActivity().getLayoutInflater().inflate(R.layout.foot_pay_order_late, (ViewGroup) rv_order_late_list.getParent(), false);
        TextView tv_call_service = (TextView) footView.findViewById(R.id.tv_call_service);
        tv_call_service.setOnClickListener(this);
        rv_order_late_list.addFootView(footView);
        rv_order_late_list.setAnimAdapter(mPayOrderLateAdapter, 3);
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        // Reload keeps the current mIsFirst value, unlike onRefresh.
        mPayManagePresenter.getPayNoBillList(mIsFirst);
    }

    @Override
    protected View getLoadingTargetView() {
        return $(R.id.ll_target_view);
    }

    @Override
    protected PayManagePresenter getChildPresenter() {
        return mPayManagePresenter;
    }

    @Inject
    PayManagePresenter mPayManagePresenter;


    @Override
    public void getPayBillSuccess(PayBillObjectBean objectBean) {
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscriber(tag = PayMangerEvent.TAG)
    private void updateData(PayMangerEvent bean) {
        // Triggered by the current-bill fragment's warning dialog, among other posters, so both
        // lists reload together.
        mIsFirst = true;
        mPayManagePresenter.getPayNoBillList(mIsFirst);

    }

    /**
     * Static and given the fragment explicitly so the closure can call it; only the call-service
     * button dials, and clicks on any other view id are ignored.
     */
    static final void handleClick(PayOrderLateFragment fragment, View v, JoinPoint point) {
        if (v.getId()==R.id.tv_call_service) {
            PhoneCallUtil.callPhone(fragment.mContext,"400-555-0100");
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // A new join point is built on every click, with this fragment as both the caller and
            // the target and v as the only argument.
            JoinPoint point = Factory.makeJP(sClickStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundSingleClick(new PayOrderLateFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the click, checked or not, is rethrown unchanged
            // instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // 不包装地重新抛出切面中产生的任意异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

    // ************************************************************下面网络关于账单列表相关操作*********************************************************

    @Override
    public void getPayNoBillSuccess(List<PayNoBillListBean> lisBean) {
        mIsFirst = false;
        // Replaces the adapter's rows with this response; a refresh therefore never duplicates
        // entries.
        mPayOrderLateAdapter.addDataAndResetState(lisBean);
    }

    @Override
    public void jumpToPayConfirm(String str) {

    }


    @Override
    public void showWarningDialog(String message) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always counts as a fresh first load.
        mIsFirst = true;
        mPayManagePresenter.getPayNoBillList(mIsFirst);
    }

    @Override
    public void onLoadMore() {
    }
}
