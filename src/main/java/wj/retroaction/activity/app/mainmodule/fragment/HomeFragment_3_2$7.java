/*
 * Handles a tap on the popup ad image. It routes to the ad target by page type and url, closes the
 * popup if it exists and hasExist passes, sets the fragment's adClick flag and logs the ad's
 * banner id. showAdDialog builds it with values read from the same ad data. The click reaches
 * onClickBody only through the single-click aspect's closure.
 */
package wj.retroaction.activity.app.mainmodule.fragment;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.event.Event_Home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.mainmodule.bean.home.Response_Ad;

class HomeFragment_3_2$7
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickJoinPoint = null;
  final HomeFragment_3_2 fragment;
  final String pageType;
  final String url;
  /**
   * Source of the logged banner id; page type and url were read from this same object.
   */
  final Response_Ad.ObjBean adData;
  
  static
  {
    initJoinPoints();
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("HomeFragment_3_2.java", HomeFragment_3_2$7.class);
    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.mainmodule.fragment.HomeFragment_3_2$7", "android.view.View", "v", "", "void"), 651);
  }
  
  HomeFragment_3_2$7(HomeFragment_3_2 fragment, String pageType, String url, Response_Ad.ObjBean adData)
  {
    this.fragment = fragment;
    this.pageType = pageType;
    this.url = url;
    this.adData = adData;
  }
  
  static final void onClickBody(HomeFragment_3_2$7 self, View view, JoinPoint joinPoint)
  {
    // The jump happens before the popup is closed.
    Event_Home.jumpAdBanner(self.fragment, self.pageType, self.url);
    if ((self.fragment.noticeDialog != null) && (self.fragment.hasExist())) {
      self.fragment.noticeDialog.dismiss();
    }
    // Set even if the popup was not dismissed above; onResume reads it and dismisses the popup
    // when the fragment comes back.
    self.fragment.adClick = true;
    // adData is non-null when the popup came from showAd, which opens it only for a non-null ad.
    SendGaRequectUtil.getInstance().sendAppActionRequest(self.fragment.mUserStorage.getUid(), "index_ADPopup_click", self.adData.getBanner_id());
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
      // The body is deferred to the advice; it does not run unless the advice proceeds.
      aspect.aroundSingleClick(new HomeFragment_3_2$7$OnClickClosure(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The original throwable propagates unchanged; the cast to T has no run-time check.
    throw (T) thrown;
  }
}
