/*
 * A text view styled in the constructor as a white-on-red rounded badge, where setBadgeCount sets
 * the text and the visibility together from one count.
 */
package wj.retroaction.app.activity.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/** A red round badge with a count; hidden at 0 or less, "99+" above 99. */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable round = new GradientDrawable();
        round.setColor(Color.RED);
        // A 100 px radius is larger than half of a small badge, so the corners round into a pill
        // or circle.
        round.setCornerRadius(100);
        setBackground(round);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        // The badge starts hidden, because a count of 0 gives GONE.
        setBadgeCount(0);
    }

    public void setBadgeCount(int count) {
        // For example, 150 shows "99+"; -3 sets the text "-3", but the view is GONE.
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
