/*
 * Shows the rating screen for a cleaning or a repair order. The intent's type extra decides which
 * label request, which submit call and which analytics names are used, and the order id comes from
 * the KEY_INTENT_ACTIVITY extra. The presenter answers through getLableSuccessed, which stores
 * five per-star label lists and an update time. Each star change then loads the matching list into
 * the grid and rechecks whether submit may be enabled. Clicks pass through the single-click
 * aspect's around advice before the submit body builds a SubmitEvaBean; on success EventBus events
 * are posted and the screen closes a second later. type is set only in initToolBar, and
 * initUiAndListener and all later switches read it.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.content.Context;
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
import com.android.baselibrary.widget.GridViewForScrollView;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.event.CleanQueryRedEvent;
import com.android.businesslibrary.widget.RatingBarWidget;
import com.rockerhieu.emojicon.EmojiconEditText;

import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;

import wj.retroaction.activity.app.service_module.baoxiu.adapter.BaoXiuEvaluateAdapter;
import wj.retroaction.activity.app.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.EvaDetailBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.LableBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairOrderStatusBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.SubmitEvaBean;
import wj.retroaction.activity.app.service_module.baoxiu.ioc.BaoXiuModule;
import wj.retroaction.activity.app.service_module.baoxiu.ioc.DaggerBaoXiuComponent;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.BaoXiuEvaluatePresenter;
import wj.retroaction.activity.app.service_module.baoxiu.view.IBaoXiuEvaluateView;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * 评 价 界 面
 */
