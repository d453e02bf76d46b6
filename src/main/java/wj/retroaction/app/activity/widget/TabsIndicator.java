/*
 * setViewPager rebuilds the row: one equal-width tab per adapter page, each holding a title and a
 * hidden 12 px red badge. The titles and badges are kept in two parallel lists indexed by page
 * position. A tap sets the pager's page, and a page-change listener registered on the pager
 * recolours the titles through select, so the red tab follows swipes as well as taps.
 */
package wj.retroaction.app.activity.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs named by a ViewPager's page titles: a tap turns the page, the page's tab is
 * red; each tab may show a red dot (showBadgePosition).
 */
public class TabsIndicator extends LinearLayout {

    private final List<TextView> tabs = new ArrayList<>();
    private final List<View> badges = new ArrayList<>();

    public TabsIndicator(Context context) {
        super(context);
    }

    public TabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(int first, final ViewPager pager, boolean smooth) {
        // Clears the old tabs and both lists so a repeated call does not stack tabs.
        removeAllViews();
        tabs.clear();
        badges.clear();
        // A pager with no adapter gets no tabs.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setGravity(Gravity.CENTER);
            TextView title = new TextView(getContext());
            title.setText(pager.getAdapter().getPageTitle(i));
            title.setPadding(0, 24, 0, 24);
            View badge = new View(getContext());
            badge.setBackgroundColor(Color.RED);
            badge.setVisibility(GONE);
            tab.addView(title);
            tab.addView(badge, new LayoutParams(12, 12));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // A width of 0 with weight 1 shares the row equally; for example, four tabs each take
            // a quarter.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs.add(title);
            badges.add(badge);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        pager.setCurrentItem(first, smooth);
        // Called directly so the colours are right even if no page-change event follows
        // setCurrentItem.
        select(first);
    }

    private void select(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            // A position outside the tabs leaves every title gray.
            tabs.get(i).setTextColor(i == position ? Color.RED : Color.DKGRAY);
        }
    }

    public void showBadgePosition(int position) {
        // Positions at or past the tab count are ignored; a negative position must not be passed,
        // or get throws.
        if (position < badges.size()) {
            badges.get(position).setVisibility(VISIBLE);
        }
    }

    public void hideBadgePosition(int position) {
        if (position < badges.size()) {
            badges.get(position).setVisibility(GONE);
        }
    }
}
