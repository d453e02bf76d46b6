/*
 * Click listener for the call-service button. Its onClick builds an AspectJ join point and hands a
 * ClickClosure to AllClickSingleAspect's around advice. When the advice proceeds,
 * onClick_aroundBody0 dials the fixed number and logs an analytics action. The static initializer
 * fills ajc$tjp_0 once per class load, before onClick uses it.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ComplaintHomeActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Hosting activity, used as the context for the phone call.
     */
    final ComplaintHomeActivity activity;

    static {
        ajc$preClinit();
    }

    ComplaintHomeActivity$1(ComplaintHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * The actual click body, reached only through ClickClosure.run; it uses ajc$this instead of
     * this because it is static.
     */
    static final void onClick_aroundBody0(ComplaintHomeActivity$1 ajc$this, View v, JoinPoint joinPoint) {
        PhoneCallUtil.callPhone(ajc$this.activity, "400-018-2323");
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Complaint_CallService_click");
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ComplaintHomeActivity.java", ComplaintHomeActivity$1.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.service_module.complaint.page.ComplaintHomeActivity$1", "android.view.View", "v", "", "void"), 93);
    }

    // Routes the click through the single-click aspect, which decides whether the body runs
    public void onClick(View v) {
        try {
            // Each click gets a new join point made from the shared static part, this listener and
            // the clicked view.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundSingleClick(new ComplaintHomeActivity$1$ClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so any throwable, checked or not, is rethrown
     * as it is, without wrapping.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
