/*
 * Wraps one title-bar view: it finds the left, middle, subtitle and right children once, and its
 * chained setters change their text, icons, visibility and enabled state. Clicks route through
 * dispatch. A registered OnTitleClickListener receives LEFT, MIDDLE and RIGHT. Without one, only
 * LEFT has an effect, finishing the activity. The right text and icon can instead be given their
 * own View listener, which then takes precedence over RIGHT.
 */
package com.android.baselibrary.widget.title;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.R;

/**
 * 标题栏（布局 widget_title_bar）：左边返回图标或文字，中间标题和副标题，右边文字或图标。
 * 点击左、中、右交给 OnTitleClickListener；没有监听时点左边关闭当前页面。
 */
public class TitleBuilder {

    public enum TitleButton {
        LEFT, MIDDLE, RIGHT
    }

    public interface OnTitleClickListener {
        void onTitleClick(TitleButton button);
    }

    /**
     * Kept only so that a left click without a listener can finish the activity.
     */
    private final Activity mActivity;
    private final View mRootView;
    private final ImageView mLeftImage;
    private final TextView mLeftText;
    private final TextView mMiddleText;
    private final TextView mSubTitleText;
    private final TextView mRightText;
    private final ImageView mRightImage;
    private OnTitleClickListener mOnTitleClickListener;
    /**
     * When non-null, this listener replaces the RIGHT dispatch for both right views; setting null
     * restores it.
     */
    private View.OnClickListener mRightListener;

    /**
     * Uses the title bar the activity's own layout includes (id title_root).
     */
    public TitleBuilder(Activity activity) {
        // findViewById only finds title_root once the activity's content view is set, so construct
        // after setContentView.
        this(activity, (View) activity.findViewById(R.id.title_root));
    }

    /**
     * Inflates a new title bar into parent, without attaching it.
     */
    public TitleBuilder(Activity activity, ViewGroup parent) {
        // Passing parent with false gives the view the parent's layout params without adding it;
        // the caller adds getRootView() itself.
        this(activity, LayoutInflater.from(activity).inflate(R.layout.widget_title_bar, parent, false));
    }

    public TitleBuilder(Activity activity, View titleView) {
        mActivity = activity;
        mRootView = titleView;
        mLeftImage = (ImageView) titleView.findViewById(R.id.title_left_iv);
        mLeftText = (TextView) titleView.findViewById(R.id.title_left_tv);
        mMiddleText = (TextView) titleView.findViewById(R.id.title_middle_tv);
        mSubTitleText = (TextView) titleView.findViewById(R.id.title_sub_tv);
        mRightText = (TextView) titleView.findViewById(R.id.title_right_tv);
        mRightImage = (ImageView) titleView.findViewById(R.id.title_right_iv);

        // The click target is the whole left container, not just the icon or text inside it.
        titleView.findViewById(R.id.title_left_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatch(TitleButton.LEFT);
            }
        });
        // Title and subtitle share one listener, so tapping either reports MIDDLE.
        View.OnClickListener middle = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatch(TitleButton.MIDDLE);
            }
        };
        mMiddleText.setOnClickListener(middle);
        mSubTitleText.setOnClickListener(middle);
        View.OnClickListener right = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps a disabled right view inert even when its click is triggered in code, such
                // as through performClick, which does not check the enabled state.
                if (!v.isEnabled()) {
                    return;
                }
                if (mRightListener != null) {
                    mRightListener.onClick(v);
                } else {
                    dispatch(TitleButton.RIGHT);
                }
            }
        };
        mRightText.setOnClickListener(right);
        mRightImage.setOnClickListener(right);
    }

    private void dispatch(TitleButton button) {
        if (mOnTitleClickListener != null) {
            mOnTitleClickListener.onTitleClick(button);
        } else if (button == TitleButton.LEFT && mActivity != null) {
            mActivity.finish();
        }
    }

    public TitleBuilder setOnTitleClickListener(OnTitleClickListener listener) {
        mOnTitleClickListener = listener;
        return this;
    }

    public View getRootView() {
        return mRootView;
    }

    public TitleBuilder setMiddleTitleText(String text) {
        mMiddleText.setText(text);
        return this;
    }

    public TextView getMiddleTextView() {
        return mMiddleText;
    }

    /**
     * Disables touch clicks on the title and subtitle together, and may change their look if their
     * colours depend on state.
     */
    public TitleBuilder setMiddleTextViewEnabled(boolean enabled) {
        mMiddleText.setEnabled(enabled);
        mSubTitleText.setEnabled(enabled);
        return this;
    }

    public TitleBuilder setSubTitleText(String text) {
        mSubTitleText.setText(text);
        // A null or empty subtitle hides the view entirely (GONE), so the title takes the space.
        mSubTitleText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TitleBuilder setSubTitleRightDrawable(int resId) {
        // Sets the icon after the subtitle text; 0 removes it.
        mSubTitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        return this;
    }

    /**
     * The icon is only ever shown here, and no setter hides it again.
     */
    public TitleBuilder setLeftDrawable(int resId) {
        mLeftImage.setImageResource(resId);
        mLeftImage.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBuilder setLeftText(String text) {
        mLeftText.setText(text);
        mLeftText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TitleBuilder setRightText(String text) {
        mRightText.setText(text);
        mRightText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TitleBuilder setRightTextColor(int color) {
        mRightText.setTextColor(color);
        return this;
    }

    /**
     * Text size in sp of the left and right texts.
     */
    public TitleBuilder setLeftRightSize(float size) {
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /**
     * Unlike setRightViewEnabled, this also changes clickability and leaves the icon alone.
     */
    public TitleBuilder setRightTextClickEnable(boolean enable) {
        mRightText.setEnabled(enable);
        mRightText.setClickable(enable);
        return this;
    }

    public TitleBuilder setRightViewEnabled(boolean enabled) {
        mRightText.setEnabled(enabled);
        mRightImage.setEnabled(enabled);
        return this;
    }

    /**
     * @param resId the icon, or -1 to hide it
     */
    public TitleBuilder setRightImageRes(int resId) {
        // -1 clears the image as well as hiding it; any other value is loaded and shown.
        if (resId == -1) {
            mRightImage.setImageDrawable(null);
            mRightImage.setVisibility(View.GONE);
        } else {
            mRightImage.setImageDrawable(ContextCompat.getDrawable(mRootView.getContext(), resId));
            mRightImage.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public TitleBuilder setRightImageSrc(int resId) {
        return setRightImageRes(resId);
    }

    public ImageView getRightImageView() {
        return mRightImage;
    }

    /**
     * The right text and icon call this listener instead of the RIGHT title click.
     */
    public TitleBuilder setRightTextOrImageListener(View.OnClickListener listener) {
        mRightListener = listener;
        return this;
    }
}
