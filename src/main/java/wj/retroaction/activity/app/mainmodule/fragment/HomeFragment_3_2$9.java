/*
 * Handles a tap on the latest-product card: when its bean has at least one entry, it opens the
 * first entry's target and logs that entry's banner id as a product-article click.
 * showInfo_product creates it with the bean it just drew, replacing the previous listener on the
 * card. The click is wrapped in a join point and closure for the single-click aspect, and
 * onClickBody is reached through the closure.
 */
package wj.retroaction.activity.app.mainmodule.fragment;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.HomeAdBean;
import com.android.businesslibrary.event.Event_Home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeFragment_3_2$9
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickJoinPoint = null;
  final HomeFragment_3_2 fragment;
  /**
   * The product bean captured at render time; only its first entry is ever used.
   */
  final HomeAdBean bean;
  
  static
  {
    initJoinPoints();
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("HomeFragment_3_2.java", HomeFragment_3_2$9.class);
    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.mainmodule.fragment.HomeFragment_3_2$9", "android.view.View", "v", "", "void"), 716);
  }
  
  HomeFragment_3_2$9(HomeFragment_3_2 fragment, HomeAdBean bean)
  {
    this.fragment = fragment;
    this.bean = bean;
  }
  
  static final void onClickBody(HomeFragment_3_2$9 self, View view, JoinPoint joinPoint)
  {
    // A null bean, a null list or an empty list skips both the jump and the log call.
    if ((self.bean != null) && (self.bean.getObj() != null) && (self.bean.getObj().size() > 0))
    {
      Event_Home.jumpActionHome(self.fragment.mContext, (HomeAdBean.ObjBean)self.bean.getObj().get(0));
      // Uses the fragment's injected storage for the uid, unlike the city listeners, which use a
      // static getter.
      SendGaRequectUtil.getInstance().sendAppActionRequest(self.fragment.mUserStorage.getUid(), "index_HouseArticle_click", ((HomeAdBean.ObjBean)self.bean.getObj().get(0)).getBanner_id());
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
      // The join point holds this listener as this and target and the view as its argument.
      aspect.aroundSingleClick(new HomeFragment_3_2$9$OnClickClosure(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is erased, so the throwable leaves unchanged and needs no throws clause.
    throw (T) thrown;
  }
}
