/*
 * Shows the outcome of a payment by polling. On start it posts a one-second repeating runnable to
 * a handler. That handler counts the on-screen timer down on every tick and asks the presenter for
 * the order's result on every second tick. Polling stops when the presenter calls paySuccess, or
 * when the countdown runs out and requestFail shows a pending state. Leaving by back or by the
 * right title button posts a PayMangerEvent before finishing.
 */
package wj.retroaction.app.activity.service_module.pay.page;

import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.EventBusUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.pay.event.PayMangerEvent;
import wj.retroaction.app.activity.service_module.pay.ioc.DaggerPayComponent;
import wj.retroaction.app.activity.service_module.pay.ioc.PayModule;
import wj.retroaction.app.activity.service_module.pay.presenter.PayResultPresenter;
import wj.retroaction.app.activity.service_module.pay.view.IPayResultView;

@Router("ishangzu://service/pay_result_activity")
@IshangzuApi(swipeback = false, openAnimation = -1)
public class PayResultActivity extends BaseActivity<PayResultPresenter> implements IPayResultView {
    private final String EXTRA_ORDER_ID = "extra_order_id";
    @Inject
    PayResultPresenter mPayResultPresenter;
    private ImageView iv_pay_result;
    private TextView tv_pay_result;
    private TextView tv_pay_msg;
    private String order_id;
    private String timeStr;
    /**
     * Bound to the looper of the thread that constructs the activity; MyHandler holds the activity
     * only through a weak reference.
     */
    private final Handler mHandler = new MyHandler(this);
    /**
     * Set by paySuccess and checked before each poll, so a load message still queued after success
     * sends no request.
     */
    private boolean mSuccess = false;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_payresult_layout;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case RIGHT:
                // Same event as onBackPressed, so both ways out notify subscribers before the
                // screen closes.
                EventBusUtil.postEventByEventBus(new PayMangerEvent(), "PayMangerEvent");
                SendGaRequectUtil.getInstance()
                        .sendAppActionRequest(SendGaRequectUtil.getUid(), "PayOnlineResult_Close_click");
                finish();
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onBackPressed() {
        EventBusUtil.postEventByEventBus(new PayMangerEvent(), "PayMangerEvent");
        finish();
    }

    @Override
    public void initInjector() {
        DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .payModule(new PayModule(this))
                .build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("支付结果")
                .setRightText("关闭");
    }

    @Override
    public void initUiAndListener() {
        iv_pay_result = (ImageView) $(R.id.iv_pay_result);
        tv_pay_result = (TextView) $(R.id.tv_pay_result);
        tv_pay_msg = (TextView) $(R.id.tv_pay_msg);

        order_id = getParamsFromActivity(EXTRA_ORDER_ID, "");

        // Runs the first tick at once; each tick then reposts itself after 1000 ms.
        mHandler.post(runnable);
    }

    @Override
    protected View getLoadingTargetView() {
        return getContentView();
    }

    @Override
    protected PayResultPresenter getChildPresenter() {
        return mPayResultPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Clears queued messages and the pending runnable together, so no tick touches views
            // after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onReloadClicked() {

    }

    /**
     * Flips on every tick starting from false, so a load message goes out on ticks 1, 3, 5 and so
     * on.
     */
    boolean needLoad = false;
    /**
     * Countdown start. Tick 1 turns 11 into 10 and shows "10", tick 10 shows "00", and tick 11
     * finds 0 and queues messageFail.
     */
    private int time = 11;
    /**
     * Codes 1, 2 and 3 must match the literal cases in MyHandler; changing one here without the
     * switch breaks dispatch.
     */
    private int messageTime = 0x01;
    private int messageLoad = messageTime + 1;
    private int messageFail = messageTime + 2;

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            needLoad = !needLoad;
            // The time message is queued first, so on a load tick the countdown updates before the
            // request starts.
            mHandler.sendEmptyMessage(messageTime);
            if (needLoad) {
                mHandler.sendEmptyMessage(messageLoad);
            }
            // The loop ends only through removeCallbacks in paySuccess or requestFail, or through
            // the full clear in onDestroy.
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void paySuccess(String amount) {
        mSuccess = true;
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
        iv_pay_result.setImageResource(R.mipmap.ic_pay_confirm_success);
        tv_pay_result.setText("支付成功");
        tv_pay_msg.setTextColor(getResources().getColor(R.color.ff3366));
        String price = StringUtils.subZeroAndDot(amount);
        price = getString(R.string.pay_result_amount, price);
        Spannable span = new SpannableString(price);
        // The 20sp size covers every character except the last one of the formatted text.
        span.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 20)), 0, price.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_pay_msg.setText(span);
    }

    /**
     * Reached when the countdown expires. It stops the polling loop and leaves the message in gray
     * at 13sp.
     */
    public void requestFail() {
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
        iv_pay_result.setImageResource(R.mipmap.ic_pay_confirm_wait);
        tv_pay_result.setText("支付正在处理中");
        tv_pay_msg.setTextColor(getResources().getColor(R.color.ff3366));
        tv_pay_msg.setText("支付正在处理中  可能需要更久时间，请耐心等待");

        tv_pay_msg.setTextColor(getResources().getColor(R.color.text_gray_color));
        tv_pay_msg.setTextSize(13);
    }

    private static class MyHandler extends Handler {
        private WeakReference<PayResultActivity> reference;

        public MyHandler(PayResultActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after the activity has been collected are dropped.
            if (reference == null || reference.get() == null) {
                return;
            }
            PayResultActivity payResultActivity = reference.get();
            switch (msg.what) {
                case 0x01:
                    if (payResultActivity.time <= 0) {
                        //请求失败
                        payResultActivity.mHandler.sendEmptyMessage(payResultActivity.messageFail);
                    } else {
                        payResultActivity.time--;
                        // Pads single digits, e.g. 9 becomes "09", so the timer always shows two
                        // digits.
                        payResultActivity.timeStr = payResultActivity.time < 10 ? "0" + payResultActivity.time : String.valueOf(payResultActivity.time);
                        payResultActivity.tv_pay_msg.setText(payResultActivity.getResources().getString(R.string.pay_result_count_down, payResultActivity.timeStr));
                    }
                    break;
                case 0x02:
                    // Cancels the presenter's current request before sending a new one for the
                    // same order id.
                    if (!payResultActivity.mSuccess) {
                        if (payResultActivity.mPayResultPresenter != null) {
                            payResultActivity.mPayResultPresenter.cancelRequest();
                        }
                        payResultActivity.mPayResultPresenter.getPayResult(payResultActivity.order_id);
                    }
                    break;
                case 0x03:
                    payResultActivity.requestFail();
                    break;
            }
        }

    }

    @Override
    public String getActivityTag() {
        return "PayOnlineResult_page";
    }
}
