/*
 * Lets the user search places by keyword through the PoiSearch service, limited to the current
 * city, and hands the chosen result on to a screen picked by the cmdFrom code from the launching
 * intent. Pressing send or enter resets the list and page to 0 and starts an asynchronous query.
 * onPoiSearched fills the adapter, and scrolling to the end calls onLoadMoreRequested, which moves
 * to the next page. The keyword, currentPage and poiItems fields are shared by the search, retry
 * and load-more paths. Cancel and item clicks pass through AllClickSingleAspect by way of closures
 * that call the static body methods.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import com.android.baselibrary.util.JsonUtil;
import com.android.baselibrary.util.KeyBoardUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.findhouse.LocationIntentBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.adapter.FindHouseSearchAdapter;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHouseSearchPresenter;

/**
 * 地址搜索页面
 */

@IshangzuApi(
        openAnimation = 4
)
public class FindHouseSearchActivity extends BaseActivity<FindHouseSearchPresenter> implements PoiSearch.OnPoiSearchListener, BaseQuickAdapter.RequestLoadMoreListener{
    /**
     * Also returned by getActivityTag as this page's tag.
     */
    private static final String TAG = "CompanySearchResult_page";
    FindHouseSearchAdapter adapter;
    EditText et_search;
    TextView tv_cancel;
    RecyclerView rv_findhouse_search;
    private ProgressDialog progressDialog;
    PoiSearch.Query query;//poi查询
    PoiSearch poiSearch;//poi搜索
    /**
     * Holds the last submitted text, so retry and load-more repeat the same search.
     */
    private String keyword = "";//poi搜索关键字
    /**
     * A 0-based page index passed to setPageNum; the value 0 also selects the first-page branches
     * in onPoiSearched.
     */
    int currentPage = 0;//当前的页数
    /**
     * Every adapter built by initAdapter wraps this same list; the enter handler clears it before
     * a new search.
     */
    List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Serves both as the query page size and as the load-more threshold, so both agree on what a
     * full page is.
     */
    final int PAGE_SIZE = 50;
    private boolean isErr = false;
    /**
     * Defaults to 0 when the extra is absent, which matches no case in the item-click switch.
     */
    int cmdFrom;//地址搜索页面要返回到那个页面
    /**通勤找房 列表其他页面跳转到此页面传过来的值*/
    LocationIntentBean fromCommuterListActivity;
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {//搜索回调方法
        // The loading dialog is hidden before rCode is checked, so a failed search also dismisses
        // it.
        hideDialogLoading();
        // Code 1000 fills the list; any other result code shows an error on the first page or
        // ends the load-more on later pages.
        if (rCode == 1000) {
            Log.e("test", "***********size=" + result.getPois().size());
            // A non-empty page is appended; removing footers first drops any end-of-list footer
            // that an earlier empty page added.
            if (result.getPois().size() > 0) {
                refreshView();//刷新视图
                adapter.removeAllFooterView();//刷新前移除footview
                adapter.addData(result.getPois());
                adapter.notifyDataSetChanged();
            } else {
                if (currentPage == 0)//第一页没有数据
                    showEmptyView("暂无数据", R.mipmap.icon_no_date_baoxiu);
                else {//不是第一页
                    adapter.loadComplete();
                    // The footer is inflated with the list's parent for layout params but not
                    // attached (false); addFooterView then adds it as the end-of-results marker.
                    View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) rv_findhouse_search.getParent(), false);
                    adapter.addFooterView(view);
                }
            }
        } else if (currentPage == 0) {
            // A failed first page replaces the list area with an error view; a failed later page
            // only stops the load-more spinner and shows a toast.
            showNetError("加载失败", R.mipmap.icon_no_date_baoxiu);
        } else {
            adapter.loadComplete();
            Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Single-item lookups are not used; only keyword searches report back here.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {}

    @Override
    public void onReloadClicked() {//点击重新加载
        // Retry restarts at page 0 with the last keyword. The dialog is shown before the async
        // call so that hideDialogLoading in onPoiSearched pairs with it.
        currentPage = 0;
        refreshView();//刷新视图
        showDialogLoading();
        getInfo(keyword, currentPage);
    }

    @Override
    protected View getLoadingTargetView() {//实现加载
        // The list view is the area that the loading, empty and error views cover.
        return findViewById(R.id.rv_findhouse_search);
    }


    @Override
    protected int getLayoutView() {
        return R.layout.findhouse_search;
    }

    @Override
    public void initInjector() {

    }


    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // The shared toolbar is hidden; this page has its own search box and cancel text.
        setToolBarVisible(View.GONE);
    }

    @Override
    public void initUiAndListener() {
        et_search = (EditText) $(R.id.et_search);
        tv_cancel = (TextView) $(R.id.tv_cancel);
        rv_findhouse_search = (RecyclerView) $(R.id.rv_findhouse_search);
        initAdapter();
        initIntent();
        // The launching intent must carry extras. The box is prefilled from "destination" with the
        // cursor at its end, but no search runs until the user submits.
        Bundle bundle = getIntent().getExtras();
        String content = bundle.getString("destination");
        et_search.setText(content);
        et_search.setSelection(et_search.getText().length());
        tv_cancel.setOnClickListener(new CancelClickListener(this));

        // 使用LinearLayoutManager
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_findhouse_search.setLayoutManager(mLayoutManager);
        rv_findhouse_search.setHasFixedSize(true);
        // 处理点击事件
        rv_findhouse_search.addOnItemTouchListener(new ItemClickListener(this));
        // 设置Editext的搜索功能
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Matches the IME send action or a hardware enter key-down; the key-up of the same
                // press does not match, so one press submits once. Returning false leaves the
                // event to default handling.
                if (i == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {//注册回车事件
                    keyword = et_search.getEditableText().toString();
                    // Empty text does nothing. Otherwise, for example with "park": a new adapter
                    // is built, the old results are cleared, currentPage becomes 0, and page 0 of
                    // "park" is requested.
                    if (StringUtils.isNotEmpty(keyword)) {//值不为空
                        initAdapter();
                        poiItems.clear();//清空上一次数据
                        adapter.notifyDataSetChanged();
                        currentPage = 0;
                        showDialogLoading();
                        getInfo(keyword, currentPage);
                    }
                }
                return false;
            }
        });
    }
    //初始化下拉列表
    LinearLayoutManager mLayoutManager;
    /**
     * Only code 111 reads the LocationIntentBean in "distance"; its radius is later copied into
     * the picked result.
     */
    private void initIntent() {
        if (getIntent() != null) {
            cmdFrom = getIntent().getIntExtra("KEY_INTENT_ACTIVITY", 0);
            if (cmdFrom == 111) {
                fromCommuterListActivity = (LocationIntentBean) getIntent().getSerializableExtra("distance");
            }
        }
    }
    @Override
    public void onLoadMoreRequested() {//加载更多
        // Increments before querying, so after page 0 the next request asks for page 1 with the
        // same keyword.
        currentPage++;
        getInfo(keyword, currentPage);
    }

    /**
     * 查询数据
     *
     * @param key
     */
    private void getInfo(String key, int page) {
        // The page number sent comes from the currentPage field, so callers set that field before
        // calling.
        String city = LocationManager.getCityName();
        // 第二个参数为POI搜索类型，此处不限；第三个参数为城市
        query = new PoiSearch.Query(key, "", city);
        //设置每页最多返回多少条poiitem
        query.setPageSize(PAGE_SIZE);
        //设置查询页码
        query.setPageNum(currentPage);
        // Each request builds a new PoiSearch with this activity as listener; the result comes
        // back in onPoiSearched.
        poiSearch = new PoiSearch(FindHouseSearchActivity.this, query);
        //设置poi搜索监听者
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索
    }



    private void initAdapter() {
        // Each call replaces the adapter on the list with a new one over poiItems, with load-more
        // opened at PAGE_SIZE and this activity as its listener.
        adapter = new FindHouseSearchAdapter(R.layout.findhouse_searchlist_item, poiItems);
        adapter.openLoadAnimation();//打开加载动画
        adapter.openLoadMore(PAGE_SIZE);//打开上拉加载更多
        adapter.setOnLoadMoreListener(this);
        rv_findhouse_search.setAdapter(adapter);
    }

    // 取消搜索
    static class CancelClickListener implements View.OnClickListener {
        /**
         * Static join-point description, built once by preClinit and reused for every click.
         */
        private static JoinPoint.StaticPart clickPoint = null;

        final FindHouseSearchActivity activity;

        static {
            // Runs when the class loads, so clickPoint is set before any onClick can use it.
            preClinit();
        }

        private static void preClinit() {
            Factory factory = new Factory("FindHouseSearchActivity.java", CancelClickListener.class);
            clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseSearchActivity$1", "android.view.View", "v", "", "void"), 114);
        }

        /**
         * Keeps the activity so the static body can reach its search box and finish it.
         */
        CancelClickListener(FindHouseSearchActivity findhousesearchactivity) {
            activity = findhousesearchactivity;
        }

        // 实际的点击处理，由防重复点击切面调用
        static final void onClickBody(CancelClickListener listener, View view, JoinPoint point) {
            // Closes the keyboard before finishing the screen.
            KeyBoardUtils.closeKeybord(listener.activity.et_search, listener.activity.mContext);
            listener.activity.finish();
        }

        @Override
        public void onClick(View view) {
            try {
                // The body is not called directly. A join point is built, listener, view and join
                // point go into the state array in the order the closure reads them, and the body
                // runs when aroundSingleClick proceeds through the closure.
                JoinPoint point = Factory.makeJP(clickPoint, this, this, view);
                AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
                Object[] state = {this, view, point};
                aspect.aroundSingleClick(new CancelClickListenerClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                // Any throwable, checked ones included, leaves onClick unchanged through rethrow.
                throw rethrow(thrown);
            }
        }

        /**
         * The unchecked cast to the type parameter lets a checked Throwable escape without a
         * throws clause or wrapping. The method never returns; its RuntimeException return type
         * only lets callers write throw.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    // 点击事件
    static class ItemClickListener extends OnItemClickListener {
        private static JoinPoint.StaticPart clickPoint = null;

        final FindHouseSearchActivity activity;

        static {
            // Sets clickPoint on class load, before any item click.
            preClinit();
        }

        private static void preClinit() {
            Factory factory = new Factory("FindHouseSearchActivity.java", ItemClickListener.class);
            clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "SimpleOnItemClick", "wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseSearchActivity$2", "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int", "a:view:position", "", "void"), 130);
        }

        ItemClickListener(FindHouseSearchActivity findhousesearchactivity) {
            activity = findhousesearchactivity;
        }

        // 实际的点击处理，由防重复点击切面调用
        static final void simpleOnItemClickBody(ItemClickListener listener, BaseQuickAdapter adapter, View view, int position, JoinPoint point) {//跳转下个页面
            // The tapped item's title goes into the search box, and its coordinates and title are
            // packed into a LocationIntentBean for the cases below.
            FindHouseSearchActivity activity = listener.activity;
            activity.et_search.setText(activity.adapter.getItem(position).getTitle());
            PoiItem poiItem = activity.adapter.getItem(position);//访问数据源
            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
            LocationIntentBean locationIntentBean = new LocationIntentBean();
            locationIntentBean.setLatitude(latLonPoint.getLatitude());
            locationIntentBean.setLongitude(latLonPoint.getLongitude());
            locationIntentBean.setTitle(poiItem.getTitle());
            switch (activity.cmdFrom) {
                // Returns the PoiItem itself as the parcelable "POIITEM" with RESULT_OK; the
                // analytics event is sent after finish is called.
                case 110:// 通勤选择地址界面过来
                    Intent intent=new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("POIITEM", activity.adapter.getItem(position));
                    intent.putExtras(bundle);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "commuting_Site_click",poiItem.getTitle());
                    break;

                case 101://通勤找房 选择公司界面来
                    // The bean is turned into JSON and appended as the location parameter of the
                    // router URI; this screen stays open.
                    String location1 = JsonUtil.beanToJson(locationIntentBean);
                    RouterUtil.openActivityByRouter(activity.mContext, "ishangzu://findhouse/company_list_activity?command=company&location=" + location1);
                    break;

                case 111://通勤找房列表 跳转过来
                    Intent intent1 = new Intent();
                    Bundle bundle1 = new Bundle();
                    // Keeps the radius from the bean that came in, when one was passed.
                    if (activity.fromCommuterListActivity != null) {//加上上一次的值
                        locationIntentBean.setRadius(activity.fromCommuterListActivity.getRadius());
                    }
                    bundle1.putSerializable("location", locationIntentBean);
                    bundle1.putString("KEY_INTENT_ACTIVITY", "company");
                    intent1.putExtras(bundle1);
                    activity.setResult(Activity.RESULT_OK, intent1);
                    activity.finish();
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "通勤找房列表", poiItem.getTitle());
                    break;
                // Opens CompanyListActivity with the bean under "location" and closes this screen.
                case 100://公司列表 跳转过来
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("location", locationIntentBean);
                    bundle2.putString("KEY_INTENT_ACTIVITY", "company");
                    locationIntentBean.setTitle(poiItem.getTitle());
                    activity.openActivity(CompanyListActivity.class, bundle2);
                    activity.finish();
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CompanySearchResult_Company_click", poiItem.getTitle());
                    break;
                default:
                    break;
            }
            // Runs after every case, the default included.
            KeyBoardUtils.closeKeybord(activity.et_search, activity.mContext);
        }

        @Override
        public void SimpleOnItemClick(final BaseQuickAdapter adapter, View view, int position) {
            try {
                // The position is boxed with Conversions.intObject for both the join point
                // arguments and the state; the closure unboxes slot 3.
                JoinPoint point = Factory.makeJP(clickPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
                AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
                Object[] state = {this, adapter, view, Conversions.intObject(position), point};
                aspect.aroundSingleClick(new ItemClickListenerClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
    @Override
    protected void onDestroy() {
        // The keyboard is closed again when the screen is destroyed, whatever way it closes.
        KeyBoardUtils.closeKeybord(et_search, mContext);
        super.onDestroy();
    }
    /**
     * 重写回退事件
     */
    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left button is handled; other buttons do nothing.
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

    @Override
    protected FindHouseSearchPresenter getChildPresenter() {
        // No presenter is supplied; the page runs its searches itself.
        return null;
    }
}
