/*
 * Builds one equal-width text tab for each ViewPager page and keeps the strip and the pager in
 * step both ways. Tapping a tab sets the pager's current item, and the pager's page-selected
 * callback recolours the tabs and moves the underline. setViewPager must come before
 * notifyDataSetChanged, which reads the pager field. notifyDataSetChanged must be called again
 * whenever the adapter's pages change, because tabs are built only there. The field current is
 * what select writes and onDraw reads.
 */
package wj.retroaction.app.activity.module.discover;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a ViewPager, one per page titled by the pager's adapter, the current one
 * drawn red over a red line; a tap on a tab turns the pager to its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private static final int SELECTED = Color.parseColor("#E8504A");
    private static final int NORMAL = Color.parseColor("#333333");

    private final LinearLayout tabsContainer;
    private final Paint linePaint = new Paint();
    private final int lineHeight;
    private ViewPager pager;
    private int current;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFillViewport stretches the tab row to at least the strip's width, so the weighted
        // tabs share all of it. setWillNotDraw(false) is needed for onDraw to run and draw the
        // underline.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Converts 2 dp to pixels for the underline's height; on a screen with density 3 this
        // gives 6 pixels.
        lineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        linePaint.setColor(SELECTED);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // The tabs are rebuilt from scratch on every call, so their titles and count follow the
        // adapter as it is at this moment.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // A width of 0 with weight 1 gives every tab an equal share of the row: four tabs on a
            // 360-pixel strip get 90 pixels each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // The new tabs have no chosen colour yet, so the pager's current page is selected again to
        // colour them and place the underline.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? SELECTED : NORMAL);
        }
        // invalidate makes onDraw run again, which moves the underline to the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(current);
        // getChildAt returns null when current is past the last tab, as before any tab exists, and
        // then no line is drawn.
        if (tab != null) {
            int bottom = getHeight();
            // The line runs across the selected tab's left-to-right span, lineHeight tall, ending
            // at the strip's bottom edge.
            canvas.drawRect(tab.getLeft(), bottom - lineHeight, tab.getRight(), bottom, linePaint);
        }
    }
}
