/*
 * Screen where the user rates a finished cleaning order (type BaoJie) or repair order (type
 * WeiXiu) with 1 to 5 stars, labels and optional text. initToolBar reads the type from the intent,
 * and initUiAndListener switches on that field to ask the presenter for the order's labels.
 * getLableSuccessed keeps one label list per star level. Each star change swaps the matching list
 * into the grid adapter and re-checks whether submit may be enabled; the adapter calls back
 * through checkSubmit when the label selection changes. A successful submit posts tagged EventBus
 * events and closes the screen a second later.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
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
import com.android.businesslibrary.event.CleanQueryRedEvent;
import com.android.businesslibrary.widget.RatingBarWidget;
import com.rockerhieu.emojicon.EmojiconEditText;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.adapter.BaoXiuEvaluateAdapter;
import wj.retroaction.app.activity.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.EvaDetailBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.LableBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairOrderStatusBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.SubmitEvaBean;
import wj.retroaction.app.activity.service_module.baoxiu.ioc.BaoXiuModule;
import wj.retroaction.app.activity.service_module.baoxiu.ioc.DaggerBaoXiuComponent;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.BaoXiuEvaluatePresenter;
import wj.retroaction.app.activity.service_module.baoxiu.view.IBaoXiuEvaluateView;

@IshangzuApi(openAnimation = -1, swipeback = true)
public class BaoXiuEvaluateActivity extends BaseActivity<BaoXiuEvaluatePresenter> implements IBaoXiuEvaluateView, BaoXiuEvaluateAdapter.CheckSubmitBtn, View.OnClickListener {

    /**
     * Filled by the Dagger component in initInjector and handed to the base class through
     * getChildPresenter.
     */
    @Inject
    BaoXiuEvaluatePresenter baoXiuEvaluatePresenter;
    @Inject
    UserStorage mUserStorage;

    Context mContext;
    /**
     * Intent extra key for the screen kind; BaoJie (1) and WeiXiu (2) decide the title, which
     * label request and submit call are made, and which events are posted.
     */
    public static final String TYPE = "type";
    public static final int BaoJie = 1, WeiXiu = 2;

    int type;
    /**
     * Taken from the label response and sent back unchanged with the submitted evaluation.
     */
    private String update_time;
    /**
     * Refreshed from the adapter's current selection by checkSubmitBtn; lableID gates the submit
     * button, and lableStr has its commas replaced by "、" when submitted.
     */
    String lableID, lableStr;
    String order_id;

    SubmitEvaBean mSubmitEvaBean;
    BaoXiuEvaluateAdapter baoXiuEvaluateAdapter;

    /**
     * One label list per star level, index 1 to 5, filled by getLableSuccessed and picked by
     * adapterTag when the rating changes.
     */
    List<EvaDetailBean.ObjBean.EvaluationLabelMapBean.StarsBean> starsBeanArrayList1;
    List<EvaDetailBean.ObjBean.EvaluationLabelMapBean.StarsBean> starsBeanArrayList2;
    List<EvaDetailBean.ObjBean.EvaluationLabelMapBean.StarsBean> starsBeanArrayList3;
    List<EvaDetailBean.ObjBean.EvaluationLabelMapBean.StarsBean> starsBeanArrayList4;
    List<EvaDetailBean.ObjBean.EvaluationLabelMapBean.StarsBean> starsBeanArrayList5;
    List<LableBean> lableList;

    @Override
    public void initInjector() {
        mContext = this;
        // Injection must finish before initUiAndListener uses the presenter to load labels.
        DaggerBaoXiuComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .baoXiuModule(new BaoXiuModule(this))
                .build()
                .inject(this);
        // Registration is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected BaoXiuEvaluatePresenter getChildPresenter() {
        return baoXiuEvaluatePresenter;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_baoxiu_evaluate;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.ll_baoxiu_eva);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // A missing extra defaults to BaoJie; any value other than 1 or 2 falls through both
        // switches, so no title, no label load and no submit happen.
        type = getIntent().getIntExtra(TYPE, BaoJie);
        switch (type) {
            case BaoJie:
                mTitleBuilder.setLeftDrawable(R.mipmap.icon_back)
                        .setMiddleTitleText("保洁评价");
                break;
            case WeiXiu:
                mTitleBuilder.setLeftDrawable(R.mipmap.icon_back)
                        .setMiddleTitleText("评价师傅");
                break;
        }
    }

    TextView tvEvaluateName, tvEvaluateLevel, tvEvaluateCount;
    EmojiconEditText eetEvaluateContent;
    GridViewForScrollView gvLables;
    RatingBarWidget rbEva;
    Button btnEvaluateSubmit;

    @Override
    public void initUiAndListener() {

        tvEvaluateName = $(R.id.tv_evaluate_name);
        tvEvaluateLevel = $(R.id.tv_evaluate_level);
        eetEvaluateContent = $(R.id.eet_evaluate_content);
        btnEvaluateSubmit = $(R.id.btn_evaluate_submit);
        gvLables = $(R.id.gv_lables);
        tvEvaluateCount = $(R.id.tv_evaluate_count);
        rbEva = $(R.id.rb_eva);

        $(R.id.iv_evaluate_headportrait).setOnClickListener(this);
        $(R.id.tv_evaluate_name).setOnClickListener(this);
        $(R.id.tv_evaluate_level).setOnClickListener(this);
        $(R.id.eet_evaluate_content).setOnClickListener(this);
        $(R.id.btn_evaluate_submit).setOnClickListener(this);

        // Returning true swallows a hardware Enter key so no line break is entered; a null event
        // from a soft-keyboard action is passed through.
        eetEvaluateContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {  //拦截回车键
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        // Relies on type already set by initToolBar; both kinds read the order id from the same
        // extra and differ only in the presenter call.
        Intent intent = getIntent();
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

        // Starting at zero stars lets checkBack close the screen without asking when nothing else
        // was entered.
        rbEva.setStar(0);
        rbEva.setOnRatingChangeListener(new RatingBarWidget.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The float rating is truncated, so 3.0 becomes level 3 and the level-3 label list
                // is shown.
                int count = (int) RatingCount;
                adapterTag(count);
                checkSubmitBtn();
            }
        });


    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                checkBack();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_evaluate_submit:
                //判断是否含有emoji表情
                if (StringUtils.containsEmoji(StringUtils.replaceEnter2Space(eetEvaluateContent.getText().toString()).trim())) {
                    AppCommon.showDialog(mContext, "温馨提示", "• 请勿输入emoji表情", "好的", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    // A fresh bean is built on each tap from the current text, labels, star count,
                    // order id and update_time.
                    mSubmitEvaBean = new SubmitEvaBean();
                    mSubmitEvaBean.setContent(StringUtils.replaceEnter2Space(eetEvaluateContent.getText().toString()).trim());
                    mSubmitEvaBean.setContent_lable(lableStr.replaceAll(",", "、"));
                    mSubmitEvaBean.setContent_lable_ids(lableID);
                    mSubmitEvaBean.setLable_score(StringUtils.subZeroAndDot("" + rbEva.getStarCount()));
                    mSubmitEvaBean.setOrder_id(order_id);
                    mSubmitEvaBean.setUpdate_time(update_time);

                    String uid = mUserStorage.getUid();
                    if (StringUtils.isNotEmpty(uid)) {
                        mSubmitEvaBean.setUid(uid);
                    } else {
                        mSubmitEvaBean.setUid("123456");
                    }

                    switch (type) {
                        case BaoJie:
                            baoXiuEvaluatePresenter.submitBaoJieEvaluate(mSubmitEvaBean);
                            // The analytics event is sent right after the submit request, without
                            // waiting for its result.
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanEvaluate_Submit_click");
                            break;
                        case WeiXiu:
                            baoXiuEvaluatePresenter.submitWeiXiuEvaluate(mSubmitEvaBean);
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairEvaluate_Submit_click");
                            break;
                    }
                }

                break;
        }
    }


    @Override
    public void getReasonSuccessed(Object data) {

    }

    @Override
    public void getReasonFailed(Object data) {

    }

    @Override
    public void getLableSuccessed(Object data) {
        // The cast assumes the presenter delivers an EvaDetailBean; no adapter is built here,
        // because labels appear only after a star is chosen.
        EvaDetailBean evaDetailBean = (EvaDetailBean) data;
        tvEvaluateName.setText(evaDetailBean.getObj().getSupplier_person_name());
        starsBeanArrayList1 = evaDetailBean.getObj().getEvaluationLabelMap().getStars1();
        starsBeanArrayList2 = evaDetailBean.getObj().getEvaluationLabelMap().getStars2();
        starsBeanArrayList3 = evaDetailBean.getObj().getEvaluationLabelMap().getStars3();
        starsBeanArrayList4 = evaDetailBean.getObj().getEvaluationLabelMap().getStars4();
        starsBeanArrayList5 = evaDetailBean.getObj().getEvaluationLabelMap().getStars5();
        update_time = evaDetailBean.getObj().getUpdate_time();
    }

    @Override
    public void getLableFailed(Object data) {

    }

    @Override
    public void submitSuccessed(Object data) {
        // The result's class depends on type: cleaning posts two tagged events, repair posts one,
        // so subscribers on those tags refresh their order state.
        switch (type) {
            case BaoJie:
                CleaningEvaluateBean cleaningEvaluateBean = (CleaningEvaluateBean) data;
                //发消息通知更新
                EventBus.getDefault().post(new CleanQueryRedEvent(),"CleanQueryRedEvent");
                EventBus.getDefault().post(cleaningEvaluateBean, "CleaningEvaluateBean");
                break;
            case WeiXiu:
                RepairOrderStatusBean repairOrderStatusBean = (RepairOrderStatusBean) data;
                //发消息通知更新
                EventBus.getDefault().post(repairOrderStatusBean, "RepairOrderStatusBean");
                break;
        }
        // The screen closes 1000 ms after success instead of at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void submitFailed(Object data) {

    }

    @Override
    public void netWrokErro(Object data) {

    }

    /**
     * The adapter is created on the first rating; later ratings reuse it, replacing its data and
     * clearing both selections so labels picked at an earlier star level are not carried over.
     */
    private void initTag(List<EvaDetailBean.ObjBean.EvaluationLabelMapBean.StarsBean> data) {
        if (baoXiuEvaluateAdapter == null) {
            baoXiuEvaluateAdapter = new BaoXiuEvaluateAdapter(data, mContext, this);
            gvLables.setAdapter(baoXiuEvaluateAdapter);
        } else {
            baoXiuEvaluateAdapter.setNewData(data);
            baoXiuEvaluateAdapter.clearSelectedLable();
            baoXiuEvaluateAdapter.clearSelectedLableId();
        }
    }

    /**
     * A value outside 1 to 5, such as 0, only shows the level text view and leaves the labels and
     * their text as they were.
     */
    private void adapterTag(int index) {
        tvEvaluateLevel.setVisibility(View.VISIBLE);
        switch (index) {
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
     * Submit is enabled only when the rating is above zero and at least one label id is selected;
     * three stars with no label keeps it disabled.
     */
    public void checkSubmitBtn() {
        lableID = baoXiuEvaluateAdapter.getSelectedLableId();
        lableStr = baoXiuEvaluateAdapter.getSelectedLable();

        if (rbEva.getStarCount() != 0 && StringUtils.isNotEmpty(lableID)) {
            btnEvaluateSubmit.setEnabled(true);
        } else {
            btnEvaluateSubmit.setEnabled(false);
        }
    }

    /**
     * The keyboard is closed first; the screen finishes directly only when there are no stars, no
     * text and no label, otherwise the user must confirm leaving.
     */
    private void checkBack(){
        KeyBoardUtils.closeKeybord(eetEvaluateContent, mContext);
        if (rbEva.getStarCount() == 0 && !StringUtils.isNotEmpty(eetEvaluateContent.getText().toString()) && !StringUtils.isNotEmpty(lableID)) {
            finish();
        } else {
            AppCommon.showDialog(mContext, "", "确定暂不评价吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }
    }

    /**
     * Called by the adapter, which receives this activity in its constructor, whenever a label is
     * toggled.
     */
    @Override
    public void checkSubmit() {
        checkSubmitBtn();
    }

    /**
     * Retrying repeats the label request for the same order id and type.
     */
    @Override
    public void onReloadClicked() {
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
    public String getActivityTag() {
        // Every type other than WeiXiu is reported under the cleaning page tag.
        return (type == WeiXiu) ? "RepairEvaluate_page" : "CleanEvaluate_page";
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super ends the EventBus registration made in initInjector.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
