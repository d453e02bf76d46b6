/*
 * The header's height lives in the container's AbsListView layout params, which exist only after
 * setHeaderView, so touches stretch nothing before that call. Each move while the first row is
 * visible adds half the finger's travel to that height. Release or cancel snaps it back to
 * headerHeight.
 */
package wj.retroaction.app.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * A list whose header is a picture (getHeaderView) under the views added to getHeaderContainer;
 * pulling down at the top stretches the header, letting go brings it back to its height.
 */
public class PullToZoomListView extends ListView {

    private final FrameLayout headerContainer;
    private final ImageView headerView;
    private int headerHeight;
    private float lastY = -1;

    public PullToZoomListView(Context context) {
        this(context, null);
    }

    public PullToZoomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerContainer = new FrameLayout(context);
        headerView = new ImageView(context);
        headerContainer.addView(headerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Defaults to 160 dp in pixels, for example 480 at density 3. setmHeaderHeight takes
        // pixels and also changes the snap-back height and the threshold for stretching. Call it
        // before setHeaderView for it to set the initial size.
        headerHeight = (int) (160 * getResources().getDisplayMetrics().density);
    }

    public FrameLayout getHeaderContainer() {
        return headerContainer;
    }

    public ImageView getHeaderView() {
        return headerView;
    }

    public void setmHeaderHeight(int height) {
        headerHeight = height;
    }

    /** Puts the header (picture and added views) at the top of the list. */
    public void setHeaderView() {
        headerContainer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, headerHeight));
        addHeaderView(headerContainer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The cast holds because setHeaderView gives the container AbsListView params. Before that
        // call, the container has no parent and no params, so this block is skipped.
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) headerContainer.getLayoutParams();
        if (params != null) {
            if (event.getAction() == MotionEvent.ACTION_MOVE && getFirstVisiblePosition() == 0 && lastY >= 0) {
                // Adds half the travel since the previous event: moving 40 px down grows a 480
                // header to 500.
                int height = params.height + (int) ((event.getY() - lastY) / 2);
                // Only heights above the resting one are applied, so pushing up never shrinks the
                // header below headerHeight.
                if (height > headerHeight) {
                    params.height = height;
                    headerContainer.setLayoutParams(params);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                params.height = headerHeight;
                headerContainer.setLayoutParams(params);
            }
        }
        // Every event except up records its y as the start of the next step. After an up, lastY is
        // -1, so a move arriving without a new down is not applied.
        lastY = event.getAction() == MotionEvent.ACTION_UP ? -1 : event.getY();
        return super.onTouchEvent(event);
    }
}
