/*
 * Shows the user's own profile page: a zooming list whose header holds the nickname, avatar and
 * shortcut buttons, and whose body has one guide row. onCreateView builds the views, adds that
 * row, then calls loadData. loadData reads uid and token from preferences, shows any cached
 * profile at once, and asks the server for a fresh one that replaces both the header and the
 * cache. A broadcast receiver, registered during view setup and removed in onDestroy, reruns
 * loadData on a refresh broadcast or when the network comes back, and resets the header on logout.
 * One shared click listener routes each header button by view id.
 */
package wj.retroaction.app.activity.module.mine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lidroid.xutils.HttpUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.base.BaseFragment;
import wj.retroaction.app.activity.bean.UserInfoBean;
import wj.retroaction.app.activity.module.authguide.AuthenticationActivity;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.module.login.LoginResponse;
import wj.retroaction.app.activity.module.message.SystemManage.SystemSetingActivity;
import wj.retroaction.app.activity.module.mine.Contract.ContractListActivity;
import wj.retroaction.app.activity.module.webview.WebViewActivity;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.ACache;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.BOOM_ImageOption;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.DensityUtil;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.utils.TitleBuilder2;
import wj.retroaction.app.activity.widget.LoadingDialog;
import wj.retroaction.app.activity.widget.PullToZoomListView;
import wj.retroaction.app.activity.widget.RoundImageView;

/**
 * 我的首页
 */
public class MineFragment extends BaseFragment {
    /**
     * Broadcast action that makes the receiver below call loadData again; it is one of three
     * actions registered in registerBoradcastReceiver.
     */
    public static final String MINEREFRESH = "mineRefresh";
    private PullToZoomListView lv_user_items;
    private UserItemAdapter adapter;
    private List<UserItem> userItems;
    private TextView tv_nickname;
    private LinearLayout ll_share_bottom;
    private LinearLayout ll_comment_bottom;
    private LinearLayout ll_like_bottom;
    private View view;
    private View title;
    private Context context;
    private ImageLoader imageLoader;
    private RoundImageView image_av;
    private ImageView img_edit;
    private RoundImageView img_user_icon;
    private View ll_bj;
    private HttpUtils httpUtils;
    private View ll_yl;
    private ImageView img_check;
    private LinearLayout ll_userinfo;
    private View ll_login;
    private View layout_story_mine;

