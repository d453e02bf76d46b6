/*
 * Wraps an MRecyclerView in a vertical LinearLayout and adds page counting, empty and error views,
 * and header and footer handling on top of it. The wrapper registers itself as the adapter's
 * AddDataCompleteListener and as the recycler's loading and reload listener, then forwards each
 * event to the caller's own listener. Pull-to-refresh resets currentPage to 1 and load-more
 * increments it before the caller is called, so the caller can read getCurrentPage() when it
 * fetches. When the adapter reports the data it added, addComplete ends the refresh, ends the
 * load-more, or sets the no-more footer; accessFailure does the matching work on errors. The empty
 * and error views sit beside the recycler in this layout and are switched in and out by
 * visibility, and reset brings the list back.
 */
package com.android.baselibrary.widget.MRecylcer.mrecyclerview;

import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.baselibrary.widget.MRecylcer.adapters.ChooseAnimatorsAdapter;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;

import java.util.ArrayList;

public class IshangzuRecycler extends LinearLayout implements MRecyclerView.LoadingListener, LoadingMoreFooter.ReloadOnClick,
                                                               IshangzuRecyclerAdapter.AddDataCompleteListener{


    /**
     * Last first-page flag reported through addComplete.
     */
    private boolean isFirstPage;
    private Context mContext;
    View emptyView;
    View errorView;
    /**
     * Vertical container that holds every header view added here; the recycler gets this one
     * container as its header, not the single views.
     */
    private LinearLayout mHeaderLayout, mFooterLayout;
    /**
     * Same container as mHeaderLayout, so addHeaderView reuses it rather than building a new one
     * whenever mHeaderLayout is null.
     */
    private LinearLayout mCopyHeaderLayout, mCopyFooterLayout;
    /**
     * The caller's adapter. After setAnimAdapter the recycler holds the ChooseAnimatorsAdapter
     * wrapper, while this field keeps the inner adapter that getAdapter returns.
     */
    RecyclerView.Adapter mAdapter;
    MRecyclerView mRecyclerView;
    private LoadingListener mLoadingListener;
    private ReloadOnClick mReloadOnClick;
    private ChooseAnimatorsAdapter animAdapter;
    //当前页号
    private int currentPage;

    /**
     * All three constructors set the same defaults and pass their own arguments on to the inner
     * MRecyclerView before attaching it.
     */
    public IshangzuRecycler(@NonNull Context context) {
        super(context);
        currentPage = 1;
        mHeaderLayout = null;
        mFooterLayout = null;
        mCopyHeaderLayout = null;
        mCopyFooterLayout = null;
        mContext = context;
        isFirstPage = true;
        mRecyclerView = new MRecyclerView(context);
        initRecyclerView();
    }
    public IshangzuRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        currentPage = 1;
        mHeaderLayout = null;
        mFooterLayout = null;
        mCopyHeaderLayout = null;
        mCopyFooterLayout = null;
        mContext = context;
        isFirstPage = true;
        mRecyclerView = new MRecyclerView(context, attrs);
        initRecyclerView();
    }
    public IshangzuRecycler(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        currentPage = 1;
        mHeaderLayout = null;
        mFooterLayout = null;
        mCopyHeaderLayout = null;
        mCopyFooterLayout = null;
        mContext = context;
        isFirstPage = true;
        mRecyclerView = new MRecyclerView(context, attrs,defStyleAttr);
        initRecyclerView();
    }
    /**
     * Makes the recycler child 0 of this layout, which the empty and error view indices depend on,
     * so it runs once from each constructor.
     */
    public void initRecyclerView(){
        setLayoutParams(mRecyclerView);
        this.addView(mRecyclerView);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // An exception thrown while restoring saved state is logged and the layout keeps its
        // current state.
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
            Log.e("IshangzuRecycler错误",e.getMessage());
        }
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        mRecyclerView.addItemDecoration(decor);
    }

    public void setAdapter(IshangzuRecyclerAdapter adapter) {
        this.mAdapter = adapter;
        // Registered before the recycler gets the adapter, so that addComplete can end the refresh
        // or load-more once data arrives.
        adapter.setAddDataCompleteListener(this);
        mRecyclerView.setAdapter(adapter);
    }
    /**
     * 支持Rv嵌套
     */
    public void setAdapterForNesting(IshangzuRecyclerAdapter adapter) {
        this.mAdapter = adapter;
        adapter.setAddDataCompleteListener(this);
        // Removes every child, including any empty or error view, and then puts the recycler back
        // as the only child.
        removeAllViews();
        mRecyclerView.setAdapter(adapter);
        this.addView(mRecyclerView);
    }

    public void setAnimAdapter(IshangzuRecyclerAdapter adapter, int animType) {
        this.mAdapter = adapter;
        adapter.setAddDataCompleteListener(this);
        // The animation wrapper goes into the recycler, and animType is handed to it as its
        // animator flag.
        this.animAdapter = new ChooseAnimatorsAdapter(adapter);
        animAdapter.setAnimatorFlag(animType);
        mRecyclerView.setAdapter(animAdapter);
    }

    /**
     * Null until an adapter has been set; throws ClassCastException if mAdapter is not an
     * IshangzuRecyclerAdapter.
     */
    public IshangzuRecyclerAdapter getAdapter() {
        return (IshangzuRecyclerAdapter) mAdapter;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mRecyclerView.setPullRefreshEnabled(enabled);
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mRecyclerView.setLoadingMoreEnabled(enabled);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        mRecyclerView.setLayoutManager(layout);
    }

    /**
     * A listener registered here goes straight to the recycler and skips onRefresh and onLoadMore
     * below, so currentPage is not updated.
     */
    public void setLoadingListener(MRecyclerView.LoadingListener listener) {
        mRecyclerView.setLoadingListener(listener);
    }

    public void loadMoreComplete() {
        mRecyclerView.loadMoreComplete();
    }

    public void showEmptyView(View emptyView) {
        // A null argument only clears the stored reference and leaves visibility unchanged.
        this.emptyView = emptyView;
        if (emptyView != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            emptyView.setLayoutParams(params);
            // The recycler is child 0, so the empty view goes at index 1 and the error view after
            // it; a view shown before is not added twice.
            if (emptyView.getParent() == null)
                this.addView(emptyView, 1);
            if (errorView != null)
                errorView.setVisibility(GONE);
            mRecyclerView.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
        }
    }

    public View getEmptyView() {
        return this.emptyView;
    }

    public void showErrorView(View errorView) {
        // As with the empty view, null clears the reference and changes nothing on screen.
        this.errorView = errorView;
        if (errorView != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            errorView.setLayoutParams(params);
            // Index 2 when the empty view is there, else right after the recycler.
            if (errorView.getParent() == null)
                this.addView(errorView, Math.min(2, getChildCount()));
            if (emptyView != null) {
                emptyView.setVisibility(GONE);
            }
            mRecyclerView.setVisibility(GONE);
            errorView.setVisibility(VISIBLE);
        }
    }

    public View getErrorView() {
        return this.errorView;
    }

    public void refreshComplete() {
        mRecyclerView.refreshComplete();
    }

    public void setRefreshing(boolean isFresh) {
        mRecyclerView.setRefreshing(isFresh);
    }

    /**
     * Resets the inner recycler, hides both overlay views and shows the list again.
     */
    public void reset() {
        mRecyclerView.reset();
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
        mRecyclerView.setVisibility(VISIBLE);
    }

    /**
     * One argument sets the footer state now; two arguments are the state and a delay in
     * milliseconds, posted through a Handler on the calling thread's looper. For example,
     * (STATE_NOMORE, 500) shows no-more after half a second. Any other count is ignored.
     */
    public void setFootViewState(final int... args) {
        if (args.length == 1) {
            mRecyclerView.setFootViewState(args[0]);
        } else if (args.length == 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.setFootViewState(args[0]);
                }
            }, args[1]);
        }
    }

    /**
     * Same argument rules as setFootViewState, but calls the recycler's no-scroll variant.
     */
    public void setFootViewStateNoScroll(final int... args) {
        if (args.length == 1) {
            mRecyclerView.setFootViewStateNoScroll(args[0]);
        } else if (args.length == 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.setFootViewStateNoScroll(args[0]);
                }
            }, args[1]);
        }
    }

    /**
     * The RecyclerView only holds children for laid-out rows, so the child index is the adapter
     * position minus the position of the first child. For example, position 7 with first child 5
     * gives child 2. If that child is the refresh header, the next child is taken instead. (The
     * first visible position would not do: the closed refresh header has no height, never counts
     * as visible, and every row but the first would come out one too early.)
     */
    public View getLinearLayoutManagerItemView(int viewPosition) {
        int firstItemPosition = mRecyclerView.getChildAdapterPosition(mRecyclerView.getChildAt(0));
        int sub = viewPosition - firstItemPosition;
        View subView = mRecyclerView.getChildAt(sub);
        if(subView instanceof ArrowRefreshHeader){
            subView=mRecyclerView.getChildAt(sub+1);
        }

        return subView;
    }

    /**
     * Same child-index arithmetic as the linear version, using the first child's adapter position.
     */
    public View getGridLayoutManagerItemView(int viewPosition) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        int firstItemPosition = mRecyclerView.getChildAdapterPosition(mRecyclerView.getChildAt(0));
        int sub = viewPosition - firstItemPosition;
        View subView = mRecyclerView.getChildAt(sub);
        if(subView instanceof ArrowRefreshHeader){
            subView=mRecyclerView.getChildAt(sub+1);
        }
        return subView;
    }

    /**
     * Uses the first child's adapter position as the offset for the child index.
     */
    public View getStaggeredGridLayoutManagerItemView(int viewPosition) {
        int[] firstItemPositions =null;
        StaggeredGridLayoutManager linearLayoutManager = (StaggeredGridLayoutManager) mRecyclerView.getLayoutManager();
        firstItemPositions = linearLayoutManager.findFirstVisibleItemPositions(firstItemPositions);
        int firstItemPosition = mRecyclerView.getChildAdapterPosition(mRecyclerView.getChildAt(0));
        View subView = mRecyclerView.getChildAt(viewPosition - firstItemPosition);
        if(subView instanceof ArrowRefreshHeader){
            subView=mRecyclerView.getChildAt(viewPosition-firstItemPosition+1);
        }
        return subView;
    }

    /**
     * The recycler calls this wrapper, and reloadOnClick passes the click on to the stored
     * listener.
     */
    public void setReloadOnClickListener(ReloadOnClick reloadOnClickListener) {
        mReloadOnClick = reloadOnClickListener;
        mRecyclerView.setReloadOnClickListener(this);
    }

    @Override
    public void addComplete(int size, boolean isFirstPage) {
        this.isFirstPage = isFirstPage;
        if (isFirstPage) {
            refreshComplete();
        } else if(size != 0){
            loadMoreComplete();
        }else{
            setFootViewState(STATE_NOMORE);
        }
    }

    public MRecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void reloadOnClick(View v) {
        mReloadOnClick.reloadOnClick(v);
    }

    /**
     * Caller-side callbacks, run by onRefresh and onLoadMore after currentPage has been updated.
     */
    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();

    }

    public interface ReloadOnClick {
        void reloadOnClick(View v);
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        mLoadingListener = loadingListener;
        mRecyclerView.setLoadingListener(this);
    }

    @Override
    public void onRefresh() {
        // Set before the callback, so the caller's refresh request reads page 1.
        currentPage = 1;
        mLoadingListener.onRefresh();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the callback; for example, from 1 to 2, so the caller loads page 2.
        currentPage++;
        mLoadingListener.onLoadMore();
    }


    public ArrayList<View> getFootViews() {
        return mRecyclerView.getFootView();
    }

    public ArrayList<View> getHeadViews() {
        return mRecyclerView.getHeadView();
    }

    /**
     * Reuses any layout params the recycler already has, forcing width to MATCH_PARENT; otherwise
     * both sides match the parent. Over-scroll effects are turned off.
     */
    private void setLayoutParams(MRecyclerView mRecyclerView) {
        LayoutParams params;
        if (mRecyclerView.getLayoutParams() != null) {//获取是否设置RV相关LayoutParams，仅限LP
            params = (LayoutParams) mRecyclerView.getLayoutParams();
            params.width = LayoutParams.MATCH_PARENT;
        } else
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setLayoutParams(params);
    }

    /**
     * Index -1 appends after the existing header views.
     */
    public void addHeadView(View headView) {
        addHeaderView(headView, -1);
    }

    /**
     * @param headView
     * @param index    添加到指定位置
     */
    public void addHeaderView(View headView, int index) {
        // A view that still has another parent is detached first, because a view can have only one
        // parent.
        ViewGroup parent = (ViewGroup) headView.getParent();
        //如果之前已经被ViewGroup添加了，我们这里需要把它remove掉

        if (parent != null) {
            parent.removeView(headView);
        }
        if (mHeaderLayout == null) {
            if (mCopyHeaderLayout == null) {
                mHeaderLayout = new LinearLayout(headView.getContext());
                mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
                mHeaderLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                mCopyHeaderLayout = mHeaderLayout;
            } else {
                mHeaderLayout = mCopyHeaderLayout;
            }
        }
        // An index at or past the end is turned into -1 and appends. For example, with 2 headers,
        // index 5 adds the view third.
        if (index >= mHeaderLayout.getChildCount()) {
            index = -1;
        }
        mHeaderLayout.addView(headView, index);
        // The container is tagged "HEADVIEW" and handed to the recycler again on each call.
        mHeaderLayout.setTag("HEADVIEW");
        mRecyclerView.addHeaderView(mHeaderLayout);
    }


    /**
     * @param tag getTag()返回非string类型么传Object,否则传String
     */
    public boolean removeHeadViewByTag(Object tag) {
        // Compared against the header views' getTag() values inside MRecyclerView.
        return mRecyclerView.removeHeadViewByTag(tag);
    }

    public void addFootView(View footView) {
        // Tagged "FOOTVIEW" and made visible, and oftenShowFooter is set on the recycler before
        // the view is added.
        footView.setTag("FOOTVIEW");
        footView.setVisibility(View.VISIBLE);
        mRecyclerView.oftenShowFooter = true;
        mRecyclerView.addFootView(footView);
    }

    /**
     * Empties the shared header container and then the recycler's own header list.
     */
    public void removeAllHeadView() {
        if (mHeaderLayout != null) {
            mHeaderLayout.removeAllViews();
        }
        if (mCopyHeaderLayout != null) {
            mCopyHeaderLayout.removeAllViews();
        }
        if (mRecyclerView != null) {
            mRecyclerView.removeAllHeadView();
        }
    }

    /**
     * 网络访问错误
     */
    public void accessFailure() {
        // On page 1 only the refresh is ended; on a later page the footer switches to reload, so a
        // click there reaches reloadOnClick. currentPage is left unchanged, so getCurrentPage()
        // still returns the page that failed.
        if(currentPage==1){
            refreshComplete();
        }else {
            setFootViewState(STATE_RELOAD);
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Overrides the page counter that onRefresh, onLoadMore and accessFailure work from.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setFooterViewColor(int textColor) {
        mRecyclerView.setFooterViewColor(textColor);
    }

    /**
     * Footer state codes, passed unchanged to the recycler by setFootViewState; addComplete uses
     * STATE_NOMORE and accessFailure uses STATE_RELOAD.
     */
    public static final int STATE_LOADING    = 0;
    public static final int STATE_COMPLETE   = 1;
    public static final int STATE_NOMORE     = 2;
    public static final int STATE_RELOAD  = 3;
    public static final int STATE_NORMAL     = 4;
}
