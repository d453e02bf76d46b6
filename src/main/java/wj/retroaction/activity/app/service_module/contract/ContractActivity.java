/*
 * Shows the user's contracts as swipeable cards in a ViewPager and routes taps to detail, signing
 * or payment. The presenter fills listData through getListSuccess, and MyPagerAdapter renders
 * cards from it, attaching a ContractItemClickListener to each page. Signing pages opened with
 * request code 100 report back in onActivityResult, which reloads the list and may mark the user
 * as a renter. Each reload reselects the last tapped card.
 */
package wj.retroaction.activity.app.service_module.contract;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.InstallUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.github.mzule.activityrouter.annotation.Router;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

import wj.retroaction.activity.app.service_module.contract.bean.ContractBean;
import wj.retroaction.activity.app.service_module.contract.presenter.ContractPresenter;
import wj.retroaction.activity.app.service_module.contract.view.ContractView;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * 合同
 */
@Router(value = "scheme://service/contract_activity")
@IshangzuApi(openAnimation = -1,swipeback = false)
public class ContractActivity extends BaseActivity<ContractPresenter> implements ContractView {

    private static final String TAG = "RentContractList_page";
    ViewPager pager;
    MyPagerAdapter adapter;
    /**
     * Shared by the adapter and the click listener; it is replaced wholesale on each successful
     * load, so positions stay valid only until the next reload.
     */
    List<ContractBean> listData = new ArrayList<>();
    ContractBean contractBean;
    PagerContainer pagerContainer;
    /**
     * Index of the last tapped card, written by ContractItemClickListener and restored after each
     * reload so the pager does not jump back to the first card.
     */
    int clickPosition = 0;
    int count = 1;
    @Inject
    ContractPresenter mContractPresenter;

    @Inject
    UserStorage mUserStorage;

