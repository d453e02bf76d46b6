/*
 * Shows the currently payable bills with a running total, an overdue banner and a pay button.
 * initUiAndListener builds the list and asks the presenter for bills, and getPayBillSuccess stores
 * the response in mObjectBean before refreshing the list, banner, button and total.
 * PayManagerAmountEvent updates then adjust the total and list held in mObjectBean. A pay click
 * trims that list to the selected receivables with initData, serialises it with Gson and passes it
 * to checkPay. mObjectBean is the state all these paths share, so a bill response has to arrive
 * before selections or payment can act on it.
 */
package wj.retroaction.app.activity.service_module.pay.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.EventBusUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.google.gson.Gson;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.pay.adapter.PayOrderCurrentAdapter;
import wj.retroaction.app.activity.service_module.pay.bean.PayBillInfoBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayBillListBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayBillObjectBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayNoBillListBean;
import wj.retroaction.app.activity.service_module.pay.event.PayManagerAmountEvent;
import wj.retroaction.app.activity.service_module.pay.event.PayMangerEvent;
import wj.retroaction.app.activity.service_module.pay.ioc.DaggerPayComponent;
import wj.retroaction.app.activity.service_module.pay.ioc.PayModule;
import wj.retroaction.app.activity.service_module.pay.presenter.PayManagePresenter;
import wj.retroaction.app.activity.service_module.pay.view.IPayManageView;

/**
 * 当前应付账单列表
 *
 */
@IshangzuApi(openAnimation = -1, swipeback = false)
public class PayOrderCurrentFragment extends BaseFragment<PayManagePresenter> implements IPayManageView, IshangzuRecycler.LoadingListener {


    /**
     * Besides the rows, this adapter also supplies the divider paint, visibility and margins used
     * in setAdapter.
     */
    private PayOrderCurrentAdapter mPayOrderCurrentAdapter;

    private IshangzuRecycler rv_order_current_list;

    private TextView tv_pay_submit;//确定支付
    private TextView tv_money_amount;
    /**
     * Set to true before each refresh or reload event and to false after a successful response; it
     * is passed as is to every getPayBillList call.
     */
    private boolean mIsFirst = true;
    /**
     * Null until the first bill-list response arrives; the pay click does nothing until then.
     */
    PayBillObjectBean mObjectBean;//支付界面成员变量

    /**
     * Header row holding the overdue text and the swinging warning icon; both are shown or hidden
     * on each bill response.
     */
    private View headView;
    private TextView tv_late_remind;//逾期提醒
    private ImageView iv_late_remind;//iv提醒


