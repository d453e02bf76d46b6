/*
 * Shows the bills to be paid, lets the user pick WeChat or Alipay and optionally pay only part of
 * the total, then asks the presenter for a payment order. initUiAndListener parses the bill bean
 * passed in as JSON and builds the list with a header and a footer. The footer holds the payment
 * choices, the split-amount row and the collapse toggle; the split-amount dialog is also built
 * then. Each click goes through onClick, which hands AllClickSingleAspect a
 * PayConfirmClickClosure; running it calls handleClick, which dispatches by view id. A confirmed
 * split amount goes to the presenter, whose reply through updateContent replaces
 * mNewPayBillObjectBean, the bean that payAction later serializes and pays.
 */
package wj.retroaction.app.activity.service_module.pay.page;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.InstallUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.DialogUtil;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.pay.adapter.PayConfirmAdapter;
import wj.retroaction.app.activity.service_module.pay.bean.PayBillObjectBean;
import wj.retroaction.app.activity.service_module.pay.event.PayCancelEvent;
import wj.retroaction.app.activity.service_module.pay.event.PayMangerEvent;
import wj.retroaction.app.activity.service_module.pay.ioc.DaggerPayComponent;
import wj.retroaction.app.activity.service_module.pay.ioc.PayModule;
import wj.retroaction.app.activity.service_module.pay.presenter.PayConfirmPresenter;
import wj.retroaction.app.activity.service_module.pay.view.IPayConfirmView;

@Router("ishangzu://service/pay_confirm_activity")
@IshangzuApi(swipeback = false, openAnimation = -1)
public class PayConfirmActivity extends BaseActivity<PayConfirmPresenter> implements IPayConfirmView, View.OnClickListener {

    public static double PAY_PRICE;
    private static JoinPoint.StaticPart clickStaticPart;
    /**
     * Key of the activity parameter that carries the bill bean as a JSON string.
     */
    private static final String EXTRA_OBJECT = "extra_object";
    /**
     * Number of bills shown while collapsed; a list with at least this many bills starts collapsed
     * with the look-all row visible.
     */
    private static final int MAX_ITEM_COUNT = 2;
    @Inject
    PayConfirmPresenter mPayConfirmPresenter;
    private IshangzuRecycler rv_order_current_list;
    /**
     * Bean as received; split amounts are checked against its min_pay_money and total_amount and
     * sent to the presenter from it.
     */
    private PayBillObjectBean mPayBillObjectBean;
    /**
     * Bean that payAction serializes and pays; it starts as the same object as mPayBillObjectBean
     * and is replaced by each updateContent reply.
     */
    private PayBillObjectBean mNewPayBillObjectBean;
    private PayConfirmAdapter mPayConfirmAdapter;
    private TextView tv_pay_submit;
    private TextView tv_money_amount;
    private final int TYPE_WECHAT = 1;
    private final int TYPE_ALIPAY = 2;
    /**
     * Stays -1 until a payment row is tapped, and payAction refuses to pay while it matches
     * neither TYPE_WECHAT nor TYPE_ALIPAY.
     */
    private int SELECT_PAY_TYPE = -1;
    private ImageView iv_wechat, iv_alipay;
    private TextView tv_look_all, tv_total_money;
    private View view_line_total_money;
    /**
     * True means the list is collapsed, so the next look-all click expands it.
     */
    private boolean mLookAll = true;                //默认为查看全部
    private Dialog dialog;
    private TextView dialog_txt;
    private EditText dialog_edittext;
    private TextView all_payment_tv;
    private Button btn_cancel;
    private Button btn_ok;
    /**
     * Progress spinner created on first use by showHud and dismissed by updateContent or
     * pointPaymentFail.
     */
    KProgressHUD hud;

    static {
        // Builds the onClick join-point description once per class load, before any click can
        // reach onClick.
        initStaticParts();
    }

