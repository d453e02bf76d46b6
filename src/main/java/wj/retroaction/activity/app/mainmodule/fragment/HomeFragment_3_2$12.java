/*
 * Opens the apartment search set to shared-rent listings and logs the tap for the current uid. It
 * is set on the shared-rent tile by showFindHouseIcon when an item with that title arrives. Clicks
 * pass through the single-click aspect: onClick builds a join point from the class-level static
 * part, wraps it with the listener and view in a closure, and the body runs when the advice
 * proceeds.
 */
package wj.retroaction.activity.app.mainmodule.fragment;

import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeFragment_3_2$12
  implements View.OnClickListener
{
  /**
   * Filled once when the class loads; each onClick derives a fresh join point from it.
   */
  private static JoinPoint.StaticPart onClickJoinPoint = null;
  final HomeFragment_3_2 fragment;
  
  static
  {
    initJoinPoints();
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("HomeFragment_3_2.java", HomeFragment_3_2$12.class);
    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.mainmodule.fragment.HomeFragment_3_2$12", "android.view.View", "v", "", "void"), 799);
  }
  
  HomeFragment_3_2$12(HomeFragment_3_2 fragment)
  {
    this.fragment = fragment;
  }
  
  static final void onClickBody(HomeFragment_3_2$12 self, View view, JoinPoint joinPoint)
  {
    RouterUtil.openActivityByRouter(self.fragment.mContext, "scheme://findhouse/findhouse_activity?command=hezu");
    SendGaRequectUtil.getInstance().sendAppActionRequest(self.fragment.mUserStorage.getUid(), "index_HeHouse_click");
  }
  
  @Override
  public void onClick(View view)
  {
    //通过单击切面执行点击逻辑
    try
    {
      JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
      AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
      Object[] state = { this, view, joinPoint };
      // The closure carries the listener, the view and the join point in that order, which is the
      // order run reads them back in.
      aspect.aroundSingleClick(new HomeFragment_3_2$12$OnClickClosure(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // Rethrows whatever the aspect threw without wrapping; erasure makes the cast to T a no-op.
    throw (T) thrown;
  }
}
