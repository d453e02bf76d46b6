/*
 * Robolectric tests of two widget rules. MClearEditText shows its clear icon only when it has both
 * focus and text, and a tap on that icon empties the field. SwitchView with a state listener
 * reports a tap to the listener without changing its own state.
 */
package com.android.baselibrary.widget;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.baselibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    private Activity activity() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Applies the library theme before the widgets are built on this activity.
        activity.setTheme(R.style.AppTheme);
        return activity;
    }

    @Test
    public void clearIconShowsOnlyWithFocusAndTextAndTapClears() {
        MClearEditText edit = new MClearEditText(activity());
        edit.layout(0, 0, 400, 60);
        edit.setText("13800000000");
        // Text set before focus leaves the icon hidden; only after focus is gained does a text
        // change show it.
        assertFalse(edit.isClearIconVisible());
        edit.requestFocus();
        edit.setText("13800000001");
        assertTrue(edit.isClearIconVisible());

        long now = SystemClock.uptimeMillis();
        // An ACTION_UP 2 pixels inside the right padding edge of the 400-pixel-wide field lands on
        // the icon area, so the text is cleared and the icon hides.
        edit.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 400 - edit.getPaddingRight() - 2, 30, 0));
        assertEquals("", edit.getText().toString());
        assertFalse(edit.isClearIconVisible());
    }

    @Test
    public void switchWithListenerOnlyAsksAndTheListenerDecides() {
        final SwitchView switchView = new SwitchView(activity());
        final int[] asked = new int[2];
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                asked[0]++;
            }

            @Override
            public void toggleToOff(View view) {
                asked[1]++;
            }
        });
        switchView.performClick();
        assertEquals(1, asked[0]);
        // With a listener set, a tap only calls toggleToOn and the switch stays off;
        // toggleSwitch(true) opens it, after which a tap calls toggleToOff and the switch stays
        // open.
        assertFalse(switchView.isOpened());

        switchView.toggleSwitch(true);
        switchView.performClick();
        assertEquals(1, asked[1]);
        assertTrue(switchView.isOpened());
    }
}
