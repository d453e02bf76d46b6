/*
 * The view stacks a 44dp tab row, a 1px divider and a FrameLayout that holds the content, then the
 * mask, then the panel holder, each drawn over the one before. setDropDownMenu rebuilds all of
 * this. switchMenu and closeMenu only change the visibility of one panel, the holder and the mask.
 * currentTabPosition is the single record of which panel is open. List panels keep their adapter
 * and starting row in two parallel lists, which cleanListData uses to restore them.
 */
package com.android.businesslibrary.widget.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.businesslibrary.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * A row of filter tabs over the page's content. A tap on a tab opens its panel over the content
 * (a tap on the open tab or on the dim mask closes it). Each panel is described by a map:
 * "type_key" 1 is a list of the String[] in "type_value", starting at "type_position"; any other
 * type shows the View in "type_value". Picking a row of a list panel shows it on the tab, closes
 * the panel and tells the OnDefultMenuSelectListener; closing any panel tells the IHideMenuListener
 * which tab it was.
 */
public class DropDownMenu extends LinearLayout {

    public static final int TYPE_LIST = 1;

    public interface OnDefultMenuSelectListener {
        /**
         * index is the tab, pos the row picked, and clickstr that row's text.
         */
        void onSelectDefaultMenu(int index, int pos, String clickstr);
    }

