/*
 * Shows house search results in a vertical list for a keyword taken from the launching intent, and
 * searches again when the user submits new text from the keyboard. The injected FindHousePresenter
 * runs each query with the shared requestBean and reports back through getHouseInfoSuccess, which
 * refills mListInfoItem for the adapter. Item taps go to SearchListItemClickListener, which reads
 * the same list by position. View clicks go through onClick, which hands a closure to the
 * single-click aspect before the body that closes the page.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.EventBusUtil;
import com.android.baselibrary.util.KeyBoardUtils;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.findhouse.FindHouseDataBean;
import com.android.businesslibrary.bean.findhouse.FindHouseRequestBean;
import com.android.businesslibrary.event.SearchEvent;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.adapter.FindHouseAdapter;
import wj.retroaction.app.activity.findhouse_module.findhouse.bean.HouseProjectBean;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.DaggerFindHouseComponent;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.FindHouseModule;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHousePresenter;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.FindHouseView;

@IshangzuApi
public class SearchListActivity extends BaseActivity<FindHousePresenter> implements FindHouseView, View.OnClickListener {

    /**
     * Built once in the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    @Inject
    FindHousePresenter findHousePresenter;
    RecyclerView mRecyclerView;
    FindHouseAdapter findHouseAdapter;
    /**
     * Backing list for the adapter, also read by position in the item-click listener, so it is
     * refilled in place rather than reassigned.
     */
    List<FindHouseDataBean> mListInfoItem = new ArrayList<>();
    /**
     * One request object is reused by every search; only its name-or-address value changes between
     * queries.
     */
    FindHouseRequestBean requestBean = new FindHouseRequestBean();
    MClearEditText editContent;

    static {
        preClinit();
    }

    // Describes the onClick join point for the single-click aspect.
    private static void preClinit() {
        Factory factory = new Factory("SearchListActivity.java", SearchListActivity.class);
        // The signature strings name onClick(View) returning void in this class, so they must stay
        // in step with that method's declaration.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.app.activity.findhouse_module.findhouse.page.SearchListActivity", "android.view.View",
                        "view", "", "void"), 212);
    }

    @Override
    public void initInjector() {
        // Builds the component from the application component plus a module bound to this view,
        // then injects findHousePresenter.
        DaggerFindHouseComponent.builder().applicationComponent(getApplicationComponent())
                .findHouseModule(new FindHouseModule(this))
                .build().inject(this);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    @Override
    public void initUiAndListener() {
        mRecyclerView = $(R.id.recyclerview);
        editContent = $(R.id.edit_content);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // initAdapter must run before setAdapter and the divider below, because both use
        // findHouseAdapter.
        initAdapter();
        mRecyclerView.setAdapter(findHouseAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).paintProvider(findHouseAdapter).visibilityProvider(findHouseAdapter).marginProvider(findHouseAdapter).build());
        mRecyclerView.addOnItemTouchListener(new SearchListItemClickListener(this));

        // A missing or null extra gives an empty string, so the first query is then sent with an
        // empty keyword.
        String searchTJ = getIntent().getExtras().getString("KEY_INTENT_ACTIVITY", "");
        if (searchTJ != null) {
            editContent.setText(searchTJ);
            editContent.setSelection(editContent.getText().length());
        }

        requestBean.setPremNameOrAddress(searchTJ);
        findHousePresenter.getHouseInfo(requestBean);

        editContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action with non-empty text triggers a new query;
                // empty text is ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (editContent.getText().toString().length() > 0) {
                        SearchEvent searchEvent = new SearchEvent();
                        searchEvent.setContent(editContent.getText().toString());
                        // The event is posted with the SearchEvent class name as its tag, before
                        // the keyboard closes and the list reloads.
                        EventBusUtil.postEventByEventBus(searchEvent, SearchEvent.class.getSimpleName());
                        KeyBoardUtils.closeKeybord(editContent, mContext);
                        requestBean.setPremNameOrAddress(editContent.getText().toString());
                        findHousePresenter.getHouseInfo(requestBean);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    private void initAdapter() {
        findHouseAdapter = new FindHouseAdapter(R.layout.item_findhouse_list, mListInfoItem);
        findHouseAdapter.openLoadAnimation();
        findHouseAdapter.openLoadMore(4);//上拉
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.recyclerview);
    }

    @Override
    public void getHouseInfoSuccess(Object object) {
        // The presenter's result arrives untyped and is cast to the list type without a check.
        List<FindHouseDataBean> _list = (List<FindHouseDataBean>) object;
        // A non-empty result replaces the old items: with 3 items shown and 5 returned, the list
        // then holds 5 and the adapter is notified. An empty result shows the empty view and keeps
        // the previous items in mListInfoItem.
        if (_list.size() > 0) {
            refreshView();
            mListInfoItem.clear();
            mListInfoItem.addAll(_list);
            findHouseAdapter.notifyDataSetChanged();
        } else {
            showEmptyView("暂时没有该房源", R.mipmap.icon_no_date_baoxiu);
        }
    }

    @Override
    public void getHouseInfoError() {

    }

    @Override
    public void getCityListSuccess(Object object) {

    }

    @Override
    public void networkError() {

    }

    @Override
    public void getCityListError() {

    }

    @Override
    public void getMetroinfoSuccess(Object object) {

    }

    @Override
    public void getMetroinfoError(Object object) {

    }

    @Override
    public void showSuccess(HouseProjectBean houseProjectBean) {

    }

    @Override
    public void closeRefresh() {

    }

    /**
     * This is the click body the aspect reaches through SearchListOnClickClosure; any view click
     * routed here closes the page.
     */
    static final void onClickBody(SearchListActivity activity, View view, JoinPoint point) {
        activity.finish();
    }

    // Routes the click through the single-click aspect to suppress rapid repeats.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order must match the casts in SearchListOnClickClosure.run: activity, view, join
            // point.
            Object[] state = {this, view, point};
            // onClickBody runs only if the around advice proceeds with this closure.
            aspect.aroundSingleClick(new SearchListOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice leaves onClick unchanged, checked ones included,
            // without wrapping.
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    protected FindHousePresenter getChildPresenter() {
        // This stays null until initInjector has injected the field.
        return findHousePresenter;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred as RuntimeException at call sites, checked exceptions pass without
        // a throws clause. The return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
