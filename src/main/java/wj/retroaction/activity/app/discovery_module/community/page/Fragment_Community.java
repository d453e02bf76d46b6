/*
 * Hosts the community page: a ViewPager holding two child tab fragments (activities and reading)
 * under a MagicIndicator tab strip. initUiAndListener finds the views, builds the pager adapter in
 * initDatas, attaches it, and only then wires the indicator, because the indicator code needs both
 * the pager and its adapter. Title clicks move the pager, and the pager's page-change callbacks
 * are forwarded back to the indicator, so both stay in step. The static fragmentTag records the
 * selected tab and is reported through getActivityTag, while showTip is reached by the first tab
 * looking this fragment up by TAG.
 */
package wj.retroaction.activity.app.discovery_module.community.page;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.FixedSpeedScroller;
import com.android.baselibrary.widget.TipTextView;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import wj.retroaction.activity.app.discovery_module.community.ioc.DaggerComponent_Community;
import wj.retroaction.activity.app.discovery_module.community.ioc.Module_Community;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_Community;
import wj.retroaction.activity.app.discovery_module.community.view.View_Community;
import wj.retroaction.activity.app.discoverymodule.R;

/**
 * 社区页，包含活动和阅读两个Tab
 */
@IshangzuApi(openAnimation = -1, swipeback = false)
public class Fragment_Community extends BaseFragment<Presenter_Community> implements View_Community {
    /**
     * Tab 1 finds this fragment with findFragmentByTag(TAG) on the activity's support fragment
     * manager, so showTip only reaches it when it was added under this exact tag.
     */
    public static final String TAG = "Fragment_Community";
    /**
     * Static, so it is shared by every instance and not reset when a new instance is created; it
     * starts at the first tab's value to match setCurrentItem(0), and only onPageSelected changes
     * it.
     */
    public static String fragmentTag = "ActivityList_page";
    /**
     * Titles are matched to pages by index, so this order must match the order in which initDatas
     * adds the tab fragments.
     */
    private static final String[] CHANNELS = new String[]{"活动", "阅读"};
    List<String> mDataList = Arrays.asList(CHANNELS);
    ViewPager viewPager;
    TipTextView tvTips;
    MagicIndicator magicIndicator;
    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mTabContents = new ArrayList<>();
    private FrameLayout.LayoutParams layoutParams;
    private Field mScroller;
    //  自定义一个Scroller滚动速度控制器
    private FixedSpeedScroller scroller;
    private int prePosition = 0;
    private int lastValue =0;
    private boolean isScrolling = false;


    @Override
    public void initInjector() {
        // Supplies this fragment as the view to Module_Community and injects its presenter through
        // the built component.
        DaggerComponent_Community.builder().applicationComponent(getApplicationComponent())
                .module_Community(new Module_Community(this))
                .build().inject(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_community;
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // 8 is the value of View.GONE, so the base toolbar is hidden on this page.
        setToolBarVisible(8);
    }

    @Override
    public void initUiAndListener(View mRootView) {
        viewPager = (ViewPager) $(R.id.view_pager);
        tvTips = (TipTextView) $(R.id.tv_tips);
        magicIndicator = (MagicIndicator) $(R.id.magic_indicator3);
        // Must run before setAdapter, because mAdapter is only created inside initDatas; reversing
        // the order would hand the pager a null adapter.
        initDatas();
        viewPager.setAdapter(mAdapter);
        //设置默认的Fragment
        viewPager.setCurrentItem(0);
        // Runs after the pager is set up, since the indicator registers a page-change listener on
        // viewPager and its title clicks call viewPager.setCurrentItem.
        initMagicIndicator3();
    }

    /**
     * Called once per view creation. The tab fragments are added only while the list is still
     * empty, so a later call reuses them.
     */
    private void initDatas() {
        // 把Fragment添加到List集合里面
        if (mTabContents.isEmpty()) {
            mTabContents.add(new Fragment_Tab_1_HuoDong());//活动
            mTabContents.add(new Fragment_Tab_2_YueDu());//阅读
        }
        //创建ViewPager适配器
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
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

    private void initMagicIndicator3() {
        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields zero tabs instead of throwing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#000000"));
                // The title is drawn black, and the portion covered by the indicator is clipped to
                // white, giving white text on the black pill.
                clipPagerTitleView.setClipColor(Color.WHITE);
                // 点击防抖由AllClickSingleAspect织入
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only the pager is changed here; the indicator catches up through the
                        // onPageSelected call forwarded below.
                        viewPager.setCurrentItem(index);
                        Log.e("index",index+"");
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1);
                // Fills the navigator height minus a 1dp border top and bottom; for example, at
                // density 3 with a 90px navigator the border is 3px, so the line is 84px tall, its
                // radius is 42px (a full pill) and it sits 3px from the edge.
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight/2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#000000"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Without forwarding these three callbacks, the indicator would not follow swipes or
        // programmatic page changes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);



            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // Positions other than 0 and 1 leave the previous tag unchanged.
                switch (position) {
                    case 0:
                        fragmentTag = "ActivityList_page";
                        break;
                    case 1:
                        fragmentTag = "ArticleList_page";
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {


                magicIndicator.onPageScrollStateChanged(state);


            }
        });
    }

    public void showTip() {
        // Wraps the current city name from LocationManager into a "no activities yet" notice and
        // shows it in the tip view.
        tvTips.setText("『" + LocationManager.getCityName() + "』暂无活动内容，敬请期待");
        tvTips.showTips();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public String getActivityTag() {
        // Reports the tag of the most recently selected tab rather than a fixed value for this
        // fragment.
        return fragmentTag;
    }
}
