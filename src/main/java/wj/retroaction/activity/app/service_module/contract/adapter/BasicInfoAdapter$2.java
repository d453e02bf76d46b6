/*
 * Click listener for the right-hand icon of a basic-info row. onClick packs itself, the view and a
 * join point into a closure and passes it to AllClickSingleAspect.aroundSingleClick, which decides
 * whether the closure runs. When it runs, onClick_aroundBody0 calls the adapter's callPhone with
 * this row's item, the same action the content-text listener triggers.
 */
package wj.retroaction.activity.app.service_module.contract.adapter;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.service_module.contract.bean.BasicInfoBean;

class BasicInfoAdapter$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPoint = null;
    final BasicInfoAdapter adapter;
    final BasicInfoBean item;

    static {
        Factory factory = new Factory("BasicInfoAdapter.java", BasicInfoAdapter$2.class);
        onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.service_module.contract.adapter.BasicInfoAdapter$2", "android.view.View", "v", "", "void"), 62);
    }

    BasicInfoAdapter$2(BasicInfoAdapter adapter, BasicInfoBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    static final void onClick_aroundBody0(BasicInfoAdapter$2 listener, View v, JoinPoint point) {
        listener.adapter.callPhone(listener.item);
    }

    // The click runs through AllClickSingleAspect.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickPoint, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The array order must match the indexes BasicInfoAdapter$2$AjcClosure1 reads:
            // listener at 0, view at 1, join point at 2.
            Object[] os = {this, v, point};
            aspect.aroundSingleClick(new BasicInfoAdapter$2$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
