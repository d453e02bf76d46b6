/*
 * Handles a tap on a collected activity by passing it through AllClickSingleAspect instead of
 * running the click directly. SimpleOnItemClick packs its arguments and a join point into an
 * ActionCollectFragment$1$AjcClosure1 and hands that closure to aroundSingleClick. When the advice
 * runs the closure, the closure calls SimpleOnItemClick_aroundBody0, which opens the detail page
 * and sends an action event. The static part that describes the method is built once, when the
 * class loads.
 */
package wj.retroaction.app.activity.mine_module.collect.fragment;

import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * description: 点击事件
 */
class ActionCollectFragment$1 extends OnItemClickListener {
  private static JoinPoint.StaticPart clickStaticPart;

  static {
      initStaticPart();
  }

  private static void initStaticPart(){
      Factory factory = new Factory("ActionCollectFragment.java", ActionCollectFragment$1.class);
      clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "SimpleOnItemClick", "wj.retroaction.app.activity.mine_module.collect.fragment.ActionCollectFragment$1", "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 116);
  }

  final ActionCollectFragment fragment;
  
  ActionCollectFragment$1(ActionCollectFragment fragment) {
      this.fragment = fragment;
  }

  /**
   * Reads the tapped row's activity ID from the fragment's list and parses it with
   * Integer.valueOf; a non-numeric ID throws NumberFormatException here. The parsed ID is used
   * twice: it forms the huodong_id of the detail route, and it is the label of the
   * Favorites_Activity_click event.
   */
  static final void SimpleOnItemClick_aroundBody0(ActionCollectFragment$1 clickListener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
      int id = Integer.valueOf(clickListener.fragment.mListInfoItem.get(position).getActivityId());
      RouterUtil.openActivityByRouter(clickListener.fragment.mContext,"scheme://discover/huodong_details_activity?huodong_id=" + id);
      SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Favorites_Activity_click", "" + id);
  }
  
  // 点击逻辑交由 AllClickSingleAspect 的环绕通知执行
  @Override
  public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
      try {
          JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
          AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
          Object[] closureArgs = {this, adapter, view, Conversions.intObject(position), joinPoint};
          aspect.aroundSingleClick(new ActionCollectFragment$1$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
          // rethrow$ casts to an unchecked generic type, so any Throwable from the advice leaves
          // this method unwrapped, even though its signature declares no exception.
          throw rethrow$(throwable);
      }
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
      throw (T) throwable;
  }
}
