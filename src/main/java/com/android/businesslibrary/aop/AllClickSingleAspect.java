/*
 * Throttles click handlers: around each execution of onClick(View), SimpleOnItemClick or
 * onViewClicked, the advice finds a View argument and reads that view's last accepted click time
 * from a view tag. The handler runs only if more than 1500 ms have passed since then. The time is
 * kept on each view rather than in the aspect, so separate views are throttled separately. Calls
 * with no View argument always run.
 */
package com.android.businesslibrary.aop;

import android.util.Log;
import android.view.View;

import java.util.Calendar;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import com.android.businesslibrary.R;

/**
 *
 * app作用切点
 */

@Aspect
public class AllClickSingleAspect {

    // The one instance the woven callers get, as ajc makes it for a singleton aspect.
    private static final AllClickSingleAspect ajc$perSingletonInstance = new AllClickSingleAspect();

    /**
     * Static accessor for the shared instance; the aspect holds no click state itself, since every
     * timestamp lives on the views.
     */
    public static AllClickSingleAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    //执行onClick、SimpleOnItemClick、onViewClicked方法时进入
    private static final String SingleClick="(execution( * *.onClick(android.view.View))) || (execution( * *.SimpleOnItemClick(..))) || (execution( * *.onViewClicked(..)))";
    @Pointcut(SingleClick)
    public void singleClick() { }


    /**
     * Gap in milliseconds; a click must come strictly later than this after the last accepted one.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1500;

    //view上保存上次点击时间的tag key
    static   int TIME_TAG = R.id.click_time;

    @Around("singleClick()")
    public void aroundSingleClick(ProceedingJoinPoint joinPoint) throws Throwable {
        // 获取当前点击对象
        View target = null;

        Object[] args = joinPoint.getArgs();
        // When several arguments are Views, the last one wins and only its tag is consulted.
        for (Object arg : args) {
            if (arg instanceof View) {
                target = (View) arg;
            }
        }

        // When no argument is a View, the intercepted method runs without any throttling.
        if (target != null) { // 说明被拦截的方法参数里面是一个view
            long lastClickTime = 0;   //上次的点击时间
            Object tag = target.getTag(TIME_TAG);
            if (tag != null) {
                // The tag holds the boxed long written below; with no tag the last time is 0, so a
                // view's first click always passes.
                lastClickTime = (long) tag;
            }

            Log.e("SingleClickAspect","lastClickTime:" + lastClickTime);

            long currentTime = Calendar.getInstance().getTimeInMillis();

            // Example: last accepted at 10000, click at 11000 gives 1000, which is dropped; a
            // click at 11501 gives 1501 and runs. Exactly 1500 is dropped too.
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) { // 超过点击间隔

                // Only accepted clicks update the tag, so dropped clicks don't push the window
                // forward. It is stored before proceed, so a handler that throws still counts.
                target.setTag(TIME_TAG, currentTime);
                Log.e("SingleClickAspect","currentTime:" + currentTime);

                // 执行方法
                joinPoint.proceed();
            } else {
                Log.e("SingleClickAspect","过滤掉的点击" + currentTime);
            }
        } else {
            joinPoint.proceed();
        }
    }

}
