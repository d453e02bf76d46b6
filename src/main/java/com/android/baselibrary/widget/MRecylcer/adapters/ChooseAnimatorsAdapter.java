/*
 * An adapter wrapper that passes view creation, binding, counts and view types to an inner
 * adapter. On binding, it also runs an entrance animation chosen by setAnimatorFlag. Only
 * positions beyond the highest one animated so far play it, so items scrolled back into view bind
 * without animation. Data observers are registered on the inner adapter, so that adapter's own
 * change notices reach the RecyclerView directly.
 */
package com.android.baselibrary.widget.MRecylcer.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 包一层列表适配器，条目第一次出现时按所选的方式做入场动画
 */
public class ChooseAnimatorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ANIM_NONE = 0;
    public static final int ANIM_ALPHA = 1;
    public static final int ANIM_SCALE = 2;
    public static final int ANIM_SLIDE_BOTTOM = 3;
    public static final int ANIM_SLIDE_RIGHT = 4;

    private final RecyclerView.Adapter mAdapter;
    private int mAnimatorFlag = ANIM_NONE;
    /**
     * Highest position animated so far; it starts at -1 so that position 0 animates.
     */
    private int mLastPosition = -1;
    /**
     * Length of each animation in milliseconds.
     */
    private int mDuration = 300;

    public ChooseAnimatorsAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
    }

    public void setAnimatorFlag(int flag) {
        mAnimatorFlag = flag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mAdapter.onBindViewHolder(holder, position);
        // Example: after positions 0 to 5 have animated, binding 3 again plays nothing, while
        // binding 6 animates and raises the mark to 6.
        if (position > mLastPosition) {
            for (Animator animator : getAnimators(holder.itemView)) {
                animator.setDuration(mDuration).start();
            }
            mLastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mAdapter.getItemViewType(position);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Forwarding the registration lets notifyDataSetChanged and similar calls made on the
        // inner adapter update the list without going through this wrapper.
        mAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        mAdapter.unregisterAdapterDataObserver(observer);
    }

    private Animator[] getAnimators(View view) {
        switch (mAnimatorFlag) {
            case ANIM_ALPHA:
                return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
            case ANIM_SCALE:
                return new Animator[]{ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                        ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)};
            case ANIM_SLIDE_BOTTOM:
                // The item starts a quarter of the screen height below its place and slides up.
                return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", view.getResources().getDisplayMetrics().heightPixels / 4f, 0f)};
            case ANIM_SLIDE_RIGHT:
                // The item starts a full screen width to the right and slides in.
                return new Animator[]{ObjectAnimator.ofFloat(view, "translationX", view.getResources().getDisplayMetrics().widthPixels, 0f)};
            default:
                // ANIM_NONE or an unknown flag yields no animators, so binding just shows the
                // item.
                return new Animator[0];
        }
    }
}
