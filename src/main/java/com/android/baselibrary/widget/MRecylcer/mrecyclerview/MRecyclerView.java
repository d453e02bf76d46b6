/*
 * Wraps the caller's adapter in a WrapAdapter. Positions then hold the refresh header, the added
 * header views, the caller's rows, the foot views and, when enabled, the load-more footer. The
 * caller's change notifications are forwarded with positions shifted by the header count. Touch
 * handling drags the refresh header while it is attached at the top and calls
 * LoadingListener.onRefresh on release. onScrollStateChanged calls onLoadMore when the list
 * settles with the last data row in view. isLoadingData and isNoMore gate load-more; they are
 * cleared by loadMoreComplete, refreshComplete or setFootViewStateNoScroll.
 */
package com.android.baselibrary.widget.MRecylcer.mrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * RecyclerView with a pull-down refresh header at position 0, optional header views, the data
 * rows, optional foot views and a load-more footer. Loading more starts when the list comes to
 * rest with its last row shown.
 */
public class MRecyclerView extends RecyclerView {

    /**
     * isFixedView treats every type from TYPE_REFRESH_HEADER through TYPE_LOAD_MORE as a
     * full-width fixed row, so a wrapped-adapter type in the range 100000 to 300000 would be taken
     * for one.
     */
    private static final int TYPE_REFRESH_HEADER = 100000;
    private static final int TYPE_HEADER = 100001;
    private static final int TYPE_FOOTER = 200000;
    private static final int TYPE_LOAD_MORE = 300000;
    /**
     * Finger travel is divided by this before the header moves; a 90 px drag opens it by 30 px.
     */
    private static final float DRAG_RATE = 3;

    /**
     * When true the foot views are shown even while the list has no rows.
     */
    public boolean oftenShowFooter;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = false;
    private boolean isLoadingData;
    private boolean isNoMore;
    private final ArrayList<View> mHeaderViews = new ArrayList<>();
    private final ArrayList<View> mFootViews = new ArrayList<>();
    // Each header or foot view keeps a view type of its own, so a holder made for one view is
    // never handed another.
    private final ArrayList<Integer> mHeaderTypes = new ArrayList<>();
    private final ArrayList<Integer> mFootTypes = new ArrayList<>();
    /**
     * Shared by header and foot views and never reset, so types stay unique even after removals.
     * Example: a first header gets 100001, a foot view next gets 200001, and another header then
     * gets 100003.
     */
    private int mNextType;
    private ArrowRefreshHeader mRefreshHeader;
    private LoadingMoreFooter mLoadMoreFooter;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    /**
     * -1 means no gesture is in progress; onTouchEvent seeds it again from the next event it sees.
     */
    private float mLastY = -1;

    /**
     * Adds getHeadersCount() so that the caller's position 0 maps to just after the headers.
     * Example: with two header views the count is 3, so an insert at 0 becomes an insert at 3.
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getHeadersCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // When every row was just inserted, the list went from empty to filled and the foot
            // views appear too, because getFootsCount depends on the row count. A ranged insert
            // would not cover them, so everything is refreshed.
            if (!oftenShowFooter && !mFootViews.isEmpty() && mWrapAdapter.mAdapter.getItemCount() == itemCount) {
                mWrapAdapter.notifyDataSetChanged();
                return;
            }
            mWrapAdapter.notifyItemRangeInserted(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // The reverse case: removing the last row hides the foot views, so everything is
            // refreshed.
            if (!oftenShowFooter && !mFootViews.isEmpty() && mWrapAdapter.mAdapter.getItemCount() == 0) {
                mWrapAdapter.notifyDataSetChanged();
                return;
            }
            mWrapAdapter.notifyItemRangeRemoved(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A moved range is refreshed in full rather than mapped to single moves.
            mWrapAdapter.notifyDataSetChanged();
        }
    };

    public MRecyclerView(Context context) {
        this(context, null);
    }

    public MRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new ArrowRefreshHeader(context);
        mLoadMoreFooter = new LoadingMoreFooter(context);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered first so it stops driving this view; a null adapter also
        // clears the wrapper.
        if (mWrapAdapter != null) {
            mWrapAdapter.mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        // Toggling this changes the wrapper's item count by one, so the wrapper is refreshed.
        loadingMoreEnabled = enabled;
        if (!enabled) {
            mLoadMoreFooter.setState(IshangzuRecycler.STATE_COMPLETE);
        }
        notifyWrap();
    }

    public void setReloadOnClickListener(final LoadingMoreFooter.ReloadOnClick reloadOnClick) {
        mLoadMoreFooter.setReloadOnClick(new LoadingMoreFooter.ReloadOnClick() {
            @Override
            public void reloadOnClick(View v) {
                // The loading flag and state are set before the caller's handler runs, so an idle
                // scroll meanwhile cannot start a second load.
                isLoadingData = true;
                mLoadMoreFooter.setState(IshangzuRecycler.STATE_LOADING);
                reloadOnClick.reloadOnClick(v);
            }
        });
    }

    public void setFooterViewColor(int colorRes) {
        mLoadMoreFooter.setBackgroundColorRes(colorRes);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        mLoadMoreFooter.setState(IshangzuRecycler.STATE_COMPLETE);
    }

    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
        // Clearing isNoMore allows load-more again after a refresh.
        isNoMore = false;
    }

    /**
     * true opens the header and starts a refresh through the listener; false closes it.
     */
    public void setRefreshing(boolean refreshing) {
        // Started from code, the header skips releaseAction and onRefresh is called directly. A
        // true is ignored when pull refresh is disabled or no listener is set.
        if (refreshing && pullRefreshEnabled && mLoadingListener != null) {
            mRefreshHeader.startRefreshing();
            mLoadingListener.onRefresh();
        } else if (!refreshing) {
            refreshComplete();
        }
    }

