/*
 * Throttles clicks: the around advice wraps each execution of onClick(View), SimpleOnItemClick or
 * onViewClicked, and runs it only if more than MIN_CLICK_DELAY_TIME ms have passed since the last
 * accepted click on the same View. That time is stored as a Long in the View's tag under TIME_TAG,
 * so each View has its own window and the aspect keeps no state of its own.
 */
package wj.retroaction.app.activity.app.aop;

import android.util.Log;
import android.view.View;

import java.util.Calendar;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import wj.retroaction.app.activity.app.R;

@Aspect
public class AllClickSingleAspect {

    @SuppressWarnings("all")
    static int TIME_TAG = R.id.click_time;

    //最小的间隔
    public static final int MIN_CLICK_DELAY_TIME = 1500;


    /**
     * 这个Pointcut的含义:
     *         onClick(View)、SimpleOnItemClick、onViewClicked 方法的执行
     */


    //SingleClick
    private static final String SingleClick =  "(execution( * *.onClick(android.view.View))) " +
            "|| (execution( * *.SimpleOnItemClick(..))) " +
            "|| (execution( * *.onViewClicked(..)))";


    @Pointcut(value=SingleClick)
    public void singleClick() {

    }


    //@Around: 对定义的连接点进行包装。
    @Around(value="singleClick()")
    public void aroundSingleClick(ProceedingJoinPoint joinPoint) throws Throwable {

        View target = null;
        // If several arguments are Views, the last one found is the one throttled.
        for(Object o:joinPoint.getArgs()){
            if(o instanceof View){
                target = (View)o ;
            }

        }

        // Calls with no View argument are not throttled: the advised method always runs.
        if(target!=null){
            Object tagObj = target.getTag(TIME_TAG);
            long lastClickTime = ((tagObj == null) ? 0 : (Long) tagObj);
            Log.e("SingleClickAspect","lastClickTime:"+lastClickTime);
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // The comparison is strict: with a last accepted click at 10000 ms, a click at 11500
            // is dropped and one at 11501 runs. A View with no tag counts as last clicked at 0, so
            // its first click always runs.
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                target.setTag(TIME_TAG, currentTime);
                Log.e("SingleClickAspect","currentTime:"+currentTime);
                joinPoint.proceed();//这个是用来执行被切面的方法的
            }else{
                Log.e("SingleClickAspect","过滤掉的点击"+currentTime);
            }
        }else{
            joinPoint.proceed();
        }
    }
}
