/*
 * Lets the user pick a company location, either from hot-search tags loaded through the presenter
 * or from a keyword POI search, and then opens the company list page with that location as JSON.
 * initUiAndListener binds the views, builds the result adapter and asks the presenter for hot
 * searches. getHotSearchSuccess passes them to initTag, which fills the tag layout and the data
 * list that tag clicks index into. Pressing send or enter clears poiItems, resets currentPage and
 * starts an asynchronous query in getInfo. Its results arrive in onPoiSearched and are added to
 * the adapter.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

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
import com.android.baselibrary.BuildConfigUtil;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.JsonUtil;
import com.android.baselibrary.util.KeyBoardUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.bean.findhouse.HotSearchBean;
import com.android.businesslibrary.bean.findhouse.LocationIntentBean;
import com.android.businesslibrary.util.LocalConvterUtil;
import com.android.businesslibrary.widget.dropdownmenu.FlowTagLayout;
import com.android.businesslibrary.widget.dropdownmenu.OnTagClickListener;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.adapter.FindHouseSearchAdapter;
import wj.retroaction.app.activity.findhouse_module.findhouse.adapter.FindHouseTagAdapter;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.DaggerFindHouseComponent;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.FindHouseModule;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHouseByCompanyPresenter;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.IFindHouseByCompanyView;

/**
 * @Description: 搜索框
 */
