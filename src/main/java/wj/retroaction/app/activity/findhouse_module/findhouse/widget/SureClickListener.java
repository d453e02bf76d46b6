/*
 * Delivers the panel's selections when its confirm control is clicked. As with clear-all, onClick
 * routes the click through AllClickSingleAspect's around advice using a SureClickClosure, and
 * onClick_aroundBody0 runs only if the advice proceeds. That body checks the two typed price
 * fields, then passes the shared selection map to the panel's OnSelectListener.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.widget;

import android.view.View;

import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.findhouse_module.R;

class SureClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    final MapPopWindowMenu outer;

    static {
        // The static join point is built once at class initialization, before any click can use
        // it.
        ajc$preClinit();
    }

    SureClickListener(MapPopWindowMenu wrapped) {
        this.outer = wrapped;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MapPopWindowMenu.java", SureClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.findhouse_module.findhouse.widget.MapPopWindowMenu$2", "android.view.View", "v", "", "void"), 144);
    }

    static final void onClick_aroundBody0(SureClickListener listener,
                                          View view,
                                          JoinPoint joinPoint) {
        // Without a registered listener a click does nothing, not even the price check.
        if (listener.outer.mOnSelectListener != null) {
            // The comparison needs text in both fields; if either is empty the map is sent
            // unchecked.
            if ((StringUtils.isNotEmpty(listener.outer.et_high.getText().toString()))
                    && (StringUtils.isNotEmpty(listener.outer.et_low.getText().toString()))) {
                // Integer.parseInt throws NumberFormatException for text that is not an int; equal
                // values also fail, so 2000 and 2000 shows the warning and nothing is sent.
                if (Integer.parseInt(listener.outer.et_high.getText().toString()) <= Integer.parseInt(listener.outer.et_low.getText().toString())) {
                    ToastUtil.showToast("最大价格必须大于最低价格", R.mipmap.icon_warning);
                    return;
                }
                // The live map is passed, not a copy, and the typed prices are not part of it.
                listener.outer.mOnSelectListener.getValue(listener.outer.mSelectTagMap);
            } else {
                listener.outer.mOnSelectListener.getValue(listener.outer.mSelectTagMap);
            }
        }
    }

    public void onClick(View view) {
        try {
            // The state array order, listener then view then join point, must match the casts in
            // SureClickClosure.run.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = joinPoint;
            aspect.aroundSingleClick(new SureClickClosure(args).linkClosureAndJoinPoint(69648));
            return;
        } catch (Throwable throwable) {
            // Whatever the advice or body throws, checked or not, reaches the caller as the same
            // throwable.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows the original throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared RuntimeException return only lets callers write throw; this method never
        // returns normally.
        throw (T) thrown;
    }
}
