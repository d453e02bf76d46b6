/*
 * Searches points of interest by typed keyword within the current city and shows them in a paged
 * list. The editor action starts a fresh search at page 0. getInfo issues an asynchronous
 * PoiSearch with this activity as listener, and onPoiSearched appends each page, or shows the
 * empty view or a no-more footer. onLoadMoreRequested and onReloadClicked move currentPage and
 * call getInfo again. Cancel and row taps go to FindHouseSearchActivity$1 and
 * FindHouseSearchActivity$2, which read this activity's package-level fields. The intent extras
 * read in initIntent decide where a tapped result goes.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.util.KeyBoardUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.bean.findhouse.LocationIntentBean;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.activity.app.findhouse_module.adapter.FindHouseSearchAdapter;
import wj.retroaction.activity.app.findhouse_module.presenter.FindHouseSearchPresenter;
import wj.retroaction.activity.app.findhousemodule.R;

/**
 * 房源模块
 * 查询页面
 */


@IshangzuApi(openAnimation = 4)
public class FindHouseSearchActivity extends BaseActivity<FindHouseSearchPresenter> implements PoiSearch.OnPoiSearchListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "CompanySearchResult_page";
    /**
     * Package-level, like adapter, cmdFrom and fromCommuterListActivity, so the listener classes
     * in this package can read it.
     */
    EditText et_search;     // 搜索框
    TextView tv_cancel;
    RecyclerView rv_findhouse_search;

    private ProgressDialog progressDialog = null;//提示框

    private String keyword = "";        // 搜索关键字

    FindHouseSearchAdapter adapter;        // 底部下拉列表
    PoiSearch poiSearch;        // 搜索功能
    PoiSearch.Query query;
    LinearLayoutManager mLayoutManager;
    int currentPage = 0;//当前页面，从0开始计数
    /**
     * This list is handed to every adapter that initAdapter creates, and a new search clears it.
     */
    List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Used both as the query page size and as the argument to openLoadMore, so the two stay at the
     * same 50.
     */
    final int PAGE_SIZE = 50;
    private boolean isErr = false;

    /**
     * Read from KEY_INTENT_ACTIVITY, and 0 when absent; FindHouseSearchActivity$2 switches on it.
     */
    int cmdFrom;        // 判断是从什么activity跳转过来的
    LocationIntentBean fromCommuterListActivity;        // 从通勤范围列表activity传递过来的地点对象

    @Override
    protected int getLayoutView() {
        return R.layout.findhouse_search;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    @Override
    public void initUiAndListener() {
        et_search = $(R.id.et_search);
        tv_cancel = $(R.id.tv_cancel);
        rv_findhouse_search = $(R.id.rv_findhouse_search);
        // initAdapter sets the adapter on rv_findhouse_search, so the views must be bound first.
        initAdapter();
        initIntent();

        // 填充搜索框上一次的内容
        Bundle bundle = getIntent().getExtras();
        // The starting intent must carry extras, because getExtras is dereferenced directly. The
        // destination text only prefills the box: no search runs until the editor action fires.
        String content = bundle.getString("destination");
        et_search.setText(content);//设置历史输入记录
        et_search.setSelection(et_search.getText().length());//光标位于文字最后

        initListener();
    }

    private void initIntent() {
        if (getIntent() != null) {
            cmdFrom = getIntent().getIntExtra("KEY_INTENT_ACTIVITY", 0);//判断是从哪个页面跳转过来的
            // Only the 111 path reads distance; for every other caller fromCommuterListActivity
            // stays null.
            if (cmdFrom == 111) {
                // 从通勤范围列表跳转过来的判断
                fromCommuterListActivity = (LocationIntentBean) getIntent().getSerializableExtra("distance");
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        hideDialogLoading();
        // Any other result code only hides the loading dialog and leaves the list unchanged.
        if (rCode == 1000) {//搜索成功
            Log.e("test", "***********size=" + result.getPois().size());
            if (result.getPois().size() > 0) {
                refreshView();//刷新
                // Removes any no-more footer left by an earlier empty page before the new rows are
                // appended.
                adapter.removeAllFooterView();
                adapter.addData(result.getPois());
                adapter.notifyDataSetChanged();
            } else {
                // An empty first page means nothing matched. An empty later page means the results
                // ran out, so load-more is completed and the footer is shown.
                if (currentPage == 0) {
                    showEmptyView("暂无数据", R.mipmap.icon_no_date_baoxiu);//显示空数据布局
                } else {
                    adapter.loadComplete();
                    View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) rv_findhouse_search.getParent(), false);
                    adapter.addFooterView(view);
                }
            }


        }
    }

    @Override
    public void onReloadClicked() {//重新加载
        // Reload restarts from the first page with the last submitted keyword.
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
        //加载更多
        currentPage++;
        getInfo(keyword, currentPage);

    }

    /**
     * 查询公司
     *
     * @param key 搜索关键字
     * @param page 页码（实际使用 currentPage）
     */
    private void getInfo(String key, int page) {
        // Each call builds a new Query and PoiSearch bound to the city name from LocationManager,
        // with an empty category; the result arrives later in onPoiSearched.
        String cityName = LocationManager.getCityName();
        query = new PoiSearch.Query(key, "", cityName);//高德中文搜索接口，第一个参数值诶搜索内容。第二个值得使分类内容，查看poitype.txt。第三个值指明在哪个城市中搜索
        query.setPageSize(PAGE_SIZE);           // 设置每页最大资源数
        query.setPageNum(currentPage);          // 设置查询第几页
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rv_findhouse_search);
    }


    // 监听
    private void initListener() {
        // Both listeners keep a reference to this activity and read its fields at click time.
        tv_cancel.setOnClickListener(new FindHouseSearchActivity$1(this));

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_findhouse_search.setLayoutManager(mLayoutManager);
        rv_findhouse_search.setHasFixedSize(true);
        // This is attached once to the RecyclerView, so it keeps working after initAdapter swaps
        // in a new adapter.
        rv_findhouse_search.addOnItemTouchListener(new FindHouseSearchActivity$2(this));
        // 监听搜索框
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the IME send action or on an Enter key-down event, so one press
                // triggers a single search.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty keyword does nothing and leaves the previous results in place.
                    keyword = et_search.getEditableText().toString();
                    if (StringUtils.isNotEmpty(keyword)) {
                        // A new adapter, a cleared list and page 0 keep the new keyword's pages
                        // from being appended after the old ones, since onPoiSearched only adds
                        // data.
                        initAdapter();
                        poiItems.clear();
                        adapter.notifyDataSetChanged();
                        currentPage = 0;
                        showDialogLoading();
                        getInfo(keyword, currentPage);
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
    }

    private void initAdapter() {
        // Each call builds a fresh adapter over poiItems with load-more enabled and this activity
        // as its load-more listener, then replaces the adapter on the list.
        adapter = new FindHouseSearchAdapter(R.layout.findhouse_searchlist_item, poiItems);
        adapter.openLoadAnimation();
        adapter.openLoadMore(PAGE_SIZE);
        adapter.setOnLoadMoreListener(this);
        rv_findhouse_search.setAdapter(adapter);
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                // Only the left title button is handled; other buttons do nothing.
                finish();
                break;
        }
    }

    /**
     * 统计用的页面标识
     *
     * @return 页面标识
     */
    @Override
    public String getActivityTag() {
        return TAG;
    }

    @Override
    protected void onDestroy() {
        // 关闭键盘
        KeyBoardUtils.closeKeybord(et_search, mContext);
        super.onDestroy();
    }
}
