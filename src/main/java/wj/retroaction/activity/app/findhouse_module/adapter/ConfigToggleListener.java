/*
 * Switches the equipment grid of the house detail page between its first six items and the full
 * list. onClick builds a join point and a closure and hands them to AllClickSingleAspect. When the
 * closure runs, handleClick reads the current label text to pick the direction, puts a new
 * RoomConfigAdapter on the captured RecyclerView, and flips the label and its arrow icon. The
 * label text is the only toggle state.
 */
package wj.retroaction.activity.app.findhouse_module.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.findhouse.DetailRoomConfigBean;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.findhousemodule.R;

class ConfigToggleListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPoint = null;
    /**
     * These views and the list are captured from the bound view holder; configBeen is the full
     * equipment list, not the six-item view.
     */
    final FindHouseDetailAdapter outer;final TextView textViewLookAll;final RecyclerView recyclerView;final List configBeen;

  static {
         ajc$preClinit();
     }

  private static void ajc$preClinit() {

          Factory factory = new Factory("FindHouseDetailAdapter.java", ConfigToggleListener.class);
            clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.findhouse_module.adapter.FindHouseDetailAdapter$6", "android.view.View", "view", "", "void"), 298);
        }

ConfigToggleListener(FindHouseDetailAdapter outer, TextView textViewLookAll, RecyclerView recyclerView, List configBeen) {
        this.outer = outer;
this.textViewLookAll = textViewLookAll;this.recyclerView = recyclerView;this.configBeen = configBeen;
}

    static final void handleClick(ConfigToggleListener listener, View view, JoinPoint joinPoint){
        // When the label reads "查看全部", the full list is shown and the label becomes "收起". Text
        // other than these two labels leaves everything unchanged.
        if (listener.textViewLookAll.getText().equals("查看全部")) {
            RoomConfigAdapter adapter = new RoomConfigAdapter(R.layout.item_image_text_layout, (List<DetailRoomConfigBean>)listener.configBeen);
            listener.recyclerView.setAdapter(adapter);
            listener.textViewLookAll.setText("收起");
            // Only the right-hand drawable is set: an up arrow after expanding, a down arrow after
            // collapsing.
            listener.textViewLookAll.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(listener.outer.mContext, R.mipmap.icon_pop_up_red),
                    null);
        } else if (listener.textViewLookAll.getText().equals("收起")) {
            // subList(0, 6) needs at least six items or it throws. convert shows this label only
            // when there are more than six items, so for example 9 items collapse back to 6.
            final List<DetailRoomConfigBean> subListBean = ((List<DetailRoomConfigBean>)listener.configBeen).subList(0, 6);
            RoomConfigAdapter adapter = new RoomConfigAdapter(R.layout.item_image_text_layout, subListBean);
            listener.recyclerView.setAdapter(adapter);
            listener.textViewLookAll.setText("查看全部");
            listener.textViewLookAll.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(listener.outer.mContext, R.mipmap.icon_pop_down_red),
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
                 ConfigToggleListener$AjcClosure1  outerClosure =new ConfigToggleListener$AjcClosure1(state);
                 singleClickAspect.aroundSingleClick(outerClosure.linkClosureAndJoinPoint(69648));
             } catch (Throwable th) {
                 throw rethrow(th);
             }

        }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
