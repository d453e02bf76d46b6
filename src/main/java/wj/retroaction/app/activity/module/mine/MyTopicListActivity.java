/*
 * Shows the topics posted by the user whose id arrives in the "backuid" extra, as a
 * pull-to-refresh list backed by guangchangList. init wires the views, refresh listeners, two
 * local broadcast receivers and item clicks, then calls NETWORK_loadListDate, which picks a
 * loading page state and, when online, calls net_post to fetch one page. Pull-down resets PAGE_NUM
 * to 1 and pull-up increments it. The response callback clears the list only for page 1, appends
 * the page and rebuilds the tag header views. EventBus subscribers and a receiver patch or remove
 * entries by id after like, comment or delete events; all registrations made during creation are
 * undone in onDestroy.
 */
package wj.retroaction.app.activity.module.mine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.R;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.base.BaseFragmentActivity;
import wj.retroaction.app.activity.module.discover.GuangChangAdapter;
import wj.retroaction.app.activity.module.discover.SubmitTopicActivity;
import wj.retroaction.app.activity.module.discover.TopicDetailsActivity;
import wj.retroaction.app.activity.module.discover.bean.GuangChangResponse;
import wj.retroaction.app.activity.module.discover.bean.TalksBean;
import wj.retroaction.app.activity.module.discover.bean.TalksTagsBean;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.module.tagtabfragment.TagTabActivity;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager.Param;
import wj.retroaction.app.activity.utils.BOOM_ImageOption;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

/**
 * Compares backuid with the logged-in uid to choose between the "mine" and the "Ta" title texts,
 * both in the title bar and in the first header.
 */
public class MyTopicListActivity extends BaseFragmentActivity {
    private TextView title1TextView;

    private TextView title2TextView;

    private LinearLayout scroll_view;

    private View headView;

    private View title1View;

    private View title2View;

    private Context context;
    private BaseApplication mApplication;
    private BitmapUtils bitmapUtils;

    @ViewInject(R.id.listview)
    private PullToRefreshListView listview;

    private GuangChangAdapter adapter;

    /**
     * Passed to the adapter at construction and mutated in place; every mutation is followed by
     * adapter.notifyDataSetChanged so the list redraws.
     */
    private List<TalksBean> guangchangList = new ArrayList<TalksBean>();

    /**
     * One-based page number sent as "page"; failed loads roll an increment back, so pull-up from
     * page 3 asks for 4 and returns to 3 if offline or on error, and it never drops below 1.
     */
    private int PAGE_NUM = 1;

    private LoadingDataManager loadingBuilder;

    private boolean FIRSH_LOAD = true;
    // 全部 视图
    @ViewInject(R.id.normal)
    private FrameLayout normal;

    @ViewInject(R.id.send)
    private ImageView send;

    private List<ImageView> listImageView = new ArrayList<>();

    /**
     * Recomputed on every load from whether guangchangList is empty; when true, failures and empty
     * results switch to full-page states instead of a toast.
     */
    private boolean isFirstLoad = true;

    /**
     * Logged-in user id read from SPUtils with an empty-string default.
     */
    private String uid;

    /**
     * Id of the user whose topics are listed, taken from the starting intent.
     */
    private String backuid;

    private BroadcastReceiver mItemViewListClickReceiver;