@IshangzuApi(swipeback = true, openAnimation = -1)
public class BaoXiuEvaluateActivity extends BaseActivity<BaoXiuEvaluatePresenter> implements
        IBaoXiuEvaluateView, BaoXiuEvaluateAdapter.CheckSubmitBtn, View.OnClickListener {
    /**
     * View references bound by $ in initUiAndListener; they are null before that method runs.
     */
    TextView tvEvaluateName;
    TextView tvEvaluateLevel;
    EmojiconEditText eetEvaluateContent;
    Button btnEvaluateSubmit;
    GridViewForScrollView gvLables;
    TextView tvEvaluateCount;
    RatingBarWidget rbEva;

    /**
     * Source of the uid written into every submission.
     */
    @Inject
    UserStorage mUserStorage;

    @Inject
    BaoXiuEvaluatePresenter baoXiuEvaluatePresenter;
    List<LableBean> lableList;
    SubmitEvaBean mSubmitEvaBean;
    BaoXiuEvaluateAdapter baoXiuEvaluateAdapter;
    /**
     * Cached ids of the selected labels, refreshed only by checkSubmitBtn; a non-empty value is
     * required to enable submit and makes checkBack ask before leaving.
     */
    String lableID;
    Context mContext;

    /**
     * The five per-star lists are filled by getLableSuccessed, and adapterTag picks one by star
     * count, so list N feeds the grid when N stars are chosen.
     */
    List<EvaDetailBean.ObjBean.EvaluationLabelMapBean.StarsBean> starsBeanArrayList1;//1星的标签
    List<EvaDetailBean.ObjBean.EvaluationLabelMapBean.StarsBean> starsBeanArrayList2;//2星标签
    List<EvaDetailBean.ObjBean.EvaluationLabelMapBean.StarsBean> starsBeanArrayList3;//3星标签
    List<EvaDetailBean.ObjBean.EvaluationLabelMapBean.StarsBean> starsBeanArrayList4;//4星标签
    List<EvaDetailBean.ObjBean.EvaluationLabelMapBean.StarsBean> starsBeanArrayList5;//5星标签


    /**
     * Text of the selected labels, refreshed with lableID; at submit its commas become 、.
     */
    String lableStr;
    /**
     * BaoJie and WeiXiu are the accepted values of the TYPE intent extra; a missing extra counts
     * as BaoJie.
     */
    public static final int BaoJie = 1;
    public static final int WeiXiu = 2;
    public static final String TYPE = "type";
    int type;
    String order_id;

    /**
     * Taken from the label response and sent back unchanged in the submission.
     */
    private String update_time;

    // join point of onClick, used by the single-click aspect
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initStaticParts();
    }

    /**
     * Builds, once per class load, the static join point that describes onClick(View) so each
     * click only has to add its runtime objects.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("BaoXiuEvaluateActivity.java", BaoXiuEvaluateActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.activity.app.service_module.baoxiu.page.BaoXiuEvaluateActivity", "android.view.View",
                        "view", "", "void"), 174);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_baoxiu_evaluate;
    }

    /**
     * mContext is set before injection because initTag and checkBack use it; registering on
     * EventBus here is balanced by the unregister in onDestroy.
     */
    @Override
    public void initInjector() {
        mContext = this;
        DaggerBaoXiuComponent.builder()
                .applicationComponent(getApplicationComponent())
                .baoXiuModule(new BaoXiuModule(this))
                .build()
                .inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // A type other than BaoJie or WeiXiu leaves the title text unset, and every later switch
        // on type then does nothing.
        type = getIntent().getIntExtra(TYPE, BaoJie);
        switch (type) {
            case BaoJie:
                mTitleBuilder.setLeftDrawable(R.mipmap.icon_back).setMiddleTitleText("保洁评价");
                break;
            case WeiXiu:
                mTitleBuilder.setLeftDrawable(R.mipmap.icon_back).setMiddleTitleText("评价师傅");
                break;
        }
    }

    @Override
    public void initUiAndListener() {
        tvEvaluateName = $(R.id.tv_evaluate_name);
        tvEvaluateLevel = $(R.id.tv_evaluate_level);
        eetEvaluateContent = $(R.id.eet_evaluate_content);
        btnEvaluateSubmit = $(R.id.btn_evaluate_submit);
        gvLables = $(R.id.gv_lables);
        tvEvaluateCount = $(R.id.tv_evaluate_count);
        rbEva = $(R.id.rb_eva);

        // All five views share onClick, but only the submit button's id does anything there.
        $(R.id.iv_evaluate_headportrait).setOnClickListener(this);
        $(R.id.tv_evaluate_name).setOnClickListener(this);
        $(R.id.tv_evaluate_level).setOnClickListener(this);
        $(R.id.eet_evaluate_content).setOnClickListener(this);
        $(R.id.btn_evaluate_submit).setOnClickListener(this);

        eetEvaluateContent.addTextChangedListener(new emojiconEditTextListener());
        eetEvaluateContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Consuming an Enter key event stops it reaching the field; IME actions that
                // arrive with a null event fall through to false and get default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;

            }
        });
        Intent intent = getIntent();

        // Both types read the same extra and only differ in the presenter call that loads the
        // labels.
        switch (type) {
            case BaoJie:
                order_id = intent.getStringExtra("KEY_INTENT_ACTIVITY");
                baoXiuEvaluatePresenter.getBaoJieLable(order_id);
                break;
            case WeiXiu:
                order_id = intent.getStringExtra("KEY_INTENT_ACTIVITY");
                baoXiuEvaluatePresenter.getWeiXiuLable(order_id);
                break;
        }

        // Starting at zero stars keeps submit disabled until the user rates and picks a label.
        rbEva.setStar(0);
        rbEva.setOnRatingChangeListener(new RatingBarWidget.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The float rating is truncated, so 3.5 becomes 3 and loads the 3-star labels; a
                // value below 1 gives 0, which only shows the level text.
                int count = (int) ratingCount;
                adapterTag(count);
                checkSubmitBtn();

            }
        });
    }

    /**
     * Click body, reached through AjcClosure1.run when the aspect proceeds; it acts only on the
     * submit button.
     */
    static final void onClick_aroundBody0(BaoXiuEvaluateActivity activity, View view, JoinPoint point) {
        if (view.getId() == R.id.btn_evaluate_submit) {

            activity.mSubmitEvaBean = new SubmitEvaBean();
            activity.mSubmitEvaBean.setContent(activity.eetEvaluateContent.getText().toString());
            // lableStr and lableID were last set by checkSubmitBtn, which is also what enables
            // this button.
            activity.mSubmitEvaBean.setContent_lable(activity.lableStr.replaceAll(",","、"));
            activity.mSubmitEvaBean.setContent_lable_ids(activity.lableID);
            activity.mSubmitEvaBean.setLable_score(StringUtils.subZeroAndDot(activity.rbEva.getStarCount() + ""));
            activity.mSubmitEvaBean.setOrder_id(activity.order_id);
            activity.mSubmitEvaBean.setUpdate_time(activity.update_time);
            String uid = activity.mUserStorage.getUid();
            if (StringUtils.isNotEmpty(uid)) {
                activity.mSubmitEvaBean.setUid(uid);
            } else {
                activity.mSubmitEvaBean.setUid("123456");
            }

            // type picks both the presenter endpoint and the analytics action name sent after the
            // request starts.
            switch (activity.type) {
                case BaoJie:
                    activity.baoXiuEvaluatePresenter.submitBaoJieEvaluate(activity.mSubmitEvaBean);
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanEvaluate_Submit_click");

                    break;
                case WeiXiu:
                    activity.baoXiuEvaluatePresenter.submitWeiXiuEvaluate(activity.mSubmitEvaBean);
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairEvaluate_Submit_click");
                    break;
            }

        }
    }

    @Override
    public void onClick(View view) {
        // the click is handled through the single-click aspect
        try {
            // Builds the runtime join point with this activity as both this and target and the
            // view as its only argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] closureArgs = {this, view, point};
            // The closure array must keep the order activity, view, join point, because
            // AjcClosure1.run casts its state entries by position.
            aspect.aroundSingleClick(new BaoXiuEvaluateActivity$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets a checked Throwable from the advice escape unchanged, without wrapping.
            throw rethrow(throwable);
        }
    }

    @Override
    public void getReasonSuccessed(Object object) {

    }

    @Override
    public void getReasonFailed(Object object) {

    }

    @Override
    public void getLableSuccessed(Object object) {
        // The cast expects the presenter to deliver an EvaDetailBean here; its evaluation label
        // map supplies the five star buckets.
        EvaDetailBean evaDetailBean = (EvaDetailBean) object;

        tvEvaluateName.setText(evaDetailBean.getObj().getSupplier_person_name());
        starsBeanArrayList1 = evaDetailBean.getObj().getEvaluationLabelMap().getStars1();
        starsBeanArrayList2 = evaDetailBean.getObj().getEvaluationLabelMap().getStars2();
        starsBeanArrayList3 = evaDetailBean.getObj().getEvaluationLabelMap().getStars3();
        starsBeanArrayList4 = evaDetailBean.getObj().getEvaluationLabelMap().getStars4();
        starsBeanArrayList5 = evaDetailBean.getObj().getEvaluationLabelMap().getStars5();

        // Kept so the submit body can copy it into SubmitEvaBean.
        update_time = evaDetailBean.getObj().getUpdate_time();
    }

    @Override
    public void getLableFailed(Object object) {

    }

    @Override
    public void submitSuccessed(Object object) {
        // The result's class depends on type: cleaning posts a CleanQueryRedEvent and then the
        // CleaningEvaluateBean, while repair posts only the RepairOrderStatusBean, each under its
        // own tag.
        switch (type) {

            case BaoJie:
                CleaningEvaluateBean cleaningEvaluateBean = (CleaningEvaluateBean) object;
                EventBus.getDefault().post(new CleanQueryRedEvent(), "CleanQueryRedEvent");
                EventBus.getDefault().post(cleaningEvaluateBean, "CleaningEvaluateBean");

                break;
            case WeiXiu:
                RepairOrderStatusBean repairOrderStatusBean = (RepairOrderStatusBean) object;
                EventBus.getDefault().post(repairOrderStatusBean, "RepairOrderStatusBean");
                break;
        }

        // new Handler() binds to the calling thread's Looper, and finish runs 1000 ms later.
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
    public String getActivityTag() {
        // Any type other than WeiXiu reports the cleaning page tag.
        return type == WeiXiu ? "RepairEvaluate_page"
                : "CleanEvaluate_page";
    }

    /**
     * The first call creates the adapter and attaches it to the grid; later calls reuse it.
     */
    private void initTag(final List<EvaDetailBean.ObjBean.EvaluationLabelMapBean.StarsBean> data) {
        if (baoXiuEvaluateAdapter == null) {
            baoXiuEvaluateAdapter = new BaoXiuEvaluateAdapter(data, mContext, this);
            gvLables.setAdapter(baoXiuEvaluateAdapter);
        } else {
            // Swapping the data also clears both selections, so labels chosen under the previous
            // star count are never carried over.
            baoXiuEvaluateAdapter.setNewData(data);
            baoXiuEvaluateAdapter.clearSelectedLable();
            baoXiuEvaluateAdapter.clearSelectedLableId();

        }

    }

    /**
     * Maps a star count from 1 to 5 onto a level text and label list; any other count only makes
     * the level view visible.
     */
    private void adapterTag(int count) {
        tvEvaluateLevel.setVisibility(View.VISIBLE);
        switch (count) {
            case 1:
                tvEvaluateLevel.setText("非常不满意");
                initTag(starsBeanArrayList1);
                break;
            case 2:
                tvEvaluateLevel.setText("不满意");
                initTag(starsBeanArrayList2);
                break;
            case 3:
                tvEvaluateLevel.setText("满意");
                initTag(starsBeanArrayList3);
                break;
            case 4:
                tvEvaluateLevel.setText("很满意");
                initTag(starsBeanArrayList4);
                break;
            case 5:
                tvEvaluateLevel.setText("非常满意");
                initTag(starsBeanArrayList5);
                break;
        }
    }

    /**
     * Runs after each rating change and through the adapter's checkSubmit callback; with no
     * adapter yet the button stays disabled.
     */
    public void checkSubmitBtn() {
        if (baoXiuEvaluateAdapter == null) {
            btnEvaluateSubmit.setEnabled(false);
            return;
        }
        lableID = baoXiuEvaluateAdapter.getSelectedLableId();
        lableStr = baoXiuEvaluateAdapter.getSelectedLable();
        // Both a star count above zero and at least one selected label id are needed, so for
        // example 4 stars with no label keeps submit disabled.
        if (rbEva.getStarCount() == 0 || !StringUtils.isNotEmpty(lableID)) {
            btnEvaluateSubmit.setEnabled(false);

        } else {
            btnEvaluateSubmit.setEnabled(true);
        }

    }

    @Override
    public void checkSubmit() {
        checkSubmitBtn();
    }

    /**
     * T is inferred as RuntimeException at the call site, so the checked Throwable is thrown
     * without a declaration; the return type lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    class emojiconEditTextListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current length against 140, for example 37 characters gives "37/140".
            tvEvaluateCount.setText(s.length() + "/" + 140);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


    /**
     * Hides the keyboard first, then decides between leaving at once and asking for confirmation.
     */
    private void checkBack() {

        KeyBoardUtils.closeKeybord(eetEvaluateContent, BaoXiuEvaluateActivity.this.mContext);
        // Leaves directly only when nothing was entered: zero stars, empty text and no label ids;
        // otherwise the confirm dialog's positive button finishes the activity.
        if (rbEva.getStarCount() == 0 && !StringUtils.isNotEmpty(eetEvaluateContent.getText().toString()) && !StringUtils.isNotEmpty(lableID)) {
            this.finish();
        } else {
            AppCommon.showDialog(this.mContext, "", "确定暂不评价吗？", "确定", "取消", new DialogInterface
                    .OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BaoXiuEvaluateActivity.this.finish();
                }
            });
        }

    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clickedView) {
        switch (clickedView) {
            case LEFT:
                checkBack();
                break;
        }
    }

    @Override
    public void onReloadClicked() {
        // Sends the same label request as initUiAndListener again, using the stored order_id.
        super.onReloadClicked();
        switch (type) {
            case BaoJie:
                baoXiuEvaluatePresenter.getBaoJieLable(order_id);
                break;
            case WeiXiu:
                baoXiuEvaluatePresenter.getWeiXiuLable(order_id);
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.ll_baoxiu_eva);
    }

    @Override
    protected void onDestroy() {
        // Balances the register in initInjector so EventBus drops its reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
