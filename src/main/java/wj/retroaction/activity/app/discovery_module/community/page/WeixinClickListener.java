/*
 * Click listener for the WeChat pay row that routes clicks through
 * AllClickSingleAspect.aroundSingleClick. The static join-point part is built once when the class
 * loads. Each click packs this listener, the view and a new join point into a WeixinClickClosure,
 * and when the aspect runs it, onClickBody hands the clicked view to selectPayType, which picks
 * WeChat because that row contains weixin_txt.
 */
package wj.retroaction.activity.app.discovery_module.community.page;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WeixinClickListener implements View.OnClickListener
{
    final Activity_HuoDong_Pay activity;
    private static JoinPoint.StaticPart onClickStaticPart;

    static
    {
        initJoinPoints();
    }

    WeixinClickListener(Activity_HuoDong_Pay activity)
    {
        this.activity = activity;
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("Activity_HuoDong_Pay.java", WeixinClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDong_Pay$5", "android.view.View", "v", "", "void"), 323);
    }

    static final void onClickBody(WeixinClickListener weixinClickListener, View view, JoinPoint joinPoint)
    {
        weixinClickListener.activity.selectPayType(view);
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            AllClickSingleAspect aspectOf = AllClickSingleAspect.aspectOf();
            WeixinClickClosure weixinClickClosure = new WeixinClickClosure(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)});
            aspectOf.aroundSingleClick(weixinClickClosure.linkClosureAndJoinPoint(69648));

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