    // AspectJ join point describing onClick, used by the single-click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("PayConfirmActivity.java", PayConfirmActivity.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.app.activity.service_module.pay.page.PayConfirmActivity", "android.view.View", "v", "",
                        "void"), 257);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_pay_order_current;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left back button is handled; other title buttons do nothing.
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    public void initInjector() {
        // Dagger fills mPayConfirmPresenter through PayConfirmActivity_MembersInjector;
        // getChildPresenter returns that field, so it is null until this runs.
        DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .payModule(new PayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("支付确认")
                .setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        // The empty default means a missing parameter skips parsing and leaves the bean null.
        String beanStr = getParamsFromActivity(EXTRA_OBJECT, "");
        if (StringUtils.isNotEmpty(beanStr)) {
            Gson gson = new Gson();
            mPayBillObjectBean = gson.fromJson(beanStr, PayBillObjectBean.class);
            mNewPayBillObjectBean = mPayBillObjectBean;
        }

        // Without a bean or its bill list there is nothing to show or pay, so the screen closes
        // before any view is looked up.
        if (mPayBillObjectBean == null || mPayBillObjectBean.getPayable_bill_list() == null) {
            finish();
            return;
        }

        rv_order_current_list = (IshangzuRecycler) $(R.id.rv_order_current_list);
        tv_pay_submit = (TextView) $(R.id.tv_pay_submit);
        tv_money_amount = (TextView) $(R.id.tv_money_amount);

        // setAdapter needs the recycler looked up above, and it also builds the split-amount
        // dialog.
        setAdapter();

        tv_pay_submit.setText("确认支付");
        tv_money_amount.setText(getString(R.string.coupon_price
                , StringUtils.subZeroAndDot(String.valueOf(mPayBillObjectBean.getTotal_amount()))));

        tv_pay_submit.setOnClickListener(this);
    }

    private void setAdapter() {
        mPayConfirmAdapter = new PayConfirmAdapter(this, R.layout.item_pay_order_current);
        rv_order_current_list.setLayoutManager(new LinearLayoutManager(mContext));
        // Header and footer are added before the adapter is attached, and setHeadAndFootView also
        // sets how many bills the adapter shows.
        setHeadAndFootView();
        // The adapter supplies the paint, visibility and margin of each divider.
        rv_order_current_list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).
                paintProvider(mPayConfirmAdapter).visibilityProvider(mPayConfirmAdapter)
                .marginProvider(mPayConfirmAdapter).build());
        rv_order_current_list.setAnimAdapter(mPayConfirmAdapter, 3);
        // Every bill is added; the item count set earlier limits how many rows appear.
        mPayConfirmAdapter.addData(mPayBillObjectBean.getPayable_bill_list());
        //创建点付弹窗
        pointPayment();
    }

    private void setHeadAndFootView() {
        // Inflating against the recycler's parent with attachToRoot false gives the views layout
        // params without adding them there.
        View headView = getLayoutInflater().inflate(R.layout.head_pay_order_current, (ViewGroup) rv_order_current_list.getParent(), false);
        TextView tv_pay_title = (TextView) headView.findViewById(R.id.tv_pay_title);
        tv_pay_title.setText("款项支付明细");

        View footView = getLayoutInflater().inflate(R.layout.foot_pay_confirm_layout, (ViewGroup) rv_order_current_list.getParent(), false);
        LinearLayout ll_point_payment = (LinearLayout) footView.findViewById(R.id.ll_point_payment);
        LinearLayout ll_alipay = (LinearLayout) footView.findViewById(R.id.ll_alipay);
        LinearLayout ll_wechat = (LinearLayout) footView.findViewById(R.id.ll_wechat);
        iv_wechat = (ImageView) footView.findViewById(R.id.iv_wechat);
        iv_alipay = (ImageView) footView.findViewById(R.id.iv_alipay);
        LinearLayout ll_look_all = (LinearLayout) footView.findViewById(R.id.ll_look_all);
        tv_total_money = (TextView) footView.findViewById(R.id.tv_total_money);
        tv_look_all = (TextView) footView.findViewById(R.id.tv_look_all);
        view_line_total_money = footView.findViewById(R.id.view_line_total_money);

        // With 3 bills the count is 2, the look-all row shows and the total row hides until
        // expanded; with 1 bill it shows in full with its total. Exactly 2 bills also show the
        // look-all row, though nothing is hidden.
        if (mPayBillObjectBean.getPayable_bill_list().size() >= MAX_ITEM_COUNT) {
            mPayConfirmAdapter.setItemNum(MAX_ITEM_COUNT);
            ll_look_all.setVisibility(View.VISIBLE);
            tv_total_money.setVisibility(View.GONE);
            view_line_total_money.setVisibility(View.GONE);
        } else {
            mPayConfirmAdapter.setItemNum(mPayBillObjectBean.getPayable_bill_list().size());
            ll_look_all.setVisibility(View.GONE);
            tv_total_money.setVisibility(View.VISIBLE);
            view_line_total_money.setVisibility(View.VISIBLE);
        }

        ll_look_all.setOnClickListener(this);

        String money = getString(R.string.coupon_price
                , StringUtils.subZeroAndDot(String.valueOf(mPayBillObjectBean.getTotal_amount())));
        // The total is wrapped in the pay_confirm_total_money string and rendered as HTML.
        tv_total_money.setText(Html.fromHtml(getString(R.string.pay_confirm_total_money, money)));

        ll_alipay.setOnClickListener(this);
        ll_wechat.setOnClickListener(this);
        ll_point_payment.setOnClickListener(this);

        rv_order_current_list.addFootView(footView);
        rv_order_current_list.addHeadView(headView);
    }

    @Override
    protected View getLoadingTargetView() {
        return getContentView();
    }

    @Override
    protected PayConfirmPresenter getChildPresenter() {
        return mPayConfirmPresenter;
    }

    @Override
    public void onReloadClicked() {

    }

    /**
     * Moves the selected icon to the tapped row and records the choice that payAction reads.
     */
    private void selectPayType(boolean isWechat) {
        if (isWechat) {
            iv_wechat.setBackgroundResource(R.mipmap.ic_pay_manager_select);
            iv_alipay.setBackgroundResource(R.mipmap.icon_rent_repay);
            SELECT_PAY_TYPE = TYPE_WECHAT;
        } else {
            iv_alipay.setBackgroundResource(R.mipmap.ic_pay_manager_select);
            iv_wechat.setBackgroundResource(R.mipmap.icon_rent_repay);
            SELECT_PAY_TYPE = TYPE_ALIPAY;
        }
    }

    /**
     * Dispatches a click by view id; in this code it is reached only through
     * PayConfirmClickClosure, after the aspect lets the click through.
     */
    static final void handleClick(PayConfirmActivity activity, View v, JoinPoint point) {
        int id = v.getId();
        if (id == R.id.ll_wechat) {
            activity.selectPayType(true);
        } else if (id == R.id.ll_alipay) {
            activity.selectPayType(false);
        } else if (id == R.id.tv_pay_submit) {
            activity.payAction();
        } else if (id == R.id.ll_look_all) {
            activity.lookAll();
        } else if (id == R.id.btn_ok) {
            // checkPointPay may keep the dialog open with an error message instead of sending the
            // amount.
            activity.checkPointPay();
            //Ga统计
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "PayOnlineEdit_SplitConfirm_click", activity.dialog_edittext.getText().toString() + "元");
        } else if (id == R.id.btn_cancel) {
            if (activity.dialog != null && activity.dialog.isShowing()) {
                activity.dialog.dismiss();
            }
            //Ga统计
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "PayOnlineEdit_SplitCancel_click");
        } else if (id == R.id.all_payment_tv) {
            // Fills the full total and puts the cursor at the end; the text watcher still sees
            // this text and may trim it.
            String price = StringUtils.subZeroAndDot(String.valueOf(activity.mPayBillObjectBean.getTotal_amount()));
            activity.dialog_edittext.setText(price);
            activity.dialog_edittext.setSelection(price.length());
            //Ga统计
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "PayOnlineEdit_SplitAll_click");
        } else if (id == R.id.ll_point_payment) {
            // Opens the dialog with an empty amount and no error.
            activity.showPointPayDialog();
            //Ga统计
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "PayOnlineEdit_SplitMoney_click", StringUtils.doubleToString(activity.mPayBillObjectBean.getTotal_amount()) + "元");
        }
    }

    @Override
    public void onClick(View v) {
        // Routed through the single-click aspect before reaching handleClick
        try {
            // Each click gets a new join point built from the shared static part; the state array
            // carries what the closure needs to call handleClick.
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundSingleClick(new PayConfirmClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any checked Throwable from the aspect leave onClick without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    /**
     * 支付处理
     */
    private void payAction() {
        Gson gson = new Gson();
        // The serialized bean is mNewPayBillObjectBean, so an earlier confirmed split is what gets
        // paid.
        String payable_bill_info = gson.toJson(mNewPayBillObjectBean);
        if (SELECT_PAY_TYPE == TYPE_WECHAT) {                          //微信支付
            //Ga统计
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "PayOnlineEdit_PayConfirm_click", "微信," + StringUtils.doubleToString(mNewPayBillObjectBean.getTotal_amount()) + "元");
            // WeChat needs the app installed and supporting payment; otherwise only a warning is
            // shown and no order is requested.
            if (InstallUtils.isWxAppInstalledAndSupported()) {              //已安装微信并支持微信支付
                mPayConfirmPresenter.getPayOrderNo(this, "APPWECHAR", payable_bill_info, mNewPayBillObjectBean.getTotal_amount());
            } else {
                showTopTip("请先安装微信", R.mipmap.icon_warning);
            }
        } else if (SELECT_PAY_TYPE == TYPE_ALIPAY) {                   //支付宝支付
            //Ga统计
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "PayOnlineEdit_PayConfirm_click", "支付宝," + StringUtils.doubleToString(mNewPayBillObjectBean.getTotal_amount()) + "元");
            // Alipay has no install check and goes straight to the presenter.
            mPayConfirmPresenter.getPayOrderNo(this, "APPALIPAY", payable_bill_info, mNewPayBillObjectBean.getTotal_amount());
        } else {
            showTopTip("请选择支付方式", R.mipmap.icon_warning);
        }
    }

    /**
     * 查看全部
     */
    private void lookAll() {
        // Expanding shows every bill plus the total row. Collapsing returns to at most MAX_ITEM_COUNT and
        // hides the total. notifyDataSetChanged makes the rows follow the new count.
        if (mLookAll) {
            mLookAll = false;
            // Uses the current bean's list, which a split may have changed from the one shown at
            // start.
            mPayConfirmAdapter.setItemNum(mNewPayBillObjectBean.getPayable_bill_list().size());
            tv_look_all.setText("点击收起");
            tv_look_all.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_look_part, 0);
            tv_total_money.setVisibility(View.VISIBLE);
            view_line_total_money.setVisibility(View.VISIBLE);
            mPayConfirmAdapter.notifyDataSetChanged();
        } else {
            mLookAll = true;
            // Math.min keeps the count within the current bill list, which updateContent may have
            // shortened below MAX_ITEM_COUNT.
            mPayConfirmAdapter.setItemNum(Math.min(MAX_ITEM_COUNT, mNewPayBillObjectBean.getPayable_bill_list().size()));
            tv_look_all.setText("查看全部");
            tv_look_all.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_look_all, 0);
            tv_total_money.setVisibility(View.GONE);
            view_line_total_money.setVisibility(View.GONE);
            mPayConfirmAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 监测输入金额
     */
    private void checkPointPay() {
        try {
            // Checks run in this order: a trailing dot is illegal; empty or below min_pay_money;
            // above total_amount; else the amount is sent. With min 100 and total 500, "50" shows
            // the minimum message, "600" the maximum one, and "300" closes the dialog and shows
            // the spinner.
            if (!StringUtils.isEmpty(dialog_edittext.getText().toString())
                    && dialog_edittext.getText().toString().endsWith(".")) {
                dialog_txt.setText(getString(R.string.rent_repayment_un_legal));
                dialog_txt.setVisibility(View.VISIBLE);
            } else if (StringUtils.isEmpty(dialog_edittext.getText().toString()) || Double.parseDouble(dialog_edittext.getText().toString()) < mPayBillObjectBean.getMin_pay_money()) {
                dialog_txt.setText(getString(R.string.rent_repayment_min_price, StringUtils.subZeroAndDot(String.valueOf(mPayBillObjectBean.getMin_pay_money()))));
                dialog_txt.setVisibility(View.VISIBLE);
            } else if (Double.parseDouble(dialog_edittext.getText().toString()) > mPayBillObjectBean.getTotal_amount()) {
                dialog_txt.setText(getString(R.string.rent_repayment_than_max_price, StringUtils.subZeroAndDot(String.valueOf(mPayBillObjectBean.getTotal_amount()))));
                dialog_txt.setVisibility(View.VISIBLE);
            } else {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Gson gson = new Gson();
                // The original bean is sent, not mNewPayBillObjectBean, so each split starts from
                // the full bills.
                String beanStr = gson.toJson(mPayBillObjectBean);
                showHud();
                // The amount goes to the presenter as the typed text, not as the parsed double.
                mPayConfirmPresenter.getPointPayment(dialog_edittext.getText().toString(), beanStr);
            }
        } catch (Exception e) {
            // Reached when parseDouble throws on text it cannot read, which shows the same
            // illegal-input message as a trailing dot.
            dialog_txt.setText(getString(R.string.rent_repayment_un_legal));
            dialog_txt.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 点付弹窗
     *
     */
    private void pointPayment() {
        // Built once from setAdapter; showPointPayDialog reuses this dialog and its views on every
        // open.
        View inflate = LayoutInflater.from(mContext).inflate(com.android.businesslibrary.R.layout.dialog_customview, null);
        dialog_txt = (TextView) inflate.findViewById(R.id.dialog_txt);
        dialog_edittext = (EditText) inflate.findViewById(R.id.point_money_et);
        all_payment_tv = (TextView) inflate.findViewById(R.id.all_payment_tv);
        btn_cancel = (Button) inflate.findViewById(R.id.btn_cancel);
        btn_ok = (Button) inflate.findViewById(R.id.btn_ok);
        dialog_edittext.addTextChangedListener(mTextWatcher);
        all_payment_tv.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        dialog = new Dialog(mContext, R.style.common_dialog);
        dialog.setContentView(inflate);
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each edit hides the old error. A leading dot clears the text, and a leading zero
            // followed by digits with no dot collapses to "0". Over two decimals are cut to two,
            // and a second dot drops the text from the last dot: ".5" to "", "05" to "0", "1.234"
            // to "1.23", "1.2." to "1.2". setText calls this again, but the shortened text matches
            // no rule.
            dialog_txt.setVisibility(View.INVISIBLE);
            if (s.toString().startsWith(".")) {
                dialog_edittext.setText("");
            } else if (s.toString().startsWith("0") && s.toString().length() > 1 && !s.toString().contains(".")) {
                CharSequence temp = "0";
                dialog_edittext.setText(temp);
                dialog_edittext.setSelection(temp.length());

            } else if (s.toString().contains(".")) {

                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    CharSequence temp = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    dialog_edittext.setText(temp);
                    dialog_edittext.setSelection(temp.length());
                } else if (s.toString().indexOf(".") != s.toString().lastIndexOf(".")) {
                    CharSequence temp = s.toString().substring(0, s.toString().lastIndexOf("."));
                    dialog_edittext.setText(temp);
                    dialog_edittext.setSelection(temp.length());
                }

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void showHud() {
        // Created once and not cancellable, so the user waits until updateContent or
        // pointPaymentFail dismisses it.
        if (hud == null) {
            this.hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            hud.setCancellable(false);
        }
         if (hud != null && !hud.isShowing()) {
            hud.show();
        }
    }

    /**
     * 弹出点付dialog
     */
    private void showPointPayDialog() {
        // Clears the previous amount and error before each opening.
        dialog_edittext.setText("");
        dialog_txt.setVisibility(View.INVISIBLE);
        dialog.show();
        // Window size and position are applied after show: 260 by 150 dp, centred, with no decor
        // padding.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtil.dp2px(mContext, 260);
        params.height = DisplayUtil.dp2px(mContext, 150);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Subscriber(tag = "PayMangerEvent")
    public void refreshDate(PayMangerEvent payMangerEvent) {
        // A payment-manager event closes this screen.
        finish();
    }

    @Subscriber(tag = "PayCancelEvent")
    public void cancelPay(PayCancelEvent payCancelEvent) {
        // Passes the order id carried by the event to the presenter.
        mPayConfirmPresenter.cancelPay(payCancelEvent.getOrder_id());
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void updateContent(PayBillObjectBean objectBean) {
        // Reply to a confirmed split: hides the spinner, stores the bean payAction will pay, and
        // refreshes the rows and both totals from it.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
        mNewPayBillObjectBean = objectBean;

        // The split replaces the rows shown; it may hold fewer houses than the rows counted.
        mPayConfirmAdapter.setItemNum(Math.min(mPayConfirmAdapter.getItemCount(), mNewPayBillObjectBean.getPayable_bill_list().size()));
        mPayConfirmAdapter.addData(mNewPayBillObjectBean.getPayable_bill_list(), 1);

        String money = getString(R.string.coupon_price
                , StringUtils.subZeroAndDot(String.valueOf(mNewPayBillObjectBean.getTotal_amount())));
        tv_total_money.setText(Html.fromHtml(getString(R.string.pay_confirm_total_money, money)));

        tv_money_amount.setText(getString(R.string.coupon_price
                , StringUtils.subZeroAndDot(String.valueOf(mNewPayBillObjectBean.getTotal_amount()))));

    }

    @Override
    public void pointPaymentFail() {
        // On failure only the spinner is hidden; the dialog is already closed and the typed amount
        // is not kept.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void showWarningDialog(String message) {
        DialogUtil.showDialog(mContext, message);
    }

    @Override
    public String getActivityTag() {
        return "PayOnlineEdit_page";
    }

    // Rethrows any Throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the Throwable leave without a throws clause; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
