/*
 * Makes a reason row act as a radio button. onClick wraps itself, the view and a join point into a
 * RepeatReasonClickClosure for AllClickSingleAspect. When the aspect proceeds, onClickBody clears
 * the check image on the list's children, marks the tapped row's image, stores the reason id on
 * the adapter and calls the adapter's callback. Each listener keeps the adapter, parent list,
 * position and image captured when its row was built. The join-point static part is built once, in
 * the static initializer.
 */
package wj.retroaction.activity.app.service_module.baoxiu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.servicemodule.R;

class RepeatReasonClickListener implements View.OnClickListener {

    final RepairRepeatAdapter adapter;
    final ViewGroup parent ;
    final ImageView img ;
    final int position ;

    RepeatReasonClickListener(RepairRepeatAdapter adapter, ViewGroup parent,  int position,ImageView img) {
        this.adapter = adapter;
        this.parent = parent;
        this.position = position;
        this.img = img;
    }

    static final void onClickBody(RepeatReasonClickListener listener, View v, JoinPoint point) {
        // i indexes the parent's children, not data positions, and each existing child must
        // contain an iv_radio_img view because the lookup result is used unchecked.
        for (int i = 0; i < listener.adapter.reasonList.size(); i++) {
            // A missing child at index i, such as a row not yet laid out, is skipped.
            View child = listener.parent.getChildAt(i);
            if (child == null) {
                continue;
            }
            ImageView img = (ImageView) child.findViewById(R.id.iv_radio_img);
            img.setImageResource(R.mipmap.icon_repeat_repair_unselect);
        }
        // Uses the position captured when the row was built, so the stored id belongs to the
        // tapped row's item.
        listener.adapter.reasonId = listener.adapter.reasonList.get(listener.position).getRepair_reason();
        // Marking after the loop leaves the tapped row as the only selected one among the rows the
        // loop reached.
        listener.img.setImageResource(R.mipmap.icon_repeat_repair_select);
        // Runs last, so the callback can already read the new id through getReasonId.
        listener.adapter.repairOnItemClick.onItemClick();
    }

    private static JoinPoint.StaticPart onClickJoinPoint = null;
    @Override
    public void onClick(View v) {
        // Routes the click through the single-click aspect
        try {
            JoinPoint point = Factory.makeJP(RepeatReasonClickListener.onClickJoinPoint, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            aspect.aroundSingleClick(new RepeatReasonClickClosure(
                    new Object[]{this, v, point}
            ).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RepairRepeatAdapter.java", RepeatReasonClickListener.class);
        // The static part names RepairRepeatAdapter$1 and the parameter v as the onClick signature
        // the aspect sees.
        onClickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1",
                        "onClick",
                        "wj.retroaction.activity.app.service_module.baoxiu.adapter.RepairRepeatAdapter$1",
                        "android.view.View",
                        "v",
                        "",
                        "void"), 64);
    }
}
