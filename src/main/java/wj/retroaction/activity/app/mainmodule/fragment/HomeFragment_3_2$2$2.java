/*
 * Handles the city dialog's close control: it logs a close event, dismisses the dialog and
 * restores the down arrow on the title, leaving the selected city unchanged. The click reaches
 * onClickBody only through the single-click aspect, which receives a closure holding this
 * listener, the view and a join point built from the static part prepared at class load.
 */
package wj.retroaction.activity.app.mainmodule.fragment;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.mainmodule.R;

class HomeFragment_3_2$2$2
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickJoinPoint = null;
  /**
   * The city-title listener that created this one; the dialog and arrow are reached through its
   * fragment.
   */
  final HomeFragment_3_2$2 owner;
  
  static
  {
    initJoinPoints();
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("HomeFragment_3_2.java", HomeFragment_3_2$2$2.class);
    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.mainmodule.fragment.HomeFragment_3_2$2$2", "android.view.View", "v", "", "void"), 408);
  }
  
  HomeFragment_3_2$2$2(HomeFragment_3_2$2 owner)
  {
    this.owner = owner;
  }
  
  static final void onClickBody(HomeFragment_3_2$2$2 self, View view, JoinPoint joinPoint)
  {
    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_CloseCity_click");
    // Reads mdialog at click time; each click on the city title replaces that field, and this
    // listener is created alongside the new instance.
    self.owner.fragment.mdialog.dismiss();
    // Undoes the up icon that was set when the dialog opened.
    self.owner.fragment.titlebar_iv_left.setBackgroundResource(R.mipmap.icon_pop_down);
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
      // The body runs only when the advice proceeds through this closure.
      aspect.aroundSingleClick(new HomeFragment_3_2$2$2$OnClickClosure(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to an erased T lets any throwable leave onClick as is.
    throw (T) thrown;
  }
}
