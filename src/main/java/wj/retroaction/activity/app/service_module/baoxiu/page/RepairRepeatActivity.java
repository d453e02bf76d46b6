/*
 * Screen for requesting a repeat repair on an order. initUiAndListener reads the order id and
 * update time from the intent and, when the id is non-empty, asks the presenter for reasons.
 * getReasonSuccessed stores them and attaches the adapter, and each reason tap, through
 * onItemClick, enables submit and records the reason id. Clicks pass through AllClickSingleAspect
 * via RepairRepeatActivity$AjcClosure1 into performOnClick, which submits the text, update time,
 * reason and user id once all three strings are non-empty. On success the result is posted on
 * EventBus and the page closes a second later.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.KeyBoardUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.NoScrollListView;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.rockerhieu.emojicon.EmojiconEditText;

import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;

import wj.retroaction.activity.app.service_module.baoxiu.adapter.RepairRepeatAdapter;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairOrderStatusBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepeatReasonBean;
import wj.retroaction.activity.app.service_module.baoxiu.ioc.BaoXiuModule;
import wj.retroaction.activity.app.service_module.baoxiu.ioc.DaggerBaoXiuComponent;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.BaoXiuEvaluatePresenter;
import wj.retroaction.activity.app.service_module.baoxiu.view.IBaoXiuEvaluateView;
import wj.retroaction.activity.app.servicemodule.R;

@IshangzuApi(openAnimation = -1, swipeback = true)
public class RepairRepeatActivity extends BaseActivity<BaoXiuEvaluatePresenter> implements IBaoXiuEvaluateView, RepairRepeatAdapter.RepairOnItemClick, View.OnClickListener {

    /**
     * 单号
     */
    public static final String ORDER_ID = "order_id";

    public static final String UPDATE_TIME = "update_time";
    private static final String TAG = "RepairComplaint_page";

    /**
     * Static join point descriptor for onClick, created once in the static initializer and reused
     * for every click.
     */
    private static JoinPoint.StaticPart onClickPoint = null;

    /**
     * Injected from the same provider as mBaoXiuEvaluatePresenter. This field loads the reasons,
     * while the other submits.
     */
    @Inject
    BaoXiuEvaluatePresenter baoXiuEvaluatePresenter;
    @Inject
    BaoXiuEvaluatePresenter mBaoXiuEvaluatePresenter;
    @Inject
    UserStorage mUserStorage;
    List<RepeatReasonBean.ObjBean> reasonList;
    RepairRepeatAdapter repairRepeatAdapter;
    NoScrollListView lv_noscroll;
    EmojiconEditText eetRepeatRepairContent;
    TextView tvRepeatRepairCount;
    Button btnRepeatRepairSubmit;
    String update_time;
    String order_id;
    /**
     * Reason id taken from the adapter. It stays null until a reason is tapped, which blocks
     * submission and, if no text was typed, skips the exit prompt.
     */
    String reason;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RepairRepeatActivity.java", RepairRepeatActivity.class);
        onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.service_module.baoxiu.page.RepairRepeatActivity", "android.view.View", "view", "", "void"), 118);
    }

    @Override
    public void initInjector() {
        DaggerBaoXiuComponent.builder()
                .applicationComponent(getApplicationComponent())
                .baoXiuModule(new BaoXiuModule(this)).build()
                .inject(this);
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_back)
                .setMiddleTitleText("发起返修");
    }

    @Override
    public void initUiAndListener() {
        lv_noscroll = $(R.id.lv_noscroll);
        eetRepeatRepairContent = $(R.id.eet_repeat_repair_content);
        tvRepeatRepairCount = $(R.id.tv_repeat_repair_count);
        btnRepeatRepairSubmit = $(R.id.btn_repeat_repair_submit);
        btnRepeatRepairSubmit.setOnClickListener(this);
        // Clicks on the edit text also reach performOnClick, which ignores any id other than the
        // submit button.
        eetRepeatRepairContent.setOnClickListener(this);

        //得到单号
        Intent intent = getIntent();
        update_time = intent.getStringExtra(UPDATE_TIME);
        order_id = intent.getStringExtra(ORDER_ID);

        // Without an order id no reasons are requested, so the list stays empty and submit can
        // never go through.
        if (StringUtils.isNotEmpty(order_id)) {
            baoXiuEvaluatePresenter.getFanXiuReason(order_id);
        }

        eetRepeatRepairContent.addTextChangedListener(new emojiconEditTextListener());

        eetRepeatRepairContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true for an Enter key event consumes it. Other actions, including
                // those with a null event, fall through to default handling.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
    }

    static final void performOnClick(RepairRepeatActivity activity, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.btn_repeat_repair_submit) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairComplaint_Submit_click");

            // All three strings must be non-empty. If any is missing, only the statistics request
            // above is sent and nothing is submitted.
            if (StringUtils.isNotEmpty(activity.update_time) && StringUtils.isNotEmpty(activity.order_id) && StringUtils.isNotEmpty(activity.reason)) {
                activity.mBaoXiuEvaluatePresenter.submitFanXiuEvaluate(activity.eetRepeatRepairContent.getText().toString(), activity.update_time,
                        activity.reason, activity.order_id, activity.mUserStorage.getUid());
            }
        }
    }

    // Routes the click through the single-click aspect
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The state array order (activity, then view, then join point) must match the indices
            // the closure reads.
            aspect.aroundSingleClick(new RepairRepeatActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw form only satisfies flow analysis while checked
            // exceptions are rethrown unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void getReasonSuccessed(Object o) {
        // Relies on the presenter passing a RepeatReasonBean; any other type fails this cast with
        // a ClassCastException.
        RepeatReasonBean bean = (RepeatReasonBean) o;

        reasonList = bean.getObj();

        initAdapter();
    }

    @Override
    public void getReasonFailed(Object o) {

    }

    @Override
    public void getLableSuccessed(Object o) {

    }

    @Override
    public void getLableFailed(Object o) {

    }

    @Override
    public void submitSuccessed(Object o) {
        RepairOrderStatusBean bean = (RepairOrderStatusBean) o;

        EventBus.getDefault().post(bean, "RepairOrderStatusBean");

        // The Handler binds to the calling thread's looper, so finish runs on that thread 1000 ms
        // after the event is posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void submitFailed(Object o) {

    }

    @Override
    public void netWrokErro(Object o) {

    }

    @Override
    public void onItemClick() {
        btnRepeatRepairSubmit.setEnabled(true);
        reason = repairRepeatAdapter.getReasonId();
    }

    private void checkBack() {
        KeyBoardUtils.closeKeybord(eetRepeatRepairContent, mContext);

        // Asks for confirmation only when text was typed or a reason chosen. The dialog's positive
        // button finishes the page; otherwise the page finishes at once.
        if (StringUtils.isNotEmpty(eetRepeatRepairContent.getText().toString()) || StringUtils.isNotEmpty(reason)) {
            AppCommon.showDialog(mContext, "", "确定取消编辑？", "确定", "取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
        } else {
            finish();
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Only the first call creates the adapter; later calls reattach that same instance to the
        // list.
        if (repairRepeatAdapter == null)
            repairRepeatAdapter = new RepairRepeatAdapter(reasonList, mContext, this);

        lv_noscroll.setAdapter(repairRepeatAdapter);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_repeat_repair;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left button is handled; other title buttons do nothing here.
        switch (clicked) {
            case LEFT:
                checkBack();
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.sv_repeat_repair);
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        // Repeats the whole setup: views are looked up again, listeners are set again, and reasons
        // are requested again when an order id is present.
        initUiAndListener();
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    class emojiconEditTextListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current length against 140; for example, 12 characters gives 12/140. The
            // count is only displayed, not enforced.
            tvRepeatRepairCount.setText(s.length() + "/140");
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