    public interface IHideMenuListener {
        /**
         * Receives the index of the tab whose panel closed.
         */
        void hideMenuListener(int type);
    }

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final FrameLayout popupMenuViews;
    private final View maskView;
    private final List<TextView> tabs = new ArrayList<>();
    /**
     * tabs and panels are both indexed by tab, one entry per tab.
     */
    private final List<View> panels = new ArrayList<>();
    private final List<GirdDropDownAdapter> listAdapters = new ArrayList<>();
    /**
     * listAdapters and listStarts hold list panels only, so their index is not the tab index: with
     * tabs [view, list], listAdapters[0] belongs to tab 1.
     */
    private final List<Integer> listStarts = new ArrayList<>();
    /**
     * -1 means no panel is open.
     */
    private int currentTabPosition = -1;
    private OnDefultMenuSelectListener menuSelectListener;
    private IHideMenuListener hideMenuListener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(getResources().getColor(R.color.white_color));
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View underline = new View(context);
        underline.setBackgroundColor(getResources().getColor(R.color.drop_down_divider));
        addView(underline, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView = new View(context);
        maskView.setBackgroundColor(getResources().getColor(R.color.drop_down_mask));
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // Added to containerView only at the end of each setDropDownMenu, so it stays above the
        // mask.
        popupMenuViews = new FrameLayout(context);
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates: 44dp at density 2 gives 88px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Builds the tabs and panels over contentView. */
    public void setDropDownMenu(List<String> tabTexts, List<HashMap<String, Object>> viewDatas, View contentView) {
        // Clearing everything first means a repeated call rebuilds the menu instead of adding to
        // it.
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        popupMenuViews.removeAllViews();
        tabs.clear();
        panels.clear();
        listAdapters.clear();
        listStarts.clear();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
            // A tab with no map gets an empty one, which createPanel turns into a blank panel.
            HashMap<String, Object> data = i < viewDatas.size() ? viewDatas.get(i) : new HashMap<String, Object>();
            View panel = createPanel(i, data);
            panels.add(panel);
            popupMenuViews.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            // Each panel stays hidden until its tab opens.
            panel.setVisibility(GONE);
        }
        if (contentView != null) {
            // A view can have only one parent, so it is detached from its old one first.
            if (contentView.getParent() != null) {
                ((android.view.ViewGroup) contentView.getParent()).removeView(contentView);
            }
            containerView.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        maskView.setVisibility(GONE);
        // Added after the content, so the mask covers it.
        containerView.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        popupMenuViews.setVisibility(GONE);
        // WRAP_CONTENT keeps the mask visible, and tappable, below a short panel.
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    private void addTab(String text, final int index) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(getResources().getColor(R.color.drop_down_unselected));
        tab.setText(text);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(index);
            }
        });
        tabs.add(tab);
        // Width 0 with weight 1 gives each tab an equal share of the row.
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private View createPanel(final int index, HashMap<String, Object> data) {
        Object type = data.get("type_key");
        Object value = data.get("type_value");
        // All three checks must hold. A list type whose value is not a String[] falls through to
        // the View check and then to a blank panel.
        if (type instanceof Integer && (Integer) type == TYPE_LIST && value instanceof String[]) {
            final String[] items = (String[]) value;
            // Starts at row 0 when type_position is missing or not an Integer.
            int start = data.get("type_position") instanceof Integer ? (Integer) data.get("type_position") : 0;
            final GirdDropDownAdapter adapter = new GirdDropDownAdapter(getContext(), Arrays.asList(items));
            adapter.setCheckItem(start);
            listAdapters.add(adapter);
            // Kept so that cleanListData can return to this row.
            listStarts.add(start);
            ListView listView = new ListView(getContext());
            listView.setBackgroundColor(getResources().getColor(R.color.white_color));
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    adapter.setCheckItem(position);
                    setTabText(index, items[position]);
                    // When a select listener is set, the panel is not closed here; closing is left
                    // to that listener, for example by calling closeMenu. Without a listener the
                    // panel closes.
                    if (menuSelectListener != null) {
                        menuSelectListener.onSelectDefaultMenu(index, position, items[position]);
                    } else {
                        closeMenu();
                    }
                }
            });
            return listView;
        }
        if (value instanceof View) {
            View view = (View) value;
            if (view.getParent() != null) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }
        // A blank view keeps panels indexed by tab, even for tabs with no usable data.
        return new View(getContext());
    }

    /** Opens the tab's panel, or closes it when it is the open one. */
    public void switchMenu(int index) {
        // A tap on the open tab closes it.
        if (index == currentTabPosition) {
            closeMenu();
            return;
        }
        if (currentTabPosition != -1) {
            // The previous panel closes first, so its tab color resets and the hide listener gets
            // its index: with tab 0 open, a tap on tab 2 reports 0, then shows panel 2.
            closeMenu();
        }
        for (int i = 0; i < panels.size(); i++) {
            panels.get(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        tabs.get(index).setTextColor(getResources().getColor(R.color.drop_down_selected));
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTabPosition = index;
    }

    /** Closes the open panel, if any, and tells the hide listener which tab it was. */
    public void closeMenu() {
        if (currentTabPosition == -1) {
            return;
        }
        int closed = currentTabPosition;
        // Cleared before the listener runs, so inside the listener isShowing is false and
        // switchMenu can open another tab.
        currentTabPosition = -1;
        panels.get(closed).setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        tabs.get(closed).setTextColor(getResources().getColor(R.color.drop_down_unselected));
        if (hideMenuListener != null) {
            hideMenuListener.hideMenuListener(closed);
        }
    }

    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    public void setTabText(int index, String text) {
        if (index >= 0 && index < tabs.size()) {
            tabs.get(index).setText(text);
        }
    }

    public String getTabText(int index) {
        // Unlike setTabText there is no range check, so index must belong to a tab that was built.
        return tabs.get(index).getText().toString();
    }

    public void setTabTextColor(int index, int color) {
        if (index >= 0 && index < tabs.size()) {
            tabs.get(index).setTextColor(color);
        }
    }

    /** Puts every list panel back on its starting row. */
    public void cleanListData() {
        for (int i = 0; i < listAdapters.size(); i++) {
            // Only the adapters' checked rows change; tab texts keep whatever a pick or setTabText
            // left on them.
            listAdapters.get(i).setCheckItem(listStarts.get(i));
        }
    }

    public void addMenuSelectListener(OnDefultMenuSelectListener listener) {
        // Holds one listener; a new call replaces the old one.
        menuSelectListener = listener;
    }

    public void setOnHideMenuListener(IHideMenuListener listener) {
        hideMenuListener = listener;
    }
}
