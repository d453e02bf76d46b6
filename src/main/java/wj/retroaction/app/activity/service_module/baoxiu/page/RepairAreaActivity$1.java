/*
 * Handles taps on rows of the repair area list. SimpleOnItemClick packs its arguments and a join
 * point into a closure and hands it to AllClickSingleAspect, which decides whether the real body,
 * simpleOnItemClickBody, runs. The body reads the tapped RepairAreaBean from the activity's
 * mListArea and opens RepairTypeActivity with it. When the bean carries dialog text, it first asks
 * for confirmation. The static join point is built once, when the class loads.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairAreaBean;

class RepairAreaActivity$1 extends OnItemClickListener {
    /**
     * Static description of the SimpleOnItemClick execution, shared by every instance and reused
     * to build each click's join point.
     */
    private static JoinPoint.StaticPart joinPoint;
    /**
     * Owning activity: the body reads its mListArea and mContext and calls openActivity on it.
     */
    final RepairAreaActivity activity;

    private static void initJoinPoints() {
        Factory factory = new Factory("RepairAreaActivity.java", RepairAreaActivity$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "SimpleOnItemClick", "wj.retroaction.app.activity.service_module.baoxiu.page.RepairAreaActivity$1", "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 94);
    }

    static {
        // Runs before any instance exists, so joinPoint is set before the first click needs it.
        initJoinPoints();
    }

    RepairAreaActivity$1(RepairAreaActivity activity) {
        this.activity = activity;
    }

    // Dispatches the item click through AllClickSingleAspect
    @Override
    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The closure state must keep the order listener, adapter, view, boxed position, join
        // point, because RepairAreaActivity$1$AjcClosure1.run reads it by index; the body runs
        // only if the aspect proceeds.
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            RepairAreaActivity$1$AjcClosure1 closure = new RepairAreaActivity$1$AjcClosure1(new Object[]{this, adapter, view, Conversions.intObject(position), point});
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            ProceedingJoinPoint linkedClosure = closure.linkClosureAndJoinPoint(69648);
            aspect.aroundSingleClick(linkedClosure);
        } catch (Throwable thrown) {
            // rethrow lets any Throwable from the aspect, checked ones included, escape unchanged
            // from a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Click body. position is used directly as an index into mListArea, so get throws
     * IndexOutOfBoundsException for any position outside that list.
     */
    static final void simpleOnItemClickBody(final RepairAreaActivity$1 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinpoint) {
        final RepairAreaBean repairAreaBean = listener.activity.mListArea.get(position);
        String dialog_content = repairAreaBean.getDialog_content();
        // With dialog text, navigation waits for the positive button and the negative one only
        // dismisses. Otherwise the next page opens at once.
        if (StringUtils.isNotEmpty(dialog_content)) {
            AppCommon.showDialog(listener.activity.mContext, "", dialog_content, "继续", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Bundle bundle = new Bundle();
                    // Both branches pass the same bean under key_area_label. The local is final so
                    // the dialog callback can capture it.
                    bundle.putSerializable("key_area_label", repairAreaBean);
                    listener.activity.openActivity(RepairTypeActivity.class, bundle);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_area_label", repairAreaBean);
            listener.activity.openActivity(RepairTypeActivity.class, bundle);
        }
        Log.e("test", "*************position=" + position);
    }

    /**
     * Throws thrown unchanged. The unchecked cast to T sidesteps the checked-exception rule, and
     * the RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
