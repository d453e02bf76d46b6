/*
 * Shows one tag's topics as a paged, pull-to-refresh list, whose tag and title come from the
 * launching Intent. NETWORK_loadListDate picks a loading state and checks the network, then
 * net_post sends the page request. Its callback replaces or extends guangchangList, rebuilds the
 * tag header and refreshes the adapter. PAGE_NUM is shared state: the refresh listener and the
 * new-topic broadcast set it, and failure paths step it back. A like broadcast and three EventBus
 * subscribers swap updated TalksBean items into the same list, and onDestroy undoes the
 * registrations made during creation.
 */
package wj.retroaction.app.activity.module.tagtabfragment;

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
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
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
import wj.retroaction.app.activity.module.discover.bean.TalksBean;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.module.tagtabfragment.bean.TalkTagResponse;
import wj.retroaction.app.activity.module.tagtabfragment.bean.TalksTagsBean;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

/**
 * 标签页的话题列表
 */
public class TagTabActivity extends BaseFragmentActivity {


    @ViewInject(R.id.listview)
    private PullToRefreshListView listview;

    private TitleBuilder titleBuilder;
    private GuangChangAdapter adapter;
    private Context context;
    private BitmapUtils bitmapUtils;
    private List<TalksBean> guangchangList = new ArrayList<>();
    /**
     * One-based page number sent with each request; pull-down and the new-topic broadcast reset it
     * to 1, pull-up raises it.
     */
    private int PAGE_NUM = 1;

    private TextView title1TextView, title2TextView, title3TextView;
    private View title1View, title2View, title3View;
    private LinearLayout scroll_view;
    private List<ImageView> listImageView = new ArrayList<>();

    private DisplayImageOptions option2;
    private LoadingDataManager loadingBuilder;
    private boolean isFirstLoad = true;
    private BaseApplication mApplication;
    private View headView;

    private boolean isViewload = false;
    private String tag;
    /**
     * Static list index of the topic last opened from this screen; the like broadcast later
     * replaces the item at this index.
     */
    public static int TAG_ITEM;

    @ViewInject(R.id.normal)
    private FrameLayout normal;

    @ViewInject(R.id.send)
    private ImageView send;

    @ViewInject(R.id.new_message)
    private TextView new_message;
    
    private String tagName;

