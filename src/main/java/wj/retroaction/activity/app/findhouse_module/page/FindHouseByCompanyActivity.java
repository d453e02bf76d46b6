/*
 * Lets the user pick a workplace location, either from preset company tags for the current city or
 * from a keyword search through the AMap POI search, then opens the company list page with that
 * location serialised as JSON. Keyword searches are asynchronous: the editor action clears the
 * result list, shows a loading dialog and calls getInfo, and onPoiSearched later fills the adapter
 * or shows an empty view or end footer. Cancel clicks and result-row taps do not act directly.
 * Each builds a join point and a closure for AllClickSingleAspect, and the real work sits in the
 * static handleCancelClick and handleSearchItemClick, which only the closures' run methods call.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.CompanyBean;
import com.android.baselibrary.util.CompanyCoordinate;
import com.android.baselibrary.util.JsonUtil;
import com.android.baselibrary.util.KeyBoardUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.findhouse.LocationIntentBean;
import com.android.businesslibrary.util.LocalConvterUtil;
import com.android.businesslibrary.widget.dropdownmenu.FlowTagLayout;
import com.android.businesslibrary.widget.dropdownmenu.OnTagClickListener;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.findhouse_module.adapter.FindHouseSearchAdapter;
import wj.retroaction.activity.app.findhouse_module.adapter.FindHouseTagAdapter;
import wj.retroaction.activity.app.findhouse_module.presenter.FindHouseByCompanyPresenter;
import wj.retroaction.activity.app.findhousemodule.R;

/**
 * The type Find house by company activity.
 */
