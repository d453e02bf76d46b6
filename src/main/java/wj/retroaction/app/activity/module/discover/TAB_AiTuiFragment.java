/*
 * Shows a paged, pull-to-refresh list of articles fetched by POST, and stores each page through
 * SPUtils so it can be shown again offline. Every load goes through NETWORK_getAiTuiList, which
 * either calls net_post or replays a stored page with DownloadTask. Both paths share PAGE_NUM,
 * isLoadingMore and isFirstLoad, which must stay in step with jingxuanList. Pulling down resets to
 * page 1, reaching the last row moves to the next page, and a failure steps the page back. A
 * stored unread count under "sp_ai_tui" shows or hides the new_message banner on resume and on an
 * EventBus message, and a local broadcast scrolls the list to the top.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.R;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.base.BaseFragment;
import wj.retroaction.app.activity.module.discover.bean.AiTuiListObj;
import wj.retroaction.app.activity.module.discover.bean.AiTuiListResponse;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.module.message.BadgeHost;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.ACache;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.ListUtils;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;

/**
 * setUserVisibleHint can arrive before the view exists, so both it and onCreateView can start the
 * first load.
 */
public class TAB_AiTuiFragment extends BaseFragment{

    private Context context;
    private Activity activity;
    /**
     * Page being requested, starting at 1. It is also part of the cache key MY_CACAH+PAGE_NUM, so
     * page 2 is stored under "TAB_AiTuiFragment2".
     */
    private int PAGE_NUM=1;
    @ViewInject(R.id.jingxuan_listview)
    private PullToRefreshListView jingxuan_listview;
    private ACache Cache;

    private JingXuanAdapter adapter;

    private LoadingDataManager loadingBuilder;
    @ViewInject(R.id.new_message)
    private TextView new_message;

    /**
     * Rows shown by the adapter. Whether it is empty decides isFirstLoad at the start of each
     * load, and it is what setUserVisibleHint checks.
     */
    private List<AiTuiListObj> jingxuanList = new ArrayList<>();

    /**
     * Set when the last row starts a next-page load and cleared on each completion path, so
     * repeated bottom events don't fire overlapping page requests.
     */
    private boolean isLoadingMore = false;
    /**
     * Kept so onDestroyView can unregister the scroll-to-top receiver.
     */
    private BroadcastReceiver aituiRefreshReceiver;

    public static TAB_AiTuiFragment newInstance(String content) {
        return new TAB_AiTuiFragment();
    }

