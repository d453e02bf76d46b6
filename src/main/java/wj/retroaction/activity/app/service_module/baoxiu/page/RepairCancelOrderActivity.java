/*
 * Collects a typed reason for a repair order and sends it through the injected presenter, in one
 * of two modes chosen by the "type" extra: CANCEL_ORDER calls cancelOrder, UN_ACCEPT calls
 * orderAccept with mIsAccept, and any other type shows an error toast and finishes.
 * initUiAndListener reads the type, order_id and update_time extras, binds the views and sets the
 * mode's texts before it wires the listeners. Clicks reach onClick_aroundBody0 only through a
 * closure handed to AllClickSingleAspect, while a text watcher toggles the submit button and caps
 * the reason at 140 characters that are not spaces or newlines. When getOrderStatus receives the
 * new status, it posts it on the EventBus and closes the screen.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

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
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.github.mzule.activityrouter.annotation.Router;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;

import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairOrderStatusBean;
import wj.retroaction.activity.app.service_module.baoxiu.ioc.BaoXiuModule;
import wj.retroaction.activity.app.service_module.baoxiu.ioc.DaggerBaoXiuComponent;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairCancelOrderPresenter;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairCancelOrderView;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * @Description :设置维修取消原因页
 */

@IshangzuApi(openAnimation = -1, swipeback = true)
@Router("scheme://service/repair_cancel_order_activity")
public class RepairCancelOrderActivity extends BaseActivity<RepairCancelOrderPresenter> implements IRepairCancelOrderView, View.OnClickListener {

    /**
     * Static description of onClick's execution join point, set once by ajc$preClinit in the
     * static initializer and reused by every onClick call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Set by the Dagger component in initInjector; the click body calls it, so injection must
     * happen before any submit.
     */
    @Inject
    RepairCancelOrderPresenter mRepairCancelOrderPresenter;
    private TextView tv_repair_cancel_order_title;
    private EditText et_repair_cancel_order_reason;
    private Button btn_repair_cancel_order_submit;
    private TitleBuilder mTitleBuilder;
    /**
     * Starts empty so the equals checks in initToolBar and getActivityTag work before the extra is
     * read; empty matches neither mode.
     */
    private String mType = "";
    private String mOrderId;
    private String mUpdateTime;
    /**
     * Never reassigned in this class, so orderAccept always receives "N".
     */
    private String mIsAccept = "N";
    /**
     * Expected values of the "type" extra; every branch on mType compares against these two.
     */
    public static final String CANCEL_ORDER = "cancel_order";
    public static final String UN_ACCEPT = "un_accept";

    static {
        ajc$preClinit();
    }