@Router("scheme://findhouse/findhouse_by_company_activity")
@IshangzuApi(openAnimation = 4)
public class FindHouseByCompanyActivity extends BaseActivity<FindHouseByCompanyPresenter> implements View.OnClickListener, PoiSearch.OnPoiSearchListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * The Ll tags.
     */
    LinearLayout ll_tags;
    /**
     * The Rv findhouse search.
     */
    RecyclerView rv_findhouse_search;
    /**
     * The Tv cancel bycompany.
     */
    TextView tv_cancel_bycompany;
    /**
     * The Et search bycompany.
     */
    EditText et_search_bycompany;
    /**
     * The Adapter.
     */
    FindHouseSearchAdapter adapter;
    /**
     * The Data.
     */
    List<CompanyBean> data;
    private final static String TAG = "CompanySearch_page";

    /**
     * Describes the execution of onClick; onClick pairs it with the clicked View to build each
     * join point.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;
    /**
     * Describes the row-tap callback; SimpleOnItemClick pairs it with the adapter, view and boxed
     * position to build each join point.
     */
    private static final JoinPoint.StaticPart searchItemClickStaticPart;

    // Join point descriptors handed to the single-click aspect
    static {
        // Both descriptors are built once, at class load, and shared by every click, so each click
        // only adds a makeJP call.
        Factory factory = new Factory("FindHouseByCompanyActivity.java", FindHouseByCompanyActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.activity.app.findhouse_module.page.FindHouseByCompanyActivity", "android.view.View",
                        "v", "", "void"), 185);
        Factory itemFactory = new Factory("FindHouseByCompanyActivity.java", FindHouseByCompanyActivity.class);
        searchItemClickStaticPart = itemFactory.makeSJP("method-execution",
                itemFactory.makeMethodSig("1", "SimpleOnItemClick",
                        "wj.retroaction.activity.app.findhouse_module.page.FindHouseByCompanyActivity$2",
                        "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int", "a:view:position", "",
                        "void"), 143);
    }

    /**
     * The Findhouse bycompany tag.
     */
    FlowTagLayout findhouse_bycompany_tag;
    /**
     * The M layout manager.
     */
    LinearLayoutManager mLayoutManager;
    /**
     * The Poi search.
     */
    PoiSearch poiSearch;
    /**
     * The Query.
     */
    PoiSearch.Query query;
    /**
     * The Poi items.
     */
    List<PoiItem> poiItems = new ArrayList<>();

    /**
     * The constant PAGE_SIZE.
     */
    final int PAGE_SIZE = 50;

    /**
     * The Current page.
     */
    int currentPage = 0;

    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // Hides the toolbar that onTitleClickListen serves; leaving the page goes through the
        // cancel view and handleCancelClick.
        setToolBarVisible(View.GONE);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.findhouse_bycompany;
    }


    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initUiAndListener() {
        // Views are looked up before initAdapter and initTag, because both of those methods use
        // rv_findhouse_search and findhouse_bycompany_tag.
        et_search_bycompany = (EditText) $(R.id.et_search_bycompany);
        tv_cancel_bycompany = (TextView) $(R.id.tv_cancel_bycompany);
        findhouse_bycompany_tag = (FlowTagLayout) $(R.id.findhouse_bycompany_tag);
        rv_findhouse_search = (RecyclerView) $(R.id.rv_findhouse_search);
        ll_tags = (LinearLayout) $(R.id.ll_tags);
        initAdapter();
        // initTag fills data, which the tag listener below indexes by position, so it must run
        // before any tag can be tapped.
        initTag();
        tv_cancel_bycompany.setOnClickListener(this);
        findhouse_bycompany_tag.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                LocationIntentBean locationIntentBean = new LocationIntentBean();
                // Reads the company's stored latitude and longitude at the tapped index and
                // converts them with LocalConvterUtil.coverToGaoDe, so the next page receives the
                // converted coordinate.
                LatLng baiduLatlng = new LatLng(data.get(position).getLatitude_y(), data.get(position).getLongitude_x());
                LatLng gaodeLatlng = LocalConvterUtil.coverToGaoDe(baiduLatlng);
                locationIntentBean.setLatitude(gaodeLatlng.latitude);
                locationIntentBean.setLongitude(gaodeLatlng.longitude);
                locationIntentBean.setTitle(data.get(position).getCityName());
                // The bean is serialised to JSON and appended as-is to the router query string as
                // the location parameter.
                String location = JsonUtil.beanToJson(locationIntentBean);
                RouterUtil.openActivityByRouter(mContext, "scheme://findhouse/company_list_activity?command=company&location=" + location);
                // Logs the tap, using the company's city name as the event value.
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CompanySearch_Companyclick", data.get(position).getCityName());

            }
        });
        mLayoutManager = new LinearLayoutManager(this);
        //设置RecyclerView的方向
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_findhouse_search.setLayoutManager(mLayoutManager);
        //设置固定大小
        rv_findhouse_search.setHasFixedSize(true);
        // Row taps arrive here with the adapter position; the call is wrapped so that
        // AllClickSingleAspect decides whether handleSearchItemClick runs.
        rv_findhouse_search.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Routed through the single-click aspect
                try {
                    // The join point records this listener as both this and target, with the
                    // position boxed because the argument array holds objects.
                    JoinPoint point = Factory.makeJP(searchItemClickStaticPart, this, this,
                            new Object[]{baseQuickAdapter, view, Conversions.intObject(position)});
                    AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
                    // The state order must match the casts in
                    // FindHouseByCompanyActivity$ItemClickClosure.run (activity, adapter, view,
                    // boxed position, join point); any mismatch fails with a ClassCastException
                    // when run is called.
                    Object[] state = {FindHouseByCompanyActivity.this, baseQuickAdapter, view, Conversions.intObject(position), point};
                    aspect.aroundSingleClick(new FindHouseByCompanyActivity$ItemClickClosure(state).linkClosureAndJoinPoint(69648));
                } catch (Throwable thrown) {
                    // rethrow lets any Throwable from the aspect, checked or not, leave this
                    // listener unchanged without being declared.
                    throw rethrow(thrown);
                }
            }
        });
        et_search_bycompany.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the IME send action or, when a key event is present, on Enter; event
                // can be null for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // keyword is stored before the empty check, so onReloadClicked later reuses
                    // whatever text was last read here, even empty text.
                    keyword = et_search_bycompany.getEditableText().toString();
                    if (StringUtils.isNotEmpty(keyword)) {
                        // A fresh adapter is bound over the same poiItems list, which is then
                        // cleared and redrawn so old results vanish before the new query returns.
                        // currentPage is reset to 0 so that an empty result shows the empty view
                        // rather than the end footer.
                        initAdapter();
                        poiItems.clear();
                        adapter.notifyDataSetChanged();
                        currentPage = 0;
                        showDialogLoading();
                        getInfo(keyword, currentPage);

                    }


                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // for it still runs.
                return false;
            }
        });

    }

    /**
     * Runs only through the item closure. position indexes the adapter's items, and the tapped
     * title is copied into the search box. The company list then opens with that POI's coordinate,
     * which, unlike in the tag path, is passed without conversion.
     */
    static final void handleSearchItemClick(FindHouseByCompanyActivity activity, BaseQuickAdapter baseQuickAdapter,
            View view, int position, JoinPoint point) {
        activity.et_search_bycompany.setText(activity.adapter.getItem(position).getTitle());
        PoiItem poiItem = activity.adapter.getItem(position);
        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
        LocationIntentBean locationIntentBean = new LocationIntentBean();
        locationIntentBean.setLatitude(latLonPoint.getLatitude());
        locationIntentBean.setLongitude(latLonPoint.getLongitude());
        locationIntentBean.setTitle(poiItem.getTitle());
        String location = JsonUtil.beanToJson(locationIntentBean);
        RouterUtil.openActivityByRouter(activity.mContext, "scheme://findhouse/company_list_activity?command=company&location=" + location);
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CompanySearchResult_Company_click", poiItem.getTitle());
        // The keyboard is closed last, after the router call has been made.
        KeyBoardUtils.closeKeybord(activity.et_search_bycompany, activity.mContext);
    }

    /**
     * Reached only through the click closure; only the cancel view reacts, and any other view id
     * does nothing.
     */
    static final void handleCancelClick(FindHouseByCompanyActivity activity, View v, JoinPoint point) {
        if (v.getId() == R.id.tv_cancel_bycompany) {
            KeyBoardUtils.closeKeybord(activity.et_search_bycompany, activity.mContext);
            activity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Routed through the single-click aspect
        try {
            // A new join point is made for each click, carrying v as its only argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, v, point};
            // The handler body lives in handleCancelClick, so it runs only when the aspect calls
            // the closure's run.
            aspect.aroundSingleClick(new FindHouseByCompanyActivity$OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void initTag() {
        FindHouseTagAdapter<CompanyBean> tagAdapter = new FindHouseTagAdapter<CompanyBean>(this);
        findhouse_bycompany_tag.setAdapter(tagAdapter);
        // Preset companies come from CompanyCoordinate for LocationManager's current city code;
        // the same list is kept in data for the tag listener.
        data = CompanyCoordinate.getCompanyByCityCode(LocationManager.getCityCode());
        tagAdapter.onlyAddAll(data);
    }

    private void initAdapter() {
        // Each call replaces the adapter but hands it the shared poiItems list; load-more is
        // opened with PAGE_SIZE, which is 50.
        adapter = new FindHouseSearchAdapter(R.layout.findhouse_searchlist_item, poiItems);
        adapter.openLoadAnimation();
        adapter.openLoadMore(PAGE_SIZE);
        rv_findhouse_search.setAdapter(adapter);
    }

    /**
     * 执行检索
     */
    private void getInfo(String keyword, int currentPage) {
        String city = LocationManager.getCityName();
        // Searches for keyword with an empty type filter, limited to LocationManager's current
        // city name; setPageSize caps each page at 50 items. For example, a new search asks for
        // page 0 with up to 50 POIs.
        query = new PoiSearch.Query(keyword, "", city);
        //设置每页返回多少条Poiitem
        query.setPageSize(PAGE_SIZE);
        //设置查询页码
        query.setPageNum(currentPage);
        // A new PoiSearch is created for each query, and its results come back to onPoiSearched on
        // this activity.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    @Override
    public String getActivityTag() {
        return TAG;
    }

    @Override
    protected void onDestroy() {
        // The keyboard is closed before super.onDestroy, while the edit text still exists.
        KeyBoardUtils.closeKeybord(et_search_bycompany, mContext);
        super.onDestroy();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // The loading dialog is hidden first, whatever the result code.
        hideDialogLoading();
        // Only code 1000 is handled; for any other code the page keeps its current views.
        if (rCode == 1000) {
            // The first handled result swaps the preset tags for the result list.
            ll_tags.setVisibility(View.GONE);
            rv_findhouse_search.setVisibility(View.VISIBLE);
            Log.e("test", "***********size=" + result.getPois().size());
            if (result.getPois().size() > 0) {
                // On a non-empty page, any end footer left from an earlier empty page is removed
                // and the new POIs are appended.
                refreshView();
                adapter.removeAllFooterView();
                adapter.addData(result.getPois());
                adapter.notifyDataSetChanged();
            } else {
                // On an empty page at currentPage 0, the whole search has no hits, so the empty
                // view shows. Past page 0, loading is marked complete and an end footer is added.
                // For example, text with no matches at currentPage 0 gives the empty view.
                if (currentPage == 0) {
                    showEmptyView("暂无数据", R.mipmap.icon_no_date_baoxiu);
                } else {
                    adapter.loadComplete();
                    // The footer is inflated against the list's parent for its layout params but
                    // not attached there (false); addFooterView places it.
                    View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) rv_findhouse_search.getParent(), false);
                    adapter.addFooterView(view);
                }
            }

        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    protected View getLoadingTargetView() {
        // Returns the result list as this page's loading target.
        return findViewById(R.id.rv_findhouse_search);
    }

    @Override
    public void onReloadClicked() {
        // Reruns the last keyword from page 0 with the loading dialog shown.
        currentPage = 0;
        refreshView();
        showDialogLoading();
        getInfo(keyword, currentPage);
    }

    private String keyword = "";

    @Override
    protected void onPause() {
        super.onPause();

        // Puts the cursor at the end of the search text, for example after handleSearchItemClick
        // has filled in a title.
        et_search_bycompany.setSelection(et_search_bycompany.getText().length());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