    public void reset() {
        loadMoreComplete();
        refreshComplete();
    }

    /**
     * Sets the footer and brings it into view.
     */
    public void setFootViewState(int state) {
        setFootViewStateNoScroll(state);
        if (mWrapAdapter != null && (state == IshangzuRecycler.STATE_NOMORE || state == IshangzuRecycler.STATE_RELOAD
                || state == IshangzuRecycler.STATE_LOADING)) {
            // The last wrapper position is the load-more footer when that is enabled, and
            // otherwise the last foot view or row.
            scrollToPosition(mWrapAdapter.getItemCount() - 1);
        }
    }

    public void setFootViewStateNoScroll(int state) {
        // Any state other than loading and no-more clears both flags, so load-more can start on
        // the next idle scroll.
        isLoadingData = state == IshangzuRecycler.STATE_LOADING;
        isNoMore = state == IshangzuRecycler.STATE_NOMORE;
        mLoadMoreFooter.setState(state);
    }

    public LoadingMoreFooter getLoadMoreFooter() {
        return mLoadMoreFooter;
    }

    public ArrowRefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    public void addHeaderView(View view) {
        // Adding a view that is already present does nothing; each new view gets a fresh type.
        if (!mHeaderViews.contains(view)) {
            mHeaderViews.add(view);
            mHeaderTypes.add(TYPE_HEADER + mNextType++);
            notifyWrap();
        }
    }

    public ArrayList<View> getHeadView() {
        return mHeaderViews;
    }

