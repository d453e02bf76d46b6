/*
 * Lets the user enter a reason for cancelling or refusing a repair order, chosen by the type
 * extra. initUiAndListener reads type, order_id and update_time and binds the views. setContent
 * then adapts the title, label and hint to the type, or closes the page when the type is unknown.
 * Submit clicks pass through AllClickSingleAspect before onClickBody checks the text and calls
 * cancelOrder or orderAccept on the presenter. The presenter's getOrderStatus callback posts the
 * result on EventBus and closes the page, and leaving with typed text asks for confirmation first.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.KeyBoardUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.github.mzule.activityrouter.annotation.Router;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairOrderStatusBean;
import wj.retroaction.app.activity.service_module.baoxiu.ioc.BaoXiuModule;
import wj.retroaction.app.activity.service_module.baoxiu.ioc.DaggerBaoXiuComponent;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairCancelOrderPresenter;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairCancelOrderView;

/**
 * Description: 维修取消原因提交/拒绝原因提交
 */
@Router("ishangzu://service/repair_cancel_order_activity")
@IshangzuApi(
        openAnimation = -1,
        swipeback = true)
public class RepairCancelOrderActivity extends BaseActivity<RepairCancelOrderPresenter> implements IRepairCancelOrderView, View.OnClickListener {
    /**
     * Accepted values of the type extra; any other value makes setContent close the page.
     */
    public static final String UN_ACCEPT = "un_accept";
    public static final String CANCEL_ORDER = "cancel_order";
    /**
     * Static description of onClick, built once when the class loads and reused for every click's
     * join point.
     */
    private static JoinPoint.StaticPart joinPoint;
    private TitleBuilder mTitleBuilder;
    /**
     * Empty until initUiAndListener reads the extra, so anything that reads it earlier matches
     * neither type.
     */
    private String mType = "";
    private TextView tv_repair_cancel_order_title;
    private EditText et_repair_cancel_order_reason;
    private Button btn_repair_cancel_order_submit;
    /**
     * Passed to orderAccept on refusal; no code in this class assigns it again, so it stays N.
     */
    private String mIsAccept = "N";
    /**
     * This and mUpdateTime are passed unchanged to the presenter along with the reason.
     */
    private String mOrderId;
    private String mUpdateTime;

