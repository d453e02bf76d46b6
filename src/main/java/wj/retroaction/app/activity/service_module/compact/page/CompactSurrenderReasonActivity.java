/*
 * Lets the user pick a surrender reason from a list the presenter loads, optionally add text, and
 * returns the choice to the caller as an activity result. initUiAndListener binds the views and
 * reads any earlier code, name and text from the launch parameters, then asks the presenter for
 * reasons by reasonType. getReasonSuccess refills the shared mListReason, flags the item matching
 * the earlier code and restores the text. A tap on an item records mSelectPosition. A submit click
 * passes through AllClickSingleAspect's around advice into onClick_aroundBody0, which validates
 * with checkFormat and sets RESULT_OK with the name, code and trimmed text.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.NoScrollListView;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.github.mzule.activityrouter.annotation.Router;
import com.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.adapter.CompactSelectReasonAdapter;
import wj.retroaction.app.activity.service_module.compact.bean.CompactSelectReasonBean;
import wj.retroaction.app.activity.service_module.compact.ioc.CompactModule;
import wj.retroaction.app.activity.service_module.compact.ioc.DaggerCompactComponent;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactSurrenderReasonPresenter;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSurrenderReasonView;

/**
 * desc   : 退租申请-选择理由页面
 */
@IshangzuApi(openAnimation = -1,
        swipeback = false)
@Router("ishangzu://service/service_compact_surrender_reason_activity")
public class CompactSurrenderReasonActivity extends BaseActivity<CompactSurrenderReasonPresenter> implements ICompactSurrenderReasonView, View.OnClickListener {
    /**
     * Index of the item tapped on this screen. A value of -1 means no tap yet, and in that case
     * checkFormat and the submit path fall back to the reasonCode and reasonName that came in at
     * launch.
     */
    int mSelectPosition = -1;
    /**
     * Sent to the presenter on the first load and again on reload, so both requests ask for the
     * same set of reasons.
     */
    private String reasonType = "";
    TextView tv_selector;
    NoScrollListView lv_no_scroll;
    EmojiconEditText et_reason;
    Button btn_submit;
    /**
     * The same list instance is handed to the adapter in initAdapter, and this class only clears
     * and refills it.
     */
    private List<CompactSelectReasonBean.ObjBean> mListReason = new ArrayList<>();
    private CompactSelectReasonAdapter mCompactSelectReasonAdapter;
    /**
     * If a tapped item's label code contains this substring, checkFormat requires supplementary
     * text.
     */
    private static final String QITA = "OTHERREASONS";

    /**
     * Set through Dagger in initInjector, and stays null until that has run.
     */
    @Inject
    CompactSurrenderReasonPresenter compactSurrenderReasonPresenter;

    @Override protected int getLayoutView() {
        return R.layout.activity_select_reason;
    }

