/*
 * Expands and collapses the description section of the house detail page. onClick wraps the call
 * in a join point and a closure for AllClickSingleAspect. handleClick then treats the toggle
 * label's text as the state. On "查看全部" it shows the whole room description along with the position
 * and housekeeper texts. On any other text it clamps the room text back to three lines and hides
 * the other two views.
 */
package wj.retroaction.activity.app.findhouse_module.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.widget.DrawableCenterTextView;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.findhousemodule.R;

class DescriptionToggleListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPoint = null;
    /**
     * The toggle label and the three description views that convert binds for view type 3.
     */
    final FindHouseDetailAdapter outer;final DrawableCenterTextView textViewZK;final TextView textViewRoom;final TextView textViewWeizhi;final TextView textViewHousekeeper;

  static {
         ajc$preClinit();
     }

  private static void ajc$preClinit() {

          Factory factory = new Factory("FindHouseDetailAdapter.java", DescriptionToggleListener.class);
            clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.findhouse_module.adapter.FindHouseDetailAdapter$5", "android.view.View", "view", "", "void"), 250);
        }

DescriptionToggleListener(FindHouseDetailAdapter outer, DrawableCenterTextView textViewZK, TextView textViewRoom, TextView textViewWeizhi, TextView textViewHousekeeper) {
        this.outer = outer;
this.textViewZK = textViewZK;this.textViewRoom = textViewRoom;this.textViewWeizhi = textViewWeizhi;this.textViewHousekeeper = textViewHousekeeper;
}

    static final void handleClick(DescriptionToggleListener listener, View view, JoinPoint joinPoint){
        if (listener.textViewZK.getText().equals("查看全部")) {
            // Lifts the line cap left by a collapse or by the first bind, so the whole room
            // description can lay out.
            listener.textViewRoom.setMaxLines(Integer.MAX_VALUE);
            listener.textViewWeizhi.setVisibility(View.VISIBLE);
            listener.textViewHousekeeper.setVisibility(View.VISIBLE);
            listener.textViewRoom.setEllipsize(null);
            listener.textViewZK.setText("收起");
            listener.textViewZK.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(listener.outer.mContext, R.mipmap.icon_pop_up_red),
                    null);
        } else {
            // getLineCount reflects the current, expanded layout. For example, 5 lines become 3
            // with an end ellipsis, while 2 lines are left as they are.
            int count = listener.textViewRoom.getLineCount();
            if (count > 3) {
                listener.textViewRoom.setLines(3);
                listener.textViewRoom.setEllipsize(TextUtils.TruncateAt.END);
            }
            // In the collapsed state only the room description stays on screen; the position and
            // housekeeper texts are hidden.
            listener.textViewWeizhi.setVisibility(View.GONE);
            listener.textViewHousekeeper.setVisibility(View.GONE);
            // The ellipsis is set on every collapse, not only when the text was clamped above.
            listener.textViewRoom.setEllipsize(TextUtils.TruncateAt.END);
            listener.textViewZK.setText("查看全部");
            listener.textViewZK.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(listener.outer.mContext, R.mipmap.icon_pop_down_red),
                    null);
        }
    }

  // Runs handleClick through AllClickSingleAspect
  @Override
    public void onClick(View view){
    try {
                 JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
                 AllClickSingleAspect singleClickAspect = AllClickSingleAspect.aspectOf();
                 Object[] state = {this, view, joinPoint};
                 DescriptionToggleListener$AjcClosure1  outerClosure =new DescriptionToggleListener$AjcClosure1(state);
                 singleClickAspect.aroundSingleClick(outerClosure.linkClosureAndJoinPoint(69648));
             } catch (Throwable th) {
                 throw rethrow(th);
             }

        }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
