/*
 * Opens the rental-installment web page when the installment row of the house detail page is
 * tapped. onClick packs the view and a join point into a closure and passes it to
 * AllClickSingleAspect. When the closure runs, handleClick starts WebNormalActivity through the
 * adapter's context, with a fixed page address and the share tag turned off. The join-point
 * descriptor is built once, in the static initializer.
 */
package wj.retroaction.activity.app.findhouse_module.adapter;

import android.content.Intent;
import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.webview.WebNormalActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InstallmentClickListener implements View.OnClickListener {
    /**
     * Shared by every instance and built before any click, because the static initializer runs
     * when the class loads.
     */
    private static JoinPoint.StaticPart clickPoint = null;
    final FindHouseDetailAdapter outer;

  static {
         ajc$preClinit();
     }

  private static void ajc$preClinit() {

          Factory factory = new Factory("FindHouseDetailAdapter.java", InstallmentClickListener.class);
            clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.findhouse_module.adapter.FindHouseDetailAdapter$3", "android.view.View", "view", "", "void"), 160);
        }

InstallmentClickListener(FindHouseDetailAdapter outer) {
        this.outer = outer;
}

    static final void handleClick(InstallmentClickListener listener, View view, JoinPoint joinPoint){
        // outer.mContext is the detail activity given to the adapter, so the web page starts on
        // top of that activity.
        Intent intent=new Intent(listener.outer.mContext, WebNormalActivity.class);
        intent.putExtra("url","http://m.rentals.example/app/rentalstage");
        intent.putExtra("show_share_tag",false);
        listener.outer.mContext.startActivity(intent);
    }

  // Runs handleClick through AllClickSingleAspect
  @Override
    public void onClick(View view){
    try {
                 JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
                 AllClickSingleAspect singleClickAspect = AllClickSingleAspect.aspectOf();
                 Object[] state = {this, view, joinPoint};
                 InstallmentClickListener$AjcClosure1  outerClosure =new InstallmentClickListener$AjcClosure1(state);
                 singleClickAspect.aroundSingleClick(outerClosure.linkClosureAndJoinPoint(69648));
             } catch (Throwable th) {
                 // Any throwable, checked or not, leaves onClick unchanged.
                 throw rethrow(th);
             }

        }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
