/*
 * Tip bar that slides down into place on showTips, stays three seconds, then slides back up and is
 * set GONE. mHide is both the delayed task and the hide animation, so each showTips cancels any
 * pending hide and restarts the three-second wait.
 */
package com.android.baselibrary.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 顶部提示条：showTips 时从上方滑入，停留几秒后滑出隐藏
 */
public class TipTextView extends AppCompatTextView {

    private static final long SHOW_TIME = 3000;
    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            animate().translationY(-getHeight()).setDuration(300).withEndAction(new Runnable() {
                @Override
                public void run() {
                    setVisibility(View.GONE);
                }
            }).start();
        }
    };

    public TipTextView(Context context) {
        super(context);
    }

    public TipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showTips() {
        removeCallbacks(mHide);
        setVisibility(View.VISIBLE);
        // Starting one full height above its place makes the 300 ms animation slide it down to
        // translation 0.
        setTranslationY(-getHeight());
        animate().translationY(0).setDuration(300).start();
        postDelayed(mHide, SHOW_TIME);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending hide so it does not run after the view has left the window.
        removeCallbacks(mHide);
        super.onDetachedFromWindow();
    }
}
