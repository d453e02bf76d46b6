/*
 * Resets the filter panel when its clear-all control is clicked. onClick wraps the click in an
 * AspectJ join point and hands a ClearAllClickClosure to AllClickSingleAspect's around advice, so
 * the reset in onClick_aroundBody0 runs only if that advice proceeds. The listener reaches the
 * panel's package-private layouts and selection map through outer.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.widget;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClearAllClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    final MapPopWindowMenu outer;

    static {
        // The static join point must exist before any onClick call, so it is built once when the
        // class is initialized.
        ajc$preClinit();
    }

    ClearAllClickListener(MapPopWindowMenu wrapped) {
        this.outer = wrapped;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MapPopWindowMenu.java", ClearAllClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.findhouse_module.findhouse.widget.MapPopWindowMenu$1", "android.view.View", "v", "", "void"), 132);
    }

    static final void onClick_aroundBody0(ClearAllClickListener listener,
                                          View view,
                                          JoinPoint joinPoint) {
        // Only these five rows are reloaded; the transport and travel-time rows are not touched.
        // Clearing the map below still drops their radius entry, which returns only when one of
        // those rows is selected again or setChuxing runs.
        listener.outer.flowlayout_price.reloadData();
        listener.outer.flowlayout_zuzhuleixing.reloadData();
        listener.outer.flowlayout_huxing.reloadData();
        listener.outer.flowlayout_zhuangxiu.reloadData();
        listener.outer.flowlayout_apartment.reloadData();
        listener.outer.mSelectTagMap.clear();
    }

    public void onClick(View view) {
        try {
            // The state array order, listener then view then join point, must match the casts in
            // ClearAllClickClosure.run.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = joinPoint;
            aspect.aroundSingleClick(new ClearAllClickClosure(args).linkClosureAndJoinPoint(69648));
            return;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows the original throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
