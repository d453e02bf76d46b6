/*
 * The constructor adds five ImageViews, each with a click listener that holds its 1-based rank.
 * setStar clamps the count and marks the first starCount children selected; how a selected star
 * looks comes from the rating_star drawable. A tap reports the rank to the listener as a float.
 */
package com.android.businesslibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.businesslibrary.R;

/**
 * A row of five stars: setStar lights the first n, a tap on a star (when clickable) lights it and
 * those before it and tells the listener.
 */
public class RatingBarWidget extends LinearLayout {

    public static final int STARS = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private OnRatingChangeListener listener;
    private int starCount;

    public RatingBarWidget(Context context) {
        this(context, null);
    }

    public RatingBarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            // 1-based rank: tapping the third child (i = 2) lights 3 stars and reports 3.0.
            final int star = i + 1;
            ImageView view = new ImageView(context);
            view.setImageResource(R.drawable.rating_star);
            view.setPadding(4, 0, 4, 0);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the widget's own state, not the star's. A LinearLayout is not
                    // clickable unless made so in code or in the layout, and until then taps do
                    // nothing.
                    if (isClickable() && isEnabled()) {
                        setStar(star);
                        if (listener != null) {
                            listener.onRatingChange(star);
                        }
                    }
                }
            });
            addView(view);
        }
        // Starts with no star lit.
        setStar(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /** Lights the first count stars (0 to 5). */
    public void setStar(int count) {
        // Clamped to 0..5: setStar(7) lights 5 stars, and setStar(-2) lights none.
        starCount = Math.max(0, Math.min(STARS, count));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i < starCount);
        }
    }

    public int getStarCount() {
        return starCount;
    }
}
