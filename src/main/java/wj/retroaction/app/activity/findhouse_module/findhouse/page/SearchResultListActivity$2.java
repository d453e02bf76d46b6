/*
 * Handles taps on rows of the activity's result list and sends each tap through
 * AllClickSingleAspect before any work is done. SimpleOnItemClick builds a join point from the
 * static part that is created once at class load. It packs its arguments into
 * SearchResultListActivity$2$AjcClosure1 and passes that closure to the aspect's around advice,
 * which is the only path to SimpleOnItemClick_aroundBody0. The body reads the activity's
 * mRecyclerView, mContext and mListInfoItem directly, so those must already be set when a tap
 * arrives.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class SearchResultListActivity$2 extends OnItemClickListener {
  /**
   * Filled in by the static initializer before any instance exists, then shared by every click.
   */
  private static JoinPoint.StaticPart simpleOnItemClickJoinPoint;
  final SearchResultListActivity activity;

  static {
    initJoinPointStaticParts();
  }

  SearchResultListActivity$2(final SearchResultListActivity argument) {
    this.activity = argument;
  }

  /**
   * Runs only when called through the closure's run(). The listener, adapter, view and position
   * are the values SimpleOnItemClick boxed earlier.
   */
  static final void SimpleOnItemClick_aroundBody0(SearchResultListActivity$2 argThis, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
    // A tap while the list is still dragging or flinging only halts the scroll, so stopping a
    // fling never opens a listing.
    if (argThis.activity.mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
      argThis.activity.mRecyclerView.stopScroll();
    } else {
      // position indexes mListInfoItem directly, so it must match the adapter's data index. The
      // route carries that item's id and its rent type.
      RouterUtil.openActivityByRouter(argThis.activity.mContext, "ishangzu://findhouse/findhouse_detail_activity?id=" + argThis.activity.mListInfoItem.get(position).getId() + "&houseDetail=" + argThis.activity.mListInfoItem.get(position).getRentType());
      // Logs the tapped listing's id under the list-click analytics action.
      SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"HouseList_House_click",argThis.activity.mListInfoItem.get(position).getId());
    }
  }

  @Override
  public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position){
    try {
      // The position is boxed because join point arguments travel as an Object array.
      JoinPoint joinPoint = Factory.makeJP(simpleOnItemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
      AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
      Object[] args = new Object[]{this, adapter, view, Conversions.intObject(position), joinPoint};
      // The order in this array must match the casts in
      // SearchResultListActivity$2$AjcClosure1.run.
      aspect.aroundSingleClick(new SearchResultListActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Any Throwable from the advice, checked or not, is passed on unchanged through rethrow.
      throw rethrow(throwable);
    }
  }

  private static void initJoinPointStaticParts() {
    Factory factory = new Factory("SearchResultListActivity.java", SearchResultListActivity$2.class);
    // Describes SimpleOnItemClick as the execution of a public void method, with its parameter
    // types and names. The aspect sees this signature through the join point.
    simpleOnItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "SimpleOnItemClick", "wj.retroaction.app.activity.findhouse_module.findhouse.page.SearchResultListActivity$2", "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 224);
  }

  // 不声明地重新抛出受检异常
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked exception escape without a throws clause. The
    // RuntimeException return type is never reached; it only allows callers to write throw
    // rethrow(...).
    throw (T) thrown;
  }
}