    @Override
    public void initInjector() {
        // Fills mContractPresenter and mUserStorage; initUiAndListener and the reload and result
        // handlers dereference them, so this has to run first.
        DaggerContractComponent.builder()
                .applicationComponent(getApplicationComponent())
                .contractModule(new ContractModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("合同管理").setLeftText("取消");
    }

    @Override
    public void initUiAndListener() {
        pagerContainer = (PagerContainer) $(R.id.pager_container);
        pager = pagerContainer.getViewPager();

        adapter = new MyPagerAdapter();
        pager.setAdapter(adapter);
        pager.setClipChildren(false);
        pager.setOffscreenPageLimit(25);
        boolean isShowAnim=false;
        if (isShowAnim){
            new CoverFlow.Builder()
                    .with(pager)
                    .scale(0.1f)
                    .pagerMargin(getResources().getDimensionPixelSize(R.dimen.pager_margin))
                    .spaceSize(0f)
                    .build();
        }else {
            // With isShowAnim false the CoverFlow builder is skipped, and a negative margin of 20
            // pixels makes adjacent cards overlap slightly instead.
            pager.setPageMargin(-20);
        }

        mContractPresenter.getContractList();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_contract;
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
    protected View getLoadingTargetView() {
        return findViewById(R.id.contract_rootview);
    }

    @Override
    public void getListSuccess(List<ContractBean> listBeen) {
        // Clears and refills the same list the adapter reads; because getItemPosition returns
        // POSITION_NONE, every card is rebuilt with the new data.
        listData.clear();
        listData.addAll(listBeen);
        adapter.notifyDataSetChanged();
        // Reselects the last tapped card; if the new list is shorter, ViewPager clamps the index
        // to the last page.
        pager.setCurrentItem(clickPosition);
    }

    @Override
    public void getListFailed() {

    }

    class MyPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.contract_item_layout, null);
            if (listData.size() > 0) {
                ContractBean contractBean = listData.get(position);
                TextView xiaoqu_name = (TextView) view.findViewById(R.id.xiaoqu_name);
                TextView danyuan_name = (TextView) view.findViewById(R.id.danyuan_name);
                danyuan_name.setTypeface(Typeface.DEFAULT_BOLD);
                TextView state = (TextView) view.findViewById(R.id.state);
                TextView contract_number = (TextView) view.findViewById(R.id.contract_number);

                if (contractBean != null) {
                    xiaoqu_name.setText(contractBean.getPremName());
                    // Builds the unit line from building, unit, house and room, e.g. building 3,
                    // unit 2, house 101 and room A give "3 2  101A".
                    danyuan_name.setText(contractBean.getBuildingName() + " " + contractBean.getUnitName() + "  " + StringUtils.filterNull(contractBean.getHouseNo()) + StringUtils.filterNull(contractBean.getRoomNum()));
                    if (StringUtils.isNotEmpty(contractBean.getContractNum())) {
                        contract_number.setText("合同编号: " + contractBean.getContractNum());
                    } else {
                        contract_number.setText("合同编号: ---");
                    }
                    // A non-empty effective status is shown as is, dimmed when it equals 无效;
                    // otherwise the sign-status text is shown in the dimmed color.
                    if (StringUtils.isNotEmpty(contractBean.getIsEffective())) {
                        if (contractBean.getIsEffective().equals("无效")) {
                            state.setTextColor(ContextCompat.getColor(mContext,R.color.zise_normal));
                        } else {
                            state.setTextColor(ContextCompat.getColor(mContext, R.color.black_color));
                        }
                        state.setText(contractBean.getIsEffective());
                    } else {
                        state.setTextColor(ContextCompat.getColor(mContext, R.color.zise_normal));
                        state.setText(contractBean.getSignStatusText());
                    }

                    container.addView(view);
                }
            }

            // Each page gets its own listener holding this activity and its position; the contract
            // is looked up in listData only at tap time.
            view.setOnClickListener(new ContractItemClickListener(ContractActivity.this, position));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Tells the pager that no existing page survives a data change, so
            // notifyDataSetChanged destroys and re-creates all cards.
            return POSITION_NONE;
        }

    }

    /**
     * Used for NETWORKBANK contracts: opens url as an intent URI, and shows no_install_alipay if
     * the install check fails or the URI cannot be parsed.
     */
    final void jumpToAlipay(String url) {
        if (InstallUtils.checkAliPayInstalled(getApplicationContext())) {
            Intent intent;
            try {
                intent = Intent.parseUri(url,
                        Intent.URI_INTENT_SCHEME);
                // Clearing the component and selector and adding CATEGORY_BROWSABLE stops the
                // parsed URI from naming a specific activity, so it is resolved like a browser
                // link.
                intent.setComponent(null);
                intent.setSelector(null);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Started without a request code, so returning from here does not reach
                // onActivityResult or refresh the list.
                startActivity(intent);
            } catch (URISyntaxException e) {
                ToastUtil.showToast(getString(R.string.no_install_alipay));
            }

        } else {
            ToastUtil.showToast(getString(R.string.no_install_alipay));
        }
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();

        mContractPresenter.getContractList();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Matches the request code ContractItemClickListener passes when it opens
                // WebNormalSignActivity for signing.
                case 100:
                    //只要是有合同跳转到h5签约页面，不论是否签约成功，合同状态都需要进行更新
                    mContractPresenter.getContractList();
                    //刚开始签约，到签约成功，落定房号，才完全算一个租客
                    if (data != null) {
                        String sign_success = data.getStringExtra("sign_success");
                        // Only the exact extra value "true" counts as a successful signing; any
                        // other value just leaves the refreshed list.
                        if (StringUtils.filterNull(sign_success).equals("true")) {
                            //设置当前用户为租客
                            mUserStorage.setIsRenter(1);
                            // Marks the user as a renter locally, then calls the presenter with an
                            // empty first argument plus the stored ID card number and mobile.
                            mContractPresenter.getServiceIsRenter("", mUserStorage.getIdCardNum(),mUserStorage.getMobile());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }
}