    private boolean isViewload = false;
    private boolean isViewShown = false;
    private boolean isFirstLoad=true;
    /**
     * Last visibility hint, kept for onCreateView when the hint came before the view was created.
     */
    private boolean isShow=false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //正在显示
        if(isVisible() && isVisibleToUser ){
            //列表无数据时获取列表
            if(jingxuanList!=null&&jingxuanList.size()==0) {
                NETWORK_getAiTuiList();
            }
        }
        if(getView() != null) {
            isViewShown = true;
        }else {
            isViewShown = false;
        }
        isShow=isVisibleToUser;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover_aitui,container,false);
        initView(view);
        fetchData();
        // Covers the case where the fragment was already marked visible before its view was
        // created.
        if (isFirstLoad && isShow) {
            NETWORK_getAiTuiList();
        }
        return view;
    }
    private void initView(View view){
        // Injection must run first, because the loading manager and fetchData use the injected
        // views.
        ViewUtils.inject(this, view);
        context=getActivity();
        activity=getActivity();
        Cache = ACache.get(context);

        // Pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        // Switches the page between its loading, normal, no-network, error, repair and nothing
        // states around the normal layout.
        loadingBuilder=new LoadingDataManager(view,normal,getActivity());

        // Footer with a spinning animation, attached only while a next page is loading.
        foot = View.inflate(context, R.layout.view_tips_loading_red,
                null);
        tips_loading_msg = (ImageView) foot
                .findViewById(R.id.tips_loading_msg);
        animationDrawable = (AnimationDrawable) tips_loading_msg
                .getBackground();

        // End-of-list footer, added when a later page comes back empty.
        bottomView = LayoutInflater.from(context).inflate(
                R.layout.include_listview_nothing, null);
    }
    private void fetchData(){
        jingxuan_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        adapter=new JingXuanAdapter(context,jingxuanList);
        jingxuan_listview.setAdapter(adapter);
        jingxuan_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down starts over at page 1 and clears the unread count; a host that shows
                // badges redraws them.
                PAGE_NUM = 1;
                NETWORK_getAiTuiList();
                SPUtils.put(BaseApplication.context, "sp_ai_tui", 0);
                if (activity instanceof BadgeHost) {
                    ((BadgeHost) activity).initBadgeView();
                }
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });

        jingxuan_listview.setOnLastItemVisibleListener(
                new PullToRefreshBase.OnLastItemVisibleListener() {
                    @Override
                    public void onLastItemVisible() {
                        if (isLoadingMore) {
                            return;
                        }
                        isLoadingMore = true;
                        // Removing before adding keeps the spinner footer from being attached
                        // twice.
                        jingxuan_listview.getRefreshableView().removeFooterView(foot);
                        jingxuan_listview.getRefreshableView().addFooterView(foot,null,false);
                        animationDrawable.start();
                        // Each time the last item shows and no next page is pending, the next page
                        // is requested; a failed request steps the page number back.
                        PAGE_NUM++;
                        NETWORK_getAiTuiList();
                    }
                }
        );
        jingxuan_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MobclickAgent.onEvent(context, ClickEventUtils.NewsClick);
                // List positions are offset by one, so position 1 is jingxuanList index 0 and
                // position 0 is ignored. With 3 rows, positions 1 to 3 open items 0 to 2.
                if(position<=jingxuanList.size()&&position>0) {
                    AiTuiListObj bean = jingxuanList.get(position-1);
                    jumpToActivity(bean);
                }
            }
        });

        LocalBroadcastManager broadcastManager2 = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter2 = new IntentFilter();
        // Any local broadcast with this action scrolls the list back to the first row.
        intentFilter2.addAction("broadcast_aitui_refresh");
        BroadcastReceiver mItemViewListClickReceiver2 = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                jingxuan_listview.getRefreshableView().smoothScrollToPosition(0);
            }
        };
        broadcastManager2.registerReceiver(mItemViewListClickReceiver2, intentFilter2);
        aituiRefreshReceiver = mItemViewListClickReceiver2;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity=getActivity();
    }

    /**
     * Passes the article to AiTuiDetails as strings. The id becomes text by concatenation, so 42
     * becomes "42".
     */
    private void jumpToActivity(AiTuiListObj bean){
        Intent xiangqing = new Intent();
        xiangqing.setClass(getActivity(), AiTuiDetails.class);
        Bundle bundle = new Bundle();
        bundle.putString("id",""+bean.getId());
        bundle.putString("title",bean.getTitle().toString());
        bundle.putString("content",bean.getContent().toString());
        bundle.putString("image",bean.getMainImg());
        xiangqing.putExtras(bundle);
        startActivity(xiangqing);
    }

    /**
     * Each of the four retry views on the state pages reloads the current PAGE_NUM.
     */
    @OnClick({R.id.settings_net,R.id.settings_net2,R.id.settings_net3,R.id.settings_net4})
    public void clickMenuButton(View view){
        switch (view.getId()){
            case R.id.settings_net:
                NETWORK_getAiTuiList();
                break;
            case R.id.settings_net2:
                NETWORK_getAiTuiList();
                break;
            case R.id.settings_net3:
                NETWORK_getAiTuiList();
                break;
            case R.id.settings_net4:
                NETWORK_getAiTuiList();
                break;
        }
    }


    /**
     * Picks the state page to show, then loads PAGE_NUM from the network when online or from the
     * cache when offline. Callers set PAGE_NUM before calling.
     */
    public void NETWORK_getAiTuiList() {
        // An empty list means this load fills the whole page, so full-page states (loading, no
        // network, nothing) are used instead of footers.
        if (jingxuanList.size() > 0){
            isFirstLoad = false;
        }else{
            isFirstLoad = true;
        }
        //等待动画显示层
        if (!isViewload){
            if (isFirstLoad){
                loadingBuilder.showPageLoading();
            }else{
                loadingBuilder.showPageNormal();
            }
        }else{
            loadingBuilder.showPageNormal();
        }
        // When offline, a stored string for this page is replayed by DownloadTask. With nothing
        // stored, a first load shows the no-network page and a next-page load is undone, so a
        // request for page 3 leaves PAGE_NUM at 2.
        if(!NetworkUtils.isNetWorkAvailable(getActivity())){
            String homelistString = (String)SPUtils.get(BaseApplication.context,MY_CACAH+PAGE_NUM,"");
            if(homelistString!=null&&homelistString.length()>0){
                new DownloadTask().execute(MY_CACAH+PAGE_NUM);
            }else if(isFirstLoad){
                isLoadingMore = false;
                loadingBuilder.showPageNonet();
            }else{
                isLoadingMore = false;
                if (PAGE_NUM > 1) {
                    PAGE_NUM--;
                }
                jingxuan_listview.getRefreshableView().removeFooterView(foot);
            }
        }else{
            net_post();
        }
    }

    /**
     * Posts page, token and uid. A token or uid that is not stored is sent as an empty string.
     */
    private void net_post() {

        String token = (String) SPUtils.get(context, "token", "");
        String uid = (String) SPUtils.get(context, "uid", "");
        List<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(new OkHttpClientManager.Param("page",PAGE_NUM + ""));
        params.add(new OkHttpClientManager.Param("token","" + token));
        params.add(new OkHttpClientManager.Param("uid","" + uid));

        OkHttpClientManager.postAsyn("https://api.example/api/common/0710",
                params, new MyResultCallback<AiTuiListResponse>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                // The page step is undone first so the next scroll asks for the same page again; a
                // failed page 4 leaves PAGE_NUM at 3.
                isLoadingMore = false;
                if (PAGE_NUM > 1) {
                    PAGE_NUM--;
                }
                try {
                    // A non-empty message is parsed as JSON, and LoginActivity opens when its code
                    // field is one of the two listed values. Parse failures land in the catch, and
                    // the cleanup below still runs.
                    if (msg != null && msg.length() > 0) {
                        JSONTokener jsonParser = new JSONTokener(msg);
                        JSONObject jsons = (JSONObject) jsonParser.nextValue();
                        String code = jsons.getString("code");
                        if (code.equals("1004")) {
                            Intent intent = new Intent();
                            intent.setClass(context, LoginActivity.class);
                            startActivity(intent);
                        } else if(code.equals("1005")) {
                            Intent intent = new Intent();
                            intent.setClass(context, LoginActivity.class);
                            startActivity(intent);
                        }
                    } else if (isFirstLoad) {
                        if (NetworkUtils.isNetWorkAvailable(getActivity())) {
                            loadingBuilder.showPageRepair();
                            return;
                        }
                    } else {
                        DG_Toast.show(getResources().getString(R.string.server_error));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                jingxuan_listview.onRefreshComplete();
                animationDrawable.stop();
                jingxuan_listview.getRefreshableView().removeFooterView(foot);
                // Only an empty list is swapped for the error page; rows already shown stay
                // visible.
                if (isFirstLoad) {
                    loadingBuilder.showPageError();
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(AiTuiListResponse response) {
                isLoadingMore = false;
                jingxuan_listview.onRefreshComplete();
                animationDrawable.stop();
                jingxuan_listview.getRefreshableView().removeFooterView(foot);

                // Page 1 replaces the list and zeroes the unread count, because a pull-down or
                // first load has just fetched the newest items.
                if(PAGE_NUM == 1){
                    SPUtils.put(BaseApplication.context, "sp_ai_tui", 0);
                    jingxuanList.clear();
                    adapter.notifyDataSetChanged();
                }

                new_message.setVisibility(View.GONE);

                List<AiTuiListObj> articles = response.getArticles();
                // An empty first page takes the branch below too, to show the empty page rather
                // than leave the loading one.
                if (articles != null && (articles.size() > 0 || isFirstLoad)){
                    if(articles.size()>0){
                        loadingBuilder.showPageNormal();

                        try {
                            String homelistString = ListUtils.SceneList2String(articles);
                            // A failed cache write is only logged, and the rows are still added.
                            SPUtils.put(BaseApplication.context, MY_CACAH+PAGE_NUM, homelistString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        jingxuanList.addAll(articles);
                        adapter.notifyDataSetChanged();
                    }else if(isFirstLoad){
                        loadingBuilder.showPageNothing();
                    }
                }else{
                    // Reached for a null article list or an empty later page. The end-of-list
                    // footer is added only when exactly one footer is attached, so repeated empty
                    // pages don't stack it.
                    if (jingxuan_listview.getRefreshableView().getFooterViewsCount() == 1) {
                        jingxuan_listview.getRefreshableView().addFooterView(bottomView, null, false);
                    }
                }
            }
        });
    }

    /**
     * Applies stored rows by the same rules as onResponse, without the cache write or the badge
     * reset. The caller notifies the adapter afterward.
     */
    private void bindData(List<AiTuiListObj> talkList) {
        if(PAGE_NUM==1){
            jingxuanList.clear();
        }
        if(talkList!=null&&talkList.size()>0){
            loadingBuilder.showPageNormal();
            jingxuanList.addAll(talkList);
        }else if(isFirstLoad){
            loadingBuilder.showPageNothing();
        }else{
            if (jingxuan_listview.getRefreshableView().getFooterViewsCount() == 1) {
                jingxuan_listview.getRefreshableView().addFooterView(bottomView, null, false);
            }
        }
    }

    /**
     * The background step only passes the key through. onPostExecute deserializes on the main
     * thread and reads the entry for the current PAGE_NUM.
     */
    class DownloadTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            return params[0];
        }

        @Override
        protected void onPostExecute(String result) {
            List<AiTuiListObj> talkList = null;
            isLoadingMore = false;
            jingxuan_listview.onRefreshComplete();

            // Either IOException or ClassNotFoundException leaves talkList null, which bindData
            // treats like an empty page.
            try {
                try {
                    talkList = ListUtils.String2SceneList((String)SPUtils.get(BaseApplication.context ,MY_CACAH+PAGE_NUM, ""));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            bindData(talkList);
            jingxuan_listview.getRefreshableView().removeFooterView(foot);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread count is stored as an Integer, and a positive value shows the banner.
        int countAITui = (Integer) SPUtils.get(getActivity(), "sp_ai_tui", 0);
        if (countAITui > 0) {
            new_message.setVisibility(View.VISIBLE);
        } else {
            new_message.setVisibility(View.GONE);
        }
    }

    private View foot;
    private AnimationDrawable animationDrawable;
    @ViewInject(R.id.normal)
    private RelativeLayout normal;
    private ImageView tips_loading_msg;
    private View bottomView;
    /**
     * Prefix of the per-page cache keys.
     */
    private static final String MY_CACAH ="TAB_AiTuiFragment";
    /**
     * Receives EventBus posts tagged AITUI_MESSAGE. It makes the same count check as onResume and
     * also sets the banner text.
     */
    @Subscriber(tag = AITUI_MESSAGE)
    public void aitui_Message(String xianshi) {
        Log.e("test","*******aitui_Message***********");
        int countGuangChang = (Integer) SPUtils.get(getActivity(), "sp_ai_tui", 0);
        if (countGuangChang > 0) {
            new_message.setVisibility(View.VISIBLE);
            new_message.setText(R.string.new_message_guangchang);
        } else {
            new_message.setVisibility(View.GONE);
        }
    }
    public static final String AITUI_MESSAGE="message";

    @Override
    public void onDestroyView() {
        // Unregistered here because fetchData registers a new receiver each time the view is
        // created.
        if (aituiRefreshReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(aituiRefreshReceiver);
            aituiRefreshReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }



    /**
     * The four retry views handled by clickMenuButton.
     */
    @ViewInject(R.id.settings_net)
    private ImageView settings_net;
    @ViewInject(R.id.settings_net2)
    private ImageView settings_net2;
    @ViewInject(R.id.settings_net3)
    private ImageView settings_net3;
    @ViewInject(R.id.settings_net4)
    private ImageView settings_net4;


}
