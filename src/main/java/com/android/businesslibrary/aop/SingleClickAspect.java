package com.android.businesslibrary.aop;

import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

import com.android.businesslibrary.R;

/**
 * Throttles the methods marked @SingleClick: a second call within 1500 ms for the same View (the
 * last View argument; the time is kept in its click_time tag) is dropped. A method with no View
 * argument always runs.
 */
@Aspect
public class SingleClickAspect {

    private static final SingleClickAspect ajc$perSingletonInstance = new SingleClickAspect();

    public static final int MIN_CLICK_DELAY_TIME = 1500;

    public static SingleClickAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    @Around("execution(@com.example.aop.annotation.SingleClick * *(..))")
    public void aroundSingleClick(ProceedingJoinPoint joinPoint) throws Throwable {
        View target = null;
        // When there are several View arguments, the last one decides.
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                target = (View) arg;
            }
        }
        if (target == null) {
            joinPoint.proceed();
            return;
        }
        // The time is kept on the View itself, so two different Views are throttled independently.
        Object tag = target.getTag(R.id.click_time);
        // A View that has no tag yet counts as 0, so its first click always runs.
        long lastClickTime = tag instanceof Long ? (Long) tag : 0;
        long currentTime = System.currentTimeMillis();
        // The gap must be greater than 1500. For example, after a click at 10000, a click at 11500
        // is dropped and one at 11501 runs.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            // The time is stored before the call, so a call that throws still counts as a click.
            target.setTag(R.id.click_time, currentTime);
            joinPoint.proceed();
        }
    }
}
