/*
 * Handles a click on one home feature entry. onClick wraps the listener, the view and a new join
 * point in a closure and hands it to the single-click aspect. The closure's run calls
 * onClick_aroundBody0, which passes the entry's link type and URL to Event_Home.jumpActionHome and
 * then sends a tracking event picked by link URL. The static part that describes onClick is built
 * once when the class loads and is reused for every click.
 */
package wj.retroaction.app.activity.main_module.adapter.home;

import android.view.View;

import com.android.baselibrary.businessbean.CurrentLocationBean;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.event.Event_Home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.main_module.bean.home.ModuleFeatureBean;

class HomeFunctionAdapter$1 implements View.OnClickListener {
  /**
   * Set once in the static initializer and shared by every instance; onClick needs it to build
   * each join point.
   */
  private static JoinPoint.StaticPart clickStaticPart;
  final HomeFunctionAdapter adapter;
  final ModuleFeatureBean item;

  static {
    initStaticParts();
  }

  // Describes onClick for the single-click aspect
  private static void initStaticParts() {
    Factory factory = new Factory("HomeFunctionAdapter.java", HomeFunctionAdapter$1.class);
    clickStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick",
                    "wj.retroaction.app.activity.main_module.adapter.home.HomeFunctionAdapter$1", "android.view.View", "v",
                    "", "void"), 47);
  }

  HomeFunctionAdapter$1(HomeFunctionAdapter adapter, ModuleFeatureBean moduleFeatureBean) {
    this.adapter = adapter;
    this.item = moduleFeatureBean;
  }

  /**
   * Holds the real click work. It is static and takes the listener as a parameter so the closure
   * can call it with values from its state array. The join point is accepted but not read here.
   */
  static final void onClick_aroundBody0(HomeFunctionAdapter$1 listener, View v, JoinPoint joinPoint) {
    Event_Home.jumpActionHome(listener.adapter.mContext, listener.item.getLink_type(), listener.item.getLink_url(), "");

    //ga埋点
    switch (listener.item.getLink_url()) {
      case "shareHouse"://合租
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_HeHouse_click");
        break;
      case "entireHouse"://整租
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_ZhengHouse_click");
        break;
      case "brandHouse"://品牌公寓
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_BrandHouse_click");
        break;
      case "entrust"://我要委托
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_EntrustIcon_click");
        break;
      case "nearbyHouse"://附近房源
        // These defaults are kept when the current location has no address, so the event then
        // carries "经纬度:0.0,0.0;正在定位...".
        String locationDesc = "正在定位...";
        double longitude = 0.0;//经度
        double latitude = 0.0;//纬度
        CurrentLocationBean currentLocationBean = LocationManager.getCurrentLocation();
        // Example: address X at latitude 31.2, longitude 121.4 gives "经纬度:31.2,121.4;地名: X";
        // latitude is written before longitude.
        if (StringUtils.isNotEmpty(currentLocationBean.getAddress())) {
          locationDesc = currentLocationBean.getAddress();
          latitude = currentLocationBean.getLatitude();
          longitude = currentLocationBean.getLongitude();
          locationDesc = "地名: " + locationDesc;
        }

        //向GA发送数据
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_Near_click", "经纬度:" + latitude + "," + longitude + ";" + locationDesc);
        break;
    }
  }

  public void onClick(View v) {
    try {
      // The array order this, v, join point must match the indexes and casts in the closure's run.
      AllClickSingleAspect
              .aspectOf().aroundSingleClick(new HomeFunctionAdapter$1$AjcClosure1(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      // rethrow lets a checked throwable from the advice leave onClick even though onClick
      // declares none.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
    // return type only lets callers write throw.
    throw (T) thrown;
  }

}
