/*
 * Applies the same per-View click throttling as AllClickSingleAspect, but only to methods carrying
 * the com.example.aop.annotation.SingleClick annotation. Both aspects read and write the same
 * R.id.click_time tag, so a View advised by both shares one last-click time.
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
public class SingleAspect {

    @SuppressWarnings("all")
    static int TIME_TAG = R.id.click_time;

    //最小的间隔
    public static final int MIN_CLICK_DELAY_TIME = 1500;


    //这个pointcut能够作用在方法上
    //参数的意思是，在（)里面的方法上进行标记
    /**
     * 这个Pointcut的含义:
     *         使用SingleClick注解标记的方法
     */


    //SingleClick
    private static final String SingleClick =  "execution(@com.example.aop.annotation.SingleClick * *(..))";


    @Pointcut(value=SingleClick)
    public void singleClick() {

    }


    //@Around: 对定义的连接点进行包装。
    @Around(value="singleClick()")
    public void aroundSingleClick(ProceedingJoinPoint joinPoint) throws Throwable {

        View target = null;
        // The last View argument found is the one whose clicks are throttled.
        for(Object o:joinPoint.getArgs()){
            if(o instanceof View){
                target = (View)o ;
            }

        }

        // Methods without a View argument are executed without click throttling.
        if(target!=null){
            Object tagObj = target.getTag(TIME_TAG);
            long lastClickTime = ((tagObj == null) ? 0 : (Long) tagObj);
            Log.e("SingleClickAspect","lastClickTime:"+lastClickTime);
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // A click is accepted only when more than 1500 ms have passed; a View without a tag
            // counts as last clicked at 0, so its first click proceeds.
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                // Only accepted clicks move the timestamp, so rejected taps do not extend the
                // window.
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
