/*
 * Handles taps on a home friend-house card through AllClickSingleAspect. onClick builds a join
 * point for the tap, wraps itself, the view and that point in a closure, and passes it to the
 * aspect's around advice. The closure's run calls onClick_aroundBody0. That method records the
 * item's id in ShareToThirdPartUtil's static field, opens the banner target, and logs
 * index_HouseSpecial_click with the banner id.
 */
package wj.retroaction.app.activity.main_module.adapter.home;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.event.Event_Home;
import com.android.businesslibrary.share.ShareToThirdPartUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.main_module.bean.home.RecommendBannerBean;

class HomeFriendHouseAdapter$1
  implements View.OnClickListener
{
  /**
   * Describes the onClick execution. It is set once during class initialization and shared by
   * every tap.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final HomeFriendHouseAdapter adapter;
  final RecommendBannerBean item;
  
  static
  {
    ajc$preClinit();
  }
  
  HomeFriendHouseAdapter$1(HomeFriendHouseAdapter adapter, RecommendBannerBean item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("HomeFriendHouseAdapter.java", HomeFriendHouseAdapter$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.main_module.adapter.home.HomeFriendHouseAdapter$1", "android.view.View", "v", "", "void"), 77);
  }
  
  // Click body, run by the aspect closure
  static final void onClick_aroundBody0(HomeFriendHouseAdapter$1 listener, View v, JoinPoint point)
  {
    // Written before the jump, so this shared static field already holds this item's id when
    // jumpActionHome runs. Each tap overwrites the value left by the previous one.
    ShareToThirdPartUtil.mFrom_id = listener.item.getId();
    Event_Home.jumpActionHome(listener.adapter.mContext, listener.item.getBanner_type(), listener.item.getUrl(), listener.item.getTitle());
    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_HouseSpecial_click", listener.item.getBanner_id());
  }
  
  // Routes the click through AllClickSingleAspect's around advice
  public void onClick(View v)
  {
    try
    {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
      AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
      Object[] state = { this, v, point };
      aspect.aroundSingleClick(new HomeFriendHouseAdapter$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  /**
   * The erased cast rethrows the original Throwable as is, checked or not. The return type only
   * lets the caller write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
