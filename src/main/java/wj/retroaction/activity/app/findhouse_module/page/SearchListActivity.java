/*
 * Screen that searches houses by name or address and lists the results. initUiAndListener sets up
 * the list and runs a first search with the term passed in the intent. Each search key press with
 * non-empty text posts a SearchEvent and searches again through the injected FindHousePresenter.
 * Results come back in getHouseInfoSuccess, which refills mListInfoItem, the same list the adapter
 * displays. View and item clicks go through AllClickSingleAspect via closure classes before their
 * bodies run.
 */
package wj.retroaction.activity.app.findhouse_module.page;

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

import wj.retroaction.activity.app.findhouse_module.adapter.FindHouseAdapter;
import wj.retroaction.activity.app.findhouse_module.ioc.DaggerFindHouseComponent;
import wj.retroaction.activity.app.findhouse_module.ioc.FindHouseModule;
import wj.retroaction.activity.app.findhouse_module.presenter.FindHousePresenter;
import wj.retroaction.activity.app.findhouse_module.view.FindHouseView;
import wj.retroaction.activity.app.findhousemodule.R;

@IshangzuApi
public class SearchListActivity extends BaseActivity<FindHousePresenter> implements FindHouseView, View.OnClickListener {

    private static JoinPoint.StaticPart onClickJoinPoint = null;

    @Inject
    FindHousePresenter findHousePresenter;

    RecyclerView mRecyclerView;
    /**
     * The adapter is built on this exact list, so results must be swapped in place (clear plus
     * addAll), not by assigning a new list.
     */
    List<FindHouseDataBean> mListInfoItem = new ArrayList<>();
    FindHouseAdapter findHouseAdapter;
    MClearEditText editContent;
    /**
     * A single request object is reused for every search; only its name-or-address term is
     * overwritten before each call.
     */
    FindHouseRequestBean requestBean = new FindHouseRequestBean();

    static {
        initJoinPoints();
    }

    // Static join point describing onClick for the single-click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("SearchListActivity.java", SearchListActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.findhouse_module.page.SearchListActivity", "android.view.View", "view", "", "void"), 198);
    }

    @Override
    public void initInjector() {
        DaggerFindHouseComponent.builder()
                .applicationComponent(getApplicationComponent())
                .findHouseModule(new FindHouseModule(this))
                .build().inject(this);
        // Registration here is paired with the unregister call in onDestroy.
        EventBusUtil.registerEvent(mContext);
    }


    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    @Override
    public void initUiAndListener() {
        mRecyclerView = $(R.id.recyclerview);
        editContent = $(R.id.edit_content);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        initAdapter();
        mRecyclerView.setAdapter(findHouseAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(mContext).paintProvider(findHouseAdapter).visibilityProvider(findHouseAdapter)
                .marginProvider(findHouseAdapter)
                .build());

        // Item taps are detected by this touch listener, which routes them to the detail page
        // using mListInfoItem positions.
        mRecyclerView.addOnItemTouchListener(new SearchListActivity$1(this));
        // A missing key yields "", so a screen opened without a term sends an empty search term in
        // the first request.
        String searchTJ = getIntent().getExtras().getString("KEY_INTENT_ACTIVITY", "");
        if (searchTJ != null) {
            editContent.setText(searchTJ);
            editContent.setSelection(editContent.getText().length());
        }
        // The first search runs immediately with the passed term, before the user edits anything.
        requestBean.setPremNameOrAddress(searchTJ);
        findHousePresenter.getHouseInfo(requestBean);
        editContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action with non-empty text triggers a search. Other
                // actions and empty input do nothing here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && editContent.getText().toString().length() > 0) {
                    SearchEvent searchEvent = new SearchEvent();
                    searchEvent.setContent(editContent.getText().toString());
                    EventBusUtil.postEventByEventBus(searchEvent, "SearchEvent");
                    KeyBoardUtils.closeKeybord(editContent, mContext);
                    requestBean.setPremNameOrAddress(editContent.getText().toString());
                    findHousePresenter.getHouseInfo(requestBean);
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after a search.
                return false;
            }
        });
    }

    private void initAdapter() {
        findHouseAdapter = new FindHouseAdapter(R.layout.item_findhouse_list, mListInfoItem);
        findHouseAdapter.openLoadAnimation();
        findHouseAdapter.openLoadMore(4);
    }


    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.recyclerview);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no events reach the activity while it is being
        // torn down.
        EventBusUtil.unregisterEvent(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT: {
                finish();
                break;
            }
            case RIGHT: {
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void getCityListSuccess(Object object) {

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
    public void getHouseInfoSuccess(Object object) {
        // The presenter passes results as Object; a value that is not a List of FindHouseDataBean
        // fails here or later when items are read.
        List<FindHouseDataBean> list = (List<FindHouseDataBean>) object;
        // An empty result keeps the previous items in mListInfoItem and shows the empty-state view
        // instead. Only a non-empty result replaces the items and refreshes the adapter.
        if (list.size() > 0) {
            refreshView();
            mListInfoItem.clear();
            mListInfoItem.addAll((List) object);
            findHouseAdapter.notifyDataSetChanged();
        } else {
            showEmptyView("暂时没有该房源", R.mipmap.icon_no_date_baoxiu);
        }


    }

    @Override
    public void getHouseInfoError() {

    }

    @Override
    public void networkError() {

    }

    /**
     * The real click handling: it closes the activity. It runs only when the aspect invokes the
     * closure's run.
     */
    static final void onClickBody(SearchListActivity activity, View view, JoinPoint point) {
        activity.finish();
    }

    // Routes the click through the single-click aspect
    @Override
    public void onClick(View view) {
        try {
            // The join point ties this call to the static onClick description and carries the
            // clicked view as its argument.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundSingleClick(new SearchListActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the caught Throwable unchanged without wrapping it; the return type only lets callers
     * write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
