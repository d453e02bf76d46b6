/*
 * Handles taps on the horizontal nearby-house list of the house detail page and sends each tap
 * through AllClickSingleAspect before acting on it. SimpleOnItemClick packs its arguments and a
 * join point into a closure. When the aspect proceeds, handleItemClick looks up the tapped house
 * in the adapter's listTujian, asks the detail activity to reload for that house and sends an
 * analytics event. The static join-point descriptor is built once, when the class loads.
 */
package wj.retroaction.activity.app.findhouse_module.adapter;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class AmbitusHouseItemClickListener extends OnItemClickListener{
    /**
     * Static description of the intercepted method, filled in by the static initializer so that
     * every click reuses one instance.
     */
    private static JoinPoint.StaticPart clickPoint = null;
    final FindHouseDetailAdapter outer;

  static {
         ajc$preClinit();
     }

  private static void ajc$preClinit() {

          Factory factory = new Factory("FindHouseDetailAdapter.java", AmbitusHouseItemClickListener.class);
            clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "SimpleOnItemClick", "wj.retroaction.activity.app.findhouse_module.adapter.FindHouseDetailAdapter$8", "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 388);
        }

AmbitusHouseItemClickListener(FindHouseDetailAdapter outer) {
        this.outer = outer;
}

    static final void handleItemClick(AmbitusHouseItemClickListener listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint){
        // position indexes outer.listTujian, which convert assigns for view type 7 before
        // registering this listener, so it must lie within that list.
        String houseId = listener.outer.listTujian.get(position).getId();
        String rentType = listener.outer.listTujian.get(position).getRentType();
        listener.outer.activity.refreshView(houseId, rentType);

        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseDetails_OtherHouser_click", houseId);
    }

  // Runs handleItemClick through AllClickSingleAspect
  @Override
    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position){
    try {
                 JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this,new Object[] { adapter, view, Conversions.intObject(position)});
                 AllClickSingleAspect singleClickAspect = AllClickSingleAspect.aspectOf();
                 Object[] state = {this, adapter, view, Conversions.intObject(position), joinPoint};
                 AmbitusHouseItemClickListener$AjcClosure1  outerClosure =new AmbitusHouseItemClickListener$AjcClosure1(state);
                 singleClickAspect.aroundSingleClick(outerClosure.linkClosureAndJoinPoint(69648));
             } catch (Throwable th) {
                 // rethrow throws the original throwable unchanged, checked or not, so nothing is
                 // wrapped and the outer throw is never reached.
                 throw rethrow(th);
             }

        }

    /**
     * The cast to the type variable is erased at runtime, which lets a checked throwable leave a
     * method that declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
