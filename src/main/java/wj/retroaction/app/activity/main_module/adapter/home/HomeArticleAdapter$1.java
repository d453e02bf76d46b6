/*
 * Handles taps on a home article card by routing them through AllClickSingleAspect instead of
 * acting directly. onClick builds a join point for the tap and packs itself, the view and that
 * point into a closure. It then hands the closure to the aspect's around advice. The closure's run
 * calls onClick_aroundBody0, which opens the item's banner target with the adapter's context and
 * then logs an index_Article_click action for the current user id.
 */
package wj.retroaction.app.activity.main_module.adapter.home;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.event.Event_Home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.main_module.bean.home.RecommendBannerBean;

class HomeArticleAdapter$1
  implements View.OnClickListener
{
  /**
   * Describes the onClick execution; it is built once in the static initializer, before any
   * instance exists, and every tap reuses it.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  /**
   * Gives the click body the adapter's context; item is the bean that was bound when convert
   * created this listener.
   */
  final HomeArticleAdapter adapter;
  final RecommendBannerBean item;
  
  static
  {
    ajc$preClinit();
  }
  
  HomeArticleAdapter$1(HomeArticleAdapter adapter, RecommendBannerBean item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("HomeArticleAdapter.java", HomeArticleAdapter$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.main_module.adapter.home.HomeArticleAdapter$1", "android.view.View", "v", "", "void"), 78);
  }
  
  // Click body, run by the aspect closure
  static final void onClick_aroundBody0(HomeArticleAdapter$1 listener, View v, JoinPoint point)
  {
    Event_Home.jumpActionHome(listener.adapter.mContext, listener.item.getBanner_type(), listener.item.getUrl(), listener.item.getTitle());
    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_Article_click");
  }
  
  // Routes the click through AllClickSingleAspect's around advice
  public void onClick(View v)
  {
    try
    {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
      AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
      Object[] state = { this, v, point };
      aspect.aroundSingleClick(new HomeArticleAdapter$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  /**
   * The cast to T is erased, so the original Throwable is thrown unchanged, even a checked one
   * that onClick cannot declare. The RuntimeException return type only lets the caller write throw
   * rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