    @Override protected void onTitleClickListen(TitleBuilder.TitleButton buttonType) {
        switch (buttonType) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override public void initInjector() {
        DaggerCompactComponent.builder()
                .applicationComponent(getApplicationComponent())
                .compactModule(new CompactModule(this))
                .build()
                .inject(this);
    }

    @Override public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("申请原因选择")
                .setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override public void initUiAndListener() {
        initView();
        initAdapter();
        // The adapter comes from initAdapter, and lv_no_scroll is only bound after initView, so
        // both calls above must come first.
        lv_no_scroll.setAdapter(mCompactSelectReasonAdapter);
        tv_selector.setHint("请选择您的原因");
        // Launch parameters bring back an earlier choice so it can be preselected. reasonType,
        // reasonCode and reasonContent default to null, and reasonName defaults to empty.
        reasonType = getParamsFromActivity("reasonType", null);
        reasonCode = getParamsFromActivity(CONTRACT_REASON_CODE, null);
        reasonContent = getParamsFromActivity(CONTRACT_REASON_CONTENT, null);
        reasonName = getParamsFromActivity(CONTRACT_REASON, "");
        compactSurrenderReasonPresenter.getSurrenderReason(reasonType);
        // Submit starts in the dimmed style. This only changes its look: checkFormat is what stops
        // a submit with no reason chosen.
        btn_submit.setTextColor(ContextCompat.getColor(mContext, R.color.white_50));
        btn_submit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_conner_ff3366_un_enable_btn));
        lv_no_scroll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is recorded even when the tapped item is already selected, so a
                // re-tap still counts as a choice.
                mSelectPosition = position;
                // Work is done only for an unselected item. Every flag is cleared so the tapped
                // item ends up as the only one flagged, then the button switches to its active
                // style and the list redraws.
                if (!mListReason.get(position).isSelector()) {
                    for (int i = 0; i < mListReason.size(); i++) {
                        mListReason.get(i).setSelector(false);
                    }
                    mListReason.get(position).setSelector(true);
                    btn_submit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btn_submit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_conner_ff3366_btn));
                    mCompactSelectReasonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The list is cleared before refilling, so a reload does not append duplicates. Every item
     * whose label code equals reasonCode is flagged and the button becomes active. mSelectPosition
     * stays -1, so an untouched submit returns reasonCode and reasonName.
     */
    @Override
    public void getReasonSuccess(List<CompactSelectReasonBean.ObjBean> objList) {
        mListReason.clear();
        if (StringUtils.isNotEmpty(reasonCode)) {
            for (int i = 0; i < objList.size(); i++) {
                if (reasonCode.equals(objList.get(i).getLabel_code())) {
                    objList.get(i).setSelector(true);
                    btn_submit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btn_submit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_conner_ff3366_btn));
                }
            }
        }
        if (StringUtils.isNotEmpty(reasonContent)) {
            et_reason.setText(reasonContent);
            // Puts the cursor after the restored text; for example, a 7-character text places it
            // at 7.
            et_reason.setSelection(reasonContent.length());
        }
        // Items are flagged before they are added, so the redraw below already shows the
        // preselection.
        mListReason.addAll(objList);
        mCompactSelectReasonAdapter.notifyDataSetChanged();
    }

    /**
     * The error is ignored and the list keeps whatever it held before.
     */
    @Override
    public void getReasonFail(Object error) {
    }

    private void initView() {
        tv_selector = (TextView) findViewById(R.id.tv_selector);
        lv_no_scroll = (NoScrollListView) findViewById(R.id.lv_no_scroll);
        et_reason = (EmojiconEditText) findViewById(R.id.et_reason);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        // Submit clicks go to this activity's onClick, which is the path through the aspect.
        btn_submit.setOnClickListener(this);
        btn_submit.setTextColor(ContextCompat.getColor(mContext, R.color.white_50));
    }

    private void initAdapter() {
        mCompactSelectReasonAdapter = new CompactSelectReasonAdapter(mContext, mListReason);
    }

    @Override protected View getLoadingTargetView() {
        return findViewById(R.id.ll_container);
    }

    @Override protected CompactSurrenderReasonPresenter getChildPresenter() {
        return compactSurrenderReasonPresenter;
    }

    /**
     * Earlier choice from the caller; overwritten from the launch parameters in initUiAndListener.
     */
    String reasonCode = "";
    String reasonName = "";
    String reasonContent = "";
    /**
     * The same keys serve as launch parameters and result extras, so the caller reads back the
     * keys it sent.
     */
    private final String CONTRACT_REASON = "contract_reason";
    private final String CONTRACT_REASON_CODE = "contract_reason_code";
    private final String CONTRACT_REASON_CONTENT = "contract_reason_content";

    /**
     * 校验表单
     *
     * @return 是否通过校验
     */
    private boolean checkFormat() {
        // Fails only when nothing was tapped and no earlier code came in. An earlier reasonCode
        // alone passes.
        if (mSelectPosition == -1 && StringUtils.isEmpty(reasonCode)) {
            showTopTip("请选择您的原因", R.mipmap.icon_warning);
            return false;
        }

        // Applies only to a tapped item whose code contains QITA. The text must still be non-empty
        // after replaceEnter2Space and trim, so a text of only spaces is rejected. An untapped
        // preselection skips this check.
        if (mSelectPosition != -1 && mListReason.get(mSelectPosition).getLabel_code().contains(QITA) && StringUtils.isEmpty(
                StringUtils.replaceEnter2Space(et_reason.getText()
                        .toString())
                        .trim())) {
            showTopTip("请填写补充内容", R.mipmap.icon_warning);
            return false;
        }

        // Emoji block any submit, whatever reason is chosen, and show a dialog whose only button
        // dismisses it.
        if (StringUtils.containsEmoji(StringUtils.replaceEnter2Space(et_reason.getText().toString()).trim())) {
            AppCommon.showDialog(mContext,
                    "温馨提示",
                    "• 请勿输入emoji表情",
                    "好的",
                    null,
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            return false;
        }
        return true;
    }

    /**
     * Describes the execution of onClick; it is built once in the static initializer and reused
     * for every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        ajc$preClinit();
    }

    /**
     * Creates the join-point description for the public void onClick(View v) method of this class.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CompactSurrenderReasonActivity.java", CompactSurrenderReasonActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.app.activity.service_module.compact.page.CompactSurrenderReasonActivity",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                212);
    }

    /**
     * The real click body, reached through the closure's run. Because it is static, it receives
     * the activity and reads fields through it. Views other than btn_submit are ignored.
     */
    static final void onClick_aroundBody0(CompactSurrenderReasonActivity activity,
            View v,
            JoinPoint point) {
        if (v.getId() == R.id.btn_submit) {
            if (activity.checkFormat()) {
                String name = "";
                String code = "";
                // With no tap, the launch values are returned; otherwise the tapped item's values
                // are. For example, launched with code A and name X and submitted untapped, the
                // result holds X and A. After a tap on item 2, it holds item 2's label name and
                // code.
                if (StringUtils.isNotEmpty(activity.reasonName) && activity.mSelectPosition == -1) {
                    name = activity.reasonName;
                } else {
                    name = activity.mListReason.get(activity.mSelectPosition).getLabel_name();
                }
                if (StringUtils.isNotEmpty(activity.reasonCode) && activity.mSelectPosition == -1) {
                    code = activity.reasonCode;
                } else {
                    code = activity.mListReason.get(activity.mSelectPosition).getLabel_code();
                }
                // The text extra is trimmed the same way it was validated in checkFormat.
                Intent intent = new Intent();
                intent.putExtra(activity.CONTRACT_REASON, name);
                intent.putExtra(activity.CONTRACT_REASON_CODE, code);
                intent.putExtra(activity.CONTRACT_REASON_CONTENT,
                        StringUtils.replaceEnter2Space(activity.et_reason.getText().toString())
                                .trim());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

    // The click body runs through the around advice of AllClickSingleAspect.
    @Override public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args;
            // The order must match what the closure's run reads: [0] activity, [1] view, [2] join
            // point.
            args = new Object[]{this, v, point};
            // The around advice receives the closure, and the click body runs only if the advice
            // proceeds into it.
            aspect.aroundSingleClick(new CompactSurrenderReasonActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so any throwable from the advice is
            // rethrown unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    @Override public void onReloadClicked() {
        super.onReloadClicked();
        // Repeats the first request. getReasonSuccess clears the list, so the reload replaces the
        // items rather than adding to them.
        compactSurrenderReasonPresenter.getSurrenderReason(reasonType);
    }

    // Rethrows any throwable unchanged without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time. The declared
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
