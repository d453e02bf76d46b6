/*
 * Runs the house search screen. Typing asks the presenter for suggestions, which are shown in a
 * RecyclerView, while saved search history and server hot words are shown as tag lists. A chosen
 * term (keyboard search, suggestion row, history tag or hot tag) is put at the front of
 * historyData and saved under "sp_search_histroy". The activity then either returns the term as
 * its result when cmdFrom is 800, or closes any open SearchResultListActivity and starts a new
 * one. Clicks on the cancel and clear buttons and on suggestion rows are wrapped in JoinPoints and
 * passed through AllClickSingleAspect. Their bodies live in the static onClickBody and
 * simpleOnItemClickBody, which the two closure classes call. The presenter reports back through
 * the getHotSearch and getSearchResult callbacks.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.android.baselibrary.BuildConfigUtil;
import com.android.baselibrary.base.ActivityManager;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.KeyBoardUtils;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.findhouse.FindHouseRequestBean;
import com.android.businesslibrary.bean.findhouse.HotSearchBean;
import com.android.businesslibrary.bean.findhouse.SearchResutlBean;
import com.android.businesslibrary.event.SearchEvent;
import com.android.businesslibrary.widget.dropdownmenu.FlowTagLayout;
import com.android.businesslibrary.widget.dropdownmenu.OnTagClickListener;
import com.android.businesslibrary.widget.dropdownmenu.TagSearchAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.adapter.FindHouseSearchResultAdapter;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.DaggerFindHouseComponent;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.FindHouseModule;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.SearchHousePresenter;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.ISearchHouseView;

/**
 * 描述：搜索找房
 */
@IshangzuApi(openAnimation = -1, swipeback = false)
public class SearchHouseActivity extends BaseActivity<SearchHousePresenter> implements ISearchHouseView, View.OnClickListener {

    /**
     * Describe the executions of onClick and of the listener's SimpleOnItemClick. They are built
     * once in the static initializer and must be set before any click, because makeJP reads them.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private static JoinPoint.StaticPart itemClickStaticPart = null;

    MClearEditText editContent;
    TextView tvCancel;
    TextView tvHistory;
    FlowTagLayout tagLayout;
    TextView tv_clear;
    TextView tvHotsearch;
    FlowTagLayout tagHotsearch;
    RecyclerView rvSearchhouseRecyclerview;
    private FindHouseSearchResultAdapter findHouseSearchResultAdapter;

    @Inject
    SearchHousePresenter searchHousePresenter;
    private TagSearchAdapter<String> hotSearchAdapter;
    /**
     * Hot words from the server, rebuilt in full on each successful response.
     */
    List<String> hotsearchData = new ArrayList<>();
    /**
     * Search history with the most recent term first; it mirrors the list saved under
     * "sp_search_histroy".
     */
    List<String> historyData = new ArrayList<>();
    private TagSearchAdapter<String> historyAdapter;
    SearchResutlBean searchResutlBean;
    /**
     * Trimmed length of the last typed text; getSearchResultSuccess checks it so that a result
     * arriving after the field was emptied is not shown.
     */
    int keyWordLength = 0;
    FindHouseRequestBean requestBean;
    /**
     * Taken from the "KEY_INTENT_ACTIVITY" extra, defaulting to 0; the value 800 makes every
     * search return a result to the caller instead of opening the result list.
     */
    int cmdFrom;
    /**
     * Together with apartmentType, set from the "command" extra and sent with every suggestion
     * request; an empty string means no filter was chosen.
     */
    private String rentalType = "";
    private String apartmentType = "";
    private String command;
    String keyWord;
    /**
     * Backing list of the suggestion adapter; it is refilled in place with clear and addAll so the
     * adapter keeps the same reference.
     */
    List<SearchResutlBean.ObjBean> mListDate = new ArrayList<>();

    static {
        initStaticParts();
    }

