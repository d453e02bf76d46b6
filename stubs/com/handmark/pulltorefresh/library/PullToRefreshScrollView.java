/*
 * Stand-in for Android-PullToRefresh's PullToRefreshScrollView (not served by any registry here): a
 * PullToRefreshBase around a ScrollView that takes the XML child; a "loading" line under it shows
 * during a pull-up refresh.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    private TextView footerLine;

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scroll = new ScrollView(context, attrs);
        scroll.setId(View.NO_ID);
        return scroll;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView scroll = getRefreshableView();
        View child = scroll.getChildAt(0);
        return child == null || scroll.getScrollY() >= Math.max(0, child.getHeight() - scroll.getHeight());
    }

    @Override
    protected void showEndLine(boolean show) {
        if (footerLine == null) {
            footerLine = makeLine(getContext(), "正在加载...");
            addViewInternal(footerLine);
        }
        footerLine.setVisibility(show ? VISIBLE : GONE);
    }
}
