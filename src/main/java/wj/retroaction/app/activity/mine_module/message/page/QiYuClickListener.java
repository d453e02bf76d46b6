/*
 * Handles taps on the QiYu customer-service entry of MyMessageActivity. When a click goes through,
 * it calls getQiQuUserinfo and then gotoQiYu on the activity. As with the message-list listener,
 * onClick packs itself, the view and a join point into a closure for
 * AllClickSingleAspect.aroundSingleClick. The join-point description is prepared once when the
 * class loads.
 */
package wj.retroaction.app.activity.mine_module.message.page;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 七鱼客服点击事件
 */
class QiYuClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("MyMessageActivity.java", QiYuClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.mine_module.message.page.MyMessageActivity$1", "android.view.View", "view", "", "void"), 115);
    }

    final MyMessageActivity activity;

    QiYuClickListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    /**
     * 切面放行后执行的点击逻辑
     */
    static final void onClickAroundBody(QiYuClickListener qiYuClickListener, View view, JoinPoint joinPoint) {
        // User info is requested before gotoQiYu runs; both calls go to the same activity
        // instance.
        qiYuClickListener.activity.getQiQuUserinfo();
        qiYuClickListener.activity.gotoQiYu();
    }

    public void onClick(View view) {
        try {
            // The single View argument is passed on its own rather than wrapped in an array.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundSingleClick(new QiYuClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect or the handler is rethrown unchanged.
            throw QiYuClickListener.<RuntimeException>sneakyThrow(thrown);
        }
    }

    /**
     * 不声明受检异常地原样重新抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
