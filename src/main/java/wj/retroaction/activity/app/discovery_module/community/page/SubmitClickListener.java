/*
 * Click listener for the pay button whose clicks go through AllClickSingleAspect.aroundSingleClick
 * instead of acting directly. The static join-point part is built once when the class loads. Each
 * click packs this listener, the view and a new join point into a SubmitClickClosure, and when the
 * aspect runs it, onClickBody calls checkTagViewDisplayAndSubmit, which validates the form and
 * sends the join request.
 */
package wj.retroaction.activity.app.discovery_module.community.page;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubmitClickListener implements View.OnClickListener
{
    final Activity_HuoDong_Pay activity;
    private static JoinPoint.StaticPart onClickStaticPart;

    static
    {
        initJoinPoints();
    }

    SubmitClickListener(Activity_HuoDong_Pay activity)
    {
        this.activity = activity;
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("Activity_HuoDong_Pay.java", SubmitClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDong_Pay$2", "android.view.View", "v", "", "void"), 271);
    }

    static final void onClickBody(SubmitClickListener submitClickListener, View view, JoinPoint joinPoint)
    {
        submitClickListener.activity.checkTagViewDisplayAndSubmit();
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            //点击经 AllClickSingleAspect 处理后执行
            AllClickSingleAspect aspectOf = AllClickSingleAspect.aspectOf();
            SubmitClickClosure submitClickClosure = new SubmitClickClosure(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)});
            aspectOf.aroundSingleClick(submitClickClosure.linkClosureAndJoinPoint(69648));

        } catch (Throwable th)
        {
            throw rethrow(th);
        }
    }

    /**
     * Throws any Throwable unchanged, checked or not. The unchecked cast lets onClick pass on
     * checked exceptions from the aspect without declaring them, and the RuntimeException return
     * type allows writing throw rethrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
