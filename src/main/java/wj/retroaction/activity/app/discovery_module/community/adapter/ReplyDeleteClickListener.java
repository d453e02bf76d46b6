/*
 * Handles taps on a reply's delete label in MyReplyAdapter. onClick wraps each tap in a join point
 * and a ReplyDeleteClickClosure and passes them to AllClickSingleAspect.aroundSingleClick, which
 * decides whether handleClick runs. handleClick then opens the adapter's confirm dialog for that
 * reply.
 */
package wj.retroaction.activity.app.discovery_module.community.adapter;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.discovery_module.community.bean.MyReplyBean;

class ReplyDeleteClickListener implements android.view.View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance; each click pairs it with
     * its own listener and view.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;
    final MyReplyAdapter adapter;
    /**
     * Row index captured at bind time; handleClick looks the reply up by this index when the label
     * is tapped.
     */
    final int position;

    static {
        preClinit();
    }

    private static void preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("MyReplyAdapter.java", ReplyDeleteClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.discovery_module.community.adapter.MyReplyAdapter$1", "android.view.View", "view", "", "void"), 104);
    }

    ReplyDeleteClickListener(MyReplyAdapter myReplyAdapter, int i) {
        this.adapter = myReplyAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, view);
            AllClickSingleAspect aspectOf = AllClickSingleAspect.aspectOf();
            // The array order must match the casts in ReplyDeleteClickClosure.run: listener, then
            // view, then join point.
            ReplyDeleteClickClosure replyDeleteClickClosure = new ReplyDeleteClickClosure(new Object[]{this, view, makeJP});
            aspectOf.aroundSingleClick(replyDeleteClickClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void handleClick(ReplyDeleteClickListener listener, View view, JoinPoint joinPoint) {
        // Only a reply with isShow 0 opens the dialog; a selected reply (isShow 1) ignores the
        // tap.
        if (listener.adapter.datas.get(listener.position).getIsShow() == 0) {
            listener.adapter.showDialog(listener.adapter.datas.get(listener.position).getId());
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
