/*
 * Shows a horizontal strip of equal-width tab labels that follows a ViewPager. setTabItemTitles
 * builds one TextView per title, and setViewPager hooks the page callbacks. Both paths lead into
 * select, which stores the position, recolours the labels and redraws. While the user drags,
 * onPageScrolled supplies a fractional offset, and dispatchDraw uses it to slide the underline
 * between tabs. mCurrentPos and mIndicatorOffset are the state these paths share, and page
 * callbacks are passed on to an optional PageOnchangeListener after the strip has updated itself.
 */
package com.android.baselibrary.widget.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 与 ViewPager 联动的标签栏：点标签切页，当前标签文字高亮，下方指示线随翻页移动
 */
public class ViewPagerIndicator extends LinearLayout {

    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_SELECTED = 0xFF333333;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sets the minimum number of slots the width is split into. It is only read when titles are
     * set, so call setVisibleTabCount before setTabItemTitles.
     */
    private int mVisibleTabCount = 4;
    private ViewPager mViewPager;
    private PageOnchangeListener mListener;
    private int mCurrentPos;
    /**
     * Holds the underline position in tab units, for example 1.5 while dragging halfway from page
     * 1 to page 2. select resets it to a whole number.
     */
    private float mIndicatorOffset;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mPaint.setColor(0xFFFF3366);
    }

    public void setVisibleTabCount(int count) {
        mVisibleTabCount = Math.max(1, count);
    }

    public void setTabItemTitles(List<String> titles) {
        removeAllViews();
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(index);
                    } else {
                        select(index);
                    }
                }
            });
            // Width 0 with weight 1 gives every tab the same share of the weight sum.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // With 2 titles and 4 visible slots the sum is 4, so each tab takes a quarter of the width
        // and the rest stays empty. With more titles than slots the sum equals the title count.
        setWeightSum(Math.max(mVisibleTabCount, titles.size()));
        // Reapplies the remembered position to the new labels. If that position is beyond the new
        // title count, no label is highlighted.
        select(mCurrentPos);
    }

    public void setViewPager(ViewPager viewPager, int pos) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Adding the page index and the fraction lets the underline follow the finger
                // instead of jumping.
                mIndicatorOffset = position + positionOffset;
                invalidate();
                if (mListener != null) {
                    mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
                if (mListener != null) {
                    mListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mListener != null) {
                    mListener.onPageScrollStateChanged(state);
                }
            }
        });
        viewPager.setCurrentItem(pos);
        // Sets the highlight and the line directly rather than waiting for onPageSelected.
        select(pos);
    }

    public void setOnPageChangeListener(PageOnchangeListener listener) {
        mListener = listener;
    }

    public int getCurrentPos() {
        return mCurrentPos;
    }

    private void select(int position) {
        mCurrentPos = position;
        mIndicatorOffset = position;
        // Only TextView children are recoloured; any other child is left as it is.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() == 0) {
            return;
        }
        // Example: width 1080 and weight sum 4 give tabWidth 270 and lineWidth 90. At offset 1.5,
        // left = 405 + 90 = 495, so the line spans 495 to 585, centred on 540, the border between
        // the second and third tabs.
        float tabWidth = getWidth() / getWeightSum();
        float lineWidth = tabWidth / 3;
        float left = tabWidth * mIndicatorOffset + (tabWidth - lineWidth) / 2;
        // Converts 2 dp to pixels; the line is drawn flush with the bottom edge.
        float lineHeight = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - lineHeight, left + lineWidth, getHeight(), mPaint);
    }

    /**
     * Mirrors ViewPager's page callbacks. The strip registers its own pager listener, so callers
     * receive the callbacks through this interface instead.
     */
    public interface PageOnchangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