    private BroadcastReceiver mItemViewListClickReceiver2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_discover_guangchang2);
        // Registration lets the @Subscriber methods below receive their tagged events; it must be
        // matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Both receivers were registered in init with the same LocalBroadcastManager instance, so
        // both are removed here before the activity goes away.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mItemViewListClickReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mItemViewListClickReceiver2);
        super.onDestroy();
    }

    private void init() {
        // Must run first: it fills the @ViewInject fields (listview, normal, send) that the rest
        // of init dereferences, and binds the @OnClick method.
        ViewUtils.inject(this);
        context = this;
        backuid = getIntent().getStringExtra("backuid");
        uid = (String) SPUtils.get(BaseApplication.context, "uid", "");

        // The three header views are inflated once and reused; each response with tags detaches
        // and re-adds them rather than inflating new ones.
        headView = LayoutInflater.from(context).inflate(R.layout.fragment_discover_guangchang_head, null);
        scroll_view = (LinearLayout) headView.findViewById(R.id.scroll_view);
        title1View = LayoutInflater.from(context).inflate(R.layout.fragment_discover_guangchang_head_title, null);
        title2View = LayoutInflater.from(context).inflate(R.layout.fragment_discover_guangchang_head_title, null);
        title1TextView = (TextView) title1View.findViewById(R.id.title);
        // Switches the "normal" frame between loading, normal, no-network, error, repair and
        // nothing states.
        loadingBuilder = new LoadingDataManager(this, normal);

        if (backuid.equals(uid)) {
            title1TextView.setText("我的话题标签");
        } else {
            title1TextView.setText("Ta的话题标签");

        }

        title2TextView = (TextView) title2View.findViewById(R.id.title);
        title2TextView.setText("所有话题");

        // 初始化全局变量
        bitmapUtils = new BitmapUtils(context);

        // BOTH enables pull-down to reload from the first page and pull-up to fetch the next page.
        listview.setMode(Mode.BOTH);
        adapter = new GuangChangAdapter(context, guangchangList);

        listview.setAdapter(adapter);
        listview.setOnRefreshListener(new OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to 1 makes onResponse clear the list before appending, so a pull-down
                // replaces the contents instead of duplicating them.
                PAGE_NUM = 1;
                NETWORK_loadListDate();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request; NETWORK_loadListDate and onError undo it if the
                // fetch cannot complete.
                PAGE_NUM++;
                NETWORK_loadListDate();
            }
        });

        // 发表话题
        send.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Extra read by SubmitTopicActivity; this screen sends 0.
                intent.putExtra("key_enter_submit", 0);
                intent.setClass(context, SubmitTopicActivity.class);
                startActivity(intent);

            }
        });
        // 添加广播接收器 用于 删除话题后 刷新列表
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast_send_over_guangchang");// 发表过后
        // Both actions reach the same receiver, but it only changes the list when the
        // "delete_flag" extra equals "delete"; other broadcasts on these actions do nothing here.
        intentFilter.addAction("broadcast_my_topic");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String delete = intent.getStringExtra("delete_flag");
                if (delete != null) {
                    if (delete.equals("delete")) {

                        // The deleted topic arrives serialized; entries in guangchangList with its
                        // id are removed and the adapter redrawn.
                        TalksBean item = (TalksBean) intent.getSerializableExtra("talksBean");

                        for (int i = 0; i < guangchangList.size(); i++) {
                            if (guangchangList.get(i).getId() == item.getId()) {
                                guangchangList.remove(i);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);

        // 添加广播接收器 收到刷新广播后 滚动到顶部
        LocalBroadcastManager broadcastManager2 = LocalBroadcastManager.getInstance(context);
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("broadcast_guangchang_refresh");// 发表过后
        mItemViewListClickReceiver2 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Scrolls the inner ListView back to its first row, headers included.
                listview.getRefreshableView().setSelection(0);
            }
        };
        broadcastManager2.registerReceiver(mItemViewListClickReceiver2, intentFilter2);

        // 话题 item 的点击
        listview.getRefreshableView().setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The ListView position counts header rows, so the header count is subtracted to
                // get an index into guangchangList: with the three tag headers attached, tapping
                // position 3 gives index 0, and taps on headers give a negative index and are
                // ignored.
                int i = position - listview.getRefreshableView().getHeaderViewsCount();

                if (i >= 0) {
                    // 话题详情
                    Intent intent = new Intent(context, TopicDetailsActivity.class);
                    // Details screen receives the topic's uid and id plus the whole bean
                    // serialized under "talksBean".
                    intent.putExtra("INTENT_LINJU_DETAILS_UID", guangchangList.get(i).getUid());
                    intent.putExtra("INTENT_LINJU_DETAILS_ID", guangchangList.get(i).getId());

                    TalksBean talksBean = (TalksBean) adapter.getItem(i);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("talksBean", talksBean);
                    intent.putExtras(bundle);

                    startActivity(intent);
                }
            }

        });
        // Same check as the header title: viewing one's own list gives the "mine" title, otherwise
        // the "Ta" title; both back buttons just finish the activity.
        if (backuid.equals(uid)) {
            // 标题栏
            new TitleBuilder((Activity) context).setLeftImage(R.drawable.back).setLeftOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    MyTopicListActivity.this.finish();
                }
            }).setTitleText("我的话题");
        } else {
            // 标题栏
            new TitleBuilder((Activity) context).setLeftImage(R.drawable.back).setLeftOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    MyTopicListActivity.this.finish();
                }
            }).setTitleText("Ta的话题");
        }

        // 加载数据
        NETWORK_loadListDate();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.settings_net, R.id.settings_net2, R.id.settings_net3, R.id.settings_net4})
    public void clickMenuButton(View view) {
        // The four retry buttons on the state pages all reload the current PAGE_NUM with no change
        // to it.
        switch (view.getId()) {

            case R.id.settings_net:

                NETWORK_loadListDate();

                break;

            case R.id.settings_net2:

                NETWORK_loadListDate();

                break;

            case R.id.settings_net3:

                NETWORK_loadListDate();

                break;

            case R.id.settings_net4:

                NETWORK_loadListDate();

                break;

            default:

                break;
        }

    }

    /**
     * 加载数据 网络
     */
    private void NETWORK_loadListDate() {

        // Empty list means full-page loading spinner; a non-empty list keeps the current items
        // visible while the refresh runs.
        if (guangchangList.size() > 0) {
            isFirstLoad = false;
        } else {
            isFirstLoad = true;
        }

        if (isFirstLoad) {

            loadingBuilder.showPageLoading();
        } else {
            loadingBuilder.showPageNormal();
        }
        // Offline: undo a pull-up increment so the next attempt asks for the same page, then show
        // the no-network page instead of posting.
        if (!NetworkUtils.isNetWorkAvailable(context)) {
            if (PAGE_NUM > 1) {
                PAGE_NUM--;
            }
            loadingBuilder.showPageNonet();
        } else {

            net_post();
        }
    }

    /**
     * 获取数据接口
     */
    private void net_post() {
        // Token and uid are read from SPUtils on every request; this local uid shadows the field
        // of the same name, both coming from the "uid" key.
        String token = (String) SPUtils.get(context, "token", "");
        String uid = (String) SPUtils.get(context, "uid", "");
        List<Param> params = new ArrayList<OkHttpClientManager.Param>();
        // Every parameter goes out as a string: page number, token, logged-in uid and the viewed
        // user's backuid.
        params.add(new Param("page", "" + this.PAGE_NUM));
        params.add(new Param("token", "" + token));
        params.add(new Param("uid", "" + uid));
        params.add(new Param("backuid", "" + backuid));
        OkHttpClientManager.postAsyn("http://app.example/api/common/0702", params, new MyResultCallback<GuangChangResponse>() {

            @Override
            public void onError(Request request, String msg, Exception e) {
                // Roll back a pull-up increment so a retry requests the same page again.
                if (PAGE_NUM > 1) {
                    PAGE_NUM--;
                }
                try {
                    // A non-empty message is parsed as a JSON object with a "code": "1004" opens
                    // LoginActivity with a toast, "1005" shows a toast only, any other code a
                    // generic toast; a message that is not an object or lacks "code" throws and
                    // lands in the catch with the same generic toast.
                    if (msg != null && msg.length() > 0) {
                        JSONTokener jsonParser = new JSONTokener(msg);
                        JSONObject person = (JSONObject) jsonParser.nextValue();
                        String code = person.getString("code");
                        if (code.equals("1004")) {
                            Intent intent = new Intent();
                            intent.setClass(context, LoginActivity.class);
                            startActivity(intent);
                            DG_Toast.show("token无效,请重新登录");
                        } else if (code.equals("1005")) {
                            DG_Toast.show("无权限,请重新登录");
                        } else {
                            DG_Toast.show("数据异常，请重试");
                        }
                    } else {
                        // Empty message while online shows the server-error toast and the repair
                        // page, then returns before the tail below; while offline it falls through
                        // to the tail.
                        if (NetworkUtils.isNetWorkAvailable(MyTopicListActivity.this)) {
                            DG_Toast.show(getResources().getString(R.string.server_error));
                            loadingBuilder.showPageRepair();
                            return;
                        }
                    }
                } catch (Exception msge) {
                    DG_Toast.show("数据异常，请重试");
                    msge.printStackTrace();
                }

                // Stops the pull indicator; the error page replaces the screen only when the list
                // was empty when the request started.
                listview.onRefreshComplete();
                if (isFirstLoad) {
                    loadingBuilder.showPageError();
                }
            }

            @Override
            public void onResponse(GuangChangResponse response) {
                // Indicator stops first, whatever the content of the response.
                listview.onRefreshComplete();

                // Page 1 replaces the contents, so the old items are dropped before the new page
                // is appended; later pages append.
                if (PAGE_NUM == 1) {
                    guangchangList.clear();
                }
                Log.v("【获取广场onResponse】", 200 + "");

                // 广场标签列表
                List<TalksTagsBean> talksTagsList = response.getTalksTags();
                // 广场列表
                List<TalksBean> talkList = response.getTalks();

                // Only a non-empty page of topics appends items and touches the tag headers; an
                // empty one shows the nothing page on first load or a "no more data" toast
                // otherwise.
                if (talkList != null && talkList.size() > 0) {
                    Log.v("【广场列表】", talkList.size() + "");
                    Log.v("【广场标签】", talksTagsList.size() + "");

                    loadingBuilder.showPageNormal();
                    // 加载话题列表
                    guangchangList.addAll(talkList);

                    // Headers are rebuilt only when tags came back: the strip is emptied and all
                    // three headers detached before re-adding, so repeated pages never stack
                    // duplicate headers.
                    if (talksTagsList.size() > 0) {
                        scroll_view.removeAllViews();

                        listview.getRefreshableView().removeHeaderView(title1View);
                        listview.getRefreshableView().removeHeaderView(headView);
                        listview.getRefreshableView().removeHeaderView(title2View);

                        for (TalksTagsBean item : talksTagsList) {
                            View view = View.inflate(context, R.layout.guangchang_tag, null);
                            ImageView im = (ImageView) view.findViewById(R.id.guangchang_tag);
                            // The tag id is kept as a string on the view tag; the click handler
                            // reads it back into the "tag" extra and passes the captured item's
                            // tag text as "tagName".
                            im.setTag(item.getId() + "");
                            ImageLoader.getInstance().displayImage(item.getLogo(), im, BOOM_ImageOption.getCircle20ImgOptions());
                            scroll_view.addView(view);
                            listImageView.add(im);

                            im.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // 标签下的话题列表
                                    Intent intent = new Intent(context, TagTabActivity.class);
                                    if (null != v.getTag()) {
                                        String tag = (String) v.getTag();
                                        intent.putExtra("tag", tag);
                                        intent.putExtra("tagName", item.getTag());
                                        startActivity(intent);
                                    }

                                }
                            });
                        }

                        // Added in order first title, tag strip, second title, each as
                        // non-selectable so they sit above the topics.
                        listview.getRefreshableView().addHeaderView(title1View, null, false);
                        listview.getRefreshableView().addHeaderView(headView, null, false);
                        listview.getRefreshableView().addHeaderView(title2View, null, false);
                    }

                } else {
                    if (isFirstLoad) {
                        loadingBuilder.showPageNothing();
                    } else {
                        DG_Toast.show("没有更多数据");
                    }
                }
                // Runs on every response, so a page-1 clear is drawn even when the page came back
                // empty.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /*
     * 点赞后 刷新数据
     */
    @Subscriber(tag = "tag_zan")
    private void zan_topic(TalksBean talksBean) {
        // Replaces the first entry with the liked topic's id by the updated bean from the event,
        // then stops searching.
        for (int i = 0; i < guangchangList.size(); i++) {
            if (guangchangList.get(i).getId() == talksBean.getId()) {
                guangchangList.set(i, talksBean);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 取消点赞后 刷新数据
     *
     * @param talksBean
     */
    @Subscriber(tag = "tag_delete_zan")
    private void delete_zan_topic(TalksBean talksBean) {
        // Same replacement as for a like: the bean carried by the event overwrites the first entry
        // with its id.
        for (int i = 0; i < guangchangList.size(); i++) {
            if (guangchangList.get(i).getId() == talksBean.getId()) {
                guangchangList.set(i, talksBean);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 评论之后 数据刷新
     *
     * @param talksBean
     */
    @Subscriber(tag = "detail_add_comment")
    private void addComment(TalksBean talksBean) {
        // After a comment elsewhere, the first entry with the same id is overwritten by the
        // event's bean so its new counts show.
        for (int i = 0; i < guangchangList.size(); i++) {
            if (guangchangList.get(i).getId() == talksBean.getId()) {
                guangchangList.set(i, talksBean);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除话题后 数据刷新
     *
     * @param talksBean
     */
    @Subscriber(tag = "tag_delete_topic")
    private void delte_topic(TalksBean talksBean) {
        // Removes the first entry with the deleted topic's id and stops, then redraws the list.
        for (int i = 0; i < guangchangList.size(); i++) {
            if (guangchangList.get(i).getId() == talksBean.getId()) {
                guangchangList.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
