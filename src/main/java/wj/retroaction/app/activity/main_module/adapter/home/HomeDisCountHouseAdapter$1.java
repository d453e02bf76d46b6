/*
 * Handles taps on a home discount-house card by routing them through AllClickSingleAspect instead
 * of acting directly. onClick builds a join point for the tap and wraps itself, the view and that
 * point in a closure for the aspect's around advice. The closure's run calls onClick_aroundBody0.
 * That method opens the item's banner target with the adapter's context and then logs
 * index_HouseActivity_click together with the item's banner id.
 */
package wj.retroaction.app.activity.main_module.adapter.home;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.event.Event_Home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.main_module.bean.home.RecommendBannerBean;

class HomeDisCountHouseAdapter$1
  implements View.OnClickListener
{
  /**
   * Describes the onClick execution. It is created once when the class initializes, so every tap
   * reuses it.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  /**
   * Gives the click body the adapter's context; item is the bean that was bound when convert built
   * this listener.
   */
  final HomeDisCountHouseAdapter adapter;
  final RecommendBannerBean item;
  
  static
  {
    ajc$preClinit();
  }
  
  HomeDisCountHouseAdapter$1(HomeDisCountHouseAdapter adapter, RecommendBannerBean item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("HomeDisCountHouseAdapter.java", HomeDisCountHouseAdapter$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.main_module.adapter.home.HomeDisCountHouseAdapter$1", "android.view.View", "v", "", "void"), 73);
  }
  
  // Click body, run by the aspect closure
  static final void onClick_aroundBody0(HomeDisCountHouseAdapter$1 listener, View v, JoinPoint point)
  {
    Event_Home.jumpActionHome(listener.adapter.mContext, listener.item.getBanner_type(), listener.item.getUrl(), listener.item.getTitle());
    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_HouseActivity_click", listener.item.getBanner_id());
  }
  
  // Routes the click through AllClickSingleAspect's around advice
  public void onClick(View v)
  {
    try
    {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
      AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
      Object[] state = { this, v, point };
      aspect.aroundSingleClick(new HomeDisCountHouseAdapter$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  /**
   * The erased cast lets any Throwable leave onClick unchanged, including checked ones. The return
   * type only lets the caller write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
