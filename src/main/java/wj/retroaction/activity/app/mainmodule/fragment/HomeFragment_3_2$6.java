/*
 * Handles a tap on the home article card: if the bean it was built with holds at least one entry,
 * it jumps to the first entry's target and logs that entry's banner id. showArticle creates a new
 * instance each time it renders the card, so the listener always matches the bean on screen. The
 * click travels through the single-click aspect via a closure, and onClickBody runs when the
 * advice proceeds.
 */
package wj.retroaction.activity.app.mainmodule.fragment;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.HomeAdBean;
import com.android.businesslibrary.event.Event_Home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeFragment_3_2$6
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickJoinPoint = null;
  final HomeFragment_3_2 fragment;
  /**
   * The bean captured when the card was rendered; newer data replaces the whole listener rather
   * than this field.
   */
  final HomeAdBean adBean;
  
  static
  {
    initJoinPoints();
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("HomeFragment_3_2.java", HomeFragment_3_2$6.class);
    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.mainmodule.fragment.HomeFragment_3_2$6", "android.view.View", "v", "", "void"), 599);
  }
  
  HomeFragment_3_2$6(HomeFragment_3_2 fragment, HomeAdBean adBean)
  {
    this.fragment = fragment;
    this.adBean = adBean;
  }
  
  static final void onClickBody(HomeFragment_3_2$6 self, View view, JoinPoint joinPoint)
  {
    // Guards a null bean, a null list and an empty list; showArticle also checks that the first
    // element is non-null before attaching this listener.
    if ((self.adBean != null) && (self.adBean.getObj() != null) && (self.adBean.getObj().size() > 0))
    {
      Event_Home.jumpActionHome(self.fragment.mContext, (HomeAdBean.ObjBean)self.adBean.getObj().get(0));
      // Logs the same first entry that the jump used, so the banner id matches the target opened.
      SendGaRequectUtil.getInstance().sendAppActionRequest(self.fragment.mUserStorage.getUid(), "index_Article_click", ((HomeAdBean.ObjBean)self.adBean.getObj().get(0)).getBanner_id());
    }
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
      // Packing order this, view, join point must match the indexes run reads.
      aspect.aroundSingleClick(new HomeFragment_3_2$6$OnClickClosure(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // Erasure makes the cast a no-op, so checked throwables from the aspect pass through without a
    // throws clause.
    throw (T) thrown;
  }
}
