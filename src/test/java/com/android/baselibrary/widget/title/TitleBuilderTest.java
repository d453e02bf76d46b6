/*
 * Robolectric tests of TitleBuilder, both as ListScreen uses it and on its own. They check the
 * title text and back icon shown, left and right taps passed to the screen's listener, the switch
 * that enables right-text clicks, and the default back action when no listener is set. ListScreen
 * records the buttons tapped in titleClicks in order, and the tests read that list.
 */
package com.android.baselibrary.widget.title;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.baselibrary.R;
import com.android.baselibrary.widget.ListScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TitleBuilderTest {

    @Test
    public void screenShowsItsTitleAndBackFinishesIt() {
        ListScreen screen = Robolectric.setupActivity(ListScreen.class);
        TextView middle = (TextView) screen.findViewById(R.id.title_middle_tv);
        assertEquals("我的收藏", middle.getText().toString());
        assertTrue(middle.isShown());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.title_left_iv).getVisibility());

        // The left tap is reported to the screen as LEFT and also finishes it.
        screen.findViewById(R.id.title_left_layout).performClick();

        assertEquals(TitleBuilder.TitleButton.LEFT, screen.titleClicks.get(0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rightTextClicksOnlyWhileEnabled() {
        ListScreen screen = Robolectric.setupActivity(ListScreen.class);
        View right = screen.findViewById(R.id.title_right_tv);

        // While disabled, the right text takes the tap without any report; once re-enabled, the
        // next tap goes through as RIGHT and does not finish the screen.
        screen.title().setRightTextClickEnable(false);
        right.performClick();
        assertTrue(screen.titleClicks.isEmpty());

        screen.title().setRightTextClickEnable(true);
        right.performClick();
        assertEquals(TitleBuilder.TitleButton.RIGHT, screen.titleClicks.get(0));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void withoutListenerBackFinishesAndMinusOneHidesTheIcon() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setTheme(R.style.AppTheme);
        // Built on a bare activity and a fresh FrameLayout, so no click listener is set on the
        // builder.
        TitleBuilder builder = new TitleBuilder(activity, new FrameLayout(activity));
        builder.setRightImageRes(R.drawable.widget_ic_clear);
        assertEquals(View.VISIBLE, builder.getRightImageView().getVisibility());
        // Passing -1 as the resource id hides the right image instead of loading one.
        builder.setRightImageRes(-1);
        assertEquals(View.GONE, builder.getRightImageView().getVisibility());

        // Without a listener, the tap on the left layout finishes the host activity.
        builder.getRootView().findViewById(R.id.title_left_layout).performClick();
        assertTrue(activity.isFinishing());
    }
}
