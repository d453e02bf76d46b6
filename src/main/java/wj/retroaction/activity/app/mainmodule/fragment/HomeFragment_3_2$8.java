/*
 * Closes the ad popup when its close icon is tapped, with the click routed through the
 * single-click aspect and a closure. Unlike the image listener it leaves adClick unset, so
 * onResume does not act on this close.
 */
package wj.retroaction.activity.app.mainmodule.fragment;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeFragment_3_2$8
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickJoinPoint = null;
  final HomeFragment_3_2 fragment;
  
  static
  {
    initJoinPoints();
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("HomeFragment_3_2.java", HomeFragment_3_2$8.class);
    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.mainmodule.fragment.HomeFragment_3_2$8", "android.view.View", "v", "", "void"), 664);
  }
  
  HomeFragment_3_2$8(HomeFragment_3_2 fragment)
  {
    this.fragment = fragment;
  }
  
  static final void onClickBody(HomeFragment_3_2$8 self, View view, JoinPoint joinPoint)
  {
    // Reads noticeDialog at click time, so it dismisses whichever popup showAdDialog stored last.
    self.fragment.noticeDialog.dismiss();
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
      // onClickBody runs only through the closure's run when the advice proceeds.
      aspect.aroundSingleClick(new HomeFragment_3_2$8$OnClickClosure(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // Sends any throwable on without wrapping, made possible by the erased cast.
    throw (T) thrown;
  }
}
