/*
 * A pull-to-refresh header whose visible part is a child container with a height set directly. The
 * header wraps that container, so changing the height opens or closes it. During a pull, onMove
 * receives the finger distances. On let-go, releaseAction decides whether to refresh and animates
 * to the full 56 dp or to closed, and refreshComplete closes the header again. The four states
 * only change the label and spinner: normal, release to refresh, refreshing and done. Done returns
 * to normal once the close animation reaches zero.
 */
package com.android.baselibrary.widget.MRecylcer.mrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新头：随手指拉开，超过自身高度松手即进入刷新状态
 */
public class ArrowRefreshHeader extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    private final LinearLayout mContainer;
    private final ProgressBar mProgressBar;
    private final TextView mStatusTextView;
    private final int mMeasuredHeight;
    private int mState = STATE_NORMAL;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The full open height, 56 dp in pixels; pulling past it arms the refresh.
        mMeasuredHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        mContainer = new LinearLayout(context);
        mContainer.setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgressBar.setVisibility(GONE);
        mStatusTextView = new TextView(context);
        mStatusTextView.setTextColor(0xFF999999);
        // Gap between the spinner and the text, a sixth of the full height.
        mStatusTextView.setPadding(mMeasuredHeight / 6, 0, 0, 0);
        mContainer.addView(mProgressBar);
        mContainer.addView(mStatusTextView);
        // The container starts at height 0, so the header stays closed until it is pulled.
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setState(STATE_NORMAL);
    }

    public void setState(int state) {
        mState = state;
        mProgressBar.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                mStatusTextView.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                mStatusTextView.setText("正在刷新...");
                break;
            case STATE_DONE:
                mStatusTextView.setText("刷新完成");
                break;
            default:
                mStatusTextView.setText("下拉刷新");
                break;
        }
    }

    public int getState() {
        return mState;
    }

    public int getVisibleHeight() {
        return mContainer.getLayoutParams().height;
    }

    public void setVisibleHeight(int height) {
        // Negative heights are clamped to 0, so dragging upward cannot go below closed.
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.height = Math.max(0, height);
        mContainer.setLayoutParams(lp);
    }

    /**
     * Follows the finger; past the header's full height the text asks to let go.
     */
    public void onMove(float delta) {
        // An upward drag on a closed header is ignored, so only a downward pull opens it; once
        // open, it follows the finger both ways.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            // Only the normal and release states follow the height; while refreshing or done, the
            // label stays.
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                // Example: at 3 px per dp the full height is 168 px. Pulled to 170 px, the text
                // asks the user to release; back at 160 px, it asks the user to pull again.
                setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /**
     * @return true when letting go starts a refresh
     */
    public boolean releaseAction() {
        boolean isOnRefresh = false;
        // A refresh starts only when the header is pulled past full height and is not already
        // refreshing or done.
        if (getVisibleHeight() > mMeasuredHeight && mState < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            isOnRefresh = true;
        }
        // While refreshing, including a refresh already running, the header settles at full
        // height; otherwise it closes.
        smoothScrollTo(mState == STATE_REFRESHING ? mMeasuredHeight : 0);
        return isOnRefresh;
    }

    /**
     * Shows the header open in its refreshing state, as when a refresh starts from code.
     */
    public void startRefreshing() {
        setState(STATE_REFRESHING);
        // Opens to full height at once, without animation.
        setVisibleHeight(mMeasuredHeight);
    }

    public void refreshComplete() {
        // Done is shown only after an actual refresh; in the other states the header just closes.
        if (mState == STATE_REFRESHING) {
            setState(STATE_DONE);
        }
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int destHeight) {
        // Animates from the current height, so the motion starts where the finger left off.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((Integer) animation.getAnimatedValue());
                // Reaching zero in the done state resets the label, so the next pull begins from
                // normal.
                if (getVisibleHeight() == 0 && mState == STATE_DONE) {
                    setState(STATE_NORMAL);
                }
            }
        });
        animator.start();
    }
}