    /**
     * Both receivers are kept in fields so onDestroy can unregister the same instances that init
     * registered.
     */
    private BroadcastReceiver mItemViewListClickReceiver3;
    private BroadcastReceiver mItemViewListClickReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tag_tab);
        // Injection must run before init, because init uses the injected listview, normal and send
        // views and would hit null fields otherwise.
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        context = this;
        Intent intent = getIntent();

        tag = intent.getStringExtra("tag");
        tagName = intent.getStringExtra("tagName");

        // The left back icon finishes this activity, and the title text is the tagName extra.
        titleBuilder = new TitleBuilder((Activity) context)
                .setLeftImage(R.drawable.back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) context).finish();
                    }
                }).setTitleText(tagName);

        title1View = LayoutInflater.from(context).inflate(R.layout.fragment_discover_guangchang_head_title, null);
        title2View = LayoutInflater.from(context).inflate(R.layout.fragment_discover_guangchang_head_title, null);
        title3View = LayoutInflater.from(context).inflate(R.layout.fragment_discover_guangchang_head_title_line, null);
        title1TextView = (TextView) title1View.findViewById(R.id.title);
        title1TextView.setText("");
        title2TextView = (TextView) title2View.findViewById(R.id.title);
        title2TextView.setText("所有话题");
        title3TextView = (TextView) title3View.findViewById(R.id.title);
        title3TextView.setText("");


        /**标签图片显示参数设置*/
        option2 = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnFail(R.drawable.ic_round)
                .showImageOnLoading(R.drawable.ic_round)
                .displayer(new RoundedBitmapDisplayer(10))
                .build();


        headView = LayoutInflater.from(context).inflate(R.layout.fragment_discover_guangchang_head, null);
        scroll_view = (LinearLayout) headView.findViewById(R.id.scroll_view);
        loadingBuilder = new LoadingDataManager(TagTabActivity.this, normal);
        bitmapUtils = new BitmapUtils(context);

        // BOTH enables pull-down (reload page 1) and pull-up (load next page).
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        // The adapter is built on guangchangList itself, so code elsewhere changes that list and
        // then calls notifyDataSetChanged instead of giving the adapter new data.
        adapter = new GuangChangAdapter(context, guangchangList);
        listview.setAdapter(adapter);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                PAGE_NUM = 1;
                NETWORK_loadListDate();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // If the request fails, the page number is stepped back again.
                // Pull-up asks for the next page, and its results are appended to the list.
                PAGE_NUM++;
                NETWORK_loadListDate();
            }
        });
        listview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The first three list positions are treated as non-topic header rows, so position
                // 3 maps to topic index 0 and taps above that are ignored.
                int i = position - 3;
                if (i >= 0) {
                    Intent intent = new Intent(context, TopicDetailsActivity.class);
                    intent.putExtra("INTENT_LINJU_DETAILS_UID", guangchangList.get(i).getUid());
                    intent.putExtra("INTENT_LINJU_DETAILS_ID", guangchangList.get(i).getId());
                    intent.putExtra("INTENT_DETAILS_FLAG", "biaoqian");
                    TalksBean talksBean = (TalksBean) adapter.getItem(i);
                    Bundle b = new Bundle();
                    b.putSerializable("talksBean", talksBean);
                    intent.putExtras(b);
                    // Records the opened index so the like broadcast can replace this exact entry
                    // when the details screen reports back.
                    TAG_ITEM = i;
                    TagTabActivity.this.startActivity(intent);
                }
            }
        });

        /**点赞状态更新的广播*/
        LocalBroadcastManager broadcastManager3 = LocalBroadcastManager.getInstance(context);
        IntentFilter intentFilter3 = new IntentFilter();
        intentFilter3.addAction("broadcast_biaoqian_zan");
        mItemViewListClickReceiver3 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Replacing by remove-then-insert at TAG_ITEM keeps the item's position; this
                // depends on the list not having been reloaded or reordered since the item was
                // opened.
                guangchangList.remove(TAG_ITEM);
                guangchangList.add(TAG_ITEM, (TalksBean) intent.getSerializableExtra("talksBean"));
                adapter.notifyDataSetChanged();
            }
        };
        broadcastManager3.registerReceiver(mItemViewListClickReceiver3, intentFilter3);

        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast_send_over_guangchang");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reloads from page 1 after a new topic is posted, and then
                // scrolls back to the top of the list.
                PAGE_NUM = 1;
                NETWORK_loadListDate();
                listview.getRefreshableView().smoothScrollToPosition(0);
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);

        /**发送*/
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**首先检查是否已经登录*/
                String uid = (String) SPUtils.get(context, "uid", "");
                // A stored uid that is empty (the default when none is saved) counts as not logged
                // in and opens the login screen instead of the submit screen.
                if (StringUtils.isEmpty(uid)) { /**没有登陆，请登录*/
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    // The submit screen is opened with jump_tag "1" and key_enter_submit 0.
                    intent.putExtra("jump_tag", "1");
                    intent.putExtra("key_enter_submit", 0);
                    intent.setClass(context, SubmitTopicActivity.class);
                    startActivity(intent);
                }
            }
        });


        // The first load starts with PAGE_NUM at 1 and an empty list, so NETWORK_loadListDate
        // shows the full-page loading state.
        NETWORK_loadListDate();
    }

    @OnClick({R.id.settings_net, R.id.settings_net2, R.id.settings_net3, R.id.settings_net4})
    public void clickMenuButton(View view) {
        // All four retry buttons on the loading-state pages do the same thing: reload the current
        // PAGE_NUM.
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
     * 网络加载话题列表数据
     */
    private void NETWORK_loadListDate() {
        // isFirstLoad means "the list is empty right now", so a reload after a failed first
        // attempt still counts as a first load and uses full-page states.
        if (guangchangList.size() > 0) {

            isFirstLoad = false;
        } else {
            isFirstLoad = true;
        }

        // With no data yet the full-page loading view is shown; once topics exist the list stays
        // visible and the pull-to-refresh indicator shows progress.
        if (!isViewload) { //没有加载的时候，根据数据显示正在加载，刷新
            if (isFirstLoad) {
                loadingBuilder.showPageLoading();
            } else {

                loadingBuilder.showPageNormal();
            }
        } else {  //刷新
            loadingBuilder.showPageNormal();
        }

        if (!NetworkUtils.isNetWorkAvailable(context)) {

            // With no network the page bump from pull-up is undone, so pulling up from page 1 to 2
            // offline leaves PAGE_NUM at 1 for the next try.
            if (PAGE_NUM > 1) {
                PAGE_NUM--;
            }
            loadingBuilder.showPageNonet();
        } else {
            net_post();
        }
    }


    private void net_post() {
        // Token and uid default to empty strings when not stored, so logged-out users still send
        // the request with empty credentials.
        String token = (String) SPUtils.get(context, "token", "");
        String uid = (String) SPUtils.get(context, "uid", "");
        List<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(new OkHttpClientManager.Param("page", PAGE_NUM + ""));
        params.add(new OkHttpClientManager.Param("token", token + ""));
        params.add(new OkHttpClientManager.Param("uid", uid + ""));
        params.add(new OkHttpClientManager.Param("talksTagsId", tag));
        params.add(new OkHttpClientManager.Param("version", "2.4.1"));
        OkHttpClientManager.postAsyn("https://api.example/api/common/0717",
                params, new MyResultCallback<TalkTagResponse>() {

                    @Override
                    public void onError(Request request, String msg, Exception e) {
                        // Steps back the page bumped by pull-up so the same page is asked for
                        // again; page 1 is never lowered.
                        if (PAGE_NUM > 1) {
                            PAGE_NUM--;
                        }
                        try {

                            // A non-empty error body is parsed as JSON with a "code" field; a body
                            // that is not a JSON object or lacks "code" throws and lands in the
                            // catch below.
                            if (msg != null && msg.length() > 0) {

                                // 1005：无权限,请重新登录;

                                JSONTokener jsonParser = new JSONTokener(msg);
                                JSONObject person = (JSONObject) jsonParser.nextValue();
                                String code = person.getString("code");
                                // Code 1004 opens the login screen as well as showing a toast,
                                // while 1005 and any other code only show a toast.
                                if (code.equals("1004")) { //跳到登录界面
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
                                // An empty error body with a working network is treated as a
                                // server fault, and the method returns early, skipping the shared
                                // tail below; with no network it falls through to that tail.
                                if (NetworkUtils.isNetWorkAvailable(TagTabActivity.this)) {   //判断是否有网络连接
                                    DG_Toast.show(getResources().getString(R.string.server_error));
                                    loadingBuilder.showPageRepair(); //修复界面，重新加载
                                    return;
                                }

                            }
                        } catch (Exception ex) {
                            DG_Toast.show("数据异常，请重试");
                            ex.printStackTrace();
                        }

                        // Ends the refresh indicator, and shows the full-page error only when the
                        // list was empty, so a failed pull-up keeps the loaded topics visible.
                        listview.onRefreshComplete();
                        if (isFirstLoad) {
                            loadingBuilder.showPageError();
                        }


                    }

                    @Override
                    public void onResponse(TalkTagResponse response) {
                        listview.onRefreshComplete();
                        // Page 1 clears the list so a refresh replaces the old topics, while later
                        // pages are appended.
                        if (PAGE_NUM == 1) {
                            guangchangList.clear();
                        }

                        Log.v("【获取广场onResponse】", "200");


                        TalksTagsBean talksTagsList = response.getTalksTags();

                        // When tag info is present, any earlier header copies are removed before
                        // new ones are added, so repeated responses leave one tag header and one
                        // title row. Removing a view that is not a header does nothing.
                        if (talksTagsList != null) {
                            /**设置显示*/
                            listview.getRefreshableView().removeHeaderView(headView);
                            listview.getRefreshableView().removeHeaderView(title2View);

                            Activity activity = (Activity) context;
                            // headView is replaced by a newly inflated tag header holding the tag
                            // logo and remark, and later removals target this newest instance.
                            headView = activity.getLayoutInflater().inflate(R.layout.include_taglist, null);

                            ImageView imageView = (ImageView) headView.findViewById(R.id.img);
                            ImageLoader.getInstance().displayImage(talksTagsList.getLogo(), imageView, option2);

                            TextView remark = (TextView) headView.findViewById(R.id.remark);
                            remark.setText(talksTagsList.getRemark());


                            // Both headers are added as non-selectable rows.
                            listview.getRefreshableView().addHeaderView(headView, null, false);
                            listview.getRefreshableView().addHeaderView(title2View, null, false);

                        }


                        List<TalksBean> talkList = response.getTalks();
                        if (talkList != null && talkList.size() > 0) {
                            Log.v("【广场列表】", talkList.size() + "");
                            Log.v("【广场Remark】", (talksTagsList != null ? talksTagsList.getRemark() : null) + "");
                            guangchangList.addAll(talkList);
                            loadingBuilder.showPageNormal();
                        } else {
                            // An empty page means "nothing for this tag" when the list was empty
                            // before the request, and "no more data" otherwise. PAGE_NUM is not
                            // stepped back here.
                            if (isFirstLoad) {
                                loadingBuilder.showPageNothing();
                            } else {
                                DG_Toast.show("没有更多数据");
                            }

                        }
                        // Runs on every response, so a page-1 response with no topics still shows
                        // the cleared list.
                        adapter.notifyDataSetChanged();
                    }


                }
        );
    }


    @Override
    protected void onDestroy() {
        // Undoes the EventBus registration and both local broadcast registrations from creation,
        // so no callbacks reach this destroyed activity.
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mItemViewListClickReceiver3);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mItemViewListClickReceiver);
        super.onDestroy();
    }

    /**
     * 点赞操作事件
     *
     * @param talksBean
     */
    @Subscriber(tag = "tag_zan")
    private void zan_topic(TalksBean talksBean) {
        // Replaces the first topic whose id matches the liked one; if none match, the list is
        // unchanged but the adapter is still notified.
        for (int i = 0; i < guangchangList.size(); i++) {
            if (guangchangList.get(i).getId() == talksBean.getId()) {
                guangchangList.set(i, talksBean);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 取消点赞操作事件
     *
     * @param talksBean
     */
    @Subscriber(tag = "tag_delete_zan")
    private void delete_zan_topic(TalksBean talksBean) {
        // Same id lookup as the like event: the matching topic is swapped for the version with the
        // like removed.
        for (int i = 0; i < guangchangList.size(); i++) {
            if (guangchangList.get(i).getId() == talksBean.getId()) {
                guangchangList.set(i, talksBean);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 广场话题详情添加评论操作事件
     */
    @Subscriber(tag = "detail_add_comment")
    private void addComment(TalksBean talksBean) {
        // After a comment is added on the details screen, the matching topic is replaced so its
        // shown data matches the event's bean.
        for (int i = 0; i < guangchangList.size(); i++) {
            if (guangchangList.get(i).getId() == talksBean.getId()) {

                guangchangList.set(i, talksBean);

                break;
            }
        }
        adapter.notifyDataSetChanged();
    }


}
