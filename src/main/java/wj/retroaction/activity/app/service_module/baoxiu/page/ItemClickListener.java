/*
 * Handles taps on rows of the repair-area list. SimpleOnItemClick boxes the position, builds a
 * join point and an ItemClickClosure, and hands them to AllClickSingleAspect, which may run
 * SimpleOnItemClickBody. The body puts the tapped area bean into a Bundle under "key_area_label"
 * and opens RepairTypeActivity through the activity.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/*维修区域条目点击*/
class ItemClickListener extends OnItemClickListener {
    final RepairAreaActivity activity;


    ItemClickListener(RepairAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 经防重复点击切面执行点击逻辑
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, adapter, view, Conversions.intObject(position), point};
            aspect.aroundSingleClick(new ItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Lets a checked Throwable from the aspect propagate without wrapping; the erased cast means
     * it does not have to be declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Must stay above the static block, or this null initializer would overwrite the block's
     * assignment.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("RepairAreaActivity.java", ItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "SimpleOnItemClick",
                "wj.retroaction.activity.app.service_module.baoxiu.page.RepairAreaActivity$1", "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 91);
    }

    static {
        initJoinPoints();
    }

    static final void SimpleOnItemClickBody(ItemClickListener listener, BaseQuickAdapter adapter, View view, int position, JoinPoint point) {
        Log.e("test","*************position="+position);
        Bundle bundle = new Bundle();
        // position indexes mListArea directly, and the activity refills that list on each
        // successful load. The bean must be Serializable, or the cast throws.
        bundle.putSerializable("key_area_label", (Serializable) listener.activity.mListArea.get(position));
        listener.activity.openActivity(RepairTypeActivity.class, bundle);
    }

}
