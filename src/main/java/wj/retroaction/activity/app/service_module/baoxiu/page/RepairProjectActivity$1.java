/*
 * Handles taps on the repair project list. SimpleOnItemClick wraps each tap in an AspectJ join
 * point and passes a RepairProjectActivity$1$AjcClosure1 to
 * AllClickSingleAspect.aroundSingleClick. When that closure runs, it calls
 * performSimpleOnItemClick, which reads the owning activity's labels and list item and opens
 * RepairContentActivity with them. The static join point descriptor is built once, when the class
 * loads, before any tap.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class RepairProjectActivity$1 extends OnItemClickListener {
    private static JoinPoint.StaticPart simpleOnItemClickPoint = null;
    /**
     * The outer activity, whose mTypeLabel, mAreaLabel and mListArea fields supply the bundle
     * contents.
     */
    final RepairProjectActivity activity;

    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("RepairProjectActivity.java", RepairProjectActivity$1.class);
        simpleOnItemClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "SimpleOnItemClick", "wj.retroaction.activity.app.service_module.baoxiu.page.RepairProjectActivity$1", "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 104);
    }

    RepairProjectActivity$1(RepairProjectActivity repairProjectActivity) {
        this.activity = repairProjectActivity;
    }

    final static void performSimpleOnItemClick(RepairProjectActivity$1 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        Log.e("test", "*************position=" + position);
        Bundle bundle = new Bundle();
        bundle.putSerializable(RepairProjectActivity.KEY_TYPE_LABEL, listener.activity.mTypeLabel);
        // The adapter position is used directly as an index into mListArea. The item is stored
        // under a literal key that has no matching constant on the activity.
        bundle.putSerializable("key_project_label", listener.activity.mListArea.get(position));
        bundle.putSerializable(RepairProjectActivity.KEY_AREA_LABEL, listener.activity.mAreaLabel);
        listener.activity.openActivity(RepairContentActivity.class, bundle);
    }

    // Routes the click through the single-click aspect
    @Override
    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(simpleOnItemClickPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // This array order is the contract with the closure's run method: listener, adapter,
            // view, boxed position, join point.
            Object[] args = {this, adapter, view, Conversions.intObject(position), joinPoint};
            aspect.aroundSingleClick(new RepairProjectActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws, checked or not, without wrapping it, because
            // the override cannot declare checked exceptions.
            RepairProjectActivity$1.sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
