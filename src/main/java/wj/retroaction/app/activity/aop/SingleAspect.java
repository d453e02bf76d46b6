/*
 * Applies the same click throttling as the other aspect, but only around methods annotated with
 * com.example.aop.annotation.SingleClick. The advice takes a View argument, compares now with the
 * last accepted time kept in that view's tag, and runs the method only when more than 1500 ms have
 * passed. Methods with no View argument always run.
 */
package wj.retroaction.app.activity.aop;

import android.util.Log;
import android.view.View;

import java.util.Calendar;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import wj.retroaction.app.activity.R;

/**
 *
 * app作用切点
 */

@Aspect
public class SingleAspect {

    //执行带SingleClick注解的方法时进入
    private static final String SingleClick="execution(@com.example.aop.annotation.SingleClick * *(..))";
    @Pointcut(SingleClick)
    public void singleClick() { }


    /**
     * Gap in milliseconds that must be strictly exceeded.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1500;

    //view上保存上次点击时间的tag key
    static   int TIME_TAG = R.id.click_time;

    @Around("singleClick()")
    public void aroundSingleClick(ProceedingJoinPoint joinPoint) throws Throwable {
        // 获取当前点击对象
        View target = null;

        Object[] args = joinPoint.getArgs();
        // If several arguments are Views, the last one is used.
        for (Object arg : args) {
            if (arg instanceof View) {
                target = (View) arg;
            }
        }

        // An annotated method with no View argument runs without click throttling.
        if (target != null) { // 说明被注解的方法参数里面是一个view
            long lastClickTime = 0;   //上次的点击时间
            Object tag = target.getTag(SingleAspect.TIME_TAG);
            if (tag != null) {
                // No tag yet means 0, so the first click on a view always passes.
                lastClickTime = (long) tag;
            }

            Log.e("SingleClickAspect","lastClickTime:" + lastClickTime);

            long currentTime = Calendar.getInstance().getTimeInMillis();

            // Example: last at 5000, click at 6400 gives 1400, dropped; click at 6600 gives 1600,
            // runs.
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) { // 超过点击间隔

                // Stored before proceed, and only on accepted clicks, so the window is measured
                // from the last click that ran.
                target.setTag(SingleAspect.TIME_TAG, currentTime);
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
