/*
 * Loads the cancellation reasons for mType through the presenter when the screen starts, shows
 * them in a list where a tap marks exactly one, and submits the chosen label code with the trimmed
 * free text once onClick's checks pass. mSelectPosition and mListReason are the shared state: the
 * list click writes the index, getReasonSuccess replaces the list and resets the index, and
 * onClick reads both. The presenter answers through getReasonSuccess and submitSuccess, and
 * onReloadClicked repeats the first load.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.util.EventBusUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.NoScrollListView;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;
import com.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.adapter.CompactSelectReasonAdapter;
import wj.retroaction.app.activity.service_module.compact.bean.CompactSelectReasonBean;
import wj.retroaction.app.activity.service_module.compact.event.CompactRefreshEvent;
import wj.retroaction.app.activity.service_module.compact.ioc.CompactModule;
import wj.retroaction.app.activity.service_module.compact.ioc.DaggerCompactComponent;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactCancelReasonPresenter;
import wj.retroaction.app.activity.service_module.compact.view.ICompactCancelReasonView;

/**
 * 取消申请-选择原因：an application (order_id, of type RELET/RENT/RENEW) is cancelled with one of
 * the reasons the server offers for its type, plus optional text (required for "other"). On
 * success the pages showing the application and the contract are told to refresh.
 */
@Router("scheme://service/compact_cancel_reason_success_activity")
public class CompactCancelReasonActivity extends BaseActivity<CompactCancelReasonPresenter> implements ICompactCancelReasonView,
        View.OnClickListener {
    /**
     * Any label code containing this text, not only one equal to it, counts as the "other" reason
     * and needs supplementary text.
     */
    private static final String QITA = "OTHERREASONS";

    @Inject
    CompactCancelReasonPresenter mCompactCancelReasonPresenter;
    private String mOrderId;
    private String mType;
    /**
     * Index into mListReason of the chosen reason, or -1 for none; it must stay valid for the
     * current list because onClick indexes with it.
     */
    private int mSelectPosition = -1;
    /**
     * Final and filled in place, so the adapter built around it keeps rendering the same list
     * object.
     */
    private final List<CompactSelectReasonBean.ObjBean> mListReason = new ArrayList<>();
    private CompactSelectReasonAdapter mAdapter;
    private EmojiconEditText et_reason;
    private Button btn_submit;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_select_reason;
    }

    @Override
    public void initInjector() {
        DaggerCompactComponent.builder()
                .applicationComponent(getApplicationComponent())
                .compactModule(new CompactModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder titleBuilder) {
        titleBuilder.setMiddleTitleText("取消申请").setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        // Both default to empty when the launcher passes nothing; mType chooses which reasons load
        // and mOrderId is sent with the cancellation.
        mOrderId = getParamsFromActivity("order_id", "");
        mType = getParamsFromActivity("type", "");
        ((TextView) findViewById(R.id.tv_selector)).setHint("请选择取消原因");
        et_reason = (EmojiconEditText) findViewById(R.id.et_reason);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        // Only the look changes, so the button still receives clicks and onClick must reject a
        // missing selection itself.
        setSubmitEnabled(false);
        NoScrollListView lv_no_scroll = (NoScrollListView) findViewById(R.id.lv_no_scroll);
        mAdapter = new CompactSelectReasonAdapter(mContext, mListReason);
        lv_no_scroll.setAdapter(mAdapter);
        lv_no_scroll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSelectPosition = position;
                // Every item's flag is rewritten so only the tapped one stays set; tapping
                // position 2 of four gives false, false, true, false.
                for (int i = 0; i < mListReason.size(); i++) {
                    mListReason.get(i).setSelector(i == position);
                }
                setSubmitEnabled(true);
                mAdapter.notifyDataSetChanged();
            }
        });
        mCompactCancelReasonPresenter.loadCompactCancelReason(mType);
    }

    private void setSubmitEnabled(boolean enabled) {
        btn_submit.setTextColor(ContextCompat.getColor(mContext, enabled ? R.color.white : R.color.white_50));
        btn_submit.setBackground(ContextCompat.getDrawable(mContext,
                enabled ? R.drawable.shape_conner_ff3366_btn : R.drawable.shape_conner_ff3366_un_enable_btn));
    }

    @Override
    public void getReasonSuccess(List<CompactSelectReasonBean.ObjBean> objBeanList) {
        mListReason.clear();
        mListReason.addAll(objBeanList);
        // A fresh list can be shorter or ordered differently, so the old index is dropped; keeping
        // it could point past the end or at another reason.
        mSelectPosition = -1;
        setSubmitEnabled(false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.btn_submit) {
            return;
        }
        // The text passes through replaceEnter2Space and then trim before any check, so
        // surrounding whitespace never counts as content.
        String content = StringUtils.replaceEnter2Space(et_reason.getText().toString()).trim();
        // Only the first failing check shows a tip: with "other" chosen and blank text, the
        // fill-in tip appears and the emoji check never runs.
        if (mSelectPosition == -1) {
            showTopTip("请选择取消原因", R.mipmap.icon_warning);
        } else if (mListReason.get(mSelectPosition).getLabel_code().contains(QITA) && StringUtils.isEmpty(content)) {
            showTopTip("请填写补充内容", R.mipmap.icon_warning);
        } else if (StringUtils.containsEmoji(content)) {
            showTopTip("请勿输入emoji表情", R.mipmap.icon_warning);
        } else {
            // Content may be empty here for any reason other than "other".
            mCompactCancelReasonPresenter.submitCancelReason(content, mListReason.get(mSelectPosition).getLabel_code(), mOrderId);
        }
    }

    @Override
    public void submitSuccess() {
        showToast("申请已取消");
        EventBusUtil.postEventByEventBus(new CompactRefreshEvent(), CompactRefreshEvent.TAG);
        finish();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.ll_container);
    }

    @Override
    public void onReloadClicked() {
        mCompactCancelReasonPresenter.loadCompactCancelReason(mType);
    }

    @Override
    protected CompactCancelReasonPresenter getChildPresenter() {
        return mCompactCancelReasonPresenter;
    }
}
