/*
 * Handles taps on a POI row in the search results. SimpleOnItemClick wraps the call in a join
 * point and passes it to AllClickSingleAspect through FindHouseSearchActivity$2$AjcClosure1. The
 * body, SimpleOnItemClick_aroundBody0, turns the tapped PoiItem into a LocationIntentBean and
 * routes it by the activity's cmdFrom: it opens the company list directly or by router, or it
 * returns the choice to the caller with setResult and finishes. The body reads the activity's
 * package-level fields et_search, adapter, cmdFrom, fromCommuterListActivity and mContext.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.JsonUtil;
import com.android.baselibrary.util.KeyBoardUtils;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.findhouse.LocationIntentBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 搜索结果列表的点击监听
 */
class FindHouseSearchActivity$2 extends OnItemClickListener {
    private static JoinPoint.StaticPart itemClickStaticPart = null;
    /**
     * The owning activity is read at click time, so the body sees whichever adapter the activity
     * currently holds.
     */
    final FindHouseSearchActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FindHouseSearchActivity.java", FindHouseSearchActivity$2.class);
        itemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "SimpleOnItemClick",
                        "wj.retroaction.activity.app.findhouse_module.page.FindHouseSearchActivity$2",
                        "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int", "a:view:position", "",
                        "void"), 130);
    }

    FindHouseSearchActivity$2(FindHouseSearchActivity activity) {
        super();
        this.activity = activity;
    }

    static final void SimpleOnItemClick_aroundBody0(FindHouseSearchActivity$2 listener, BaseQuickAdapter quickAdapter, View view,
            int position, JoinPoint point) {
        FindHouseSearchActivity activity = listener.activity;
        // The tapped title replaces the search text before any navigation happens.
        activity.et_search.setText(activity.adapter.getItem(position).getTitle());
        PoiItem poiItem = activity.adapter.getItem(position);
        LatLonPoint latLonPoint = poiItem.getLatLonPoint();      // 封装了经纬度信息
        // This bean carries latitude, longitude and title; case 111 may also add the radius.
        LocationIntentBean afterSearchBean = new LocationIntentBean();
        afterSearchBean.setLatitude(latLonPoint.getLatitude());
        afterSearchBean.setLongitude(latLonPoint.getLongitude());
        afterSearchBean.setTitle(poiItem.getTitle());
        // cmdFrom comes from the KEY_INTENT_ACTIVITY extra read in initIntent. It is 0 when that
        // extra is absent, which lands in default, so only the keyboard is closed.
        switch (activity.cmdFrom) {
            case 100:
                Bundle bundle = new Bundle();
                bundle.putSerializable("location", afterSearchBean);
                bundle.putString("KEY_INTENT_ACTIVITY", "company");
                afterSearchBean.setTitle(poiItem.getTitle());
                // CompanyListActivity receives the bean under location, with KEY_INTENT_ACTIVITY
                // set to company.
                activity.openActivity(CompanyListActivity.class, bundle);
                // 结束当前页面
                activity.finish();
                // finish only schedules the close, so the analytics call and the keyboard close
                // below still run.
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CompanySearchResult_Company_click", poiItem.getTitle());
                break;
            case 101:
                Intent searchIntent = new Intent();
                Bundle bundleKouSuan = new Bundle();
                // The bean goes as JSON text in the location query parameter of the router URI,
                // and this page stays open.
                String expSerialStr = JsonUtil.beanToJson(afterSearchBean);
                RouterUtil.openActivityByRouter(activity.mContext, "scheme://findhouse/company_list_activity?command=company&location=" + expSerialStr);
                break;
            case 110:
                Intent backIntent = new Intent();
                Bundle backBundle = new Bundle();
                // The raw PoiItem goes back under POIITEM, so the caller receives it as a
                // Parcelable rather than as a LocationIntentBean.
                backBundle.putParcelable("POIITEM", activity.adapter.getItem(position));
                backIntent.putExtras(backBundle);
                activity.setResult(Activity.RESULT_OK, backIntent);
                // 结束当前页面
                activity.finish();
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "commuting_Site_click", poiItem.getTitle());
                break;
            // 从通勤范围列表选择新通勤范围
            case 111:
                Intent backIntent2 = new Intent();
                Bundle backBundle2 = new Bundle();
                // This is null unless initIntent read a distance extra; without it, no radius is
                // set on the returned location.
                if (activity.fromCommuterListActivity != null) {
                    // 保留通勤范围的半径
                    afterSearchBean.setRadius(activity.fromCommuterListActivity.getRadius());
                }
                backBundle2.putSerializable("location", afterSearchBean);
                backBundle2.putString("KEY_INTENT_ACTIVITY", "company");
                backIntent2.putExtras(backBundle2);
                activity.setResult(Activity.RESULT_OK, backIntent2);
                // 结束当前页面
                activity.finish();
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "通勤找房列表", poiItem.getTitle());
                break;
            default:
                break;
        }
        // This runs for every cmdFrom, including values no case matches.
        KeyBoardUtils.closeKeybord(activity.et_search, activity.mContext);
    }

    @Override
    public void SimpleOnItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // 点击交由 AllClickSingleAspect 切面处理
        try {
            // The position is boxed with Conversions.intObject because the join point arguments
            // and the closure state are Object arrays.
            JoinPoint point = Factory.makeJP(itemClickStaticPart, this, this,
                    new Object[]{quickAdapter, view, Conversions.intObject(position)});
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, quickAdapter, view, Conversions.intObject(position), point};
            aspect.aroundSingleClick(new FindHouseSearchActivity$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect leaves unwrapped, as in the cancel listener.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
