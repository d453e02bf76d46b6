/*
 * Supplies the tab strip for the favorites screen: one color-changing title for each entry in the
 * activity's mDataList and a line indicator under the selected title. Each title gets a
 * TitleClickListener that carries its index, which moves the activity's pager when the title is
 * tapped.
 */
package wj.retroaction.app.activity.mine_module.collect.page;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import wj.retroaction.activity.app.minemodule.R;

class CollectNavigatorAdapter extends CommonNavigatorAdapter {
    final MyCollectActivity activity;
    CollectNavigatorAdapter(MyCollectActivity activity) {
         this.activity = activity;
    }


    @Override
    public int getCount() {
        // The count comes from the activity's title list, so the titles must already be added when
        // the navigator first asks.
        return activity.mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // The title text blends between the gray normal color and the selected color as the pager
        // scrolls between tabs.
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity.mContext,R.color.gray_room));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity.mContext,R.color.zise_normal));
        simplePagerTitleView.setText(activity.mDataList.get(index));
        simplePagerTitleView.setTextSize(15);

        simplePagerTitleView.setOnClickListener(new TitleClickListener(this,index));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context ) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT sizes the line to the title's content width rather than to the whole
        // tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(ContextCompat.getColor(activity.mContext,R.color.zise_normal));
        return indicator;
    }
}
