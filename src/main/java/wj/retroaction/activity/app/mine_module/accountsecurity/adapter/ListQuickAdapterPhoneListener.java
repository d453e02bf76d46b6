/*
 * Click listener for the service steward phone row, holding the adapter for its context and the
 * number to dial. onClick builds a join point from the static part prepared in the static
 * initializer, packs itself, the view and the join point into ListQuickAdapterPhoneClickClosure,
 * and hands that to AllClickSingleAspect. When the closure runs, handleClick makes the call and
 * logs an action event.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.adapter;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.util.PhoneCallUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ListQuickAdapterPhoneListener implements View.OnClickListener {
  final ListQuickAdapter adapter;

  final String phoneNum;

  ListQuickAdapterPhoneListener(ListQuickAdapter adapter, String phoneNum) {
    this.adapter = adapter;
    this.phoneNum = phoneNum;
  }

  /**
   * Dials first, then sends the fixed event name "RentContractDetail_HousekeeperTEL_click" with
   * the uid from SendGaRequectUtil.
   */
  static final void handleClick(ListQuickAdapterPhoneListener instance, View view, JoinPoint joinPoint) {
      PhoneCallUtil.callPhone(instance.adapter.mContext, instance.phoneNum);
      SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"RentContractDetail_"+"HousekeeperTEL"+"_click");
  }

  /**
   * Built once per class load in the static block below, so it is set before any onClick can use
   * it.
   */
  private static JoinPoint.StaticPart clickJoinPoint = null;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("ListQuickAdapter.java", ListQuickAdapterPhoneListener.class);
    clickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.mine_module.accountsecurity.adapter.ListQuickAdapter$1", "android.view.View", "view", "", "void"), 124);
  }

  // routes the click through the single-click aspect
  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
      AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
      // The element order here must match the state indexes read by
      // ListQuickAdapterPhoneClickClosure.run.
      Object[] args = {this, view, joinPoint};
      aspect.aroundSingleClick(new ListQuickAdapterPhoneClickClosure(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable e) {
      // Anything thrown by the aspect or handler leaves onClick unchanged, even checked throwables
      // that onClick cannot declare.
      throw sneakyThrow(e);
    }
  }

  // rethrows any throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
