/*
 * Shows a paged feed of TalksBean rows in a pull-to-refresh list, loading each page from the
 * network or, when offline, from a per-page cache. Every load goes through NETWORK_loadListDate2,
 * which picks the page-state view and then calls net_post or starts DownloadTask; both paths end
 * in bindData, which replaces the list on page 1 and appends on later pages. PAGE_NUM is shared
 * state: pull-down resets it to 1, reaching the last item increments it, and failed or empty loads
 * step it back. Local and global broadcasts and EventBus subscribers keep rows in sync with other
 * screens by matching item ids, and onResume swaps between the feed and a login prompt.
 */
package wj.retroaction.app.activity.module.discover;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseFragment;
import wj.retroaction.app.activity.module.discover.bean.GuanZhuResponse;
import wj.retroaction.app.activity.module.discover.bean.TalksBean;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.ACache;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.ListUtils;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;

/**
 * Description: 发现Fragment
 */
public class TAB_GuanZhuFragment extends BaseFragment {

    @ViewInject(R.id.listview)
    private PullToRefreshListView listview;

    private Context context;

    /**
     * The adapter holds this same list instance, so code mutates it in place and then calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private List<TalksBean> guangchangList = new ArrayList<>();
    private GuangChangAdapter adapter;
    private ACache Cache;

    public static final String GUANZHU_MESSAGE = "message";

    /**
     * One-based page number, read when the request is built, when a page is cached, and when a
     * cached page is read back.
     */
    private int PAGE_NUM = 1;

    private LoadingDataManager loadingBuilder;

    private ImageView tips_loading_msg;
    private AnimationDrawable animationDrawable;
    /**
     * Footer row with the loading animation; it is added when the last item shows and removed when
     * each load finishes or fails.
     */
    private View foot;

    @ViewInject(R.id.normal)
    private RelativeLayout normal;

    @ViewInject(R.id.new_message)
    private TextView new_message;

    @ViewInject(R.id.send)
    private ImageView send;

    @ViewInject(R.id.guide_loginview)
    private LinearLayout guide_loginview;

    @ViewInject(R.id.button_login)
    private Button button_login;

    @ViewInject(R.id.rl_titlebar)
    private RelativeLayout rl_titlebar;

    /**
     * While false, NETWORK_loadListDate2 picks between the full loading page and the normal page
     * from isFirstLoad.
     */
    private boolean isViewload = false;

    private Activity activity;

    /**
     * The three receivers are registered through LocalBroadcastManager in fetchData and
     * unregistered in onDestroyView.
     */
    private BroadcastReceiver mItemViewListClickReceiver;
    private BroadcastReceiver mItemViewListClickReceiver2;
    private BroadcastReceiver mItemViewListClickReceiver3;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the fragment becomes visible to the user with an empty list, so coming
        // back to a tab that already has rows does not refetch.
        if (isVisible() && isVisibleToUser && guangchangList != null && guangchangList.size() == 0) {
            NETWORK_loadListDate2();
        }
        // Records whether the view already existed when the hint changed, since this callback can
        // run before onCreateView.
        if (getView() != null) {
            isViewShown = true;
        } else {
            isViewShown = false;
        }

