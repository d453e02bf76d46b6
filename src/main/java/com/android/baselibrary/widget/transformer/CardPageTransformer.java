package com.android.baselibrary.widget.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 卡片式翻页：当前页正常大小，两侧的页缩小并向中间靠拢露出一部分
 */
public class CardPageTransformer implements ViewPager.PageTransformer {

    private final float mMinScale;
    private final float mOffsetRatio;

    /**
     * @param minScale    scale of a page one position away
     * @param offsetRatio how far (as a part of the page width) a side page is pulled in
     */
    public CardPageTransformer(float minScale, float offsetRatio) {
        mMinScale = minScale;
        mOffsetRatio = offsetRatio;
    }

    @Override
    public void transformPage(View page, float position) {
        // Pages more than one position away count as one away, so they stay at minScale. Example:
        // minScale 0.8 at position 0.5 gives a scale of 0.9.
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - mMinScale) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        // The sign is opposite the page's side, so side pages move toward the centre. Example:
        // position 1, width 1000 px and offsetRatio 0.1 give -100 px.
        page.setTranslationX(-Math.signum(position) * distance * page.getWidth() * mOffsetRatio);
    }
}
