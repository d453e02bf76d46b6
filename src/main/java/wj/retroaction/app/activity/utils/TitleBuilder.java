/*
 * Adapts the base library's title bar to the older screens' method names: each setter passes to a
 * base setter and returns this so calls can chain. Both constructors register one title-click
 * listener on the bar. A left-button tap runs the listener stored by setLeftOnClickListener, or
 * finishes the activity when none is stored. The badge methods mark the right image by swapping
 * its background.
 */
package wj.retroaction.app.activity.utils;

import android.app.Activity;
import android.view.View;

import com.android.baselibrary.R;

/**
 * The old screens' title bar, joined to com.android.baselibrary.widget.title.TitleBuilder (the
 * bar their layouts include as widget_title_bar): the old method names on the new bar.
 */
public class TitleBuilder extends com.android.baselibrary.widget.title.TitleBuilder {

    /**
     * Read at tap time, not at registration, so it can be set at any point after construction;
     * null keeps the default of finishing the activity.
     */
    private View.OnClickListener mLeftListener;

    public TitleBuilder(Activity activity) {
        super(activity);
        listen(activity);
    }

    /** The bar inside this view (a fragment's layout). */
    public TitleBuilder(View view) {
        // Precondition: the view's context must be an Activity, or the cast throws
        // ClassCastException; the bar is looked up by R.id.title_root inside the given view.
        super((Activity) view.getContext(), view.findViewById(R.id.title_root));
        listen((Activity) view.getContext());
    }

    /**
     * Only LEFT taps are acted on here; taps on any other button do nothing in this listener.
     */
    private void listen(final Activity activity) {
        setOnTitleClickListener(new OnTitleClickListener() {
            @Override
            public void onTitleClick(TitleButton button) {
                if (button == TitleButton.LEFT) {
                    if (mLeftListener != null) {
                        // The stored listener receives the bar's root view, not the left button
                        // itself.
                        mLeftListener.onClick(getRootView());
                    } else {
                        activity.finish();
                    }
                }
            }
        });
    }

    public TitleBuilder setTitleText(String text) {
        setMiddleTitleText(text);
        return this;
    }

    public TitleBuilder setLeftImage(int resId) {
        setLeftDrawable(resId);
        return this;
    }

    @Override
    public TitleBuilder setLeftText(String text) {
        super.setLeftText(text);
        return this;
    }

    public TitleBuilder setLeftOnClickListener(View.OnClickListener listener) {
        mLeftListener = listener;
        return this;
    }

    @Override
    public TitleBuilder setRightText(String text) {
        super.setRightText(text);
        return this;
    }

    public TitleBuilder setRightImage(int resId) {
        setRightImageRes(resId);
        return this;
    }

    public TitleBuilder setRightOnClickListener(View.OnClickListener listener) {
        setRightTextOrImageListener(listener);
        return this;
    }

    /** A red dot behind the right icon (new things to see there). */
    public void setBadgeView() {
        // Replaces any background the right image already had.
        getRightImageView().setBackgroundResource(R.drawable.base_core_badge);
    }

    public void hideBadgeView() {
        // Clears the background to none rather than restoring an earlier one.
        getRightImageView().setBackground(null);
    }

    /**
     * Nothing is inflated or built here; the bar already exists, and its root is returned.
     */
    public View build() {
        return getRootView();
    }
}
