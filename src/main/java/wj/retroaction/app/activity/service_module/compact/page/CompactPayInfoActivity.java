/*
 * Shows a contract's payment details as one section per business type, each section being a list
 * of account rows. On start it reads the contract id from the launch params and asks the presenter
 * to load. The presenter answers through getPayInfoSuccess, which inflates a section for each
 * entry and appends it to the container. Each section's adapter and its footer label are stored at
 * the same index in two parallel lists. CompactPayInfoClickListener uses those lists and
 * mPreClickPosition to keep at most one section expanded.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.NoScrollListView;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.adapter.CompactPayInfoAdapter;
import wj.retroaction.app.activity.service_module.compact.bean.CompactPayInfoBean;
import wj.retroaction.app.activity.service_module.compact.bean.CompactPayInfoObjectBean;
import wj.retroaction.app.activity.service_module.compact.ioc.CompactModule;
import wj.retroaction.app.activity.service_module.compact.ioc.DaggerCompactComponent;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactPayInfoPresenter;
import wj.retroaction.app.activity.service_module.compact.view.ICompactPayInfoView;

@IshangzuApi(openAnimation = -1, swipeback = false)
@Router("ishangzu://service/service_compact_payinfo_activity")
public class CompactPayInfoActivity extends BaseActivity<CompactPayInfoPresenter> implements ICompactPayInfoView {

    @Inject
    CompactPayInfoPresenter mCompactPayInfoPresenter;

    private String contractId = "";
    private LinearLayout ll_contain;
    CompactPayInfoObjectBean compactPayInfoObjectBean;
    /**
     * Index, into both lists below, of the currently expanded section, or -1 when none is
     * expanded; the click listener reads and writes it.
     */
    int mPreClickPosition = -1;
    /**
     * Parallel to mTextViewList: entry i belongs to section i, because both lists get exactly one
     * add per loop pass in getPayInfoSuccess.
     */
    List<CompactPayInfoAdapter> mCompactPayInfoAdapterList = new ArrayList<>();
    List<TextView> mTextViewList = new ArrayList<>();


    @Override
    protected int getLayoutView() {
        return R.layout.activity_compact_payinfo;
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
        DaggerCompactComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .compactModule(new CompactModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("租房款项明细").setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        contractId = getParamsFromActivity("contractId", "");
        ll_contain = $(R.id.ll_contain);
        // Kept in contractId so onReloadClicked can repeat the same request; the result arrives
        // through getPayInfoSuccess or getPayInfoFaild.
        mCompactPayInfoPresenter.getCompactPayInfo(contractId);
    }

    @Override
    public void getPayInfoSuccess(Object object) {
        // The presenter must pass a CompactPayInfoObjectBean here, or the cast throws
        // ClassCastException.
        compactPayInfoObjectBean = (CompactPayInfoObjectBean) object;
        for (int i = 0; i < compactPayInfoObjectBean.getObj().size(); i++) {
            CompactPayInfoBean compactPayInfoBean = compactPayInfoObjectBean.getObj().get(i);
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.compact_detail_pay_info_business_item, null);
            TextView tv_business_type = (TextView) itemView.findViewById(R.id.tv_business_type);
            NoScrollListView no_scroll_listview = (NoScrollListView) itemView.findViewById(R.id.no_scroll_listview);
            tv_business_type.setText(compactPayInfoBean.getBusinessTypeDesc());

            View foot_view = LayoutInflater.from(mContext).inflate(R.layout.compact_detail_pay_info_footview, null);
            TextView tv_look_all = (TextView) foot_view.findViewById(R.id.tv_look_all);
            // The section index is stored as the tag, and the listener reads it back to set
            // mPreClickPosition.
            tv_look_all.setTag(i);
            // Added for every section, even when the footer is never attached, so indexes stay
            // aligned with mCompactPayInfoAdapterList.
            mTextViewList.add(tv_look_all);
            // The footer toggle appears only when a section has more than three rows and there is
            // more than one section. For example, with two sections of 5 and 2 rows, only the
            // first gets a footer.
            if (compactPayInfoBean.getAccountInfo().size() > 3 && compactPayInfoObjectBean.getObj().size() > 1 ) {
                // The footer is added before setAdapter, which ListView required on older platform
                // versions.
                no_scroll_listview.addFooterView(foot_view);
            }

            CompactPayInfoAdapter compactPayInfoAdapter = new CompactPayInfoAdapter(mContext, compactPayInfoBean.getAccountInfo());
            no_scroll_listview.setAdapter(compactPayInfoAdapter);
            // With a single section every row is shown and there is no footer. Otherwise
            // setItemNum is not called here, so the number of rows shown starts from the adapter's
            // own default.
            if (compactPayInfoObjectBean.getObj().size() == 1) {
                compactPayInfoAdapter.setItemNum(compactPayInfoBean.getAccountInfo().size());
            }
            mCompactPayInfoAdapterList.add(compactPayInfoAdapter);

            // The listener gets this section's adapter, bean and label, plus the activity so it
            // can reach the shared lists and mPreClickPosition.
            tv_look_all.setOnClickListener(new CompactPayInfoClickListener(this, compactPayInfoAdapter, compactPayInfoBean, tv_look_all));

            ll_contain.addView(itemView);
        }

    }

    @Override
    public void getPayInfoFaild() {

    }

    @Override
    protected CompactPayInfoPresenter getChildPresenter() {
        return mCompactPayInfoPresenter;
    }

    @Override
    protected View getLoadingTargetView() {
        return getContentView();
    }

    /**
     * Repeats the load with the contractId stored in initUiAndListener.
     */
    @Override
    public void onReloadClicked() {
        mCompactPayInfoPresenter.getCompactPayInfo(contractId);
    }

    @Override
    public String getActivityTag() {
        return "RentContractRent_Page";
    }
}
