/*
 * Handles a click on one recommended house. onClick wraps the listener, the view and a join point
 * in a closure and passes it to the single-click aspect. The closure's run calls
 * onClick_aroundBody0, which opens the house detail route and sends a tracking event with the
 * house id. The static part for onClick is made once at class load.
 */
package wj.retroaction.app.activity.main_module.adapter.home;

import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.main_module.bean.home.RecommendHouseBean;

class HomeRecommendHouseAdapter$1 implements View.OnClickListener {
  private static JoinPoint.StaticPart clickStaticPart;
  final HomeRecommendHouseAdapter adapter;
  final RecommendHouseBean item;

  static {
    initStaticParts();
  }

  // Describes onClick for the single-click aspect
  private static void initStaticParts() {
    Factory factory = new Factory("HomeRecommendHouseAdapter.java", HomeRecommendHouseAdapter$1.class);
    clickStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick",
                    "wj.retroaction.app.activity.main_module.adapter.home.HomeRecommendHouseAdapter$1", "android.view.View",
                    "v", "", "void"), 87);
  }

  HomeRecommendHouseAdapter$1(HomeRecommendHouseAdapter homeRecommendHouseAdapter, RecommendHouseBean recommendHouseBean) {
    this.adapter = homeRecommendHouseAdapter;
    this.item = recommendHouseBean;
  }

  static final void onClick_aroundBody0(HomeRecommendHouseAdapter$1 listener, View v, JoinPoint joinPoint) {
    RouterUtil.openActivityByRouter(listener.adapter.mContext, "ishangzu://findhouse/findhouse_detail_activity?id=" + listener.item.getId() + "&houseDetail=" + listener.item.getRentType());
    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_House_click", listener.item.getId());
  }

  public void onClick(View v) {
    try {
      // The array order this, v, join point must match the indexes and casts in the closure's run.
      AllClickSingleAspect.aspectOf().aroundSingleClick(new HomeRecommendHouseAdapter$1$AjcClosure1(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased, so the original throwable is rethrown as it is, without being wrapped.
    throw (T) thrown;
  }
}
