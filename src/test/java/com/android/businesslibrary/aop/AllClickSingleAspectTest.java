/*
 * Tests AllClickSingleAspect's guard against repeated clicks by calling its around advice the way
 * woven code would, through a hand-built join point and closure. The advice lets the listener body
 * run unless the same view was clicked within 1500 ms. It keys on a time kept on the view under
 * the click_time tag, and the test rewinds that tag to simulate waiting.
 */
package com.android.businesslibrary.aop;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AllClickSingleAspectTest {

    /** A click listener in the form the woven screens have: the body runs only through the aspect. */
    static class Listener implements View.OnClickListener {
        /**
         * A static join point describing Listener.onClick(View), which the advice receives as the
         * intercepted method.
         */
        private static final JoinPoint.StaticPart PART = new Factory("Listener.java", Listener.class).makeSJP("method-execution",
                new Factory("Listener.java", Listener.class).makeMethodSig("1", "onClick", Listener.class.getName(), "android.view.View", "v", "", "void"), 1);
        int clicks;

        @Override
        public void onClick(View v) {
            try {
                // The closure's state holds the target, the clicked view and the join point; run
                // is the listener body and counts a click only when the advice proceeds.
                AllClickSingleAspect.aspectOf().aroundSingleClick(new AroundClosure(new Object[]{this, v, Factory.makeJP(PART, this, this, v)}) {
                    @Override
                    public Object run(Object[] state) {
                        ((Listener) state[0]).clicks++;
                        return null;
                    }
                }.linkClosureAndJoinPoint(69648));
            } catch (Throwable e) {
                // aroundSingleClick can throw Throwable, so the error is rethrown unchecked to fit
                // onClick's signature.
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    public void secondClickOnTheSameViewWithin1500msIsDropped() {
        Listener listener = new Listener();
        View first = new View(RuntimeEnvironment.getApplication());
        View other = new View(RuntimeEnvironment.getApplication());
        listener.onClick(first);
        // The second click on first is dropped and a different view is unaffected, so two clicks
        // are counted.
        listener.onClick(first);
        listener.onClick(other);
        assertEquals(2, listener.clicks);

        // Rewinding the stored click time by 1501 ms puts it just past the 1500 ms window, so the
        // next click on the same view runs.
        first.setTag(com.android.businesslibrary.R.id.click_time, System.currentTimeMillis() - 1501);
        listener.onClick(first);
        assertEquals(3, listener.clicks);
    }
}
