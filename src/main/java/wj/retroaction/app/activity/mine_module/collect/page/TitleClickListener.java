/*
 * Handles a tab title tap by routing it through AllClickSingleAspect's around advice rather than
 * doing the work directly. onClick packs itself, the view and a join point into a
 * TitleClickClosure and passes the linked join point to aroundSingleClick. The real work in
 * onClickAroundBody runs only when that advice proceeds: it moves the pager to the tapped tab and
 * sends an analytics event for tab 0 or 1.
 */
package wj.retroaction.app.activity.mine_module.collect.page;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TitleClickListener implements View.OnClickListener{
	final CollectNavigatorAdapter adapter;
	final int index;

	TitleClickListener(CollectNavigatorAdapter adapter,int index) {
		 this.adapter  =adapter;
		 this.index = index;
	}
  /**
   * Built once in the static initializer and shared by every click of every instance.
   */
  private static JoinPoint.StaticPart clickJoinPoint = null;
  static
  {
    preClinit();
  }
  
  private static void preClinit()
  {
    Factory factory = new Factory("MyCollectActivity.java", TitleClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.mine_module.collect.page.MyCollectActivity$1$1", "android.view.View", "v", "", "void"), 115);
  }



  static final void onClickAroundBody(TitleClickListener listener, View view, JoinPoint joinPoint)
  {
	  // Reaches the pager through adapter and activity, so view_pager must already be set by
	  // initUiAndListener.
	  ViewPager viewPager = listener.adapter.activity.view_pager;
	 viewPager.setCurrentItem(listener
			 .	index);
	  // Indexes other than 0 and 1 only switch the pager and send no event.
	  switch (listener.index)
	  {
	  case 0:
		  SendGaRequectUtil.getInstance()
				  .sendAppActionRequest(com.android.baselibrary.statistics.SendGaRequectUtil.getUid(), "Favorites_HouseTab_click");
		  return;
	  case 1:
		  SendGaRequectUtil.getInstance()
				  .sendAppActionRequest(com.android.baselibrary.statistics.SendGaRequectUtil.getUid(), "Favorites_ActivityTab_click");
		  return;
	  }
  }

  @Override
  public void onClick(View view)
  {
    try {
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);

		AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
		Object[] state = new Object[3];
		state[0] = this;
		state[1] = view;
		state[2] = joinPoint;

		TitleClickClosure closure = new TitleClickClosure(state);
		ProceedingJoinPoint linkedClosure = closure.linkClosureAndJoinPoint(69648);
		// Anything the advice throws, checked or not, is passed on unchanged by the catch below.
		aspect.aroundSingleClick(linkedClosure);
    } catch (Throwable thrown) {
		throw rethrow(thrown);
    }
  }

  // Rethrows any throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
