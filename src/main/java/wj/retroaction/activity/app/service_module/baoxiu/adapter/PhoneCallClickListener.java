/*
 * Dials the phone number of a repair-progress row's item when its phone text is tapped, routing
 * the tap through the single-click aspect. onClick builds a join point from the static part made
 * in the static initializer. It packs itself, the view and that join point into a
 * PhoneCallClickClosure and hands it to AllClickSingleAspect.aroundSingleClick. If the aspect
 * proceeds, the closure calls onClickBody, which does the dialing. Any throwable from the aspect
 * is rethrown unchanged.
 */
package wj.retroaction.activity.app.service_module.baoxiu.adapter;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.util.PhoneCallUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairProgressBean;

class PhoneCallClickListener implements View.OnClickListener {

    final RepairProgressAdapter adapter ;
    final RepairProgressBean item ;

    PhoneCallClickListener(RepairProgressAdapter adapter, RepairProgressBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Filled by the static initializer when the class is initialized, before any instance exists,
     * so onClick always reads a set value.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    @Override
    public void onClick(View v) {
        // Routes the click through the single-click aspect
        try {
            JoinPoint point = Factory.makeJP(PhoneCallClickListener.onClickJoinPoint, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            aspect.aroundSingleClick(new PhoneCallClickClosure(
                    new Object[]{this,v,point}
            ).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(PhoneCallClickListener listener, View v, JoinPoint point) {
        // Reads the adapter's mContext and the bean's number at tap time, not at bind time, so
        // later changes to the same bean object are picked up.
        PhoneCallUtil.callPhone(listener.adapter.mContext,listener.item.getSupplier_person_phone());
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RepairProgressAdapter.java", PhoneCallClickListener.class);
        // The static part names RepairProgressAdapter$1 as the declaring type, so the aspect sees
        // this click as that type's onClick(View view).
        onClickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1",
                "onClick",
                "wj.retroaction.activity.app.service_module.baoxiu.adapter.RepairProgressAdapter$1",
                "android.view.View",
                "view",
                "",
                "void"),127);
    }
}
