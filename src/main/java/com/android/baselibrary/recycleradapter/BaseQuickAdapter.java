/*
 * Maps each RecyclerView position onto bands and dispatches creation and binding by band, so
 * subclasses only fill data rows. Header and footer views are gathered into shared vertical
 * LinearLayouts, which keeps each of those bands to at most one row. Load-more runs on two flags:
 * mNextLoadEnable says whether the loading row may appear, and mLoadingMoreEnable says whether a
 * request is in flight. Binding the loading row sets the in-flight flag and posts the listener
 * call. An optional entry animation plays once per data position as rows first attach.
 */
package com.android.baselibrary.recycleradapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单布局列表适配器：子类只需实现 convert()。
 * <p>
 * 条目顺序：头部（addHeaderView 加入的 View 合为一行）、数据、加载更多行、尾部（addFooterView 加入的
 * View 合为一行）。
 * <p>
 * 加载更多：openLoadMore(pageSize) 打开后，数据不少于 pageSize 条且设置了监听时，列表末尾显示“正在加载”行，
 * 这一行显示出来时调用一次 onLoadMoreRequested；数据加入后调用 dataAdded() 允许下一次加载；loadComplete()
 * 或 addFooterView() 结束加载更多（尾部代替加载行），再次 openLoadMore 重新打开。
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Fixed row types. A getDefItemViewType override must return values other than these, or its
     * rows are created and bound as header, loading or footer rows.
     */
    protected static final int HEADER_VIEW = 0x00000111;
    protected static final int LOADING_VIEW = 0x00000222;
    protected static final int FOOTER_VIEW = 0x00000333;

    /**
     * 动画类型，openLoadAnimation(int) 的参数
     */
    public static final int ALPHAIN = 0x00000001;
    /**
     * Any other value passed to openLoadAnimation falls back to the alpha fade in getAnimators.
     */
    public static final int SCALEIN = 0x00000002;
    public static final int SLIDEIN_BOTTOM = 0x00000003;
    public static final int SLIDEIN_LEFT = 0x00000004;
    public static final int SLIDEIN_RIGHT = 0x00000005;

    /**
     * Refreshed from the parent on every onCreateViewHolder, and taken from the RecyclerView on
     * attach if still null; null before either happens.
     */
    public Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    /**
     * When set, onCreateDefViewHolder hands this same View to each new data holder after detaching
     * it from its previous parent.
     */
    private View mContentView;

    /**
     * Created on the first addHeaderView and kept even when emptied; getHeaderLayoutCount counts
     * its children, not whether it exists.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;

    /**
     * Held only between attach and detach, so load-more callbacks can be posted to the list; null
     * otherwise.
     */
    private RecyclerView mRecyclerView;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    /**
     * Stays -1 until openLoadMore is called, and -1 keeps isLoadMore false.
     */
    private int pageSize = -1;
    /** 加载更多是否打开 */
    private boolean mNextLoadEnable = false;
    /** 已请求加载，等待 dataAdded() */
    private boolean mLoadingMoreEnable = false;

    private boolean mOpenAnimationEnable = false;
    private int mAnimationType = ALPHAIN;
    /**
     * The highest layout position that has animated; rows at or below it attach without animation,
     * so scrolling back up does not replay it.
     */
    private int mLastPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        // A null list becomes an empty ArrayList. A given list is kept by reference, so changes
        // made to it show after a notify call.
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        // Layout id 0 works only when a subclass overrides onCreateDefViewHolder, as
        // BaseMultiItemQuickAdapter does.
        this(0, data);
    }

    /**
     * 每个条目都使用同一个 contentView
     */
    public BaseQuickAdapter(View contentView, List<T> data) {
        this(0, data);
        this.mContentView = contentView;
    }

    /**
     * 把一条数据填进条目
     */
    protected abstract void convert(BaseViewHolder helper, T item);

    public interface RequestLoadMoreListener {

        void onLoadMoreRequested();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        this.mRequestLoadMoreListener = requestLoadMoreListener;
    }

    /**
     * 打开加载更多；数据不少于 pageSize 条时列表末尾出现加载行
     */
    public void openLoadMore(int pageSize) {
        // Clearing the in-flight flag lets the next bind of the loading row request again, even if
        // an earlier request never got dataAdded().
        this.pageSize = pageSize;
        mNextLoadEnable = true;
        mLoadingMoreEnable = false;
        notifyDataSetChanged();
    }

    /**
     * 没有更多数据：去掉加载行，不再请求
     */
    public void loadComplete() {
        mNextLoadEnable = false;
        mLoadingMoreEnable = false;
        notifyDataSetChanged();
    }

    /**
     * 数据已加入 mData（调用方直接改的列表）：刷新并允许下一次加载更多
     */
    public void dataAdded() {
        // Only clears the in-flight flag; whether the loading row shows again depends on
        // isLoadMore, that is, the new mData size against pageSize.
        mLoadingMoreEnable = false;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        // Even a null list ends the pending load, so the loading row can request again.
        dataAdded();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Index into mData; a list position needs getHeaderLayoutCount() subtracted first.
        return mData.get(position);
    }

    public void openLoadAnimation() {
        openLoadAnimation(ALPHAIN);
    }

    public void openLoadAnimation(int animationType) {
        this.mOpenAnimationEnable = true;
        this.mAnimationType = animationType;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            // The wrapper takes the first header's context, and later headers share it.
            mHeaderLayout = newWrapLayout(header.getContext());
        }
        // A header already in this layout is removed and appended again, so it moves to the end
        // instead of being duplicated.
        detach(header);
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    /**
     * 加入尾部 View；尾部代替加载行，加载更多随之结束
     */
    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newWrapLayout(footer.getContext());
        }
        // Footer and loading row exclude each other: isLoadMore stays false until openLoadMore is
        // called again.
        mNextLoadEnable = false;
        mLoadingMoreEnable = false;
        detach(footer);
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        // Nothing is notified when there was nothing to remove.
        if (mFooterLayout != null && mFooterLayout.getChildCount() > 0) {
            mFooterLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    /**
     * 头部占的行数（0 或 1），数据在列表中的位置 = 头部行数 + 数据下标
     */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private boolean isLoadMore() {
        // All four conditions must hold. With pageSize 20, 19 items show no loading row and 20
        // items show one; a null listener also hides the row.
        return mNextLoadEnable && pageSize != -1 && mRequestLoadMoreListener != null && mData.size() >= pageSize;
    }

    @Override
    public int getItemCount() {
        // Example: a header layout holding two views, 20 items, load-more open with pageSize 20
        // and no footer give 1 + 20 + 1 + 0 = 22.
        return getHeaderLayoutCount() + mData.size() + (isLoadMore() ? 1 : 0) + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With one header row and 20 items, position 0 is the header and 1..20 map to indexes
        // 0..19. Position 21 is the loading row while isLoadMore holds, and any later position is
        // the footer.
        int header = getHeaderLayoutCount();
        if (position < header) {
            return HEADER_VIEW;
        }
        int index = position - header;
        if (index < mData.size()) {
            return getDefItemViewType(index);
        }
        if (index == mData.size() && isLoadMore()) {
            return LOADING_VIEW;
        }
        return FOOTER_VIEW;
    }

    /**
     * 数据条目的类型；多类型适配器重写
     */
    protected int getDefItemViewType(int index) {
        return 0;
    }

    /**
     * true 表示该类型是头部、尾部或加载行，不是数据条目
     */
    protected boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == LOADING_VIEW || type == FOOTER_VIEW;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept current so that convert() in subclasses can use mContext.
        mContext = parent.getContext();
        switch (viewType) {
            case HEADER_VIEW:
                // The header wrapper is one shared View; detaching it from an earlier holder lets
                // the new holder own it.
                return new BaseViewHolder(detach(mHeaderLayout));
            case FOOTER_VIEW:
                return new BaseViewHolder(detach(mFooterLayout));
            case LOADING_VIEW:
                // Unlike the header and footer, each loading holder gets a freshly built view.
                return new BaseViewHolder(newLoadingView(parent.getContext()));
            default:
                return onCreateDefViewHolder(parent, viewType);
        }
    }

    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (mContentView != null) {
            return new BaseViewHolder(detach(mContentView));
        }
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Dispatches on the holder's type instead of working it out again from the position.
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            // Binding the loading row is what triggers the next page; requestLoadMore guards
            // against repeated binds.
            requestLoadMore();
        } else if (!isFixedViewType(type)) {
            // Header rows shift the data, so the mData index is the position minus the header
            // count.
            convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }

    /**
     * 加载行出现时请求下一页，每次 dataAdded()/openLoadMore() 之前只请求一次；
     * 回调放到列表的下一帧，调用方在回调里刷新列表时不会撞上正在进行的布局
     */
    private void requestLoadMore() {
        if (mLoadingMoreEnable || mRequestLoadMoreListener == null) {
            return;
        }
        // Set before posting, so further binds before the callback runs see a request already in
        // flight.
        mLoadingMoreEnable = true;
        Runnable request = new Runnable() {
            @Override
            public void run() {
                // Checked again at run time, because the listener may be cleared between the post
                // and the run.
                if (mRequestLoadMoreListener != null) {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            }
        };
        if (mRecyclerView != null) {
            mRecyclerView.post(request);
        } else {
            // Without an attached RecyclerView the callback runs synchronously inside the bind.
            request.run();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        if (mContext == null) {
            mContext = recyclerView.getContext();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Dropping the reference makes later requests run synchronously.
        mRecyclerView = null;
    }

    /**
     * 打开动画时，数据条目第一次出现播放一次进入动画
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Header, footer and loading rows never animate.
        if (!mOpenAnimationEnable || isFixedViewType(holder.getItemViewType())) {
            return;
        }
        int position = holder.getLayoutPosition();
        // Example: with mLastPosition at 5, rows 0 to 5 reattach without animating, and row 6
        // animates and becomes the new mark.
        if (position > mLastPosition) {
            mLastPosition = position;
            for (Animator anim : getAnimators(holder.itemView)) {
                // Each animator runs for 300 ms.
                anim.setDuration(300).start();
            }
        }
    }

    private Animator[] getAnimators(View view) {
        switch (mAnimationType) {
            case SCALEIN:
                // Grows from half size to full size on both axes.
                return new Animator[]{ObjectAnimator.ofFloat(view, "scaleX", .5f, 1f),
                        ObjectAnimator.ofFloat(view, "scaleY", .5f, 1f)};
            case SLIDEIN_BOTTOM:
                // Starts one measured row height below its place.
                return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0)};
            case SLIDEIN_LEFT:
                // Starts one full root-view width to the left; the next case mirrors it from the
                // right.
                return new Animator[]{ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0)};
            case SLIDEIN_RIGHT:
                return new Animator[]{ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0)};
            default:
                return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
        }
    }

    private static LinearLayout newWrapLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView.LayoutParams let the wrapper be a list row directly: full width, with the
        // height of its children.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * 加载行：居中的小转圈和“正在加载...”
     */
    private static View newLoadingView(Context context) {
        LinearLayout layout = newWrapLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 12 dp and 20 dp to pixels by display density; with density 2.0 the padding is
        // 24 px and the spinner 40 px square.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(0, padding, 0, padding);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        TextView textView = new TextView(context);
        textView.setText("正在加载...");
        // Puts the text one padding width to the right of the spinner.
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(textView);
        return layout;
    }

    /**
     * 从旧父布局取下，列表才能再次挂上它
     */
    private static View detach(View view) {
        // A view without a parent, or whose parent is not a ViewGroup, is returned unchanged.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }
}
