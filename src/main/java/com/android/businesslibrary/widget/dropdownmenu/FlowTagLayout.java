/*
 * Builds one tag view per adapter item and lays the tags out left to right, wrapping to a new row
 * when the next tag would pass the right padding. mChecked holds one flag per child at the same
 * index, and setChecked uses that index to reach the child through getChildAt. The adapter's
 * observer calls reloadData on each data change, which rebuilds every child and resets the
 * selection. A tap runs onTagClick: it updates the flags and the children's selected state for the
 * current mode, then tells the click listener, then onSelect. onMeasure and onLayout share the
 * same wrap rule, so the rows they compute agree.
 */
package com.android.businesslibrary.widget.dropdownmenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its adapter's tag views out in rows that wrap. In checked mode NONE a tap only reaches the
 * click listener; in SINGLE a tap selects that tag alone (a second tap clears it); in MULTI a tap
 * toggles it. After each tap the select listener gets the selected positions in order.
 */
public class FlowTagLayout extends ViewGroup {

    /**
     * Values for setTagCheckedMode.
     */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter mAdapter;
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    /**
     * Parallel to the children: index i is adapter position i and child i, including children that
     * are GONE.
     */
    private final List<Boolean> mChecked = new ArrayList<>();
    private OnTagClickListener mOnTagClickListener;
    private OnTagSelectListener mOnTagSelectListener;
    /**
     * Registered only on the current adapter, so a notifyDataSetChanged there (for example
     * TagAdapter.onlyAddAll) rebuilds every tag and resets the selection to the adapter's initial
     * one.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Leaves the current selection as it is; the new mode takes effect on the next tap.
     */
    public void setTagCheckedMode(int mode) {
        mTagCheckMode = mode;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        mOnTagSelectListener = listener;
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * The old adapter is unregistered first, so its later changes no longer rebuild this layout;
     * reloadData runs even for null, which removes all tags.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        reloadData();
    }

    /** Rebuilds the tag views from the adapter; the selection starts from the adapter's own. */
    public void reloadData() {
        // Views and flags are cleared together so their indexes stay parallel.
        removeAllViews();
        mChecked.clear();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // The convertView is null, so each reload inflates fresh views.
            final View child = mAdapter.getView(i, null, this);
            // An adapter that does not implement OnInitSelectedPosition starts with every tag
            // unselected.
            boolean selected = mAdapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) mAdapter).isSelectedPosition(i);
            mChecked.add(selected);
            child.setSelected(selected);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(child, position);
                }
            });
            addView(child);
        }
    }

    private void onTagClick(View child, int position) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            // Example with tag 1 selected: tapping 1 reads true, clears all, then sets 1 to false,
            // so nothing is selected; tapping 2 instead clears all and leaves only [2].
            boolean wasChecked = mChecked.get(position);
            setAllChecked(false);
            setChecked(position, !wasChecked);
        } else if (mTagCheckMode == FLOW_TAG_CHECKED_MULTI) {
            setChecked(position, !mChecked.get(position));
        }
        // Runs in every mode, after the flags change, so a click listener that calls
        // getSelectedList sees the new state.
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onItemClick(this, child, position);
        }
        if (mTagCheckMode != FLOW_TAG_CHECKED_NONE) {
            onSelect(getSelectedList(), position);
        }
    }

    /** Tells the select listener; FlowTagLayoutMap tells its own. */
    void onSelect(List<Integer> selectedList, int position) {
        if (mOnTagSelectListener != null) {
            mOnTagSelectListener.onItemSelect(this, selectedList, position);
        }
    }

    private void setAllChecked(boolean checked) {
        for (int i = 0; i < mChecked.size(); i++) {
            setChecked(i, checked);
        }
    }

    /**
     * Keeps the flag and the child's selected state, which drives its drawables, in step; position
     * must be below the child count.
     */
    private void setChecked(int position, boolean checked) {
        mChecked.set(position, checked);
        getChildAt(position).setSelected(checked);
    }

    /** Selects the tag at position alone; -1 (or any position outside the tags) clears the selection. */
    public void setSelectedValue(int position) {
        // Changes state only; neither listener is told.
        setAllChecked(false);
        if (position >= 0 && position < mChecked.size()) {
            setChecked(position, true);
        }
    }

    public List<Integer> getSelectedList() {
        // Positions come out ascending, e.g. flags [true,false,true] give [0,2].
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < mChecked.size(); i++) {
            if (mChecked.get(i)) {
                selected.add(i);
            }
        }
        return selected;
    }

    /** Whether any tag is selected. */
    public boolean getIsChildViewIsSelect() {
        return mChecked.contains(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wraps when the row plus the next child exceeds the width minus horizontal padding,
        // unless the row is empty, so a child wider than the row sits alone on its own row.
        // Example: width 300 and padding 10 per side leave 280; three 100-wide children wrap
        // before the third (200+100>280), giving two rows.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width the tags never wrap, and all of them stay in one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (!unbounded && lineWidth + childWidth > maxWidth - getPaddingLeft() - getPaddingRight() && lineWidth > 0) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Folds in the last row, which the loop never closes.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // UNSPECIFIED takes the content width, EXACTLY takes the given size, and AT_MOST takes the
        // smaller of the two.
        setMeasuredDimension(unbounded ? width : (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? maxWidth : Math.min(width, maxWidth)),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses local coordinates; left starts at paddingLeft, so this test equals the one in
        // onMeasure whenever the laid-out width matches the measured width.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (left + childWidth > maxRight && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // The margins offset each child inside its slot; children are top-aligned within a
            // row.
            child.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * These overrides ensure every child carries MarginLayoutParams, which the casts in onMeasure
     * and onLayout need; checkLayoutParams rejecting other types makes addView convert them.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