        isShow = isVisibleToUser;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover_guanzhu, container, false);
        // initView must run first, because fetchData uses the injected views, the adapter and the
        // footer it creates.
        initView(view);
        fetchData();
        return view;
    }

    private void initView(View view) {
        // Fills the @ViewInject fields from the inflated view; every later line that touches
        // listview, send or normal depends on this.
        ViewUtils.inject(this, view);
        // Registration lets the @Subscriber methods below receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        Cache = ACache.get(getActivity());
        context = getActivity();
        loadingBuilder = new LoadingDataManager(view, normal, getActivity());
        // The adapter is built on guangchangList itself, so later changes to that list show after
        // notifyDataSetChanged.
        adapter = new GuangChangAdapter(context, guangchangList);
        foot = View.inflate(context, R.layout.view_tips_loading_red, null);
        tips_loading_msg = (ImageView) foot.findViewById(R.id.tips_loading_msg);
        animationDrawable = (AnimationDrawable) tips_loading_msg.getBackground();
        // bottomView is the end-of-list footer that bindData adds when a later page comes back
        // empty.
        bottomView = LayoutInflater.from(context).inflate(R.layout.include_listview_nothing, null);

    }

    private void fetchData() {

        // Only pull-down is enabled, so further pages come from the last-item listener rather than
        // onPullUpToRefresh.
        listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listview.setAdapter(adapter);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to page 1 makes bindData clear the list before adding the fresh rows.
                PAGE_NUM = 1;
                NETWORK_loadListDate2();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                PAGE_NUM++;
                NETWORK_loadListDate2();
            }
        });

        listview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Removing before adding keeps the footer from being added twice when this
                // listener fires again before a load finishes.
                listview.getRefreshableView().removeFooterView(foot);
                listview.getRefreshableView().addFooterView(foot, null, false);
                animationDrawable.start();
                // Increments before the request; onError, the offline branch or an empty result
                // steps it back, so a failed request for page 3 leaves PAGE_NUM at 2 and the next
                // scroll retries page 3.
                PAGE_NUM++;
                NETWORK_loadListDate2();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored uid means no user is logged in, so the login screen opens
                // instead of the topic editor.
                String uid = (String) SPUtils.get(context, "uid", "");
                if (StringUtils.isEmpty(uid)) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("key_enter_submit", 0);
                    intent.setClass(context, SubmitTopicActivity.class);
                    startActivity(intent);
                }
            }
        });
        listview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // the list view's header occupies position 0
                int idx = position - 1;
                if (idx >= 0) {

                    Intent intent = new Intent(context, TopicDetailsActivity.class);
                    // idx indexes guangchangList directly, so both the uid and the id come from
                    // the tapped row.
                    intent.putExtra("INTENT_LINJU_DETAILS_UID", guangchangList.get(idx).getUid());
                    intent.putExtra("INTENT_LINJU_DETAILS_ID", guangchangList.get(idx).getId());
                    intent.putExtra("INTENT_DETAILS_FLAG", "quanzi");
                    TalksBean talksBean = (TalksBean) adapter.getItem(idx);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("talksBean", talksBean);
                    intent.putExtras(bundle);
                    // Stores the tapped index of the row opened in the detail screen.
                    TAG_ITEM_2 = idx;
                    startActivity(intent);
                }
            }
        });

        LocalBroadcastManager broadcastManager2 = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("broadcast_guanzhu_refresh");
        mItemViewListClickReceiver2 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A "broadcast_guanzhu_refresh" broadcast only scrolls the list to the top; it
                // does not reload.
                listview.getRefreshableView().smoothScrollToPosition(0);
            }
        };
        broadcastManager2.registerReceiver(mItemViewListClickReceiver2, intentFilter2);




        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast_send_over_guangchang");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A delete_flag of "delete" removes rows whose id matches the sent bean; any other
                // value, or no flag, reloads from page 1 and scrolls to the top.
                String delete = intent.getStringExtra("delete_flag");
                if (delete != null) {
                    if (delete.equals("delete")) {
                        TalksBean talksBean = (TalksBean) intent.getSerializableExtra("talksBean");
                        for (int i = 0; i < guangchangList.size(); i++) {
                            if (guangchangList.get(i).getId()== talksBean.getId())
                            {
                                guangchangList.remove(i);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        PAGE_NUM = 1;
                        // Clearing first makes NETWORK_loadListDate2 see an empty list and treat
                        // the reload as a first load, showing the full loading page.
                        guangchangList.clear();
                        NETWORK_loadListDate2();
                        listview.getRefreshableView().smoothScrollToPosition(0);
                    }
                } else {
                    PAGE_NUM = 1;
                    guangchangList.clear();
                    NETWORK_loadListDate2();
                    listview.getRefreshableView().smoothScrollToPosition(0);
                }

            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);



        LocalBroadcastManager broadcastManager3 = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter3 = new IntentFilter();
        intentFilter3.addAction("broadcast_quanzi_zan");
        mItemViewListClickReceiver3 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Replaces the row with the same id as the received bean at its position, so list
                // order and size stay the same.
                TalksBean talksBean = (TalksBean) intent.getSerializableExtra("talksBean");
                for (int i = 0; i < guangchangList.size(); i++) {
                    if (guangchangList.get(i).getId() == talksBean.getId()) {
                        guangchangList.set(i, talksBean);//用更新后的条目替换上次点击的条目
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        };
        broadcastManager3.registerReceiver(mItemViewListClickReceiver3, intentFilter3);
        registerBoradcastReceiver();
    }

    @OnClick({R.id.settings_net, R.id.settings_net2, R.id.settings_net3, R.id.settings_net4})
    public void clickMenuButton(View v) {
        // All four retry buttons do the same thing: reload the current PAGE_NUM.
        switch (v.getId()) {
            case R.id.settings_net:
                NETWORK_loadListDate2();
                break;

            case R.id.settings_net2:
                NETWORK_loadListDate2();
                break;
            case R.id.settings_net3:
                NETWORK_loadListDate2();
                break;
            case R.id.settings_net4:
                NETWORK_loadListDate2();
                break;

            default:
                break;

        }
    }

    /**
     * Registered on the context rather than LocalBroadcastManager, so it receives global
     * "guanzhuRefresh" broadcasts; onDestroy unregisters it.
     */
    private void registerBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("guanzhuRefresh");
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // Matches the three local registrations made in fetchData, which runs each time the view
        // is created.
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
        lbm.unregisterReceiver(mItemViewListClickReceiver);
        lbm.unregisterReceiver(mItemViewListClickReceiver2);
        lbm.unregisterReceiver(mItemViewListClickReceiver3);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration from initView and the global receiver from
        // registerBoradcastReceiver.
        EventBus.getDefault().unregister(this);
        context.unregisterReceiver(broadcastReceiver);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            try {
                // Reloads the current page and jumps to the first row when rows exist; any
                // exception from the action or views is swallowed.
                if (action.equals("guanzhuRefresh")) {
                    NETWORK_loadListDate2();
                    if (guangchangList != null && guangchangList.size() > 0) {
                        listview.getRefreshableView().setSelection(0);
                    }
                }
            } catch (Exception e) {

            }
        }
    };

    private View bottomView;
    private boolean isViewShown = false;
    private boolean isShow = false;
    private boolean isFirstLoad = true;// 是否首次进来加载,如果是首次加载,则刷新失败的时候显示错误页面;如果非首次,则显示toast

    /**
     * Picks the page-state view, then loads PAGE_NUM from the network or, when offline, from the
     * cache.
     */
    private void NETWORK_loadListDate2() {
        // isFirstLoad is derived on every call from list emptiness: an empty list means full-page
        // loading and error views, otherwise failures show as toasts or a removed footer.
        if (guangchangList.size() > 0) {
            isFirstLoad = false;
        } else {
            isFirstLoad = true;
        }
        if (!isViewload) {
            if (isFirstLoad) {
                //没有数据展示loading并请求网络、
                try {
                    loadingBuilder.showPageLoading(getContext());
                }catch (Exception e){

                }
            } else {
                loadingBuilder.showPageNormal();
                //有数据直接请求网络刷新
            }
        } else {
            //已加载过界面，直接刷新数据
            loadingBuilder.showPageNormal();
        }

        // Offline, the cache key is the fixed prefix plus PAGE_NUM, so page 2 is read from the key
        // ending in "2"; when it is missing, a first load shows the no-network page, and a later
        // load steps PAGE_NUM back and drops the footer.
        if (!NetworkUtils.isNetWorkAvailable(context)) {
            if (Cache.getAsString("TAB_GuangChangFragmentTalkA" + PAGE_NUM) != null) {
                new DownloadTask().execute("TAB_GuangChangFragmentTalkA" + PAGE_NUM);
            } else {
                if (isFirstLoad) {
                    loadingBuilder.showPageNonet();
                } else {
                    if (PAGE_NUM > 1) {
                        PAGE_NUM--;
                    }
                    listview.getRefreshableView().removeFooterView(foot);
                }
            }
        } else {
            net_post();
        }
    }

    private void net_post() {
        // Both values default to an empty string, so a logged-out user still sends the request
        // with empty token and uid.
        final String token = (String) SPUtils.get(context, "token", "");
        final String uid = (String) SPUtils.get(context, "uid", "");
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        // The page is read from PAGE_NUM when the request is built, which the listeners have
        // already incremented or reset.
        params.add(new OkHttpClientManager.Param("page", "" + PAGE_NUM));
        params.add(new OkHttpClientManager.Param("token", "" + token));
        params.add(new OkHttpClientManager.Param("uid", "" + uid));
        params.add(new OkHttpClientManager.Param("version", "2.4.1"));
        OkHttpClientManager.postAsyn("https://app.service.example/api/common/0718", params,
                new MyResultCallback<GuanZhuResponse>() {
                    @Override
                    public void onError(Request request, String msg, Exception e) {
                        // Reverting the increment means the next scroll or pull asks for the same
                        // page again.
                        if (PAGE_NUM > 1) {
                            PAGE_NUM--;
                        }
                        listview.onRefreshComplete();
                        animationDrawable.stop();
                        listview.getRefreshableView().removeFooterView(foot);

                        try {
                            // A non-empty message is parsed as JSON with a code field; a
                            // non-object or a missing code throws, and the catch shows a toast;
                            // when parsing works, the toast appears only for a logged-in user.
                            if (msg != null && msg.length() > 0) {
                                // 校验错误信息是否为带code字段的JSON
                                JSONTokener jsonParser = new JSONTokener(msg);
                                JSONObject person = (JSONObject) jsonParser.nextValue();
                                String code = person.getString("code");
                                if (AppCommon.isLogin()) {
                                    DG_Toast.show("数据异常，请重试");
                                }
                            } else {
                                // With an empty message on a first load, a live network shows the
                                // repair page and returns before the error page below; with no
                                // network it falls through to showPageError; later loads only
                                // toast.
                                if (isFirstLoad) {
                                    if (NetworkUtils.isNetWorkAvailable(getActivity())) {
                                        loadingBuilder.showPageRepair();
                                        return;
                                    }
                                } else {
                                    DG_Toast.show(getResources().getString(R.string.server_error));
                                }
                            }
                        } catch (Exception e1) {
                            DG_Toast.show("数据异常，请重试");
                            e1.printStackTrace();
                        }
                        if (isFirstLoad) {
                            loadingBuilder.showPageError();
                        }
                    }

                    @Override
                    public void onResponse(GuanZhuResponse response) {
                        // A successful load hides the new-message banner that onResume or
                        // aitui_Message may have shown.
                        new_message.setVisibility(View.GONE);
                        listview.onRefreshComplete();
                        animationDrawable.stop();
                        listview.getRefreshableView().removeFooterView(foot);
                        Log.v("【获取广场onResponse】", "200");

                        List<TalksBean> adList = response.getTalks();
                        try {
                            // The raw page is cached under the same key the offline path reads,
                            // before binding, so it can be shown later with no network.
                            Cache.put("TAB_GuangChangFragmentTalkA" + PAGE_NUM, ListUtils.SceneList2String(adList), 604800);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // bindData decides between replacing and appending from PAGE_NUM, which
                        // the callback reads at response time.
                        bindData(adList);
                        adapter.notifyDataSetChanged();
                    }
                }

        );
    }

    private void bindData(List<TalksBean> adList) {
        // Page 1 replaces the whole list; higher pages append to it.
        if (PAGE_NUM == 1) {
            guangchangList.clear();
        }

        if (adList != null && adList.size() > 0) {
            loadingBuilder.showPageNormal();
            guangchangList.addAll(adList);
        } else {

            // An empty or null page is not counted, so PAGE_NUM steps back; a first load then
            // shows the nothing page and a later one adds the end-of-list footer.
            if (PAGE_NUM > 1) {
                PAGE_NUM--;
            }
            if(isFirstLoad) {
                loadingBuilder.showPageNothing();
            }else {
                if (listview.getRefreshableView().getFooterViewsCount() == 1) {//保证只会添加一次底部视图
                    listview.getRefreshableView().addFooterView(bottomView, null, false);
                }

            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count stored under "sp_guangchang" decides whether the new-message banner shows on
        // each resume.
        int countGuangChang = (Integer) SPUtils.get(getActivity(), "sp_guangchang", 0);
        if (countGuangChang > 0) {
            new_message.setVisibility(View.VISIBLE);
            new_message.setText(R.string.new_message_quanzi);
        } else {
            new_message.setVisibility(View.GONE);
        }

        // Logged out, the feed and title bar are hidden behind the login guide; the button
        // listener is set again on every resume.
        if (!AppCommon.isLogin()) {
            normal.setVisibility(View.GONE);
            rl_titlebar.setVisibility(View.GONE);
            guide_loginview.setVisibility(View.VISIBLE);
            button_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            normal.setVisibility(View.VISIBLE);
            rl_titlebar.setVisibility(View.VISIBLE);
            guide_loginview.setVisibility(View.GONE);
        }
    }


    @Subscriber(tag = GUANZHU_MESSAGE)
    public void aitui_Message(String xianshi) {
        // The posted string is not read; the banner depends only on the count stored under
        // "sp_quanzi".
        int countGuangChang = (Integer) SPUtils.get(getActivity(), "sp_quanzi", 0);
        if (countGuangChang > 0) {
            new_message.setVisibility(View.VISIBLE);
            new_message.setText(R.string.new_message_guangchang);
        } else {
            new_message.setVisibility(View.GONE);
        }
    }

    @Subscriber(tag = "tag_delete_topic")
    private void delte_topic(TalksBean talksBean) {
        Log.e("test", "******guanzhu delte_topic*********");
    }

    @Subscriber(tag = "tag_zan")
    private void zan_topic(TalksBean talksBean) {
        // Replaces the first row with a matching id with the sent bean, so order and size stay the
        // same.
        for (int i = 0; i < guangchangList.size(); i++) {
            if (guangchangList.get(i).getId()== talksBean.getId())
            {
                guangchangList.set(i,talksBean);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscriber(tag = "tag_delete_zan")
    private void delete_zan_topic(TalksBean talksBean) {
        // Same in-place replacement by id as zan_topic, for a removed like.
        for (int i = 0; i < guangchangList.size(); i++) {
            if (guangchangList.get(i).getId()== talksBean.getId())
            {
                guangchangList.set(i,talksBean);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscriber(tag = "detail_add_comment")
    private void addComment(TalksBean talksBean) {
        // Same in-place replacement by id, so an updated comment on the detail screen shows in
        // this row.
        for (int i = 0; i < guangchangList.size(); i++) {
            if (guangchangList.get(i).getId()== talksBean.getId())
            {
                guangchangList.set(i,talksBean);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Static, so every instance shares it; the item click handler sets it to the list index of the
     * opened row.
     */
    public static int TAG_ITEM_2 = 0;

    /**
     * Reads a cached page for the offline path; doInBackground returns the key as is, and
     * onPostExecute runs on the main thread and rebuilds the key from PAGE_NUM.
     */
    class DownloadTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            return params[0];
        }

        @Override
        protected void onPostExecute(String name) {
            listview.onRefreshComplete();
            List<TalksBean> listRecommend = null;
            try {
                // If reading back fails, listRecommend stays null, and bindData treats that as an
                // empty page.
                listRecommend = ListUtils.String2SceneList(Cache.getAsString("TAB_GuangChangFragmentTalkA" + PAGE_NUM));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            bindData(listRecommend);
            listview.getRefreshableView().removeFooterView(foot);
            adapter.notifyDataSetChanged();


        }

    }

}
