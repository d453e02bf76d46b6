/*
 * Handles taps on the fragment's message icon by routing each one through AllClickSingleAspect's
 * around advice. onClick builds a join point and a MessageClickClosure that holds this listener,
 * the view and that join point. When the aspect proceeds, the closure calls onClickBody, which
 * opens the message activity through RouterUtil with the fragment's context. clickJoinPoint is set
 * once, in the static initializer, before any click can happen.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MessageClickListener implements View.OnClickListener {
    final DiscovererFragment fragment;
    MessageClickListener(DiscovererFragment discovererFragment) {fragment=discovererFragment;}

    static final void onClickBody(MessageClickListener messageClickListener, View view, JoinPoint joinPoint) {
        // Uses the fragment's mContext, which initUiAndListener sets before it attaches this
        // listener.
        RouterUtil.openActivityByRouter(messageClickListener.fragment.mContext,"scheme://userinfo/my_message_activity");
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint=Factory.makeJP(clickJoinPoint,this,this,view);
            AllClickSingleAspect aspect=AllClickSingleAspect.aspectOf();
            Object[] state=new Object[3];
            state[0]=this;
            state[1]=view;
            state[2]=joinPoint;
            // Whether the body runs at all is decided by aroundSingleClick.
            aspect.aroundSingleClick(new MessageClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable from the aspect without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DiscovererFragment.java", MessageClickListener.class);
        // Describes onClick as a method-execution join point so the aspect can inspect it.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.discovery_module.community.page.DiscovererFragment$1", "android.view.View", "v", "", "void"), 146);
    }
}