@IshangzuApi(openAnimation = 0x04)
@Router("ishangzu://findhouse/findhouse_by_company_activity")
public class FindHouseByCompanyActivity extends BaseActivity<FindHouseByCompanyPresenter> implements IFindHouseByCompanyView, View.OnClickListener, PoiSearch.OnPoiSearchListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set by initInjector; initUiAndListener calls it straight away, so injection has to happen
     * first.
     */
    @Inject
    FindHouseByCompanyPresenter findHouseByCompanyPresenter;

    private static final String TAG = "CompanySearch_page";
    EditText et_search_bycompany;
    TextView tv_cancel_bycompany;
    FlowTagLayout findhouse_bycompany_tag;
    /**
     * Hot-search entries kept in the same order as the tags shown, because the tag click handler
     * looks entries up by tag position.
     */
    List<HotSearchBean.ObjBean> data = new ArrayList<>();
    RecyclerView rv_findhouse_search;
    LinearLayoutManager mLayoutManager;
    /**
     * Given to each new FindHouseSearchAdapter as its data list, and cleared before every new
     * keyword search.
     */
    List<PoiItem> poiItems = new ArrayList<>();

    LinearLayout ll_tags;

    FindHouseSearchAdapter adapter;

    PoiSearch.Query query;
    PoiSearch poiSearch;
    /**
     * Rows asked for per POI page; the same value is passed to adapter.openLoadMore.
     */
    final int PAGE_SIZE = 50;
    /**
     * Page number sent with each query. It is reset to 0 for a new keyword and on reload, and
     * onPoiSearched reads it to tell an empty first page from an empty later one.
     */
    int currentPage = 0;
    /**
     * Last submitted search text, kept so onReloadClicked can run the same query again.
     */
    private String keyword = "";


    @Override
    public void initInjector() {
        // Builds the component from the application component and a FindHouseModule bound to this
        // activity, then injects findHouseByCompanyPresenter.
        DaggerFindHouseComponent.builder().applicationComponent(getApplicationComponent()).findHouseModule(new FindHouseModule(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    @Override
    public void initUiAndListener() {
        et_search_bycompany = (EditText) $(R.id.et_search_bycompany);
        tv_cancel_bycompany = (TextView) $(R.id.tv_cancel_bycompany);
        findhouse_bycompany_tag = (FlowTagLayout) $(R.id.findhouse_bycompany_tag);
        rv_findhouse_search = (RecyclerView) $(R.id.rv_findhouse_search);
        ll_tags = (LinearLayout) $(R.id.ll_tags);

        // The adapter has to exist before any search, because both the item click listener and
        // onPoiSearched go through the adapter field.
        initAdapter();

        tv_cancel_bycompany.setOnClickListener(this);
        // Asks for hot searches of type COMPANY_NAME in the current city; the answer comes back
        // through getHotSearchSuccess or getHotSearchFail.
        findHouseByCompanyPresenter.getHotSearch(LocationManager.getCityCode(), "COMPANY_NAME", BuildConfigUtil.VERSION_NAME);
        findhouse_bycompany_tag.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // A tag whose entry lacks either coordinate does nothing on click; a non-empty
                // value that is not numeric makes Double.valueOf throw NumberFormatException.
                if (!StringUtils.isEmpty(data.get(position).getLatitude()) && !StringUtils.isEmpty(data.get(position).getLongitude())) {
                    LocationIntentBean locationIntentBean = new LocationIntentBean();
                    LatLng baiduLatlng = new LatLng(Double.valueOf(data.get(position).getLatitude()), Double.valueOf(data.get(position).getLongitude()));
                    // Hot-search coordinates go through LocalConvterUtil.coverToGaoDe before they
                    // are sent on, while POI result points below are used as returned.
                    LatLng gaodeLatlng = LocalConvterUtil.coverToGaoDe(baiduLatlng);
                    locationIntentBean.setLatitude(gaodeLatlng.latitude);
                    locationIntentBean.setLongitude(gaodeLatlng.longitude);
                    locationIntentBean.setTitle(data.get(position).getHot_word());

                    String location = JsonUtil.beanToJson(locationIntentBean);
                    // The JSON string is added to the router URL as the location parameter, next
                    // to command=company.
                    RouterUtil.openActivityByRouter(mContext, "ishangzu://findhouse/company_list_activity?command=company&location=" + location);
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CompanySearch_Companyclick", data.get(position).getHot_word());

                }
            }
        });


        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_findhouse_search.setLayoutManager(mLayoutManager);
        rv_findhouse_search.setHasFixedSize(true);

        rv_findhouse_search.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the activity's adapter field rather than the callback's parameter;
                // initAdapter replaces that field for each new search.
                et_search_bycompany.setText(FindHouseByCompanyActivity.this.adapter.getItem(position).getTitle());
                PoiItem poiItem = FindHouseByCompanyActivity.this.adapter.getItem(position);
                LatLonPoint latLonPoint = poiItem.getLatLonPoint();

                LocationIntentBean locationIntentBean = new LocationIntentBean();
                locationIntentBean.setLatitude(latLonPoint.getLatitude());
                locationIntentBean.setLongitude(latLonPoint.getLongitude());
                locationIntentBean.setTitle(poiItem.getTitle());

                String location = JsonUtil.beanToJson(locationIntentBean);
                RouterUtil.openActivityByRouter(mContext, "ishangzu://findhouse/company_list_activity?command=company&location=" + location);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CompanySearchResult_Company_click", poiItem.getTitle());
                KeyBoardUtils.closeKeybord(et_search_bycompany, mContext);
            }
        });

        et_search_bycompany.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the IME send action or on an enter key event; event is null for plain
                // IME actions, which is why it is checked first.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    keyword = et_search_bycompany.getEditableText().toString();
                    // An empty box starts no search and leaves earlier results on screen.
                    if (StringUtils.isNotEmpty(keyword)) {
                        // A fresh adapter over the cleared poiItems and a currentPage of 0 must be
                        // in place before getInfo, because onPoiSearched adds to the adapter and
                        // checks currentPage.
                        initAdapter();
                        poiItems.clear();
                        adapter.notifyDataSetChanged();
                        currentPage = 0;
                        showDialogLoading();
                        getInfo(keyword, currentPage);
                    }
                }
                // Returning false lets the editor also run its default handling of the action.
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel_bycompany) {
            KeyBoardUtils.closeKeybord(et_search_bycompany, this.mContext);
            finish();
        }

    }

    /**
     * 初始化标签
     */
    private void initTag(List<HotSearchBean.ObjBean> strData) {
        // A new tag adapter is set each time, so a repeated hot-search result replaces the tags
        // instead of adding to them; data is refilled in the same order so positions still match.
        FindHouseTagAdapter<HotSearchBean.ObjBean> tagAdapter = new FindHouseTagAdapter<>(this);
        findhouse_bycompany_tag.setAdapter(tagAdapter);
        data.clear();
        data.addAll(strData);
        tagAdapter.onlyAddAll(strData);

    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {

        adapter = new FindHouseSearchAdapter(R.layout.findhouse_searchlist_item, poiItems);
        adapter.openLoadAnimation();
        adapter.openLoadMore(PAGE_SIZE);
        rv_findhouse_search.setAdapter(adapter);
    }

    private void getInfo(String keyword, int page) {
        String city = LocationManager.getCityName();
        // Searches POIs by keyword with an empty category string, limited to the city name from
        // LocationManager.
        query = new PoiSearch.Query(keyword, "", city);
        query.setPageSize(PAGE_SIZE);
        // The page comes from the currentPage field, not from the page argument.
        query.setPageNum(currentPage);
        // A new PoiSearch is made for each request with this activity as its listener, so results
        // return in onPoiSearched.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    @Override
    public String getActivityTag() {
        return TAG;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rv_findhouse_search);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // The loading dialog is hidden for any result code; for codes other than 1000 nothing else
        // changes, so the tags or earlier results stay on screen.
        hideDialogLoading();
        if (i == 1000) {
            ll_tags.setVisibility(View.GONE);
            rv_findhouse_search.setVisibility(View.VISIBLE);

            Log.e("test", "***********size=" + poiResult.getPois().size());
            if (poiResult.getPois().size() > 0) {
                refreshView();
                // A non-empty page first removes any footer, then adds its POIs after the items
                // the adapter already holds.
                adapter.removeAllFooterView();
                adapter.addData(poiResult.getPois());
                adapter.notifyDataSetChanged();
            } else {
                // Example: a new keyword with no matches has currentPage 0 and shows the empty
                // view, while an empty later page ends loading and adds the not_loading footer.
                if (currentPage == 0) {//单独处理第一页返回空数据的情况
                    showEmptyView("暂无数据", R.mipmap.icon_no_date_baoxiu);
                } else {
                    adapter.loadComplete();
                    View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) rv_findhouse_search.getParent(), false);
                    adapter.addFooterView(view);
                }
            }

        }

    }

    @Override
    public void onReloadClicked() {
        // Repeats the last keyword from page 0 without clearing poiItems or rebuilding the adapter
        // here.
        currentPage = 0;
        refreshView();
        showDialogLoading();
        getInfo(keyword, currentPage);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {


    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    protected void onDestroy() {
        // Closes the soft keyboard, which may still be open over the search box, before teardown.
        KeyBoardUtils.closeKeybord(et_search_bycompany, mContext);
        super.onDestroy();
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
    protected FindHouseByCompanyPresenter getChildPresenter() {
        return findHouseByCompanyPresenter;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Moves the cursor to the end of the current text whenever the page pauses.
        et_search_bycompany.setSelection(et_search_bycompany.getText().length());
    }

    @Override
    public void getHotSearchSuccess(Object obj) {
        // A null result leaves the tags as they are; a non-null one must be a HotSearchBean, or
        // the cast throws.
        if (obj != null) {
            HotSearchBean hotSearchBean = (HotSearchBean) obj;
            initTag(hotSearchBean.getObj());
        }
    }

    @Override
    public void getHotSearchFail(Object obj) {

    }
}