    private ACache Cache;
    /**
     * Last profile returned by the server; it is set only in onResponse and never from the cache.
     */
    UserInfoBean userInfoBean;
    /**
     * Read from preferences in loadData and on a logout broadcast; an empty uid is treated as
     * signed out everywhere in this class.
     */
    String uid = "";
    String token = "";
    private LoadingDialog mdialog;
    private LoadingDialog dialog;
    private ImageView titlebar_iv_left;
    private TextView titlebar_tv;
    /**
     * Avatar URL of the last bound profile, passed to the home page when the avatar is tapped; it
     * stays empty until bindData has run once.
     */
    private String imageUrl = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: initView creates the adapter and the header views that setItem and
        // loadData use, so it must run first.
        view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        initView();
        setItem();
        loadData();
        return view;
    }


    /**
     * Sets context before anything else, because the receiver registration, the inflations and the
     * adapter all use it; then it builds the title bar, the zoom header, the footer and the click
     * targets.
     */
    private void initView() {
        httpUtils = new HttpUtils();
        context = getActivity();
        imageLoader = ImageLoader.getInstance();
        Cache = ACache.get(context);
        // Registration happens on every view creation and is undone only in onDestroy.
        registerBoradcastReceiver();
        // The right title button opens the settings screen with type 1 and logs an analytics
        // event; the left button's listener does nothing.
        title = new TitleBuilder2(view).setTitleText("")
                .setRightImage(R.drawable.icon_seting)
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, SystemSetingActivity.class);
                        intent.putExtra("type", 1);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.out_from_left);
                        MobclickAgent.onEvent(context, ClickEventUtils.SETCLICK);
                    }
                }).setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).build();
         titlebar_iv_left = (ImageView) title.findViewById(R.id.titlebar_iv_left);
        titlebar_tv = (TextView) title.findViewById(R.id.titlebar_tv);
        title.setBackgroundResource(R.color.red);
        lv_user_items = (PullToZoomListView) view.findViewById(R.id.lv_user_items);
        userItems = new ArrayList<UserItem>();
        adapter = new UserItemAdapter((Activity) context, userItems);
        Drawable dw = this.getResources().getDrawable(R.drawable.visitor_me_cover);
        dw.setColorFilter(this.getResources().getColor(R.color.ppppp), PorterDuff.Mode.MULTIPLY);
        lv_user_items.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
        lv_user_items.getHeaderView().setBackgroundColor(getResources().getColor(R.color.red));
        // The zoom header is 265 dp tall, converted to pixels for the device by DensityUtil.
        lv_user_items.setmHeaderHeight(DensityUtil.dip2px(context,  265));
        // The header layout is inflated without a parent and added to the list's header container
        // before setHeaderView, so the lookups below find its views there.
        View mHeaderView = ((Activity)context).getLayoutInflater().inflate(R.layout.layout_story_mine, null);
        lv_user_items.getHeaderContainer().addView(mHeaderView);
        lv_user_items.setHeaderView();
        lv_user_items.addFooterView(View.inflate(context, R.layout.footview2, null));
        lv_user_items.setAdapter(adapter);
        tv_nickname = (TextView) lv_user_items.getHeaderContainer().findViewById(R.id.tv_nickname);
        ll_share_bottom = (LinearLayout) lv_user_items.getHeaderContainer().findViewById(R.id.ll_share_bottom);
        ll_comment_bottom = (LinearLayout) lv_user_items.getHeaderContainer().findViewById(R.id.ll_comment_bottom);
        ll_like_bottom = (LinearLayout) lv_user_items.getHeaderContainer().findViewById(R.id.ll_like_bottom);
        ll_bj = mHeaderView.findViewById(R.id.ll_bj);
        ll_yl = mHeaderView.findViewById(R.id.ll_sex);
        ll_login = mHeaderView.findViewById(R.id.ll_login);
        image_av = (RoundImageView) mHeaderView.findViewById(R.id.img_user_icon);
        // All six header targets share one listener, which picks the action by view id.
        image_av.setOnClickListener(onClickListener);
        ll_bj.setOnClickListener(onClickListener);
        ll_share_bottom.setOnClickListener(onClickListener);
        ll_comment_bottom.setOnClickListener(onClickListener);
        ll_like_bottom.setOnClickListener(onClickListener);
        ll_login.setOnClickListener(onClickListener);
        lv_user_items.setAdapter(adapter);
    }


    /**
     * Adds the single fixed guide row and notifies the adapter so the list draws it.
     */
    private void setItem() {
        userItems.add(new UserItem(true, false, true, R.drawable.push_icon_app_small_5, "租住攻略", ""));
        adapter.notifyDataSetChanged();
    }

    /**
     * Toggles the header between the signed-out and signed-in layouts from the stored uid; a
     * profile request is sent only when a uid exists.
     */
    private void loadData() {
//        判断是否已经登录过
        uid = (String) SPUtils.get(context, "uid", "");
        token = (String) SPUtils.get(context, "token", "");
        // For a signed-out user, the edit and ll_sex blocks are hidden and only the login prompt
        // shows; no request is made.
        if (StringUtils.isEmpty(uid)) {
//            新用户
            ll_bj.setVisibility(View.GONE);
            ll_yl.setVisibility(View.GONE);
            ll_login.setVisibility(View.VISIBLE);
        } else {
            ll_bj.setVisibility(View.VISIBLE);
            ll_yl.setVisibility(View.VISIBLE);
            ll_login.setVisibility(View.GONE);
            // The cache key joins a fixed prefix with the uid; for example, uid "42" gives
            // "UserInfoActivity42". Binding it first means the header is filled before the network
            // answers.
            if (Cache.getAsObject("UserInfoActivity" + uid) != null) {
                bindData((UserInfoBean) Cache.getAsObject("UserInfoActivity" + uid));
            }
            // The server knows whose profile to answer by the uid and token sent.
            List<OkHttpClientManager.Param> params = new ArrayList<>(); //封装请求参数
            params.add(new OkHttpClientManager.Param("uid", uid));
            params.add(new OkHttpClientManager.Param("token", token));
            // The request is asynchronous. On failure the callback falls back to the cached
            // profile, or shows a retry toast if none exists; on success it binds and caches the
            // response.
            OkHttpClientManager.postAsyn("https://appnew.rental.example/api/common/0301",
                    params, new MyResultCallback<UserInfoBean>() {
                        @Override
                        public void onError(Request request, String msg, Exception e) {
                            e.printStackTrace();
                            if (Cache.getAsObject("UserInfoActivity" + uid) != null) {
                                bindData((UserInfoBean) Cache.getAsObject("UserInfoActivity" + uid));
                            } else {
                                DG_Toast.show("查询失败，请重试...");
                            }
                        }

                        @Override
                        public void onResponse(UserInfoBean response) {
                            // A null response leaves both the header and the cache unchanged.
                            if (response != null) {
                                userInfoBean = response;
                                bindData(response);
                                // cached for seven days
                                Cache.put("UserInfoActivity" + uid, response, 604800);

                            }
                        }
                    });
        }

    }

    /**
     * Does nothing for null; otherwise it sets the nickname text and loads the avatar into the
     * round image with the mine-page image options.
     */
    private void bindData(UserInfoBean obj) {
        if (obj != null) {
            try {
                //獲取到用戶信息
                tv_nickname.setText(obj.getNickname());

                // The URL is kept in a field so the avatar click can pass the same image on to the
                // home page.
                imageUrl = obj.getAvatar();
                imageLoader.displayImage(imageUrl, image_av, BOOM_ImageOption.getmineOptions());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Every case first logs its own analytics event, then opens a screen; most cases send a
     * signed-out user to the login screen instead.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.ll_share_bottom://我的优惠券
                    MobclickAgent.onEvent(context, ClickEventUtils.MYCOUPONCLICK);
                    // The signed-in check reads the uid from preferences at click time, not from
                    // the uid field.
                    if (SPUtils.get(getActivity(), "uid", "").toString().isEmpty()) {
                        openActivity(LoginActivity.class);
                    } else {
                        intent = new Intent((Activity) context, WebViewActivity.class);
                        intent.putExtra(WebViewActivity.KEY_WEBVIEW_URL, "http://www.rental.example/AppCoupons/my");
                        context.startActivity(intent);
                    }
                    break;
                case R.id.ll_comment_bottom://我的帖子
                    MobclickAgent.onEvent(context, ClickEventUtils.MYTOPICCLICK);
                    if (SPUtils.get(getActivity(), "uid", "").toString().isEmpty()) {
                        openActivity(LoginActivity.class);
                    } else {
                        intent = new Intent((Activity) context, MyTopicListActivity.class);
                        // The fragment's uid field is sent as "backuid", so the topic list shows
                        // this user's own posts.
                        intent.putExtra("backuid", uid);
                        startActivity(intent);
                    }
                    break;
                case R.id.ll_like_bottom://我的租約
                    MobclickAgent.onEvent(context, ClickEventUtils.CONTRACTCLICK);
                    // The contract button uses a different signed-in test: AppCommon.isLogin()
                    // plus the stored login object. A certified user (isCer 1) gets the contract
                    // list; anyone else gets the authentication guide with key_enter_guide 5.
                    LoginResponse loginResponse = (LoginResponse) SPUtils.readObject(BaseApplication.context, "sp_login_object");
                    if (AppCommon.isLogin() && loginResponse != null) {
                        if (loginResponse.getIsCer() == 1) {
                            openActivity(ContractListActivity.class);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("key_enter_guide", 5);
                            openActivity(AuthenticationActivity.class, bundle);
                        }
                    } else {
                        // Taken when either the login test fails or no login object is stored.
                        intent = new Intent();
                        intent.setClass((Activity) context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                    break;
                case R.id.img_user_icon:
                    MobclickAgent.onEvent(context, ClickEventUtils.HEADCLICK);
                    if (SPUtils.get(getActivity(), "uid", "").toString().isEmpty()) {
                        openActivity(LoginActivity.class);
                    } else {
                        MobclickAgent.onEvent(context, ClickEventUtils.HEADCLICK);
                        // The home page receives the uid, the nickname currently shown and the
                        // avatar URL from the last bindData.
                        intent = new Intent((Activity) context, MyHomePage.class);
                        intent.putExtra("fuid", uid);
                        intent.putExtra("fname", tv_nickname.getText());
                        intent.putExtra("imageUrl",imageUrl);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.out_from_left);

                    }
                    break;
                case R.id.ll_bj:
                    MobclickAgent.onEvent(context, ClickEventUtils.EDITCLICK);
                    // The edit block is visible only when a uid exists (see loadData), so this
                    // case has no login check of its own.
                    openActivity(UserInfoActivity.class);
                    ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.out_from_left);
                    break;
                // The login prompt is shown only to signed-out users.
                case R.id.ll_login:
                    openActivity(LoginActivity.class);
                    break;
            }
        }
    };
    //接收广播
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {

            // Handles the three registered actions: a refresh broadcast reloads at once, a
            // connectivity change reloads only when a network is now available, and a logout
            // resets the header.
            String action = intent.getAction();
            try {
                if (action.equals(MINEREFRESH)) {
                    loadData();
                } else if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    if (NetworkUtils.isNetWorkAvailable(context)) {
                        loadData();
                    }
                } else if (action.equals("broadcast_logout")) {
                    // On logout, uid and token are re-read and the visibility is toggled the same
                    // way as in loadData, but no request is sent; the nickname is cleared and the
                    // avatar is given an empty URL, so the image options decide what shows.
                    uid = (String) SPUtils.get(context, "uid", "");
                    token = (String) SPUtils.get(context, "token", "");
                    if (StringUtils.isEmpty(uid)) {
//            新用户
                        ll_bj.setVisibility(View.GONE);
                        ll_yl.setVisibility(View.GONE);
                        ll_login.setVisibility(View.VISIBLE);

                    } else {
                        ll_bj.setVisibility(View.VISIBLE);
                        ll_yl.setVisibility(View.VISIBLE);
                        ll_login.setVisibility(View.GONE);
                    }
                    tv_nickname.setText("");
                    imageLoader.displayImage("", image_av, BOOM_ImageOption.getmineOptions());
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Registers one receiver for all three actions on the activity context set in initView.
     */
    private void registerBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MINEREFRESH);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("broadcast_logout");
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initView, so broadcasts stop reaching views that
        // are being destroyed.
        context.unregisterReceiver(broadcastReceiver);
    }
}
