/*
 * Hosts the favorites screen: a ViewPager holding a house-favorites fragment and an
 * activity-favorites fragment, with a MagicIndicator tab strip above it. initToolBar sets up the
 * title bar and fills mDataList, which CollectNavigatorAdapter reads for the tab count and text.
 * initUiAndListener builds the fragments, the pager adapter and the navigator, then binds the
 * indicator to the pager. Title order must match fragment order, because a tab's index is used
 * directly as the pager position.
 */
package wj.retroaction.app.activity.mine_module.collect.page;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import wj.retroaction.app.activity.mine_module.collect.fragment.ActionCollectFragment;
import wj.retroaction.app.activity.mine_module.collect.fragment.HouseCollectFragment;
import wj.retroaction.activity.app.minemodule.R;

/**
 * 我的收藏
 */
@Router("scheme://userinfo/collect_activity")
@IshangzuApi(closAnimatione = 4, openAnimation = 4, swipeback = false)
public class MyCollectActivity extends BaseActivity{

    ViewPager view_pager;
    MagicIndicator magic_indicator;
    /**
     * Tab titles, package-visible so CollectNavigatorAdapter can read them.
     */
    List<String> mDataList = new ArrayList<>();
    /**
     * Pager pages in tab order, index 0 for houses and 1 for activities, which TitleClickListener
     * relies on for its analytics events.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutView() {
        return R.layout.activity_my_collect;
    }

    /**
     * Nothing on this screen is injected.
     */
    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {

            mTitleBuilder.setMiddleTitleText("我的收藏")
                    .setLeftDrawable(R.mipmap.icon_title_back_black);

        // Each call appends both titles again, so this must run once per activity instance or the
        // tab count doubles.
        mDataList.add("房源");
        mDataList.add("活动");

    }

    @Override
    public void initUiAndListener() {
        magic_indicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        view_pager = (ViewPager) findViewById(R.id.view_pager);

        HouseCollectFragment houseCollectFragment = new HouseCollectFragment();
        ActionCollectFragment actionCollectFragment = new ActionCollectFragment();

        fragmentList.add(houseCollectFragment);
        fragmentList.add(actionCollectFragment);

        view_pager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CollectNavigatorAdapter(this));
        magic_indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-selection events to the indicator; title taps move
        // the pager through TitleClickListener.
        ViewPagerHelper.bind(magic_indicator, view_pager);
    }

    /**
     * Serves the prebuilt fragments by position, and getItem returns the same instance from the
     * list each time.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> list;
        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return list.get(position);
        }

    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left title button is handled, and it closes the screen; other buttons are
        // ignored.
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

}
