/*
 * Draws the text of an ArrayWheelAdapter as a vertical wheel of five rows, with the current item
 * between two lines. Dragging moves scrollOffset in pixels without changing currentItem. On
 * release the offset is rounded to whole rows, cleared and applied through setCurrentItem, which
 * notifies the changing listeners. When the wheel is not cyclic, scrollBy clamps the offset so the
 * wheel cannot pass its first or last item.
 */
package com.android.baselibrary.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.baselibrary.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：显示当前项和上下各两项，上下拖动后停在最近的一项；可首尾循环。
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private ArrayWheelAdapter<?> viewAdapter;
    private boolean isCyclic;
    private int currentItem;
    /**
     * Pixels dragged since the last settle; a positive value means the finger moved down, bringing
     * earlier items toward the centre.
     */
    private float scrollOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        viewAdapter = adapter;
        scrollOffset = 0;
        // Keeps currentItem inside the new range without notifying listeners.
        if (currentItem >= getCount()) {
            currentItem = Math.max(0, getCount() - 1);
        }
        invalidate();
    }

    public ArrayWheelAdapter<?> getViewAdapter() {
        return viewAdapter;
    }

    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indexes wrap when cyclic and are ignored otherwise.
     */
    public void setCurrentItem(int index) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Example: with count 5, index -1 gives ((-1 % 5) + 5) % 5 = 4, and index 7 gives 2.
            index = ((index % count) + count) % count;
        }
        // Listeners run only when the index really changes.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    private int getCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private float getItemHeight() {
        // Before layout the height is 0, so a 40 dp row is assumed, matching the preferred height
        // in onMeasure.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : 40 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (VISIBLE_ITEMS * 40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        mPaint.setColor(0xFFE5E5E5);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mPaint);
        if (count == 0) {
            return;
        }
        mPaint.setTextSize(viewAdapter.getTextSize() * getResources().getDisplayMetrics().scaledDensity);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // One extra row is drawn past the visible five on each side, so rows sliding in are drawn
        // during a drag.
        int half = VISIBLE_ITEMS / 2 + 1;
        // Example: itemHeight 80 and scrollOffset -130 give shift 2, so the row at i = 0 is item
        // currentItem + 2 drawn at centerY + 30, the one nearest the centre.
        int shift = Math.round(-scrollOffset / itemHeight);
        for (int i = -half; i <= half; i++) {
            int index = currentItem + shift + i;
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + (i + shift) * itemHeight + scrollOffset;
            mPaint.setColor(i + shift == 0 && Math.abs(scrollOffset) < itemHeight / 2 && isEnabled() ? 0xFF333333 : 0xFFAAAAAA);
            // Subtracting half of ascent plus descent centres the text on y.
            canvas.drawText(viewAdapter.getItemText(index).toString(), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps parents such as a scroll view from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - lastY);
                lastY = event.getY();
                break;
            default:
                // Settle on the nearest item.
                int steps = Math.round(-scrollOffset / getItemHeight());
                scrollOffset = 0;
                setCurrentItem(currentItem + steps);
                invalidate();
                break;
        }
        return true;
    }

    private void scrollBy(float dy) {
        float itemHeight = getItemHeight();
        scrollOffset += dy;
        int count = getCount();
        if (!isCyclic) {
            // Example: with count 10, current 3 and itemHeight 80, the offset stays within -480 to
            // 240.
            float min = -(count - 1 - currentItem) * itemHeight;
            float max = currentItem * itemHeight;
            scrollOffset = Math.max(min, Math.min(max, scrollOffset));
        }
        invalidate();
    }
}
