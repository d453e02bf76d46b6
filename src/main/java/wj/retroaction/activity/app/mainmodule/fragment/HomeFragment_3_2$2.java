/*
 * Opens the city picker when the title city is tapped. The body logs the tap, flips the title
 * arrow up and builds a new dialog from the fragment's cityList and the current title text. It
 * passes the dialog an item listener and a close listener, both owned by this instance, then shows
 * it. As with the other listeners, onClick only packs itself, the view and a join point into a
 * closure for the single-click aspect.
 */
package wj.retroaction.activity.app.mainmodule.fragment;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.widget.HomeCityDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.mainmodule.R;

class HomeFragment_3_2$2
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickJoinPoint = null;
  /**
   * Gives access to mContext, cityList, the title text and the mdialog field the nested listeners
   * dismiss.
   */
  final HomeFragment_3_2 fragment;
  
  static
  {
    initJoinPoints();
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("HomeFragment_3_2.java", HomeFragment_3_2$2.class);
    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.mainmodule.fragment.HomeFragment_3_2$2", "android.view.View", "v", "", "void"), 354);
  }
  
  HomeFragment_3_2$2(HomeFragment_3_2 fragment)
  {
    this.fragment = fragment;
  }
  
  static final void onClickBody(HomeFragment_3_2$2 self, View view, JoinPoint joinPoint)
  {
    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_ChangeCity_click");
    self.fragment.titlebar_iv_left.setBackgroundResource(R.mipmap.icon_pop_up);
    // A fresh dialog replaces mdialog on every click, so the nested listeners act on whichever
    // dialog was opened last.
    self.fragment.mdialog = new HomeCityDialog(self.fragment.mContext, R.style.dialog);
    // The current title text marks the selected city; both nested listeners get this instance as
    // owner so they can reach the fragment.
    self.fragment.mdialog.init(self.fragment.mContext, self.fragment.cityList, self.fragment.city.getText().toString(), new HomeFragment_3_2$2$1(self), new HomeFragment_3_2$2$2(self));
    // Shown only after init, so it appears already filled and wired.
    self.fragment.mdialog.show();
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
      // The join point records this listener as both this and target, with the clicked view as its
      // argument.
      aspect.aroundSingleClick(new HomeFragment_3_2$2$OnClickClosure(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // Throws the original throwable unwrapped; the RuntimeException return type only satisfies
    // throw rethrow(...).
    throw (T) thrown;
  }
}
