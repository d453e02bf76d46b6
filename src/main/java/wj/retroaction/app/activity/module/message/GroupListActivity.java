/*
 * Shows the members of one group, whose id arrives as the "Group" intent extra, in a
 * pull-to-refresh list backed by FollowOtherAdapter in type 1 mode. loadData picks a loading or
 * normal page state depending on whether groupList already holds rows, then calls httpPost.
 * httpPost sends groupId and page and hands the result to bindData. bindData replaces the list on
 * page one and appends on later pages, tracking curPage so that pull-up and last-item scrolling
 * request the next page. A receiver for "listRefresh", which the adapter broadcasts after a mute
 * change, reloads page one while the activity is alive.
 */
package wj.retroaction.app.activity.module.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.module.login.Friend;
import wj.retroaction.app.activity.module.mine.MyHomePage;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.widget.Pull2RefreshListView;

/**
 * 群组列表
 *
 */
public class GroupListActivity extends BaseActivity {
    private FollowOtherAdapter  groupAdapter;
    /**
     * First page number. loadData(PAGE_NUM) means a reset, and bindData clears groupList only for
     * this page.
     */
    private int PAGE_NUM = 1;
    /**
     * Last page requested or bound. It is incremented before a next-page request and rolled back
     * by one in onError if that request fails.
     */
    private int curPage = PAGE_NUM;
    /**
     * Shared with the adapter by reference. bindData's clear and addAll change what the adapter
     * shows once notifyDataSetChanged runs.
     */
    private List<Friend> groupList = new ArrayList<Friend>();
    private LoadingDataManager loadingBuilder;
    String  uid="",token = "";
    /**
     * True when groupList was empty at the last loadData call. It decides whether an empty or
     * failed response shows a full-page state or only affects the list footer.
     */
    private boolean isFirstLoad = true;

    @ViewInject(R.id.normal)
    private FrameLayout normal;
    private LinearLayout ll_fiend_serach;
    @ViewInject(R.id.plv_follow_other)
    private Pull2RefreshListView listview;
    @ViewInject(R.id.serach)
    private TextView  serach;

