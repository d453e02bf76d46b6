/*
 * Sends taps on the call button through AllClickSingleAspect's around advice rather than acting on
 * them directly. The aspect is handed a closure that can run the real body, onClick_aroundBody0.
 * That body dials a fixed number with PhoneCallUtil and then logs an analytics action. The static
 * join point descriptor is built once, when the class loads, and is reused for every click.
 */
package wj.retroaction.activity.app.service_module.complaint.page;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.util.PhoneCallUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ComplaintHomeActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    final ComplaintHomeActivity activity;

    ComplaintHomeActivity$1(ComplaintHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point pairs the static descriptor with this listener, as both this and
            // target, and with the clicked view as its argument.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order (listener, view, point) must match the casts in the closure's run method,
            // or run fails with a ClassCastException.
            Object[] args = new Object[]{this, v, point};
            aspect.aroundSingleClick((new ComplaintHomeActivity$1$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // onClick cannot declare checked exceptions, so anything the advice throws leaves this
            // method as the same throwable, not a wrapper.
            throw rethrow(thrown);
        }
    }

    static final void onClick_aroundBody0(ComplaintHomeActivity$1 listener, View v, JoinPoint point) {
        PhoneCallUtil.callPhone(listener.activity, "400-000-0000");
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Complaint_CallService_click");
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ComplaintHomeActivity.java", ComplaintHomeActivity$1.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.service_module.complaint.page.ComplaintHomeActivity$1", "android.view.View", "v", "", "void"), 97);
    }

    static {
        // Runs when the class is loaded, before any click, so onClickJoinPoint is already set when
        // makeJP reads it.
        ajc$preClinit();
    }
}
