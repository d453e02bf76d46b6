/*
 * Footer row for a list that shows a spinner with loading text, a no-more message, or a
 * tap-to-retry message, picked by setState from the IshangzuRecycler state constants. Any other
 * state clears the text, and setState then sets the footer GONE with zero height so it takes no
 * space. Taps reach the ReloadOnClick listener only while the state is STATE_RELOAD.
 */
package com.android.baselibrary.widget.MRecylcer.mrecyclerview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表底部：加载中 / 没有更多 / 加载失败点击重试；完成或普通状态时不占位置
 */
public class LoadingMoreFooter extends LinearLayout {

    private final ProgressBar mProgressBar;
    private final TextView mText;
    /**
     * Full footer height in pixels, 48 dp converted for the screen density (144 px at density
     * 3.0); setState restores it whenever the footer is shown.
     */
    private final int mHeight;
    private int mState = IshangzuRecycler.STATE_NORMAL;
    private ReloadOnClick mReloadOnClick;

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        mHeight = height;
        // Layout params must exist before the setState call at the end of the constructor, which
        // reads and edits them; a view with none set returns null from getLayoutParams.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mText = new TextView(context);
        mText.setTextColor(0xFF999999);
        // One fifth of the height as left padding separates the text from the spinner, e.g. 144 /
        // 5 = 28 px.
        mText.setPadding(height / 5, 0, 0, 0);
        addView(mProgressBar);
        addView(mText);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In any other state, or with no listener set, a tap does nothing.
                if (mState == IshangzuRecycler.STATE_RELOAD && mReloadOnClick != null) {
                    mReloadOnClick.reloadOnClick(v);
                }
            }
        });
        setState(IshangzuRecycler.STATE_NORMAL);
    }

    public void setState(int state) {
        mState = state;
        mProgressBar.setVisibility(state == IshangzuRecycler.STATE_LOADING ? VISIBLE : GONE);
        switch (state) {
            case IshangzuRecycler.STATE_LOADING:
                mText.setText("正在加载...");
                break;
            case IshangzuRecycler.STATE_NOMORE:
                mText.setText("没有更多了");
                break;
            case IshangzuRecycler.STATE_RELOAD:
                mText.setText("加载失败，点击重试");
                break;
            default:
                mText.setText("");
                break;
        }
        // Hidden states take no room in the list.
        boolean shown = mText.length() > 0;
        setVisibility(shown ? VISIBLE : GONE);
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = shown ? mHeight : 0;
        setLayoutParams(lp);
    }

    public int getState() {
        return mState;
    }

    public String getText() {
        return mText.getText().toString();
    }

    public void setBackgroundColorRes(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setReloadOnClick(ReloadOnClick reloadOnClick) {
        mReloadOnClick = reloadOnClick;
    }

    public interface ReloadOnClick {
        void reloadOnClick(View v);
    }
}
