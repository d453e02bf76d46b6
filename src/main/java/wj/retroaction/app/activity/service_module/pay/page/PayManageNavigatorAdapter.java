/*
 * Supplies the tab title views and the underline indicator for the CommonNavigator in
 * PayManageActivity. Count and text come from the activity's mDataList, so the tabs follow
 * whatever titles it holds. Each title view gets its own TitleClickListener carrying its index,
 * and that listener moves the activity's pager to the tapped page.
 */
package wj.retroaction.app.activity.service_module.pay.page;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.android.baselibrary.util.DisplayUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import wj.retroaction.app.activity.service_module.R;

class PayManageNavigatorAdapter extends CommonNavigatorAdapter{

    /**
     * Kept for mDataList and mContext here, and used by TitleClickListener to reach the activity's
     * view_pager.
     */
    final PayManageActivity activity;

    PayManageNavigatorAdapter(PayManageActivity activity) {
        this.activity = activity;
    }


    @Override
    public int getCount() {
        // Two once initToolBar has added both titles; zero tabs if it has not yet run.
        return activity.mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // A colour-transition title fades between the normal black and the selected ff3366 as the
        // pager scrolls.
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity.mContext, R.color.black));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity.mContext, R.color.ff3366));
        simplePagerTitleView.setText(activity.mDataList.get(index));
        simplePagerTitleView.setTextSize(14);
        // The index is captured per view so each listener knows which page to select.
        simplePagerTitleView.setOnClickListener(new TitleClickListener(this, index));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line use the fixed width set below rather than the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setColors(ContextCompat.getColor(activity.mContext, R.color.ff3366));
        // 19dp and 2dp are converted to pixels for the device density.
        indicator.setLineWidth(DisplayUtil.dp2px(activity.mContext,19));
        indicator.setLineHeight(DisplayUtil.dp2px(activity.mContext,2));
        // The radius is passed as is, without dp2px conversion.
        indicator.setRoundRadius(48);
        return indicator;
    }

}