    // Join point descriptions handed to the single-click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("SearchHouseActivity.java", SearchHouseActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.app.activity.findhouse_module.findhouse.page.SearchHouseActivity", "android.view.View",
                        "view", "", "void"), 433);
        itemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "SimpleOnItemClick",
                        "wj.retroaction.app.activity.findhouse_module.findhouse.page.SearchHouseActivity$2",
                        "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int",
                        "adapter:view:position", "", "void"), 178);
    }

    @Override
    public void initInjector() {
        // Fills searchHousePresenter; initUiAndListener and getChildPresenter read it, so
        // injection has to happen before either is used.
        DaggerFindHouseComponent.builder()
                .applicationComponent(getApplicationComponent())
                .findHouseModule(new FindHouseModule(this))
                .build()
                .inject(SearchHouseActivity.this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    @Override
    protected boolean useEventBus() {
        // Turns on the event bus for this activity, which the @Subscriber method rescSearchMessage
        // depends on.
        return true;
    }

    @Override
    public void initUiAndListener() {
        editContent = (MClearEditText) $(R.id.edit_content);
        tvCancel = (TextView) $(R.id.tv_cancel);
        tvHistory = (TextView) $(R.id.tv_history);
        tagLayout = (FlowTagLayout) $(R.id.tag_layout);
        tv_clear = (TextView) $(R.id.tv_clear);
        tvHotsearch = (TextView) $(R.id.tv_hotsearch);
        tagHotsearch = (FlowTagLayout) $(R.id.tag_hotsearch);
        rvSearchhouseRecyclerview = (RecyclerView) $(R.id.rv_searchhouse_recyclerview);
        editContent = (MClearEditText) $(R.id.edit_content);
        editContent = (MClearEditText) $(R.id.edit_content);
        tvCancel.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        // Hot words are requested only while none are held, passing the city code, a
        // comma-separated list of result kinds and the app version name.
        if (hotsearchData.size() == 0) {
            searchHousePresenter.getHotSearch(LocationManager.getCityCode(), "RESIDENTIAL_NAME,BUSINESS_CIRCLE,CITY ", BuildConfigUtil.VERSION_NAME);
        }
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Every edit first cancels the presenter's pending request; afterTextChanged then
                // starts a new one for the current text.
                searchHousePresenter.cancelRequest();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text only decides the branch; the untrimmed text is what gets sent.
                // For example, "  abc " trims to length 3, so a request goes out with "  abc ",
                // while "   " trims to empty, which hides the suggestions and shows history if
                // there is any.
                keyWord = s.toString().trim();
                keyWordLength = keyWord.toString().length();
                if (keyWord.toString().length() > 0) {
                    searchHousePresenter.getSearchResult(s.toString(), LocationManager.getCityCode(), "10", rentalType, apartmentType);
                } else {
                    rvSearchhouseRecyclerview.setVisibility(View.GONE);
                    if (historyData.size() > 0) {
                        tvHistory.setVisibility(View.VISIBLE);
                        tagLayout.setVisibility(View.VISIBLE);
                        tv_clear.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Must exist before initIntent, because a prefilled keyword starts a request whose answer
        // goes through findHouseSearchResultAdapter.
        findHouseSearchResultAdapter = new FindHouseSearchResultAdapter(R.layout.item_search_result, mListDate);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchhouseRecyclerview.setLayoutManager(manager);
        rvSearchhouseRecyclerview.setAdapter(findHouseSearchResultAdapter);
        // Runs after the TextWatcher is attached, so a keyword from the intent set with setText
        // fires the watcher and loads suggestions right away.
        initIntent();
        rvSearchhouseRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // route the click through the single-click aspect
                try {
                    // The anonymous listener is passed as both this and target, and the boxed
                    // position goes into the argument array.
                    JoinPoint point = Factory.makeJP(itemClickStaticPart, this, this,
                            new Object[]{adapter, view, Conversions.intObject(position)});
                    AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
                    // The order here must match the indexes read in OnItemClickAspectClosure.run:
                    // activity, adapter, view, boxed position, JoinPoint.
                    Object[] state = {SearchHouseActivity.this, adapter, view, Conversions.intObject(position), point};
                    // As an around advice, the aspect decides whether the closure body runs at
                    // all; the body runs only if the advice proceeds with it.
                    aspect.aroundSingleClick(new OnItemClickAspectClosure(state).linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    // rethrow returns nothing; writing it after throw only tells the compiler that
                    // this branch ends.
                    throw rethrow(throwable);
                }
            }
        });
        editContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action with non-empty text is handled; returning
                // false leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (editContent.getText().toString().length() != 0) {
                        // A term already in history is moved to the front. A new term is
                        // prepended, and if history already has 20 entries the last (oldest) one
                        // is dropped first. For example, 20 entries plus the new term "x" means
                        // index 19 is removed and "x" goes in at 0, leaving 20.
                        if (historyData.contains(editContent.getText().toString())) {
                            historyData.remove(editContent.getText().toString());
                            historyData.add(0, editContent.getText().toString());
                        } else {
                            if (historyData.size() < 20) {
                                historyData.add(0, editContent.getText().toString());
                            } else {
                                historyData.remove(historyData.size() - 1);
                                historyData.add(0, editContent.getText().toString());
                            }
                        }
                        // Saved before the activity leaves, so the next onResume sees the updated
                        // list.
                        SPUtils.putList("sp_search_histroy", historyData);
                        KeyBoardUtils.closeKeybord(editContent, mContext);
                        requestBean = new FindHouseRequestBean();
                        requestBean.setPremNameOrAddress(editContent.getText().toString());
                        Bundle bundle = null;
                        Intent intent;
                        // With cmdFrom 800 the request and keyword go back to the caller through
                        // setResult. Otherwise any open SearchResultListActivity is closed and a
                        // new one is opened with request code 900, and this screen finishes.
                        switch (cmdFrom) {
                            case 800:
                                intent = new Intent();
                                bundle = new Bundle();
                                bundle.putSerializable("requestBean", requestBean);
                                bundle.putString("keyword", editContent.getText().toString());
                                intent.putExtras(bundle);
                                setResult(RESULT_OK, intent);
                                finish();
                                break;
                            default:
                                ActivityManager.getAppManager().finishActivity(SearchResultListActivity.class);
                                bundle = new Bundle();
                                bundle.putSerializable("requestBean", requestBean);
                                bundle.putString("keyword", editContent.getText().toString());
                                openActivity(SearchResultListActivity.class, bundle, 900);
                                finish();
                                break;
                        }
                        // finish() does not end this method, so the analytics event is still sent
                        // after navigating.
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil
                                        .getUid(),
                                "Search_Search_click", editContent.getText().toString());
                    }
                }
                return false;
            }
        });
    }

    /**
     * Static so the closure can call it with the activity passed in explicitly. The row's text
     * from tv_text1 becomes the keyword, and it enters history with the same move-to-front and
     * 20-entry rule as a keyboard search. The result level then picks which id goes into the
     * request.
     */
    static final void simpleOnItemClickBody(SearchHouseActivity activity, BaseQuickAdapter adapter, View view, int position, JoinPoint point) {
        // searchResutlBean and mListDate are both filled from the same response in
        // getSearchResultSuccess, so one position indexes both lists until the next response
        // arrives.
        SearchResutlBean.ObjBean objBean = activity.searchResutlBean.getObj().get(position);
        TextView textView = (TextView) view.findViewById(R.id.tv_text1);
        activity.keyWord = textView.getText().toString();
        if (activity.historyData.contains(textView.getText().toString())) {
            activity.historyData.remove(textView.getText().toString());
            activity.historyData.add(0, textView.getText().toString());
        } else {
            if (activity.historyData.size() < 20) {
                activity.historyData.add(0, textView.getText().toString());
            } else {
                activity.historyData.remove(activity.historyData.size() - 1);
                activity.historyData.add(0, textView.getText().toString());
            }
        }
        SPUtils.putList("sp_search_histroy", activity.historyData);
        KeyBoardUtils.closeKeybord(activity.editContent, activity.mContext);
        activity.requestBean = new FindHouseRequestBean();
        Bundle bundle = null;
        Intent intent;
        bundle = new Bundle();
        // Level "1" sends a district, "2" a business circle and "3" a premises id, each with the
        // matching name as keyword. Any other level leaves the request empty and the bundle
        // without a keyword.
        if (objBean.getLevel().equals("1")) {
            bundle.putString("keyword", activity.mListDate.get(position).getDistrictName());
            activity.requestBean.setDistrictId(objBean.getDistrictId());
        }
        if (objBean.getLevel().equals("2")) {
            bundle.putString("keyword", activity.mListDate.get(position).getBusinessCircleName());
            activity.requestBean.setBizCircleId(objBean.getBusinessCircleId());
        }
        if (objBean.getLevel().equals("3")) {
            activity.requestBean.setPremId(objBean.getPremId());
            bundle.putString("keyword", activity.mListDate.get(position).getPremName());
        }
        bundle.putSerializable("requestBean", activity.requestBean);
        // Unlike the keyboard path, the analytics event here is sent before finish, and the
        // request bean has no name-or-address text.
        switch (activity.cmdFrom) {
            case 800:
                intent = new Intent();
                intent.putExtras(bundle);
                activity.setResult(RESULT_OK, intent);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil
                                .getUid(),
                        "Search_Search_click", activity.keyWord);
                activity.finish();
                break;
            default:
                ActivityManager.getAppManager().finishActivity(SearchResultListActivity.class);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil
                                .getUid(),
                        "Search_Search_click", activity.keyWord);
                activity.openActivity(SearchResultListActivity.class, bundle, 900);
                activity.finish();
                break;
        }
    }

    /**
     * Reads the launch extras. The command "zhengzu" selects rental type ENTIRE, "hezu" selects
     * SHARE, and "0061005" selects apartment type BRAND; any other command leaves both filters
     * empty. A non-empty "keyword" extra is put into the search field with the cursor at its end.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                cmdFrom = bundle.getInt("KEY_INTENT_ACTIVITY", 0);
                command = bundle.getString("command", "");
                if (StringUtils.isNotEmpty(command)) {
                    if (command.equals("zhengzu")) {
                        rentalType = "ENTIRE";
                        apartmentType = "";
                    } else if (command.equals("hezu")) {
                        rentalType = "SHARE";
                        apartmentType = "";
                    } else if (command.equals("0061005")) {
                        rentalType = "";
                        apartmentType = "BRAND";
                    }
                }
                String keyword = bundle.getString("keyword", "");
                if (StringUtils.isNotEmpty(keyword)) {
                    editContent.setText(keyword);
                    editContent.setSelection(keyword.length());
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is reloaded from preferences on every resume and replaces the list held in
        // memory; a null result means nothing is stored, so the current list is kept.
        if (SPUtils.getStringList("sp_search_histroy") != null) {
            historyData.clear();
            historyData.addAll(SPUtils.getStringList("sp_search_histroy"));
        }
        if (historyData.size() > 0) {
            tvHistory.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.VISIBLE);
            tv_clear.setVisibility(View.VISIBLE);
            // A fresh adapter is made on each resume and the tags are click-only (no checked
            // state); onClickBody reuses this adapter when clearing.
            historyAdapter = new TagSearchAdapter<>(mContext);
            tagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
            tagLayout.setAdapter(historyAdapter);
            historyAdapter.onlyAddAll(historyData);
            tagLayout.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    // A history tag searches by name-or-address with the tapped text, closing the
                    // keyboard first and navigating by the same cmdFrom rule as a keyboard search.
                    requestBean = new FindHouseRequestBean();
                    String cliclString = (String) parent.getAdapter().getItem(position);
                    KeyBoardUtils.closeKeybord(editContent, mContext);
                    requestBean.setPremNameOrAddress(cliclString);
                    Bundle bundle = null;
                    Intent intent;
                    switch (cmdFrom) {
                        case 800:
                            intent = new Intent();
                            bundle = new Bundle();
                            bundle.putSerializable("requestBean", requestBean);
                            bundle.putString("keyword", cliclString);
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                            break;
                        default:
                            ActivityManager.getAppManager().finishActivity(SearchResultListActivity.class);
                            bundle = new Bundle();
                            bundle.putSerializable("requestBean", requestBean);
                            bundle.putString("keyword", cliclString);
                            openActivity(SearchResultListActivity.class, bundle, 900);
                            finish();
                            break;
                    }
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil
                                    .getUid(),
                            "Search_History_click", cliclString);
                    // Setting the text fires the TextWatcher, which starts a suggestion request.
                    // Remove-then-add puts the tapped term at the front without duplicating it,
                    // and because the term came from history the size stays the same.
                    editContent.setText(cliclString);
                    editContent.setSelection(editContent.getText().length());
                    historyData.remove(editContent.getText().toString());
                    historyData.add(0, editContent.getText().toString());
                    SPUtils.putList("sp_search_histroy", historyData);
                }
            });
        } else {
            tvHistory.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
            tv_clear.setVisibility(View.GONE);
        }
    }

    /**
     * Receives bus events posted with the tag "SearchEvent" and puts their non-empty content at
     * the front of history, saving the list.
     */
    @Subscriber(tag = "SearchEvent")
    private void rescSearchMessage(Object event) {
        // The cast assumes every event with this tag is a SearchEvent.
        SearchEvent searchEvent = (SearchEvent) event;
        String content = searchEvent.getContent();
        if (StringUtils.isNotEmpty(content)) {
            if (historyData.size() < 20) {
                if (historyData.contains(searchEvent.getContent())) {
                    historyData.remove(content);
                    historyData.add(0, content);
                } else {
                    historyData.add(0, content);
                }
                SPUtils.putList("sp_search_histroy", historyData);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_search_house;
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
    protected SearchHousePresenter getChildPresenter() {
        return searchHousePresenter;
    }

    /**
     * tv_cancel closes the keyboard and finishes the activity. tv_clear empties history, rebuilds
     * the tag layout from the now empty list, saves the empty list and hides the history title,
     * the tags and the clear button.
     */
    static final void onClickBody(SearchHouseActivity activity, View view, JoinPoint point) {
        if (view.getId() == R.id.tv_cancel) {
            KeyBoardUtils.closeKeybord(view, activity.mContext);
            activity.finish();
        } else if (view.getId() == R.id.tv_clear) {
            activity.historyData.clear();
            activity.tagLayout.removeAllViews();
            activity.historyAdapter.onlyAddAll(activity.historyData);
            activity.tagLayout.setAdapter(activity.historyAdapter);
            SPUtils.putList("sp_search_histroy", activity.historyData);
            activity.tvHistory.setVisibility(View.GONE);
            activity.tagLayout.setVisibility(View.GONE);
            activity.tv_clear.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // route the click through the single-click aspect
        try {
            // onClick has a single argument, so the view is passed directly rather than in an
            // array.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order must match the indexes read in OnClickAspectClosure.run: activity, view,
            // JoinPoint.
            Object[] state = {this, view, point};
            aspect.aroundSingleClick(new OnClickAspectClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    @Override
    public void getHotSearchSuccess(Object o) {
        // A null response is handled as a failure; a response with a null or empty list changes
        // nothing, so the hot views keep their earlier state.
        if (o != null) {
            HotSearchBean hotSearchBean = (HotSearchBean) o;
            List<HotSearchBean.ObjBean> data = hotSearchBean.getObj();
            if (data != null && data.size() != 0) {
                hotsearchData.clear();
                for (int i = 0; i < data.size(); i++) {
                    hotsearchData.add(data.get(i).getHot_word());
                }
                tagHotsearch.setVisibility(View.VISIBLE);
                tvHotsearch.setVisibility(View.VISIBLE);
                tagHotsearch.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
                // The adapter is created once and reused, so a later response only swaps its data.
                if (hotSearchAdapter == null) {
                    hotSearchAdapter = new TagSearchAdapter<>(mContext);
                }
                tagHotsearch.setAdapter(hotSearchAdapter);
                hotSearchAdapter.onlyAddAll(hotsearchData);
                tagHotsearch.setOnTagClickListener(new OnTagClickListener() {
                    @Override
                    public void onItemClick(FlowTagLayout parent, View view, int position) {
                        // A hot tag searches the same way as a history tag, except for its
                        // analytics event name.
                        String cliclString = (String) parent.getAdapter().getItem(position);
                        KeyBoardUtils.closeKeybord(editContent, mContext);
                        requestBean = new FindHouseRequestBean();
                        requestBean.setPremNameOrAddress(cliclString);
                        Bundle bundle = null;
                        Intent intent;
                        switch (cmdFrom) {
                            case 800:
                                intent = new Intent();
                                bundle = new Bundle();
                                bundle.putSerializable("requestBean", requestBean);
                                bundle.putString("keyword", cliclString);
                                intent.putExtras(bundle);
                                setResult(RESULT_OK, intent);
                                finish();
                                break;
                            default:
                                ActivityManager.getAppManager().finishActivity(SearchResultListActivity.class);
                                bundle = new Bundle();
                                bundle.putSerializable("requestBean", requestBean);
                                bundle.putString("keyword", cliclString);
                                openActivity(SearchResultListActivity.class, bundle, 900);
                                finish();
                                break;
                        }
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil
                                        .getUid(),
                                "Search_HotSearch_click", cliclString);
                        editContent.setText(cliclString);
                        editContent.setSelection(editContent.getText().length());
                        // The hot word may be new to history; remove-then-add puts it at the front
                        // either way, and this path checks no size limit.
                        historyData.remove(editContent.getText().toString());
                        historyData.add(0, editContent.getText().toString());
                        SPUtils.putList("sp_search_histroy", historyData);
                    }
                });
            }
        } else {
            getHotSearchFail(o);
        }
    }

    @Override
    public void getHotSearchFail(Object o) {
        tagHotsearch.setVisibility(View.GONE);
        tvHotsearch.setVisibility(View.GONE);
    }

    @Override
    public void getSearchResultSuccess(Object o) {
        // Results are shown only when the field held text at the time they arrived. Otherwise the
        // list is hidden and history is shown again if there is any, so a reply that arrives after
        // the field was cleared does not bring back stale suggestions.
        if (o != null) {
            if (keyWordLength > 0) {
                searchResutlBean = (SearchResutlBean) o;
                mListDate.clear();
                // mListDate is refilled from the same object stored in searchResutlBean, which
                // keeps simpleOnItemClickBody's two lookups by position in step.
                mListDate.addAll(searchResutlBean.getObj());
                rvSearchhouseRecyclerview.setVisibility(View.VISIBLE);
                // The keyword passed is the raw field text, not the trimmed keyWord.
                findHouseSearchResultAdapter.setKeyWord(editContent.getText().toString());
            } else {
                rvSearchhouseRecyclerview.setVisibility(View.GONE);
                if (historyData.size() > 0) {
                    tvHistory.setVisibility(View.VISIBLE);
                    tagLayout.setVisibility(View.VISIBLE);
                    tv_clear.setVisibility(View.VISIBLE);
                }
            }
        } else {
            rvSearchhouseRecyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    public void getSearchResultFail(Object o) {
        rvSearchhouseRecyclerview.setVisibility(View.GONE);
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading view is drawn over the hot search area.
        return findViewById(R.id.ll_hot_seaech);
    }

    @Override
    public String getActivityTag() {
        return "Search_page";
    }

    // rethrows checked exceptions from the aspect without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