    private View loading_data,bottomView, foot,layout_head;
    private AnimationDrawable animationDrawable;
    private ImageView tips_loading_msg;
    private String   group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_follow_other);
        ViewUtils.inject(this);
        initView();
        registerBoradcastReceiver();
    }

    private void initView() {
        uid = (String) SPUtils.get(this, "uid", "");
        token = (String) SPUtils.get(this, "token", "");
        ViewUtils.inject(this);

        loadingBuilder = new LoadingDataManager(this, normal);
        new TitleBuilder(this)
                .setTitleText("群组成员")
                .setLeftImage(R.drawable.back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();

        // This id is sent as groupId in httpPost and passed as GroupId to the search screen.
        group=getIntent().getStringExtra("Group");
        groupAdapter = new FollowOtherAdapter(this, groupList, 1);

        //群组搜索控件
        layout_head = getLayoutInflater()
                .inflate(R.layout.item_serach_head,null);
        ListView lv = listview.getRefreshableView();
        // The search header is added before setAdapter, which shifts item positions. onItemClick
        // subtracts two to reach groupList indices, so clicks at positions 0 and 1 open nothing.
        lv.addHeaderView(layout_head);
        serach  = (TextView) layout_head.findViewById(R.id.serach);

        listview.setAdapter(groupAdapter);
        ll_fiend_serach = (LinearLayout) layout_head.findViewById(R.id.ll_fiend_serach);
        loading_data = findViewById(R.id.include_loading_data);
        // foot is a loading-animation footer. It is added while a next page loads and removed in
        // both request callbacks.
        foot = View.inflate(this, R.layout.view_tips_loading_red, null);
        tips_loading_msg = (ImageView) foot.findViewById(R.id.tips_loading_msg);
        animationDrawable = (AnimationDrawable) tips_loading_msg.getBackground();

        // bottomView is the end-of-list footer. It shows the member total once a later page comes
        // back empty.
        bottomView = LayoutInflater.from(this).inflate(R.layout.include_listview_nothing,null);

        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always reloads page one. bindData then resets curPage to 1 when the
                // response arrives.
                loadData(PAGE_NUM);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // curPage advances before the request so the next page is asked for. onError
                // undoes the step if that request fails.
                curPage += 1;
                loadData(curPage);
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if(position-2 >= 0){
                    Friend bean = groupList.get(position - 2);
                    if (bean != null) {
                        Intent intent = new Intent(GroupListActivity.this, MyHomePage.class);
                        intent.putExtra("fuid", "" + bean.getUid());
                        intent.putExtra("fname", "" + bean.getNickname());
                        startActivity(intent);
                    }
                }
            }
        });
        ll_fiend_serach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupListActivity.this, ImAddFriendActivity.class);
                intent.putExtra("type", "4");
                intent.putExtra("GroupId",group);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open_enter,R.anim.out_from_left);
            }
        });
        listview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Removing before adding keeps a single copy of the footer if this fires again
                // before the previous load finishes. The false argument makes the footer
                // unselectable.
                listview.getRefreshableView().removeFooterView(foot);
                listview.getRefreshableView().addFooterView(foot, null, false);
                animationDrawable.start();
                curPage += 1;
                loadData(curPage);
            }
        });
        loadData(PAGE_NUM);
    }

    @OnClick({R.id.settings_net, R.id.settings_net2, R.id.settings_net3, R.id.settings_net4})
    public void clickMenuButton(View v) {
        // Every retry button in the loading states restarts from page one.
        switch (v.getId()) {
            case R.id.settings_net:
                loadData(PAGE_NUM);
                break;
            case R.id.settings_net2://重试
                loadData(PAGE_NUM);
                break;
            case R.id.settings_net3:
                loadData(PAGE_NUM);
                break;
            case R.id.settings_net4:
                loadData(PAGE_NUM);
                break;
        }
    }

    private void loadData(int page) {

        // isFirstLoad tracks an empty list, not the first call. After a page-one refresh that
        // returned nothing, it becomes true again.
        if (groupList.size() > 0) {
            isFirstLoad = false;
        } else {
            isFirstLoad = true;
        }

        if (isFirstLoad) {
            loadingBuilder.showPageLoading();
        } else {
            loadingBuilder.showPageNormal();
        }
        // Without a network the no-network page replaces whichever state was just shown, and no
        // request is sent.
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            loadingBuilder.showPageNonet();
        } else {
            httpPost(page);
        }
    }

    private void bindData(int page, List<Friend> response) {
        // curPage is set to the page that actually returned. After pages 1 and 2 succeed it is 2,
        // and a pull-down sets it back to 1.
        curPage = page;
        // The list is cleared before the response is checked, so a page-one reply that is empty or
        // null leaves the list empty.
        if (page == PAGE_NUM) {
            groupList.clear();
        }
        if (response != null) {
            if (response.size() > 0) {
                loadingBuilder.showPageNormal();
                listview.setVisibility(View.VISIBLE);
                groupList.addAll(response);
            } else {
                // An empty page with an empty list shows the nothing-page. If rows are already
                // shown, bottomView is added only while exactly one footer is present and labelled
                // with the total, so 37 members give "共37人".
                if (isFirstLoad) {
                    loadingBuilder.showPageNothing();
                } else {
                    if (listview.getRefreshableView().getFooterViewsCount() == 1){
                        listview.getRefreshableView().addFooterView(bottomView,null,false);
                        ((TextView)bottomView.findViewById(R.id.content)).setText("共"+ groupList.size() + "人");
                    }
                }
            }
        } else {
            // A null response shows the error page even if earlier pages are already loaded.
            loadingBuilder.showPageError();
        }
        // Notifying after every branch keeps the adapter in step with a cleared or extended
        // groupList.
        groupAdapter.notifyDataSetChanged();
    }

    public void httpPost(final int page) {
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        params.add(new OkHttpClientManager.Param("groupId", group));
        params.add(new OkHttpClientManager.Param("page"  , ""+page));
        OkHttpClientManager.postAsyn("http://api.example/api/common/0609", params, new MyResultCallback<List<Friend>>() {
                    @Override
                    public void onError(Request request, String msg, Exception e) {
                        e.printStackTrace();
                        animationDrawable.stop();
                        listview.getRefreshableView().removeFooterView(foot);
                        listview.onRefreshComplete();
                        // curPage is rolled back only for a later page that is still the latest
                        // request. A failed page 3 leaves curPage at 2, so the next scroll asks
                        // for page 3 again.
                        if (page > PAGE_NUM && curPage == page) {
                            curPage = page - 1;
                        }
                        // When the list is empty, the error page replaces it. With rows already
                        // loaded, a failure only stops the footer animation and ends the refresh.
                        if(isFirstLoad) {
                            loadingBuilder.showPageError();
                            listview.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onResponse(List<Friend> response) {
                        animationDrawable.stop();
                        listview.getRefreshableView().removeFooterView(foot);
                        listview.onRefreshComplete();
                        //增加群组成员判断类型，区分禁言类型部分
                        if (response != null) {
                            // Each member is tagged with gtype 1 so the adapter reads getSex
                            // rather than getGender for the sex icon.
                            for (Friend f : response) {
                                f.setGtype(1);
                            }
                        }
                        bindData(page, response);
                    }
                }

        );
    }

    //注册刷新广播接收器
    private void registerBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("listRefresh");
        // Registered once in onCreate and unregistered in onDestroy, so each registration is
        // paired with one removal.
        registerReceiver(broadcastReceiver, intentFilter);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A null action throws inside the try and is ignored, as is any exception raised by
            // loadData.
            try {
                if (action.equals("listRefresh")) {
                   loadData(PAGE_NUM);
                }
            } catch (Exception ignored) {
            }
        }
    };
}
