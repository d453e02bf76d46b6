/*
 * Locks a TextView into a seconds countdown and restores it afterwards. The constructor captures
 * the view's current text as the text to restore and builds one CountDownTimer. start disables the
 * view and runs the timer, and each tick rewrites the label. Both the timer's own finish and stop
 * go through reset, which re-enables the view, puts back mFinishText and applies the available
 * colour. Colours are touched only when both colour strings were given.
 */
package com.android.baselibrary.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：开始后按钮不可点，显示“xx秒”；结束或 stop() 后恢复可点，显示 setText 给的文字
 */
public class CountDownButtonHelper {

    /**
     * 倒计时结束的回调
     */
    public interface OnFinishListener {

        void countDownFinish();
    }

    private final TextView mView;
    private final CountDownTimer mTimer;
    /**
     * Not final because setText may replace it at any time; the new value appears at the next
     * reset.
     */
    private String mFinishText;
    private final int mAvailableColor;
    private final int mUnavailableColor;
    /**
     * False when either colour string is null; the two colour ints then stay 0 and are never
     * applied.
     */
    private final boolean mHasColors;

    /**
     * @param max      倒计时总秒数
     * @param interval 每隔几秒刷新一次
     */
    public CountDownButtonHelper(TextView view, int max, int interval) {
        this(view, max, interval, null, null);
    }

    /**
     * 两种颜色（如“#FF3366”）分别是可点时和倒计时中的文字颜色
     */
    public CountDownButtonHelper(TextView view, int max, int interval, String availableColor, String unavailabilityColor) {
        mView = view;
        mFinishText = view.getText().toString();
        mHasColors = availableColor != null && unavailabilityColor != null;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // colour fails here in the constructor rather than later.
        mAvailableColor = mHasColors ? Color.parseColor(availableColor) : 0;
        mUnavailableColor = mHasColors ? Color.parseColor(unavailabilityColor) : 0;
        mTimer = new CountDownTimer(max * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: 59001 ms gives (59001 + 999) /
                // 1000 = 60, so the label starts at the full total instead of one less.
                mView.setText((millisUntilFinished + 999) / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
    }

    public void start() {
        mView.setEnabled(false);
        if (mHasColors) {
            mView.setTextColor(mUnavailableColor);
        }
        // The text itself is not changed here; it switches to the seconds label only when onTick
        // runs.
        mTimer.start();
    }

    /**
     * 立即结束倒计时，恢复可点
     */
    public void stop() {
        // Cancelling before reset keeps a pending tick from overwriting the restored text
        // afterwards.
        mTimer.cancel();
        reset();
    }

    /**
     * 倒计时结束后按钮上显示的文字
     */
    public void setText(String text) {
        mFinishText = text;
    }

    private void reset() {
        mView.setEnabled(true);
        mView.setText(mFinishText);
        if (mHasColors) {
            mView.setTextColor(mAvailableColor);
        }
    }
}
