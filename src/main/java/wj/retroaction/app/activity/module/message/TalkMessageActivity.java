/*
 * Shows a paged list of topic messages that loadData fetches with a POST request carrying the page
 * number and the stored uid and token. Page 1 is reloaded by onResume, by pull-down, by the four
 * retry buttons and by any broadcast with the XIAOXI action; pull-up asks for curPage + 1.
 * bindData replaces the list on page 1 and appends later pages, and only a successful response
 * moves curPage. LoadingDataManager switches the page between loading, normal, error and
 * no-network views, depending on whether messages are already shown. The broadcast receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package wj.retroaction.app.activity.module.message;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.adapter.MessageListAdapter;
import wj.retroaction.app.activity.base.BaseActivity;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.bean.BaseResponse;
import wj.retroaction.app.activity.bean.UserMessageBean;
import wj.retroaction.app.activity.module.discover.AiTuiDetails;
import wj.retroaction.app.activity.module.discover.TopicDetailsActivity;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.ACache;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

public class TalkMessageActivity extends BaseActivity{

    //下拉刷新
   private PullToRefreshListView lv_message_list;

    private MessageListAdapter adapter;

    private	Dialog dialog;


    private ACache Cache;

    protected BaseApplication mApplication;


    /**
     * The last page that bindData received; pull-up requests the page after it.
     */
    private int curPage = 1;


    private List<UserMessageBean> messagelist = new ArrayList<UserMessageBean>();




    private boolean FIRST_LOAD = true;


    @ViewInject(R.id.normal)
    private FrameLayout normal;

    private LoadingDataManager loadingBuilder;
    private	LinearLayout noWifi;

    private boolean isFirstLoad = true;
    private RelativeLayout ll_nowifi;



    private FrameLayout message_listview_info_no;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagelist);
        // The no-wifi banner sits inside the included noWifiLayout, so it is looked up through
        // that view.
        ll_nowifi = (RelativeLayout) findViewById(R.id.noWifiLayout).findViewById(R.id.ll_no_winfi);

        ViewUtils.inject(this);
        // The cast requires the application class to be a BaseApplication; onDestroy uses it to
        // reach activityList.
        mApplication = (BaseApplication) getApplication();
        registerBoradcastReceiver();
        Cache = ACache.get(this);
        initView();

    }

    /**
     * Action name that triggers a reload of page 1 when broadcast to this activity.
     */
    public static final String XIAOXI = "xiaoxi";
    private void initView() {

        loadingBuilder = new LoadingDataManager(this, normal);
        loadingBuilder.setNothing(LoadingDataManager.NOTHING_USER);

        new TitleBuilder(this).setLeftImage(R.drawable.back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).setTitleText("话题消息");

        //话题消息

        lv_message_list = (PullToRefreshListView) findViewById(R.id.lv_message_list);

        adapter = new MessageListAdapter(this,messagelist);





        // Pull-down resets curPage and stores 0 under "sp_talk_message" before asking for page 1.
        // Pull-up leaves curPage as it is, so after a failed load the next pull asks for the same
        // page again.
        lv_message_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                curPage = 1;

                SPUtils.put(BaseApplication.context, "sp_talk_message", 0);


                loadData(curPage);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                loadData(curPage + 1);
            }
        });


        ListView lv = lv_message_list.getRefreshableView();

        View commBack = View.inflate(this, R.layout.comm_head_view, null);
        // The header added here comes before the first message in the list's positions, which the
        // click handler offsets for.
        lv.addHeaderView(commBack);
        lv_message_list.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Log.e("test", "**************arg2=" + position);
                MobclickAgent.onEvent(TalkMessageActivity.this, ClickEventUtils.TopicNewsSelect);
                // The first two positions are taken as header rows. Position 2 maps to messagelist
                // index 0, and positions 0 and 1 are ignored.
                int index = position - 2;
                if (index >= 0) {
                    // A messageFrom of 1 opens the topic details with the uid and source id; any
                    // other value opens AiTuiDetails with the source id passed as a string.
                    if (!(messagelist.get(index).getMessageFrom() == 1)) {
                        Intent xiangqing = new Intent(TalkMessageActivity.this, AiTuiDetails.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", messagelist.get(index).getMessageFromId() + "");
                        xiangqing.putExtras(bundle);
                        startActivity(xiangqing);
                    } else {
                        Intent intent = new Intent(TalkMessageActivity.this, TopicDetailsActivity.class);
                        intent.putExtra("INTENT_LINJU_DETAILS_UID", messagelist.get(index).getUid());
                        intent.putExtra("INTENT_LINJU_DETAILS_ID", messagelist.get(index).getMessageFromId());
                        intent.putExtra("is_from_talkmessage",true);
                        startActivity(intent);
                    }

                }
            }
        });


    }

    @Override
    protected void onResume() {
        // Runs each time the screen comes back to the front, so returning from a detail screen
        // also reloads page 1 and stores 0 again.
        loadData(1);

        SPUtils.put(BaseApplication.context, "sp_talk_message", 0);
        super.onResume();
    }


    private void registerBoradcastReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(XIAOXI);
        this.registerReceiver(shuaxinBroadcastReceiver,intentFilter);
    }


    private BroadcastReceiver shuaxinBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(XIAOXI)){
                //刷新表格数据
                loadData(1);
            }
        }
    };

    public void onDestroy() {

        // Matches the registration done in onCreate.
        this.unregisterReceiver(shuaxinBroadcastReceiver);

        mApplication.activityList.remove(this);
        super.onDestroy();
    }



    /**
     * Loads the given page of topic messages.
     *
     * @param page page number, starting at 1
     */
    private void loadData(final int page) {


        // An empty list counts as a first load and gets the full-page loading view; with messages
        // already shown, the normal page stays up while the request runs.
        if (messagelist.size() > 0) {
            isFirstLoad = false;
        } else {
            isFirstLoad = true;
        }


        if (isFirstLoad) {

            loadingBuilder.showPageLoading();
        } else {
            loadingBuilder.showPageNormal();

        }

        //判断网络连接状况 没有网络
        if (!NetworkUtils.isNetWorkAvailable(TalkMessageActivity.this)) {

            loadingBuilder.showPageNonet();


        } else {
        // Cache key per page, e.g. page 3 gives "Message3".
        final String key = "Message" + page;

        // Connected but reported as neither 3G nor WiFi: the banner appears. If a cached JSON
        // object exists for this page, DownloadTask runs and no request is sent.
        if (!NetworkUtils.is3G(TalkMessageActivity.this)  //是否是3G
                && !NetworkUtils.isWifi(TalkMessageActivity.this)) {   //是否是WiFi


            ll_nowifi.setVisibility(View.VISIBLE);
            //判断有没有缓存
            if (Cache.getAsJSONObject(key) != null) {
                // Key and page joined by a comma, e.g. "Message3,3", which DownloadTask splits
                // again.
                final String jong = key + "," + page;
                new DownloadTask().execute(jong);
                return;
            }
        }else {

            ll_nowifi.setVisibility(View.GONE);
        }

        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();

        params.add(new OkHttpClientManager.Param("page",page+""));
        params.add(new OkHttpClientManager.Param("uid", (String) SPUtils.get(this, "uid", "")));
        params.add(new OkHttpClientManager.Param("token", (String) SPUtils.get(this, "token", "")));
        OkHttpClientManager.postAsyn("http://appnew.example/api/common/0501", params, new MyResultCallback<List<UserMessageBean>>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
               
                 lv_message_list.onRefreshComplete();

                // A non-blank error body shows the server's own msg as a toast when messages are
                // already on screen, and the error page on a first load. A body that fails to
                // parse is only logged.
                if (!StringUtil.isBlank(msg)) {

                    if (!isFirstLoad) {
                    try {
                        BaseResponse bean = JSON.parseObject(msg,
                                BaseResponse.class);

                        if (bean != null) {
                            DG_Toast.show(bean.getMsg());
                        }
                    } catch (JSONException eu) {
                        eu.printStackTrace();
                    }

                }else {
                        loadingBuilder.showPageError();
                    }
                }else {
                    // With an empty error body, a list that already has messages shows a
                    // server-error toast if the network is up. On a first load the no-network page
                    // is shown instead.
                    if (!isFirstLoad) {

                        if (NetworkUtils.isNetWorkAvailable(TalkMessageActivity.this))
                        DG_Toast.show(getResources().getString(R.string.server_error));

                    }else {
                        loadingBuilder.showPageNonet();
                    }

                }

                e.printStackTrace();
            }

            @Override
            public void onResponse(List<UserMessageBean> response) {

                // Every success ends the pull animation and shows the normal page before binding,
                // even when the response is empty.
                loadingBuilder.showPageNormal();
                 lv_message_list.onRefreshComplete();

                bindData(response,page);
            }
        });
        }

    }




    /**
     * xUtils binds these four retry buttons through ViewUtils.inject; any of them reloads page 1.
     */
    @OnClick({R.id.settings_net, R.id.settings_net2,R.id.settings_net3,R.id.settings_net4})
    public void clickMenuButton(View view) {
        switch (view.getId()) {
            case R.id.settings_net:
                loadData(1);
                break;
            case R.id.settings_net2:

                loadData(1);
                break;
            case R.id.settings_net3:

                loadData(1);
                break;
            case R.id.settings_net4:

                loadData(1);
                break;
        }
    }


    /**
     * Page 1 replaces the list. Later pages are appended. An empty or null response still updates
     * curPage; on a later page it leaves the list as it was.
     */
    private void bindData(List<UserMessageBean> response,int page ){

        // Example: with 20 messages shown, page 3 returning 10 gives 30 rows and curPage 3; page 1
        // returning 10 leaves only those 10.
        if (page == 1) {
            messagelist.clear();
            // Notifying right after clear makes the list drop the old rows even when the new page
            // comes back empty.
            adapter.notifyDataSetChanged();
        }

        curPage = page;


        if (response != null && response.size() > 0) {


        messagelist.addAll(response);
        adapter.setDatas(messagelist);
        adapter.notifyDataSetChanged();

            lv_message_list.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Runs off the cache branch of loadData. It passes the joined key string through to the UI
     * thread, where it ends the pull animation and redraws the list with its current contents.
     */
    class DownloadTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {

            return params[0];
        }

        @Override
        protected void onPostExecute(String result) {

            String[] ss = result.split(",");
            Integer.parseInt(ss[1]);

            lv_message_list.onRefreshComplete();

               adapter.notifyDataSetChanged();
        }
    }

}