    @Override
    public void initInjector() {
        // Fills mPayManagePresenter with a component whose PayModule is bound to this fragment as
        // the view; initUiAndListener and every refresh path call that presenter.
        DaggerPayComponent.builder().applicationComponent(getApplicationComponent()).payModule(new PayModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_pay_order_current;
    }

    @Override
    public void initUiAndListener(View view) {
        rv_order_current_list = (IshangzuRecycler) $(R.id.rv_order_current_list);
        tv_pay_submit= (TextView) $(R.id.tv_pay_submit);
        tv_money_amount= (TextView) $(R.id.tv_money_amount);
        // The adapter and header views are created before the first request, so they already exist
        // when getPayBillSuccess binds a response.
        setAdapter();
        mPayManagePresenter.getPayBillList(mIsFirst);
        tv_pay_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent on every click, even when payment is not allowed or
                // nothing is selected.
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"PayOnline_Pay_click");
                //是否可以支付
                if(mObjectBean != null && "Y".equals(mObjectBean.getIs_can_pay())){
                    // A total of zero or less, for example when every item has been deselected,
                    // only shows a warning and sends nothing.
                    if (mObjectBean.getTotal_amount()<=0) {
                        showTopTip("请选择支付款项", R.mipmap.icon_warning);
                    } else {
                        // initData replaces the list inside mObjectBean, so the JSON built next
                        // holds only bills that have at least one selected receivable.
                        initData();//只保留选中的账单
                        Gson gson = new Gson();
                        String beanStr = gson.toJson(mObjectBean);
                        mPayManagePresenter.checkPay(beanStr);
                    }
                }
            }
        });
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    private void setAdapter() {
        mPayOrderCurrentAdapter = new PayOrderCurrentAdapter(getActivity(), R.layout.item_pay_order_current);
        // Pull-to-refresh reaches onRefresh through this listener; the footer is a fixed
        // not-loading view because onLoadMore does nothing.
        rv_order_current_list.setPullRefreshEnabled(true);
        rv_order_current_list.setLoadingListener(this);
        rv_order_current_list.setLayoutManager(new LinearLayoutManager(mContext));
        View footView = getActivity().getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) rv_order_current_list.getParent(), false);
        rv_order_current_list.addFootView(footView);
        setHeadView();
        rv_order_current_list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .paintProvider(mPayOrderCurrentAdapter)
                .visibilityProvider(mPayOrderCurrentAdapter)
                .marginProvider(mPayOrderCurrentAdapter)
                .build());
        rv_order_current_list.setAnimAdapter(mPayOrderCurrentAdapter, 3);
    }

    private void setHeadView() {
        // Inflated against the list's parent for layout parameters but not attached there;
        // addHeadView below places it in the list.
        headView = getActivity().getLayoutInflater().inflate(R.layout.head_pay_order_current, (ViewGroup) rv_order_current_list.getParent(), false);
        tv_late_remind = (TextView) headView.findViewById(R.id.tv_late_remind);
        iv_late_remind = (ImageView) headView.findViewById(R.id.iv_late_remind);
        // The keyframes swing the icon between -12 and 12 degrees and return it to 0 degrees at
        // the end.
        ObjectAnimator animator=ObjectAnimator.ofFloat(iv_late_remind, "rotation", 0F, -12F, 0F,12F,0F,-12F,0F,12F,0F,-12F,0F,12F,0F);//左右摆动
        animator.setDuration(200);
        // -1 is ObjectAnimator.INFINITE, and REVERSE makes every other repeat play backwards, so
        // the swing never stops on its own.
        animator.setRepeatCount(-1);//代表重复，-1是无限循环
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        AnimatorSet animatorSet = new AnimatorSet();//AnimatorSet绘制组合动画
        animatorSet.play(animator);
        // AnimatorSet.setDuration applies to its child animations, so each pass of the swing lasts
        // 1000 ms instead of the 200 ms set above.
        animatorSet.setDuration(1000);
        animatorSet.start();
        rv_order_current_list.addHeadView(headView);
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        // Unlike onRefresh, a reload keeps whatever mIsFirst currently holds.
        mPayManagePresenter.getPayBillList(mIsFirst);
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

    @Subscriber(tag = PayManagerAmountEvent.TAG)
    private void updateAmount(PayManagerAmountEvent bean) {
        if (bean!=null&&bean.getPayBillListBeans()!=null) {
            mObjectBean.setPayable_bill_list(bean.getPayBillListBeans());
            double totalAmount = mObjectBean.getTotal_amount();
            double changeMoney = bean.getMoney();
            double newAmount;
            if (bean.isSelect()) {
                newAmount=totalAmount + changeMoney;
            } else {
                newAmount=totalAmount - changeMoney;
            }
            double moneyAmount = new BigDecimal(newAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            mObjectBean.setTotal_amount(moneyAmount);//总费用变化
            tv_money_amount.setText(getString(R.string.coupon_price, StringUtils.subZeroAndDot(String.valueOf(mObjectBean.getTotal_amount()))));
        }
    }

    @Subscriber(tag = PayMangerEvent.TAG)
    private void updateData(PayMangerEvent bean) {
        // Posted by showWarningDialog's OK button and possibly by other screens; it forces a full
        // reload.
        mIsFirst = true;
        mPayManagePresenter.getPayBillList(mIsFirst);
    }

    @Override
    protected boolean useEventBus() {
        // Returning true registers this fragment with the event bus, so both @Subscriber methods
        // receive their tagged events.
        return true;
    }

    // ************************************************************下面网络关于账单列表相关操作*********************************************************

    @Override
    public void onRefresh() {
        mIsFirst = true;
        mPayManagePresenter.getPayBillList(mIsFirst);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void getPayBillSuccess(PayBillObjectBean objectBean) {
        // This replaces the shared state: any earlier selection totals and trimmed lists are
        // dropped in favour of the server's values.
        mObjectBean = objectBean;
        mIsFirst = false;
        mPayOrderCurrentAdapter.addDataAndResetState(objectBean.getPayable_bill_list());
        // Only the exact value "Y" shows the banner; any other value, including null, hides both
        // the text and the icon.
        if ("Y".equals(objectBean.getIs_overdue())) {
            tv_late_remind.setText(objectBean.getOverdue_desc());
            tv_late_remind.setVisibility(View.VISIBLE);
            iv_late_remind.setVisibility(View.VISIBLE);
        } else {
            tv_late_remind.setVisibility(View.GONE);
            iv_late_remind.setVisibility(View.GONE);
        }
        // 可否支付
        if ("Y".equals(objectBean.getIs_can_pay())){
            tv_pay_submit.setBackgroundColor(getResources().getColor(R.color.ff3366));
            tv_pay_submit.setText("立即支付");
        }else{
            tv_pay_submit.setBackgroundColor(getResources().getColor(R.color.divider_list));
            tv_pay_submit.setText("支付处理中");
        }
        // 总金额
        tv_money_amount.setText(getString(R.string.coupon_price, StringUtils.subZeroAndDot(String.valueOf(objectBean.getTotal_amount()))));
        // A non-empty server message pops up a dialog after every successful load, including
        // refreshes.
        if (StringUtils.isNotEmpty(objectBean.getPay_dialog_msg())) {
            AppCommon.showDialog(mContext, null, objectBean.getPay_dialog_msg(), "确定", null, null);
        }
    }

    @Override
    public void getPayNoBillSuccess(List<PayNoBillListBean> lisBean) {

    }


    /**
     * 跳转到支付页面
     */
    @Override
    public void jumpToPayConfirm(String str) {
        // The JSON is percent-encoded before it is appended to the route query.
        RouterUtil.openActivityByRouter(mContext, "ishangzu://service/pay_confirm_activity?extra_object="+Uri.encode(str));
    }

    /**
     * 初始化可以支付的数据
     */
    final void initData() {
        // Example: bill A with receivables x (selected) and y, and bill B with only z
        // (unselected), becomes a list holding just A with [x]. Bills whose receivable list is
        // null or empty are always dropped. The kept bill objects are the same instances, with
        // their receivable list replaced.
        int size = mObjectBean.getPayable_bill_list().size();
        List<PayBillListBean> billList = mObjectBean.getPayable_bill_list();
        List<PayBillListBean> billListNew = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            PayBillListBean payBillListBean = billList.get(i);
            List<PayBillInfoBean> billInfoBeans = payBillListBean.getReceivable_list();
            List<PayBillInfoBean> billInfoBeansNew = new ArrayList<>();
            int billInfoSize = billInfoBeans == null ? 0 : billInfoBeans.size();
            if (billInfoSize != 0) {
                // Always equal to billInfoBeansNew.size(); a bill with no selected receivable is
                // left out.
                int selectInfoSize = 0;
                for (int j = 0; j < billInfoSize; j++) {
                    if (billInfoBeans.get(j).isIs_select()) {
                        selectInfoSize++;
                        billInfoBeansNew.add(billInfoBeans.get(j));
                    }
                }
                if (selectInfoSize > 0) {
                    payBillListBean.setReceivable_list(billInfoBeansNew);
                    billListNew.add(payBillListBean);
                }
            }
        }
        // Replaces the list even when it ends up empty.
        mObjectBean.setPayable_bill_list(billListNew);
    }

    /**
     * 弹出警告框
     *
     * @param message
     */
    @Override
    public void showWarningDialog(String message) {
        // 弹出对话框
        AppCommon.showDialog(mContext, null, message, "确定", null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Posting this event reloads both this fragment and the overdue fragment through
                // their updateData subscribers.
                EventBusUtil.postEventByEventBus(new PayMangerEvent(), PayMangerEvent.TAG);
                dialog.dismiss();
            }
        });
    }
}
