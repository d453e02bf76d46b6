/*
 * Handles a tap on one pay tab title. onClick packs this listener, the view and a JoinPoint into a
 * TitleClickListenerClosure and passes it to AllClickSingleAspect.aroundSingleClick. When that
 * closure runs, it calls onClickAroundBody, which moves the activity's pager to this listener's
 * index and sends the matching statistics event. clickJoinPoint is built once, in the static
 * initializer, and shared by every instance.
 */
package wj.retroaction.app.activity.service_module.pay.page;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class TitleClickListener implements View.OnClickListener {

    /**
     * Path to the activity's pager: adapter.activity.view_pager.
     */
    final PayManageNavigatorAdapter adapter;

    final int index;

    TitleClickListener(PayManageNavigatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    //=======================自动生成的切面类=======================================
    /*
    * 属性
    * */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /*
     * 静态代码块
     * */
    static {
        // Runs once at class load, so clickJoinPoint is set before any onClick needs it.
        preClinit();
    }
    /*
     * 代码块 注入点
     * */
    private static void preClinit() {
        Factory factory = new Factory("PayManageActivity.java", TitleClickListener.class);
        clickJoinPoint = factory
                .makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1","onClick","wj.retroaction.app.activity.service_module.pay.page.PayManageActivity$1$1","android.view.View","v","","void"), 127);
    }
    /**
     * 方法实现
     *
     * run()的值按照目标方法调用的先后，集成到数组state中,通过解析AroundClosure和JoinPoint 调用目标方法
     */
    static final void onClickAroundBody(
            TitleClickListener thisObj,
            View v,
            JoinPoint jp
    ) {
        // Index 0 shows the current bills page and 1 the late bills page, in fragmentList order.
        thisObj.adapter.activity.view_pager.setCurrentItem(thisObj.index);

        //应付账单/未出账单 渠道统计
        switch (thisObj.index) {
            case 0:
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"PayOnline_Payable_click");
                break;
            case 1:
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"PayOnline_Nosent_click");
                break;
            default:
                break;
        }
    }
    /**
     * 切面实现 声明需要处理的方法 onClick()
     */
    @Override
    public void onClick(View v) {
        try {
            /**
             * AroundClosure引用 join point信息 ；
             * 存储了所有需要的上下文信息,它拥有一个run()方法，通过调用此方法将真正的调用目标方法和前后的实现。
             */
            AroundClosure ac = new TitleClickListenerClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint,this,this,v)});
            /**
             * 切面入口 aroundSingleClick
             */
            AllClickSingleAspect.aspectOf()
                    .aroundSingleClick(ac.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Passes any Throwable, checked ones included, out unchanged, since onClick cannot
            // declare checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so this throws the original object without wrapping it.
        throw (T) thrown;
    }
}
