/*
 * Handles taps on a reply's delete label by passing them through AllClickSingleAspect before the
 * real work runs. onClick builds a join point from the static part set up at class load. It then
 * packs this listener, the view and that join point into a MyReplyDeleteClickClosure and hands it
 * to aroundSingleClick. When the closure runs, it calls handleClick, which opens the adapter's
 * confirm dialog.
 */
package wj.retroaction.app.activity.discovery_module.community.adapter;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyReplyDeleteClick implements View.OnClickListener {

    /**
     * Created once in the static initializer and shared by all instances; makeJP adds this
     * listener and the view to it on each click.
     */
    private static JoinPoint.StaticPart joinPoint = null;


    private static void initJoinPoints() {
        Factory factory = new Factory("MyReplyAdapter.java", MyReplyDeleteClick.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.discovery_module.community.adapter.MyReplyAdapter$2", "android.view.View", "view", "", "void"), 118);
    }

    static {
        MyReplyDeleteClick.initJoinPoints();
    }


    final MyReplyAdapter adapter;
    final int position;

    MyReplyDeleteClick(MyReplyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(MyReplyDeleteClick.joinPoint, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] objects = new Object[]{this, view, joinPoint};
            aspect.aroundSingleClick(new MyReplyDeleteClickClosure(objects).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler. Whatever the
            // Throwable, checked or not, it leaves onClick unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void handleClick(MyReplyDeleteClick click, View view, JoinPoint joinPoint) {
        // Reads the item at click time. Only isShow 0 opens the dialog, which receives the item's
        // id.
        if (click.adapter.datas.get(click.position).getIsShow() == 0) {
            click.adapter.showDialog(click.adapter.datas.get(click.position).getId());
        }
    }


}