    // Builds the join point describing onClick for the click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("RepairCancelOrderActivity.java", RepairCancelOrderActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.activity.app.service_module.baoxiu.page.RepairCancelOrderActivity", "android.view.View",
                        "v", "", "void"), 144);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_repair_cancel_order;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left title button is handled, and it goes through checkBack so typed text gets
        // a confirmation before closing.
        switch (clicked) {
            case LEFT:
                checkBack();
                break;
        }
    }

    @Override
    public void initInjector() {
        // Builds a BaoXiuModule around this activity and injects it, which fills
        // mRepairCancelOrderPresenter.
        DaggerBaoXiuComponent.builder().applicationComponent(getApplicationComponent())
                .baoXiuModule(new BaoXiuModule(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        this.mTitleBuilder = mTitleBuilder;
        // The title follows mType: "取消原因" for cancel, "拒绝原因" for un_accept, otherwise "维修", which
        // is what shows while mType is still empty.
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black)
                .setMiddleTitleText(mType.equals(CANCEL_ORDER) ? "取消原因" : (mType.equals(UN_ACCEPT) ? "拒绝原因" : "维修"));
    }

    @Override
    public void initUiAndListener() {
        // Extras default to empty strings, so a missing type falls into setContent's error branch
        // and closes the screen.
        mType = getParamsFromActivity("type", "");
        mOrderId = getParamsFromActivity("order_id", "");
        mUpdateTime = getParamsFromActivity("update_time", "");
        tv_repair_cancel_order_title = $(R.id.tv_repair_cancel_order_title);
        et_repair_cancel_order_reason = $(R.id.et_repair_cancel_order_reason);
        btn_repair_cancel_order_submit = $(R.id.btn_repair_cancel_order_submit);
        // setContent has to run after the extras are read, because it branches on mType.
        setContent();
        //设置监听
        btn_repair_cancel_order_submit.setOnClickListener(this);
        // These listeners are attached even in the error branch, since finish does not stop the
        // rest of this method.
        et_repair_cancel_order_reason.addTextChangedListener(mTextWatcher);
    }

    private void setContent() {
        // Reapplies the title with the stored builder now that mType holds the extra's value.
        initToolBar(mTitleBuilder);
        if (mType.equals(CANCEL_ORDER)) {
            tv_repair_cancel_order_title.setText(getString(R.string.repair_cancel_order_reason));
            et_repair_cancel_order_reason.setHint(getString(R.string.repair_cancel_order_reason_hint));
        } else if (mType.equals(UN_ACCEPT)) {
            tv_repair_cancel_order_title.setText(getString(R.string.repair_un_accept_reason));
            et_repair_cancel_order_reason.setHint(getString(R.string.repair_un_accept_reason_hint));
        } else {
            ToastUtil.showToast(getString(R.string.get_extra_fail));
            finish();
        }
    }

    /**
     * Static, so the activity arrives as ajc$this; it runs only when the closure created in
     * onClick is run.
     */
    static final void onClick_aroundBody0(RepairCancelOrderActivity ajc$this, View v, JoinPoint point) {
        if (v.getId() == R.id.btn_repair_cancel_order_submit) {
            // Spaces and newlines are removed before sending, so "  a \n b" is submitted as "ab";
            // tabs and other whitespace are kept.
            String content = ajc$this.et_repair_cancel_order_reason.getText().toString().replaceAll(" ", "")
                    .replaceAll("\n", "");
            // A reason made only of spaces and newlines becomes empty here and is rejected with a
            // toast, so nothing is sent.
            if (StringUtils.isEmpty(content)) {
                ToastUtil.showToast("原因不能为空");
                return;
            }
            // For any other mType nothing is sent; setContent already finished the screen in that
            // case.
            if (ajc$this.mType.equals(CANCEL_ORDER)) {
                ajc$this.mRepairCancelOrderPresenter.cancelOrder(ajc$this.mOrderId, ajc$this.mUpdateTime, content);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                        "RepairCancel_Submit_click");
            } else if (ajc$this.mType.equals(UN_ACCEPT)) {
                ajc$this.mRepairCancelOrderPresenter.orderAccept(ajc$this.mOrderId, ajc$this.mIsAccept,
                        ajc$this.mUpdateTime, content);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                        "RepairRefuse_Submit_click");
            }
        }
    }

    // Runs the click handler through AllClickSingleAspect
    @Override
    public void onClick(View v) {
        try {
            // The join point, this and v are packed into the closure; the click body runs only if
            // the aspect runs that closure.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] os = {this, v, point};
            aspect.aroundSingleClick(new RepairCancelOrderActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the advice, checked ones included, leaves unchanged through
            // rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Keeps the submit button state and the 140-character cap in step with every edit.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The button is enabled for any non-empty raw text, even text that is only blanks; the
            // click handler rejects that case.
            String code = et_repair_cancel_order_reason.getText().toString();
            if (!StringUtils.isEmpty(code)) {
                btn_repair_cancel_order_submit.setEnabled(true);
                String replaceBlank = s.toString().replaceAll(" ", "").replaceAll("\n", "");
                // Example: 150 characters including 5 spaces gives replaceBlank length 145, so the
                // first 150 - 145 + 140 = 145 characters are kept.
                if (replaceBlank.length() > 140) {
                    CharSequence subSequence = s.toString().subSequence(0, s.toString().length() - replaceBlank.length() + 140);
                    // setText runs this watcher again; in the example, with the spaces early in
                    // the text, the second pass counts 140 and leaves the text alone.
                    et_repair_cancel_order_reason.setText(subSequence);
                    et_repair_cancel_order_reason.setSelection(subSequence.length());
                }
            } else {
                btn_repair_cancel_order_submit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void checkBack() {
        KeyBoardUtils.closeKeybord(et_repair_cancel_order_reason, this);
        // Asks for confirmation only when the text has at least one character besides spaces and
        // newlines; otherwise it closes at once.
        if (StringUtils.isNotEmpty(et_repair_cancel_order_reason.getText().toString())
                && !(et_repair_cancel_order_reason.getText().toString().replaceAll(" ", "").replaceAll("\n", "")).equals("")) {
            // The listener passed here finishes the screen; which dialog button triggers it is up
            // to AppCommon.showDialog.
            AppCommon.showDialog(mContext, "", "确定取消编辑？", "确认", "取消",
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

    @Override
    public void getOrderStatus(RepairOrderStatusBean bean) {
        // Subscribers registered for the "RepairOrderStatusBean" tag receive the bean before this
        // screen closes.
        EventBus.getDefault().post(bean, "RepairOrderStatusBean");
        finish();
    }

    @Override
    public String getActivityTag() {
        // Page tag per mode; it is empty when mType matches neither mode.
        return mType.equals(CANCEL_ORDER) ? "RepairCancel_page" :
                (mType.equals(UN_ACCEPT) ? "RepairRefuse_page" : "");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
