/*
 * Screen for starting a repeat repair on an order. The intent supplies order_id and update_time.
 * With an order id, initUiAndListener asks the presenter for reasons and getReasonSuccessed shows
 * them in the NoScrollListView. Choosing a reason through onItemClick stores its id and enables
 * submit. A submit click goes through AllClickSingleAspect to onClickBody, which checks the text
 * and sends the request; submitSuccessed then posts the new status on EventBus and closes the
 * page. EventBus registration in initInjector is paired with unregistration in onDestroy.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.content.Intent;
import android.os.Handler;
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

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.adapter.RepairRepeatAdapter;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairOrderStatusBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepeatReasonBean;
import wj.retroaction.app.activity.service_module.baoxiu.ioc.BaoXiuModule;
import wj.retroaction.app.activity.service_module.baoxiu.ioc.DaggerBaoXiuComponent;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.BaoXiuEvaluatePresenter;
import wj.retroaction.app.activity.service_module.baoxiu.view.IBaoXiuEvaluateView;

/**
 * 发起返修界面
 */
@IshangzuApi(openAnimation = -1, swipeback = true)
public class RepairRepeatActivity extends BaseActivity<BaoXiuEvaluatePresenter>
        implements IBaoXiuEvaluateView, RepairRepeatAdapter.RepairOnItemClick, View.OnClickListener {
    /**
     * Intent extra keys read in initUiAndListener. Callers must put the order id and update time
     * under these.
     */
    public static final String UPDATE_TIME = "update_time";
    public static final String ORDER_ID = "order_id";
    private static final String TAG = "RepairComplaint_page";
    /**
     * Built once in the static block for the onClick signature and reused by every click.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    NoScrollListView lv_noscroll;
    RepairRepeatAdapter repairRepeatAdapter;
    EmojiconEditText eetRepeatRepairContent;
    TextView tvRepeatRepairCount;
    Button btnRepeatRepairSubmit;
    List<RepeatReasonBean.ObjBean> reasonList;
    /**
     * reason holds the chosen reason id. It stays null until a list row is tapped, and onClickBody
     * sends nothing while it is empty.
     */
    String update_time, order_id, reason;
    /**
     * Used only to request reasons in initUiAndListener; submission and getChildPresenter use
     * mBaoXiuEvaluatePresenter.
     */
    @Inject
    BaoXiuEvaluatePresenter baoXiuEvaluatePresenter;
    @Inject
    UserStorage mUserStorage;
    @Inject
    BaoXiuEvaluatePresenter mBaoXiuEvaluatePresenter;

    static {
        Factory factory = new Factory("RepairRepeatActivity.java", RepairRepeatActivity.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.service_module.baoxiu.page.RepairRepeatActivity", "android.view.View", "view", "", "void"), 106);
    }

    @Override
    public void initInjector() {
        DaggerBaoXiuComponent.builder().applicationComponent(getApplicationComponent()).baoXiuModule(new BaoXiuModule(this)).build()
                .inject(this);
        // Registered here so the activity can receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_back).setMiddleTitleText("发起返修");

    }

    @Override
    public void initUiAndListener() {
        lv_noscroll = (NoScrollListView) $(R.id.lv_noscroll);
        eetRepeatRepairContent = (EmojiconEditText) $(R.id.eet_repeat_repair_content);
        tvRepeatRepairCount = (TextView) $(R.id.tv_repeat_repair_count);
        btnRepeatRepairSubmit = (Button) $(R.id.btn_repeat_repair_submit);
        // Submit clicks reach onClick, which wraps them for AllClickSingleAspect.
        btnRepeatRepairSubmit.setOnClickListener(this);
        Intent intent = getIntent();
        update_time = intent.getStringExtra(UPDATE_TIME);
        order_id = intent.getStringExtra(ORDER_ID);
        // Without an order id no reasons load, so reason can never be set and submit never sends.
        if (StringUtils.isNotEmpty(order_id)) {
            baoXiuEvaluatePresenter.getFanXiuReason(order_id);
        }
    }

    /**
     * Runs only through the closure. checkFormat runs before the field checks, so the emoji dialog
     * appears even when fields are missing. If update_time, order_id or reason is empty, the click
     * quietly does nothing.
     */
    static final void onClickBody(RepairRepeatActivity activity, View view, JoinPoint thisJoinPoint) {
        if (view.getId() == R.id.btn_repeat_repair_submit) {
            // The analytics event is sent on every submit tap, before any validation.
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairComplaint_Submit_click");
            if (activity.checkFormat()) {
                if (StringUtils.isNotEmpty(activity.update_time) && StringUtils.isNotEmpty(activity.order_id) && StringUtils.isNotEmpty(activity.reason)) {
                    // Normalised the same way as in checkFormat: newlines become spaces and the
                    // result is trimmed.
                    String content = StringUtils.replaceEnter2Space(activity.eetRepeatRepairContent.getText().toString()).trim();
                    String uid = activity.mUserStorage.getUid();
                    // Arguments go in this order: content, update_time, reason, order_id and uid
                    // from UserStorage.
                    activity.mBaoXiuEvaluatePresenter.submitFanXiuEvaluate(content, activity.update_time, activity.reason, activity.order_id, uid);
                }
            }
        }
    }

    // 点击经 AllClickSingleAspect 处理，防止重复点击
    @Override
    public void onClick(View view) {
        try {
            // The single View is passed directly as the join point argument rather than in an
            // array.
            JoinPoint thisJoinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            AllClickSingleAspect allClickSingleAspect = AllClickSingleAspect.aspectOf();
            allClickSingleAspect.aroundSingleClick(new RepairRepeatActivity$AjcClosure1(new Object[]{this, view, thisJoinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns false and shows a one-button dialog when the normalised text contains emoji. Empty
     * text passes.
     */
    private boolean checkFormat() {
        String eetRepeatRepairContentString = StringUtils.replaceEnter2Space(eetRepeatRepairContent.getText().toString()).trim();
        // 检查是否有emoji
        if (StringUtils.containsEmoji(eetRepeatRepairContentString)) {
            AppCommon.showDialog(mContext, "温馨提示", "\u2022 请勿输入emoji表情", "好的", null, (dialog, which) -> dialog.dismiss());
            return false;
        }
        return true;
    }

    @Override
    public void getReasonSuccessed(Object object) {
        RepeatReasonBean bean = (RepeatReasonBean) object;
        // The adapter is built from this list of reason rows.
        reasonList = bean.getObj();
        initAdapter();
    }

    @Override
    public void getReasonFailed(Object object) {

    }

    @Override
    public void getLableSuccessed(Object object) {

    }

    @Override
    public void getLableFailed(Object object) {

    }

    @Override
    public void submitSuccessed(Object object) {
        // The cast assumes the presenter passes a RepairOrderStatusBean.
        RepairOrderStatusBean statusBean = (RepairOrderStatusBean) object;
        // Posted under the tag RepairOrderStatusBean, so only subscribers to that tag receive it.
        EventBus.getDefault().post(statusBean, "RepairOrderStatusBean");
        // 延时1秒后关闭页面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void submitFailed(Object object) {

    }

    @Override
    public void netWrokErro(Object object) {

    }

    @Override
    public void onItemClick() {
        // Submit becomes enabled only here, after a reason is picked. reason is read from the
        // adapter's current selection.
        btnRepeatRepairSubmit.setEnabled(true);
        reason = repairRepeatAdapter.getReasonId();
    }

    private void checkBack() {
        KeyBoardUtils.closeKeybord(eetRepeatRepairContent, mContext);
        // The two negations mean: finish at once only when the text is empty and no reason is
        // chosen. Otherwise the dialog's confirm listener finishes the page.
        if ((!StringUtils.isNotEmpty(eetRepeatRepairContent.getText().toString())) && (!StringUtils.isNotEmpty(reason))) {
            finish();
        } else {
            AppCommon.showDialog(mContext, "", "确定取消编辑？", "确定", "取消", (dialog, which) -> finish());
        }
    }

    private void initAdapter() {
        // The adapter is created once, with the first reasonList and this activity as its click
        // callback. Later calls only rebind that same instance and pass it no new list.
        if (repairRepeatAdapter == null) {
            repairRepeatAdapter = new RepairRepeatAdapter(reasonList, mContext, this);
        }
        lv_noscroll.setAdapter(repairRepeatAdapter);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in initInjector.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_repeat_repair;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only LEFT is handled. It goes through checkBack, so entered text or a chosen reason
        // triggers a prompt before leaving.
        switch (clicked) {
            case LEFT:
                checkBack();
                break;
        }
    }

    @Override
    protected BaoXiuEvaluatePresenter getChildPresenter() {
        return mBaoXiuEvaluatePresenter;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.sv_repeat_repair);
    }

    @Override
    public void onReloadClicked() {
        // Re-running initUiAndListener looks the views up again, resets the submit listener and
        // requests reasons again when order_id is present. It does not clear reason.
        super.onReloadClicked();
        initUiAndListener();
    }

    /**
     * 获取页面ID
     */
    @Override
    public String getActivityTag() {
        return TAG;
    }

    /**
     * The cast to T is unchecked, so any Throwable from the aspect or the body is rethrown as is.
     * The return type only allows the throw rethrow(...) form.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
