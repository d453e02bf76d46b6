/*
 * Declares the item count, the text per index, and a maximum length for a wheel.
 */
package wj.retroaction.app.activity.widget.pickerview;

public interface WheelAdapter {

    int getItemsCount();

    String getItem(int index);

    int getMaximumLength();
}
