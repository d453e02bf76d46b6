/*
 * Builds a minimal BaseActivity subclass under Robolectric and checks three things the base class
 * provides. It fills the title bar from initToolBar and puts the activity on top of the app's
 * activity stack. Its error state takes the loading target off screen and calls onReloadClicked
 * when the error view's reload button is tapped, and restoreView brings the target back.
 */
package com.android.baselibrary.base;

import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.R;
import com.android.baselibrary.widget.title.TitleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseActivityTest {

    public static class Screen extends BaseActivity<BasePresenter> {
        /**
         * Counts onReloadClicked calls, so the test can see the error view's reload button reach
         * the activity.
         */
        int reloads;

        @Override
        protected int getLayoutView() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initInjector() {
        }

        @Override
        public void initToolBar(TitleBuilder titleBuilder) {
            titleBuilder.setMiddleTitleText("标题");
        }

        @Override
        protected View getLoadingTargetView() {
            // The whole content view is the loading target, so the error state replaces all of it.
            return getContentView();
        }

        @Override
        public void onReloadClicked() {
            reloads++;
        }
    }

    @Test
    public void errorStateReloadsAndTheContentComesBack() {
        // setup() drives create, start and resume, so the title and the activity stack are already
        // filled in when the next lines check them.
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertEquals("标题", ((TextView) screen.findViewById(R.id.title_middle_tv)).getText().toString());
        assertTrue(ActivityManager.getAppManager().currentActivity() == screen);

        screen.showNetError("对不起，出错了", 0);
        assertEquals(View.GONE, visibility(screen.getContentView()));
        // The reload button belongs to the error layout the base class shows, so it can only be
        // found after showNetError.
        screen.findViewById(R.id.vary_error_reload).performClick();
        assertEquals(1, screen.reloads);

        screen.restoreView();
        assertEquals(View.VISIBLE, visibility(screen.getContentView()));
    }

    private static int visibility(View view) {
        // A view with no parent counts as gone, so the check holds whether the error state
        // detaches the content or only hides it.
        return view.getParent() == null ? View.GONE : view.getVisibility();
    }
}
