/*
 * Shows a two-page ViewPager with a title strip on top and reports which page is showing.
 * initUiAndListener finds the views, initDatas fills the pager with two tab fragments, and
 * initMagicIndicator3 builds clickable titles and a pill-shaped indicator. It then forwards every
 * pager callback to the MagicIndicator so the strip tracks swipes. Selecting a page rewrites the
 * static fragmentTag, which getActivityTag returns, and showTip lets a tab put a city-specific
 * notice in the tip view.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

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

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.ioc.DaggerComponent_Community;
import wj.retroaction.app.activity.discovery_module.community.ioc.Module_Community;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_Community;
import wj.retroaction.app.activity.discovery_module.community.view.View_Community;

@IshangzuApi(swipeback = false, openAnimation = -1)
public class Fragment_Community extends BaseFragment<Presenter_Community> implements View_Community {

    public static final String TAG = "Fragment_Community";


    /**
     * Title texts, in pager order; their count has to match the number of fragments added in
     * initDatas, because the title adapter and the pager adapter index by the same position.
     */
    private static final String[] CHANNELS = new String[] { "活动", "阅读"
    };
    /**
     * Static, so every instance shares one value; it starts as the page-0 tag, is rewritten in
     * onPageSelected, and is returned from getActivityTag.
     */
    public static String            fragmentTag = "ActivityList_page";
    /**
     * Fixed-size list view over CHANNELS, read by the title adapter for both the count and each
     * title's text.
     */
    List<String> mDataList = Arrays.asList(CHANNELS);
    MagicIndicator   magicIndicator;
    private   FragmentPagerAdapter   mAdapter;
    private   Field                  mScroller;
    private   FixedSpeedScroller     scroller;
    private   FrameLayout.LayoutParams layoutParams;
    private   List<Fragment>         mTabContents       = new ArrayList<Fragment>();
    private   int                    prePosition        = 0;
    private   int                    lastValue          = 0;
    private   boolean                isScrolling        = false;
    ViewPager    viewPager;
    TipTextView  tvTips;

    @Override
    public void initInjector() {
         // Builds the community component with this fragment passed into the module, then injects
         // this fragment's dependencies.
         DaggerComponent_Community.builder().applicationComponent(getApplicationComponent()).module_Community(new Module_Community(this)).build().inject(this);}

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_community;
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // The base toolbar is hidden; navigation goes through the indicator strip instead.
        setToolBarVisible(View.GONE);
    }

    @Override
    public void initUiAndListener(View mRootView) {
        viewPager = (ViewPager) $(R.id.view_pager);
        tvTips = (TipTextView) $(R.id.tv_tips);
        magicIndicator = (MagicIndicator) $(R.id.magic_indicator3);

        // The adapter has to exist before it is set on the pager on the next line.
        initDatas();

        viewPager.setAdapter(mAdapter);
        // Page 0 needs no tag change, because fragmentTag already starts with its value and the
        // page-change listener is only attached afterwards, in initMagicIndicator3.
        viewPager.setCurrentItem(0);
        initMagicIndicator3();
    }

    /**
     * Fills the two tab fragments and builds an adapter that hands out those same instances. The
     * tabs are added only while the list is empty, so a later call reuses them.
     */
    private void initDatas() {
        if (mTabContents.isEmpty()) {
            mTabContents.add(new Fragment_Tab_1_HuoDong());
            mTabContents.add(new Fragment_Tab_2_YueDu());
        }
        // Uses the child fragment manager, so the tabs are nested under this fragment rather than
        // under the activity.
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
                // Returns 0 instead of throwing if the list were null.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#000000"));
                // Text is black outside the indicator and white where the indicator covers it,
                // since ClipPagerTitleView draws the clipped part in the clip color.
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumps the pager to the tapped title; the indicator then moves through
                        // the page-change listener registered below.
                        viewPager.setCurrentItem(index);
                        Log.e("index", "" + index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1);
                // The line fills the navigator height minus a one-dp border at the top and at the
                // bottom. For example, with a 60px navigator height and 2px per dp, the line is 60
                // - 2*2 = 56px tall. Its 28px corner radius makes it a pill, and the 2px Y offset
                // keeps the top border visible.
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#000000"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The indicator is not bound to the pager by itself; each of the three callbacks below
        // forwards its event so the strip follows swipes and selections.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // Positions other than 0 and 1 leave fragmentTag unchanged.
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

    // 显示——敬请期待
    public void showTip() {
        // Builds the notice around the city name from LocationManager and shows it in the tip
        // view; the first tab calls this when it finds this fragment by tag.
        tvTips.setText("『" + LocationManager.getCityName() + "』暂无活动内容，敬请期待");
        tvTips.showTips();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public String getActivityTag() {
        return fragmentTag;
    }
}