    @Inject
    RepairCancelOrderPresenter mRepairCancelOrderPresenter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RepairCancelOrderActivity.java", RepairCancelOrderActivity.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.service_module.baoxiu.page.RepairCancelOrderActivity", "android.view.View", "v", "", "void"), 144);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_repair_cancel_order;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the back button is handled, and it goes through checkBack so typed text is not
        // dropped without asking.
        switch (clicked) {
            case LEFT:
                checkBack();
                break;
        }
    }

    @Override
    public void initInjector() {
        DaggerBaoXiuComponent.builder()
                .applicationComponent(getApplicationComponent())
                .baoXiuModule(new BaoXiuModule(this))
                .build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // Kept so that setContent can rebuild the title once mType is known.
        this.mTitleBuilder = mTitleBuilder;
        // While mType is still empty, neither type matches and the fallback title is shown.
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black)
                .setMiddleTitleText(mType.equals(CANCEL_ORDER) ? "取消原因" :
                        mType.equals(UN_ACCEPT) ? "拒绝原因" : "维修");
    }

    @Override
    public void initUiAndListener() {
        // All three default to empty strings, so a missing type leads setContent to close the
        // page.
        mType = getParamsFromActivity("type", "");
        mOrderId = getParamsFromActivity("order_id", "");
        mUpdateTime = getParamsFromActivity("update_time", "");
        tv_repair_cancel_order_title = $(R.id.tv_repair_cancel_order_title);
        et_repair_cancel_order_reason = $(R.id.et_repair_cancel_order_reason);
        btn_repair_cancel_order_submit = $(R.id.btn_repair_cancel_order_submit);

        setContent();

        btn_repair_cancel_order_submit.setOnClickListener(this);
        // The watcher updates the submit button's enabled state with each edit.
        et_repair_cancel_order_reason.addTextChangedListener(mTextWatcher);
    }

    private void setContent() {
        // Re-applies the title with the builder stored by an earlier initToolBar call, now that
        // mType is set.
        initToolBar(mTitleBuilder);

        if (mType.equals(CANCEL_ORDER)) {
            tv_repair_cancel_order_title.setText(getString(R.string.repair_cancel_order_reason));
            et_repair_cancel_order_reason.setHint(getString(R.string.repair_cancel_order_reason_hint));
        } else if (mType.equals(UN_ACCEPT)) {
            tv_repair_cancel_order_title.setText(getString(R.string.repair_un_accept_reason));
            et_repair_cancel_order_reason.setHint(getString(R.string.repair_un_accept_reason_hint));
        } else {
            // Unknown type: shows a failure tip and closes the page. initUiAndListener still
            // attaches its listeners after this returns.
            showTopTip(getString(R.string.get_extra_fail), R.mipmap.icon_tipview_failed);
            finish();
        }
    }


    private void checkBack() {
        // Hides the keyboard before either the dialog or finish.
        KeyBoardUtils.closeKeybord(et_repair_cancel_order_reason, this);
        String content_str = et_repair_cancel_order_reason.getText().toString();
        // The first check covers empty text. The second treats text that is blank after
        // replaceEnter2Space and trim as nothing to lose, so the page closes without asking.
        if (StringUtils.isNotEmpty(content_str) && StringUtils.isNotEmpty(StringUtils.replaceEnter2Space(et_repair_cancel_order_reason.getText().toString()).trim())) {
            AppCommon.showDialog(mContext, "", "确定取消编辑？", "确认", "取消", new DialogInterface.OnClickListener() {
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
     * Click body, run when AllClickSingleAspect proceeds. It ignores every view except the submit
     * button.
     */
    static final void onClickBody(RepairCancelOrderActivity activity, View v, JoinPoint point) {
        if (v.getId() == R.id.btn_repair_cancel_order_submit) {
            // The same normalised, trimmed text is both checked and sent, so leading and trailing
            // whitespace never reaches the presenter.
            String content_str = StringUtils.replaceEnter2Space(activity.et_repair_cancel_order_reason.getText().toString()).trim();
            // For example, a reason of a single space passes the watcher's non-empty test but is
            // empty here, so the warning tip shows and nothing is sent.
            if (StringUtils.isEmpty(content_str)) {
                activity.showTopTip("原因不能为空", R.mipmap.icon_warning);
                return;
            }

            // Text containing emoji is refused with a one-button dialog and is not sent.
            if(StringUtils.containsEmoji(content_str)){
                AppCommon.showDialog(activity.mContext, "温馨提示", "• 请勿输入emoji表情", "好的", null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                return;
            }

            // Each type sends its own request and its own analytics event. Any other type sends
            // nothing, though setContent has already closed such pages.
            if (activity.mType.equals(CANCEL_ORDER)) {
                activity.mRepairCancelOrderPresenter.cancelOrder(activity.mOrderId, activity.mUpdateTime, content_str);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairCancel_Submit_click");
            } else if (activity.mType.equals(UN_ACCEPT)) {
                activity.mRepairCancelOrderPresenter.orderAccept(activity.mOrderId, activity.mIsAccept, activity.mUpdateTime, content_str);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairRefuse_Submit_click");
            }
        }
    }

    // Dispatches the click through AllClickSingleAspect
    @Override
    public void onClick(View v) {
        // The state order activity, view, join point must match what
        // RepairCancelOrderActivity$AjcClosure1.run reads by index.
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundSingleClick(new RepairCancelOrderActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Failures from the aspect, checked ones included, leave unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Enables submit for any non-empty raw text, even whitespace only; the stricter blank check
     * happens in onClickBody.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String content_str = et_repair_cancel_order_reason.getText().toString();
            if (!StringUtils.isEmpty(content_str)) {
                btn_repair_cancel_order_submit.setEnabled(true);
            } else {
                btn_repair_cancel_order_submit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    @Override
    public void getOrderStatus(RepairOrderStatusBean bean) {
        //取消/拒绝成功
        EventBus.getDefault().post(bean, "RepairOrderStatusBean");
        // Runs after a successful cancel or refusal: the bean is posted under the
        // RepairOrderStatusBean tag for subscribers before the page closes.
        finish();
    }

    @Override
    protected RepairCancelOrderPresenter getChildPresenter() {
        return mRepairCancelOrderPresenter;
    }

    @Override
    public String getActivityTag() {
        // Analytics page tag for each type; an unknown type gives an empty tag.
        return mType.equals(CANCEL_ORDER) ? "RepairCancel_page" : mType.equals(UN_ACCEPT) ? "RepairRefuse_page" : "";
    }

    /**
     * Throws thrown unchanged. The unchecked cast to T sidesteps the checked-exception rule, and
     * the return type lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
