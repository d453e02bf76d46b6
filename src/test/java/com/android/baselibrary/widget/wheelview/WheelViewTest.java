/*
 * Checks how WheelView treats an item index outside its three-item adapter. A plain wheel keeps
 * its current item and fires no change. A cyclic wheel wraps the index and reports the change to
 * its listeners.
 */
package com.android.baselibrary.widget.wheelview;

import android.app.Activity;

import com.android.baselibrary.widget.wheelview.adapter.ArrayWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    @Test
    public void outOfRangeItemWrapsOnCyclicWheelAndIsIgnoredOtherwise() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        WheelView wheel = new WheelView(activity);
        wheel.setViewAdapter(new ArrayWheelAdapter<String>(activity, new String[]{"周一", "周二", "周三"}));
        // Holds the last old and new values reported; a -1 in the new slot means no change was
        // reported.
        final int[] changed = {-1, -1};
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldValue, int newValue) {
                changed[0] = oldValue;
                changed[1] = newValue;
            }
        });

        // On a non-cyclic wheel -1 is ignored: the item stays at 0 and the listener is never
        // called.
        wheel.setCurrentItem(-1);
        assertEquals(0, wheel.getCurrentItem());
        assertEquals(-1, changed[1]);

        wheel.setCyclic(true);
        // On a cyclic wheel -1 wraps to the last index, -1 + 3 = 2, and is reported as a change
        // from 0 to 2.
        wheel.setCurrentItem(-1);
        assertEquals(2, wheel.getCurrentItem());
        assertEquals(0, changed[0]);
        assertEquals(2, changed[1]);
    }
}
