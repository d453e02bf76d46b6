/*
 * Shows one rental contract as three swipeable tabs, with a title bar that can open the contract
 * images. initToolBar reads the ContractBean from the launching intent and adds a PDF icon only
 * when the bean has images. initUiAndListener then builds the three fragments and their pager
 * adapter, and ties a colored title strip to the ViewPager. Tab clicks and the PDF click each send
 * a named action event. The bean is kept in a field, and getContractBean and getRemark read it
 * from there.
 */
package wj.retroaction.activity.app.service_module.contract;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.widget.ColorTrackView;
import com.android.baselibrary.widget.title.TitleBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import wj.retroaction.activity.app.service_module.contract.bean.ContractBean;
import wj.retroaction.activity.app.service_module.contract.fragment.BasicInfoFragment;
import wj.retroaction.activity.app.service_module.contract.fragment.FeiYongFragment;
import wj.retroaction.activity.app.service_module.contract.fragment.RenterInfoFragment;
import wj.retroaction.activity.app.service_module.contract.page.ContractPDFActivity;
import wj.retroaction.activity.app.service_module.contract.presenter.ContractPresenter;
import wj.retroaction.activity.app.servicemodule.R;

@IshangzuApi(openAnimation = -1, swipeback = false)
public class ContractDetailActivity extends BaseActivity<ContractPresenter> {
    @Override
    protected int getLayoutView() {
        return R.layout.activity_contract_detail;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton whichButton) {
        // LEFT closes the screen, while RIGHT opens the image viewer with the contract's image
        // list.
        switch (whichButton){
            case LEFT:
                finish();
                break;
            case RIGHT:
                ArrayList<String> strings = new ArrayList<>();
                // The list is copied into an ArrayList because Bundle.putStringArrayList needs
                // that type; addAll throws NullPointerException if getImgObjList returns null.
                strings.addAll(contractBean.getImgObjList());
                // With an empty image list, nothing opens and no event is sent.
                if (strings.size()>0){
                    Bundle bundle=new Bundle();
                    bundle.putStringArrayList("KEY_INTENT_ACTIVITY", strings);
                    // The strings go to ContractPDFActivity under the key "KEY_INTENT_ACTIVITY".
                    openActivity(ContractPDFActivity.class,bundle);
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"RentContractDetail_PDFicon_click");
                }
                break;
        }
    }

    /**
     * Left empty, so this activity builds no ContractComponent and receives no injection here.
     */
    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // The caller must put a Serializable ContractBean under KEY_CONTRACT. Without extras,
        // getExtras() returns null and this line throws, and a different type fails the cast.
        contractBean=(ContractBean)getIntent().getExtras().getSerializable(KEY_CONTRACT);
        // The PDF icon is added only when the image list is non-null and has at least one entry.
        // Both branches set the same title and back icon.
        if (contractBean.getImgObjList()!=null&&contractBean.getImgObjList().size()>0){
            mTitleBuilder.setMiddleTitleText("合同详情").setLeftDrawable(R.mipmap.icon_title_back_black).setRightImageRes(R.mipmap.icon_pdf);
        }else {
            mTitleBuilder.setMiddleTitleText("合同详情").setLeftDrawable(R.mipmap.icon_title_back_black);
        }

    }

    @Override
    public void initUiAndListener() {
        viewPager = $(R.id.view_pager);
        magicIndicator = $(R.id.magic_indicator3);
        // initDatas must run first, because mAdapter is still null until it is built there.
        initDatas();
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        // The indicator is set up after the adapter, so ViewPagerHelper.bind links a pager that
        // already has its pages.
        initMagicIndicator3();
    }

    ViewPager viewPager;
    MagicIndicator magicIndicator;
    private FragmentPagerAdapter mAdapter;
    /**
     * The title order must match the fragment order in initDatas: index 0 is BasicInfoFragment, 1
     * is RenterInfoFragment and 2 is FeiYongFragment.
     */
    private static final String[] CHANNELS = new String[]{"基本信息", "租客信息", "应付款项"};
    List<String> mDataList = Arrays.asList(CHANNELS);

    private void initMagicIndicator3() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // In adjust mode the three titles share the bar width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This title view blends between the normal and selected colors as the pager
                // scrolls. The selected color matches the indicator line.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.gray_room));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.zise_normal));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click first moves the pager, then sends an event named for the tab.
                        // The cases 0–2 follow the CHANNELS order.
                        viewPager.setCurrentItem(index);
                        switch (index){
                            case 0:
                                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"RentContractDetail_BasicInformation_click");
                                break;
                            case 1:
                                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"RentContractDetail_TenantInformation_click");
                                break;
                            case 2:
                                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"RentContractDetail_Payable_click");
                                break;
                        }

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(ContextCompat.getColor(mContext, R.color.zise_normal));

                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and page-select events to the indicator, so swipes
        // and clicks keep the titles and line in step.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private List<ColorTrackView> mTabs = new ArrayList<>();
    private List<Fragment> mTabContents = new ArrayList<>();
    private FrameLayout.LayoutParams layoutParams;

    private void initDatas() {
        // The order here sets the page positions that CHANNELS labels. Each call adds three more
        // fragments, so it should run only once.
        mTabContents.add(new BasicInfoFragment());
        mTabContents.add(new RenterInfoFragment());
        mTabContents.add(new FeiYongFragment());
        // FragmentPagerAdapter keeps pages in the support FragmentManager and calls getItem only
        // when a position has no fragment yet. The list holds the instances it hands out.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTabContents.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabContents.get(position);
            }
        };
    }

    /**
     * Intent extra key under which the launcher must pass the ContractBean.
     */
    public static final String KEY_CONTRACT="KEY_CONTRACT";
    ContractBean contractBean;

    /**
     * Returns the bean read in initToolBar, or null before that runs.
     */
    public ContractBean getContractBean(){
        return contractBean;
    }

    /**
     * Marks the tab at position as fully highlighted (progress 1) and every other tab as plain
     * (0). With an empty mTabs the loop does nothing.
     */
    private void setTextColor(int position) {
        for (int i = 0; i < mTabs.size(); i++) {
            if (i == position) {
                mTabs.get(i).setProgress(1.0f);
            } else {
                mTabs.get(i).setProgress(0.0f);
            }
        }
    }

    /**
     * Page name returned by getActivityTag.
     */
    private static final String TAG = "RentContractDetail_page";
    @Override
    public String getActivityTag() {
        return TAG;
    }

    @Override
    public String getRemark() {
        // Uses the contract id as the remark. It throws NullPointerException if contractBean has
        // not been read yet.
        return contractBean.getContractId();
    }
}
