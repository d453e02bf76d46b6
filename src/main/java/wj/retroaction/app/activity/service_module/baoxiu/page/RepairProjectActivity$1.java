/*
 * Item-click listener for the repair project list. Picking a row bundles the chosen RepairAreaBean
 * with the activity's type and area labels and opens RepairContentActivity; if the row carries
 * dialog text, it first asks for confirmation. SimpleOnItemClick does not run that logic itself:
 * it packs its arguments and a join point into a closure and hands it to AllClickSingleAspect, and
 * the closure calls simpleOnItemClickBody. The listener reads mListArea, mContext and both labels
 * directly from the activity it holds, so it sees their values at click time.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairAreaBean;

class RepairProjectActivity$1 extends OnItemClickListener {
    /**
     * Describes the SimpleOnItemClick execution once for the whole class. Every click reuses it to
     * build its JoinPoint.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final RepairProjectActivity activity;

    static {
        Factory factory = new Factory("RepairProjectActivity.java", RepairProjectActivity$1.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "SimpleOnItemClick", "wj.retroaction.app.activity.service_module.baoxiu.page.RepairProjectActivity$1", "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 109);
    }

    RepairProjectActivity$1(RepairProjectActivity activity) {
        this.activity = activity;
    }

    /**
     * Static so the closure can call it with the listener passed in. Position indexes mListArea
     * directly, so it must be within that list's range when the click arrives.
     */
    static final void simpleOnItemClickBody(final RepairProjectActivity$1 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint thisJoinPoint) {
        final RepairAreaBean repairAreaBean = listener.activity.mListArea.get(position);
        String dialogContent = repairAreaBean.getDialog_content();
        // With non-empty dialog_content, navigation waits for the first dialog listener, while the
        // second only dismisses. The return stops the direct navigation below from also running.
        if (StringUtils.isNotEmpty(dialogContent)) {
            AppCommon.showDialog(listener.activity.mContext, "", dialogContent, "继续", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(RepairProjectActivity.KEY_TYPE_LABEL, listener.activity.mTypeLabel);
                    bundle.putSerializable("key_project_label", repairAreaBean);
                    bundle.putSerializable(RepairProjectActivity.KEY_AREA_LABEL, listener.activity.mAreaLabel);
                    listener.activity.openActivity(RepairContentActivity.class, bundle);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            return;
        }
        // Same bundle under the same three keys as the dialog path, so RepairContentActivity
        // receives identical data either way.
        Bundle bundle = new Bundle();
        bundle.putSerializable(RepairProjectActivity.KEY_TYPE_LABEL, listener.activity.mTypeLabel);
        bundle.putSerializable("key_project_label", repairAreaBean);
        bundle.putSerializable(RepairProjectActivity.KEY_AREA_LABEL, listener.activity.mAreaLabel);
        listener.activity.openActivity(RepairContentActivity.class, bundle);
    }

    // 点击经 AllClickSingleAspect 处理，防止重复点击
    @Override
    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Position is boxed so it fits the Object[] of join point arguments.
            JoinPoint thisJoinPoint = Factory.makeJP(clickStaticPart, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            AllClickSingleAspect allClickSingleAspect = AllClickSingleAspect.aspectOf();
            allClickSingleAspect.aroundSingleClick(new RepairProjectActivity$1$AjcClosure1(new Object[]{this, adapter, view, Conversions.intObject(position), thisJoinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Passes any Throwable from the advice or the body on unchanged instead of wrapping
            // it.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked, so the original Throwable, checked or not, is thrown as is. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