    /**
     * @param tag compared with each header's getTag() by equals
     */
    public boolean removeHeadViewByTag(Object tag) {
        boolean removed = false;
        // Walks from the end so that removals do not shift indexes still to be checked. Each type
        // is removed at the same index to stay aligned with its view. A null tag removes nothing.
        for (int i = mHeaderViews.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(mHeaderViews.get(i).getTag())) {
                mHeaderViews.remove(i);
                mHeaderTypes.remove(i);
                removed = true;
            }
        }
        if (removed) {
            notifyWrap();
        }
        return removed;
    }

    public void removeAllHeadView() {
        mHeaderViews.clear();
        // mNextType is kept, so views added later still get unused types.
        mHeaderTypes.clear();
        notifyWrap();
    }

    public void addFootView(View view) {
        if (!mFootViews.contains(view)) {
            mFootViews.add(view);
            mFootTypes.add(TYPE_FOOTER + mNextType++);
            notifyWrap();
        }
    }

    public ArrayList<View> getFootView() {
        return mFootViews;
    }

    private void notifyWrap() {
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    private boolean isOnTop() {
        // The refresh header has a parent only while position 0 is laid out, that is, while the
        // list shows its top.
        return mRefreshHeader.getParent() != null;
    }

    private boolean canPull() {
        return pullRefreshEnabled && mLoadingListener != null && isOnTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The first event after a reset seeds mLastY, so its delta is zero.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (canPull()) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    // Returning false while the header is partly open and not yet refreshing keeps
                    // super from also scrolling the list under the finger.
                    if (mRefreshHeader.getVisibleHeight() > 0 && mRefreshHeader.getState() < ArrowRefreshHeader.STATE_REFRESHING) {
                        return false;
                    }
                }
                break;
            default:
                // Up, cancel and every other action end the gesture; onRefresh is called only when
                // releaseAction returns true.
                mLastY = -1;
                if (canPull() && mRefreshHeader.releaseAction()) {
                    mLoadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // No load-more starts while one is running, after no-more, or while the header state is
        // STATE_REFRESHING or beyond.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || !loadingMoreEnabled || isLoadingData || isNoMore
                || mRefreshHeader.getState() >= ArrowRefreshHeader.STATE_REFRESHING) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return;
        }
        int lastVisible;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one last visible position per span, and the largest one is
            // taken.
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisible = into[0];
            for (int value : into) {
                lastVisible = Math.max(lastVisible, value);
            }
        } else {
            // For other layout managers, the adapter position of the last attached child is used.
            lastVisible = getChildAdapterPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
        }
        // The load-more footer takes no room until it shows, so the last row is what must be seen.
        if (mWrapAdapter != null && mWrapAdapter.mAdapter.getItemCount() > 0
                && lastVisible >= mWrapAdapter.getHeadersCount() + mWrapAdapter.mAdapter.getItemCount() - 1) {
            // Example: with two header views (count 3) and 10 rows, loading starts once position
            // 12 is visible. The flag is set before onLoadMore is called.
            isLoadingData = true;
            mLoadMoreFooter.setState(IshangzuRecycler.STATE_LOADING);
            mLoadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    /**
     * Positions: refresh header, header views, rows of the wrapped adapter, foot views, load-more
     * footer.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        /**
         * The caller's adapter, used as a raw type so its holders pass through unchecked.
         */
        private final Adapter mAdapter;
        /**
         * The grid's lookup from before attach; it is restored on detach only if mOuterLookup is
         * still installed.
         */
        private GridLayoutManager.SpanSizeLookup mInnerLookup;
        private GridLayoutManager.SpanSizeLookup mOuterLookup;

        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
        }

        int getHeadersCount() {
            // Always at least 1 for the refresh header, even when pull refresh is disabled.
            return 1 + mHeaderViews.size();
        }

        private int getFootsCount() {
            // Foot views are hidden while there are no rows, unless oftenShowFooter is set.
            return oftenShowFooter || mAdapter.getItemCount() > 0 ? mFootViews.size() : 0;
        }

        @Override
        public int getItemCount() {
            // Example: 2 header views, 10 rows, 1 foot view and load-more on gives 3 + 10 + 1 + 1
            // = 15.
            return getHeadersCount() + mAdapter.getItemCount() + getFootsCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < getHeadersCount()) {
                // The header view at list index i sits at position i + 1 and takes its stored
                // type.
                return mHeaderTypes.get(position - 1);
            }
            int adjPosition = position - getHeadersCount();
            if (adjPosition < mAdapter.getItemCount()) {
                return mAdapter.getItemViewType(adjPosition);
            }
            int footPosition = adjPosition - mAdapter.getItemCount();
            if (footPosition < getFootsCount()) {
                return mFootTypes.get(footPosition);
            }
            return TYPE_LOAD_MORE;
        }

        boolean isFixedView(int position) {
            int type = getItemViewType(position);
            return type >= TYPE_REFRESH_HEADER && type <= TYPE_LOAD_MORE;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // Fixed rows are single view instances. A holder wraps that one view after removing it
            // from any earlier parent, because a view can have only one parent.
            if (viewType == TYPE_REFRESH_HEADER) {
                view = mRefreshHeader;
            } else if (viewType == TYPE_LOAD_MORE) {
                view = mLoadMoreFooter;
            } else if (mFootTypes.contains(viewType)) {
                view = mFootViews.get(mFootTypes.indexOf(viewType));
            } else if (mHeaderTypes.contains(viewType)) {
                view = mHeaderViews.get(mHeaderTypes.indexOf(viewType));
            } else {
                return mAdapter.onCreateViewHolder(parent, viewType);
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new SimpleViewHolder(view);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            int adjPosition = position - getHeadersCount();
            // Fixed rows are not bound; only the caller's rows are, at their unshifted position.
            if (adjPosition >= 0 && adjPosition < mAdapter.getItemCount()) {
                mAdapter.onBindViewHolder(holder, adjPosition);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
                mInnerLookup = lookup;
                mOuterLookup = new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Fixed rows take the full span, and data rows ask the original lookup
                        // with the header count taken off. Example: with 3 header positions,
                        // position 5 asks the lookup for 2.
                        return isFixedView(position) ? gridManager.getSpanCount()
                                : lookup.getSpanSize(position - getHeadersCount());
                    }
                };
                gridManager.setSpanSizeLookup(mOuterLookup);
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager && mOuterLookup != null
                    && ((GridLayoutManager) manager).getSpanSizeLookup() == mOuterLookup) {
                ((GridLayoutManager) manager).setSpanSizeLookup(mInnerLookup);
            }
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // Staggered grids have no span lookup, so fixed rows are marked full-span as they
            // attach.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams && isFixedView(holder.getLayoutPosition())) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
