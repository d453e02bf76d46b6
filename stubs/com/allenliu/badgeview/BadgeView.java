/*
 * Stand-in for allenliu's BadgeView (com.allenliu.badgeview is not served by any registry here): a
 * filled circle of the badge colour and size (dp) that bind() lays over a corner (the badge gravity)
 * of a view: the view is put in a FrameLayout, in its place, with the badge; unbind() takes the badge
 * off again.
 */
package com.allenliu.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BadgeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int gravity = Gravity.RIGHT | Gravity.TOP;
    private int widthDp = 8;
    private int heightDp = 8;

    public BadgeView(Context context) {
        super(context);
        paint.setColor(Color.RED);
    }

    public BadgeView setBadgeGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BadgeView setBadgeBackground(int color) {
        paint.setColor(color);
        invalidate();
        return this;
    }

    public BadgeView setWidthAndHeight(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        return this;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public BadgeView bind(View view) {
        unbind();
        if (view == null || !(view.getParent() instanceof ViewGroup)) {
            return this;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp(widthDp), dp(heightDp), gravity);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent instanceof FrameLayout) {
            parent.addView(this, lp);
            return this;
        }
        int index = parent.indexOfChild(view);
        parent.removeView(view);
        FrameLayout container = new FrameLayout(getContext());
        container.setLayoutParams(view.getLayoutParams());
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(view);
        container.addView(this, lp);
        parent.addView(container, index);
        return this;
    }

    public boolean unbind() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }
}
