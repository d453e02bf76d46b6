/*
 * Shows the details of one paid order. It reads an order id from the launch parameters, asks the
 * injected presenter for the details, and on success fills a list of business rows plus a footer
 * of summary fields. Footer taps on the call field reach onClick_aroundBody0 only through
 * AllClickSingleAspect's around advice. Long presses on the two order-number fields open one
 * shared copy popup.
 */
package wj.retroaction.app.activity.service_module.pay.page;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.baselibrary.widget.CopyPopWin;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.github.mzule.activityrouter.annotation.Router;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.pay.adapter.PayOrderDetailsAdapter;
import wj.retroaction.app.activity.service_module.pay.bean.PayOrderDetailsBean;
import wj.retroaction.app.activity.service_module.pay.ioc.DaggerPayComponent;
import wj.retroaction.app.activity.service_module.pay.ioc.PayModule;
import wj.retroaction.app.activity.service_module.pay.presenter.PayOrderDetailsPresenter;
import wj.retroaction.app.activity.service_module.pay.view.IPayOrderDetailsView;

@Router("ishangzu://service/service_pay_order_details_activity")
@IshangzuApi(swipeback = false, openAnimation = -1)
public class PayOrderDetailsActivity extends BaseActivity<PayOrderDetailsPresenter> implements
        IPayOrderDetailsView, View.OnClickListener, View.OnLongClickListener {

    /**
     * Static description of the onClick execution join point, built once in the static initializer
     * and reused by every onClick to make its JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Null until initInjector runs the component's inject, which assigns it through
     * PayOrderDetailsActivity_MembersInjector.
     */
    @Inject
    PayOrderDetailsPresenter mPayOrderDetailsPresenter;

    IshangzuRecycler ishangzuRecycler;
    PayOrderDetailsAdapter payOrderDetailsAdapter;
    /**
     * Set from the "order_id" launch parameter, with empty as the fallback, and reused unchanged
     * by onReloadClicked.
     */
    private String order_id = "";

    TextView tv_pay_order_details_payment_total;
    TextView tv_pay_order_details_order_total;
    TextView tv_pay_order_details_discount;
    TextView tv_pay_order_details_pay_type;
    TextView tv_pay_order_details_business_order;
    TextView tv_pay_order_details_transaction_order;
    TextView tv_pay_order_details_time;
    TextView tv_pay_order_details_call;

    View footerView;
    /**
     * Created on the first long press, then reused for both order-number fields.
     */
    CopyPopWin copyPopWin;

    static {
        ajc$preClinit();
    }

    // Join point descriptor for onClick, used by the single-click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("PayOrderDetailsActivity.java", PayOrderDetailsActivity.class);
        // These signature strings must keep describing onClick's declaring class, View parameter
        // and void return, or the descriptor no longer matches the method.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.service_module.pay.page.PayOrderDetailsActivity", "android.view.View", "v",
                "", "void"), 172);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_payorderdetails_layout;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left title button is handled and closes the screen; other buttons do nothing.
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    public void initInjector() {
        // Builds a fresh component for this activity, passes the activity to PayModule, and
        // injects mPayOrderDetailsPresenter.
        DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .payModule(new PayModule(this))
                .build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("订单详情")
                .setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        // The footer must exist before initRecycler attaches it, and the adapter before the
        // recycler receives it. The request goes last, so its result finds every view ready.
        order_id = getParamsFromActivity("order_id", "");
        initFooterView();
        initAdapter();
        initRecycler();
        mPayOrderDetailsPresenter.getPayOrderDetails(order_id);
    }

    private void initFooterView() {
        // Inflated with no parent because the recycler adds it as a footer; it is not part of the
        // activity layout.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_payorderdetails_layout, null);
        tv_pay_order_details_payment_total = (TextView) footerView.findViewById(R.id.tv_pay_order_details_payment_total);
        tv_pay_order_details_order_total = (TextView) footerView.findViewById(R.id.tv_pay_order_details_order_total);
        tv_pay_order_details_discount = (TextView) footerView.findViewById(R.id.tv_pay_order_details_discount);
        tv_pay_order_details_pay_type = (TextView) footerView.findViewById(R.id.tv_pay_order_details_pay_type);
        tv_pay_order_details_business_order = (TextView) footerView.findViewById(R.id.tv_pay_order_details_business_order);
        tv_pay_order_details_transaction_order = (TextView) footerView.findViewById(R.id.tv_pay_order_details_transaction_order);
        tv_pay_order_details_time = (TextView) footerView.findViewById(R.id.tv_pay_order_details_time);
        tv_pay_order_details_call = (TextView) footerView.findViewById(R.id.tv_pay_order_details_call);

        tv_pay_order_details_call.setOnClickListener(this);
        tv_pay_order_details_transaction_order.setOnLongClickListener(this);
        tv_pay_order_details_business_order.setOnLongClickListener(this);
    }

    private void initRecycler() {
        ishangzuRecycler = (IshangzuRecycler) $(R.id.isz_pay_order_details_list);
        ishangzuRecycler.setPullRefreshEnabled(false);
        ishangzuRecycler.setLoadingMoreEnabled(false);
        ishangzuRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        ishangzuRecycler.setAnimAdapter(payOrderDetailsAdapter, 3);
        ishangzuRecycler.addFootView(footerView);
    }

    private void initAdapter() {
        payOrderDetailsAdapter = new PayOrderDetailsAdapter(mContext, R.layout.item_payorderdetails_layout);
    }

    @Override
    protected View getLoadingTargetView() {
        return getContentView();
    }

    @Override
    protected PayOrderDetailsPresenter getChildPresenter() {
        return mPayOrderDetailsPresenter;
    }

    @Override
    public void onReloadClicked() {
        mPayOrderDetailsPresenter.getPayOrderDetails(order_id);
    }

    @Override
    public void getPayOrderDetailsSuccess(PayOrderDetailsBean payOrderDetailsBean) {
        // Each amount gets a yen sign and a space in front, e.g. an amount of "12.5" shows as "¥
        // 12.5".
        tv_pay_order_details_payment_total.setText("¥ " + payOrderDetailsBean.getObj().getAmount());
        tv_pay_order_details_order_total.setText("¥ " + payOrderDetailsBean.getObj().getOrder_total_amount());
        tv_pay_order_details_discount.setText("¥ " + payOrderDetailsBean.getObj().getDiscount_reduction());
        tv_pay_order_details_pay_type.setText(payOrderDetailsBean.getObj().getPay_way_name());
        tv_pay_order_details_business_order.setText(payOrderDetailsBean.getObj().getOrder_no());
        tv_pay_order_details_transaction_order.setText(payOrderDetailsBean.getObj().getThird_transaction_id());
        tv_pay_order_details_time.setText(payOrderDetailsBean.getObj().getPay_complete_time());

        payOrderDetailsAdapter.addData(payOrderDetailsBean.getObj().getPay_business_list());
    }

    /**
     * Real click body, called from PayOrderDetailsActivity$AjcClosure1.run when the advice
     * proceeds. Because the method is static, ajc$this takes the place of this.
     */
    static final void onClick_aroundBody0(PayOrderDetailsActivity ajc$this, View v, JoinPoint point) {
        // Only the call field is handled: it logs an analytics action, then starts a call to the
        // fixed service number.
        if (v.getId() == R.id.tv_pay_order_details_call) {
            SendGaRequectUtil.getInstance()
                    .sendAppActionRequest(SendGaRequectUtil.getUid(), "PayOnlineDetail_CallService_click");
            PhoneCallUtil.callPhone(ajc$this.mContext, "400-000-0000");
        }
    }

    // Click handling is routed through the single-click aspect
    @Override
    public void onClick(View v) {
        try {
            // Builds the join point from the static descriptor, then hands the aspect a closure
            // with activity, view and join point in the order the closure's run reads them.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] os = {this, v, point};
            aspect.aroundSingleClick(new PayOrderDetailsActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the advice goes back out unchecked through rethrow$, so onClick
            // keeps its signature without wrapping it.
            throw rethrow$(undeclared$);
        }
    }

    private void copyText(TextView view) {
        if (copyPopWin == null) {
            copyPopWin = new CopyPopWin(mContext);
        }
        copyPopWin.setOutsideTouchable(true);
        copyPopWin.show(view);
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.tv_pay_order_details_transaction_order) {
            copyText(tv_pay_order_details_transaction_order);
        } else if (v.getId() == R.id.tv_pay_order_details_business_order) {
            copyText(tv_pay_order_details_business_order);
        }
        // Returning false reports the long press as not consumed.
        return false;
    }

    @Override
    public String getActivityTag() {
        return "PayOnlineDetail_page";
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, escape without a throws clause.
     * The declared RuntimeException is never actually returned.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
