/*
 * Screen showing the installment repayment schedule of one contract, opened by router URI with a
 * contractId extra. initUiAndListener builds a header for the unpaid and paid totals, a footer,
 * and a list whose dividers follow the adapter, then asks the presenter for the schedule. On
 * success the response is cast to CompactInstallmentBean and the totals are written into the
 * header. The shared item list is then refilled in place before the adapter is told to redraw.
 * onReloadClicked sends the same request with the stored contract id.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.adapter.CompactInstallmentAdapter;
import wj.retroaction.app.activity.service_module.compact.bean.CompactInstallmentBean;
import wj.retroaction.app.activity.service_module.compact.bean.CompactInstallmentItemBean;
import wj.retroaction.app.activity.service_module.compact.ioc.CompactModule;
import wj.retroaction.app.activity.service_module.compact.ioc.DaggerCompactComponent;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactInstallmentPresenter;
import wj.retroaction.app.activity.service_module.compact.view.ICompactInstallmentView;

@IshangzuApi(openAnimation = -1, swipeback = false)
@Router(value = "ishangzu://service/service_compact_installment_activity")
public class CompactInstallmentActivity extends BaseActivity<CompactInstallmentPresenter> implements ICompactInstallmentView {
    @Inject
    CompactInstallmentPresenter mCompactInstallmentPresenter;
    /**
     * Starts empty and is replaced from the launching intent in initUiAndListener; reloads reuse
     * that value.
     */
    private String contractId = "";
    private TextView tv_installment;
    private TextView tv_repayment;
    private IshangzuRecycler isz_recycler;
    /**
     * This is the same list instance the adapter is built on. It is only cleared and refilled,
     * never reassigned, so the adapter always shows the current rows.
     */
    private List<CompactInstallmentItemBean> mCompactInstallmentItemBeenList = new ArrayList<>();
    CompactInstallmentAdapter mCompactInstallmentAdapter;
    /**
     * Holds the most recent schedule received in getInstallmentSuccess.
     */
    CompactInstallmentBean compactInstallmentBean;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_compact_installment;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    public void initInjector() {
        DaggerCompactComponent.builder()
                .applicationComponent(getApplicationComponent())
                .compactModule(new CompactModule(this))
                .build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder
                .setMiddleTitleText("分期还款明细")
                .setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        contractId = getParamsFromActivity("contractId", "");
        // The header's text views are kept in fields so that getInstallmentSuccess can write the
        // totals into them later.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.compact_installment_headview, null);
        tv_installment = (TextView) headView.findViewById(R.id.tv_installment);
        tv_repayment = (TextView) headView.findViewById(R.id.tv_repayment);
        isz_recycler = (IshangzuRecycler) $(R.id.isz_recycler_installment);
        isz_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        isz_recycler.addHeadView(headView);
        // Refresh and load-more are disabled because the schedule arrives whole in a single
        // response.
        isz_recycler.setPullRefreshEnabled(false);
        isz_recycler.setLoadingMoreEnabled(false);
        View foot_view = LayoutInflater.from(mContext).inflate(R.layout.not_loading, null);
        isz_recycler.addFootView(foot_view);
        mCompactInstallmentAdapter = new CompactInstallmentAdapter(mContext, R.layout.compact_installment_item_layout, mCompactInstallmentItemBeenList);
        isz_recycler.setAdapter(mCompactInstallmentAdapter);
        // The adapter acts as paint, visibility and margin provider, so it decides for each row
        // whether a divider is drawn and how.
        isz_recycler.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(mContext).paintProvider(mCompactInstallmentAdapter).visibilityProvider(mCompactInstallmentAdapter).marginProvider(mCompactInstallmentAdapter).build()
        );
        // The request goes out only after the adapter and header exist, so the success callback
        // has views to fill.
        mCompactInstallmentPresenter.getCompactInstallment(contractId);

    }

    @Override
    protected CompactInstallmentPresenter getChildPresenter() {
        return mCompactInstallmentPresenter;
    }

    @Override
    public void getInstallmentSuccess(Object object) {
        // The cast throws ClassCastException if the presenter passes any other type.
        compactInstallmentBean = (CompactInstallmentBean) object;
        // Example: an unpaid total of 1200.50 gives "1200.50元", length 8, so the span below covers
        // index 7 to 8, which is only the unit, set to 20sp converted to pixels.
        String priceString = compactInstallmentBean.getNotPayPrincipalInterest() + "元";
        SpannableString styledText = new SpannableString(priceString);
        // Set the size of the trailing currency unit character
        styledText.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext, 20)), priceString.length() - 1, priceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_installment.setText(styledText);
        tv_repayment.setText("已还本息总计：" + compactInstallmentBean.getHasPayPrincipalInterest() + "元");
        // Clearing first stops a reload from stacking a second copy of the schedule.
        // getRepaymentPlan must not return null, because addAll throws on null.
        mCompactInstallmentItemBeenList.clear();
        mCompactInstallmentItemBeenList.addAll(compactInstallmentBean.getRepaymentPlan());
        // A full redraw is used because every row may have changed.
        mCompactInstallmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getInstallmentFaild() {

    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error states cover the whole content view.
        return getContentView();
    }

    @Override
    public void onReloadClicked() {
        // Repeats the initial request with the same contract id; on success the list is replaced,
        // not appended.
        mCompactInstallmentPresenter.getCompactInstallment(contractId);
    }

    @Override
    public String getActivityTag() {
        return "RentContractLoan_Page";
    }
}
